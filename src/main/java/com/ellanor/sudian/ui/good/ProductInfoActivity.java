/*
 * Drives the product detail screen. initData fires independent presenter requests for the product,
 * latest material, claimable coupons and recent group buyers, plus collection state and cart count
 * for signed-in users; every reply returns through update, keyed by a string tag. The
 * getProductInfo reply is the hub: it stores product, goodBean and group, and initProductInfo
 * rebuilds every section from them, so each reload (return from login, network refresh, end of the
 * flash-sale timer) repaints the whole page. Buying goes through a spec dialog that posts a
 * message to handler, which checks stock or adds to a cart and again ends in update. Scrolling
 * keeps the header fade, selected tab and back-to-top button in step with section offsets
 * re-measured on each layout pass.
 */
package com.ellanor.sudian.ui.good;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout.OnTabSelectedListener;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.ButtonUtil;
import com.example.test.andlang.util.StatusBarUtils;
import com.example.test.andlang.util.TimeCalculate;
import com.example.test.andlang.util.ToastUtil;
import com.example.test.andlang.util.imageload.GlideUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.example.test.andlang.widget.PopTipWindow;
import com.ellanor.sudian.BaseActivity;
import com.ellanor.sudian.R;
import com.ellanor.sudian.model.api.ActivityNewBean;
import com.ellanor.sudian.model.api.ActivityitemitemBean;
import com.ellanor.sudian.model.api.Coupon;
import com.ellanor.sudian.model.api.GoodBean;
import com.ellanor.sudian.model.api.GoodSku;
import com.ellanor.sudian.model.api.Group;
import com.ellanor.sudian.model.api.GroupUser;
import com.ellanor.sudian.model.api.NewsBean;
import com.ellanor.sudian.model.api.PostTipBean;
import com.ellanor.sudian.model.api.Product;
import com.ellanor.sudian.model.api.SucaiBean;
import com.ellanor.sudian.model.api.SucaiDbean;
import com.ellanor.sudian.model.api.UserAccount;
import com.ellanor.sudian.model.api.ZgCartInfo;
import com.ellanor.sudian.model.local.ProductModel;
import com.ellanor.sudian.myinterface.ConfirmOKI;
import com.ellanor.sudian.presenter.ProductPresenter;
import com.ellanor.sudian.ui.brand.BrandDetialActivity;
import com.ellanor.sudian.ui.cart.CartActivity;
import com.ellanor.sudian.ui.group.GrouplistNewActivity;
import com.ellanor.sudian.ui.login.LoginActivity;
import com.ellanor.sudian.ui.settlement.SettlementActivity;
import com.ellanor.sudian.ui.web.WeexWebActivity;
import com.ellanor.sudian.ui.widget.CircleImageView;
import com.ellanor.sudian.ui.widget.MyScrollView;
import com.ellanor.sudian.ui.widget.PredicateLayout;
import com.ellanor.sudian.ui.widget.SavePicPopupWindow;
import com.ellanor.sudian.ui.widget.TextPrograssBar;
import com.ellanor.sudian.ui.widget.banner.ProductSimpleImageBanner;
import com.ellanor.sudian.ui.widget.dialog.BaseProductDialog;
import com.ellanor.sudian.ui.widget.dialog.CommonShareDialog;
import com.ellanor.sudian.ui.widget.dialog.ConfirmDialog;
import com.ellanor.sudian.ui.widget.dialog.GiftReturnRoleDialog;
import com.ellanor.sudian.ui.widget.dialog.ProductDialog;
import com.ellanor.sudian.ui.widget.dialog.ProductInfoDialog;
import com.ellanor.sudian.ui.widget.dialog.ProductMultipeSkuDialog;
import com.ellanor.sudian.ui.widget.mytab.TabLayout;
import com.ellanor.sudian.ui.widget.xmarquee.XMarqueeView;
import com.ellanor.sudian.ui.widget.zg.ZgBottom;
import com.ellanor.sudian.ui.widget.zg.ZgCallback;
import com.ellanor.sudian.util.BBCUtil;
import com.ellanor.sudian.util.Constants;
import com.ellanor.sudian.util.SDJumpUtil;
import com.ellanor.sudian.weexutil.SDModule;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.umeng.socialize.UMShareAPI;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Observable;

/**
 * 商品详情：轮播(图片/视频)、价格(普通、会员、秒杀、内购、拼团)、税费运费、品牌、优惠券、收藏、分享、
 * 加入购物车、立即购买、到货提醒、精选、内购库、专供购物车、最新素材
 * extra goodsId、withinbuyId(long)、newGift("1"新人礼)、videoId(从直播/短视频来)
 */
public class ProductInfoActivity extends BaseActivity<ProductPresenter> {

    /**
     * 升级玩主后回到首页"玩"tab，PlayFragment渲染后跳到礼包区
     */
    public static boolean GO_MAINPLAY = false;

    /**
     * Request code for the login screen opened by checkLogin; onActivityResult matches it to
     * reload member-dependent data.
     */
    public static final int REQ_LOGIN = 1005;

    @BindView(R.id.tab)
    TabLayout tabLayout;
    @BindView(R.id.m_statusBar)
    View mStatusBar;
    @BindView(R.id.lang_iv_back)
    ImageView langIvBack;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_collection)
    ImageView ivCollection;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.tv_is_empty)
    TextView tvIsEmpty;
    @BindView(R.id.view_cart)
    View viewCart;
    @BindView(R.id.menu_dot)
    TextView menuDot;
    @BindView(R.id.view_button_line)
    View viewButtonLine;
    @BindView(R.id.ll_jingxuan)
    LinearLayout llJingxuan;
    @BindView(R.id.ll_wanzhu)
    LinearLayout llWanzhu;
    @BindView(R.id.tv_dhtz)
    TextView tvDhtz;
    @BindView(R.id.tv_down)
    TextView tvDown;
    @BindView(R.id.tv_economize)
    TextView tvEconomize;
    @BindView(R.id.ll_wanzhu_pay)
    LinearLayout llWanzhuPay;
    @BindView(R.id.tv_profit)
    TextView tvProfit;
    @BindView(R.id.ll_wanzhu_share)
    LinearLayout llWanzhuShare;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.tv_add_to_cart)
    TextView tvAddToCart;
    @BindView(R.id.iv_wanzhu)
    ImageView ivWanzhu;
    @BindView(R.id.view_top_line)
    View viewTopLine;
    @BindView(R.id.tv_upgrade_wanzhu)
    TextView tvUpgradeWanzhu;
    @BindView(R.id.iv_jingxuan)
    ImageView ivJingxuan;
    @BindView(R.id.tv_jingxuan)
    TextView tv_jingxuan;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.sib)
    ProductSimpleImageBanner sibSimpleUsage;
    @BindView(R.id.tv_second_skill_start)
    TextView tvSecondSkillStart;
    @BindView(R.id.ll_pre_second_skill)
    LinearLayout llPreSecondSkill;
    @BindView(R.id.tv_hour)
    TextView tvHour;
    @BindView(R.id.tv_min)
    TextView tvMin;
    @BindView(R.id.tv_sec)
    TextView tvSec;
    @BindView(R.id.tv_skill_tag)
    TextView tv_skill_tag;
    @BindView(R.id.ll_second_skill)
    LinearLayout llSecondSkill;
    @BindView(R.id.tv_second_skill_stock)
    TextView tvSecondSkillStock;
    @BindView(R.id.tv_product_sale_price2)
    TextView tvProductSalePrice2;
    @BindView(R.id.tv_product_price2)
    TextView tvProductPrice2;
    @BindView(R.id.tv_profit2)
    TextView tvProfit2;
    @BindView(R.id.ll_guest_price2)
    LinearLayout llGuestPrice2;
    @BindView(R.id.ll_second_skill_left)
    LinearLayout llSecondSkillLeft;
    @BindView(R.id.rl_time)
    RelativeLayout rlTime;
    @BindView(R.id.tv_price_label)
    TextView tvPriceLabel;
    @BindView(R.id.tv_product_sale_price)
    TextView tvProductSalePrice;
    @BindView(R.id.tv_top_profit)
    TextView tvTopProfit;
    @BindView(R.id.ll_guest_price)
    LinearLayout llGuestPrice;
    @BindView(R.id.tv_product_price)
    TextView tvProductPrice;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.tv_inbuy_price)
    TextView tv_inbuy_price;
    @BindView(R.id.ll_price_inbuy)
    LinearLayout ll_price_inbuy;
    @BindView(R.id.progress_bar)
    TextPrograssBar progressBar;
    @BindView(R.id.tv_sale_volume)
    TextView tvSaleVolume;
    @BindView(R.id.tv_sale_volume2)
    TextView tvSaleVolume2;
    @BindView(R.id.tv_product_name)
    TextView tvProductName;
    @BindView(R.id.tv_product_desc)
    TextView tvProductDesc;
    @BindView(R.id.tv_return_money)
    TextView tvReturnMoney;
    @BindView(R.id.ll_return_money)
    LinearLayout llReturnMoney;
    @BindView(R.id.ll_coupon_content)
    LinearLayout llCouponContent;
    @BindView(R.id.ll_get_coupon)
    LinearLayout llGetCoupon;
    @BindView(R.id.ll_activity_content)
    LinearLayout llActivityContent;
    @BindView(R.id.rl_activity)
    RelativeLayout rlActivity;
    @BindView(R.id.rl_postfee)
    RelativeLayout rl_postfee;
    @BindView(R.id.rl_posttip)
    RelativeLayout rl_posttip;
    @BindView(R.id.iv_good_brand)
    CircleImageView iv_good_brand;
    @BindView(R.id.tv_post_type)
    TextView tv_post_type;
    @BindView(R.id.tv_postfee_tip)
    TextView tv_postfee_tip;
    @BindView(R.id.tv_product_info)
    TextView tvProductInfo;
    @BindView(R.id.product_info)
    LinearLayout productInfo;
    @BindView(R.id.iv_brand_logo)
    ImageView ivBrandLogo;
    @BindView(R.id.tv_brand_name)
    TextView tvBrandName;
    @BindView(R.id.tv_sale_num)
    TextView tvSaleNum;
    @BindView(R.id.ll_brand)
    LinearLayout llBrand;
    @BindView(R.id.ll_twxq_images)
    LinearLayout ll_twxq_images;
    @BindView(R.id.iv_notes)
    ImageView ivNotes;
    @BindView(R.id.sv_main)
    MyScrollView svMain;
    @BindView(R.id.tv_twxq_title)
    TextView tvTwxqTitle;
    @BindView(R.id.ll_goodinfo_tip)
    LinearLayout ll_goodinfo_tip;
    @BindView(R.id.ll_bzq_row)
    LinearLayout ll_bzq_row;
    @BindView(R.id.ll_syff_row)
    LinearLayout ll_syff_row;
    @BindView(R.id.tv_goodinfo_bzq)
    TextView tv_goodinfo_bzq;
    @BindView(R.id.tv_goodinfo_syff)
    TextView tv_goodinfo_syff;
    @BindView(R.id.ll_twxq_title)
    LinearLayout llTwxqTitle;
    @BindView(R.id.tv_natura_title)
    TextView tvNaturaTitle;
    @BindView(R.id.ll_natura_title)
    LinearLayout llNaturaTitle;
    @BindView(R.id.ll_natura_images)
    LinearLayout ll_natura_images;
    @BindView(R.id.ll_qa_title)
    LinearLayout ll_qa_title;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.ll_brand_country)
    LinearLayout ll_brand_country;
    @BindView(R.id.iv_good_country)
    CircleImageView iv_good_country;
    @BindView(R.id.tv_good_country)
    TextView tv_good_country;
    @BindView(R.id.ll_skill_layout1)
    LinearLayout ll_skill_layout1;
    @BindView(R.id.ll_skill_layout2)
    LinearLayout ll_skill_layout2;
    @BindView(R.id.tv_skill_md)
    TextView tv_skill_md;
    @BindView(R.id.tv_skill_hm)
    TextView tv_skill_hm;
    @BindView(R.id.rl_banner)
    RelativeLayout rlBanner;
    @BindView(R.id.iv_back_to_top)
    ImageView ivBackTop;
    @BindView(R.id.tv_video)
    TextView tvVideo;
    @BindView(R.id.tv_picture)
    TextView tvPicture;
    @BindView(R.id.ll_banner_switch)
    LinearLayout ll_banner_switch;
    @BindView(R.id.tv_banner_index)
    TextView tvIndex;
    @BindView(R.id.tv_banner_length)
    TextView tvLength;
    @BindView(R.id.ll_indicator)
    LinearLayout ll_indicator;
    @BindView(R.id.rl_jifen)
    RelativeLayout rl_jifen;
    @BindView(R.id.tv_jifen_tip)
    TextView tv_jifen_tip;
    @BindView(R.id.iv_jifen_right)
    ImageView iv_jifen_right;
    @BindView(R.id.iv_xiangmai)
    ImageView iv_xiangmai;
    @BindView(R.id.ll_zizhi)
    LinearLayout ll_zizhi;
    @BindView(R.id.ll_group_buy)
    LinearLayout ll_group_buy;
    @BindView(R.id.tv_group_buy_price)
    TextView tv_group_buy_price;
    @BindView(R.id.ll_no_group_buy)
    LinearLayout ll_no_group_buy;
    @BindView(R.id.tv_no_group_buy_price)
    TextView tv_no_group_buy_price;
    @BindView(R.id.tv_xiangmai)
    TextView tv_xiangmai;
    @BindView(R.id.iv_wanzhu_up)
    ImageView iv_wanzhu_up;
    @BindView(R.id.pop_stock_tip)
    LinearLayout pop_stock_tip;
    @BindView(R.id.tv_group_status)
    TextView tvGroupStatus;
    @BindView(R.id.xmv_group_list)
    XMarqueeView xmvGroupList;
    @BindView(R.id.ll_group_status)
    LinearLayout llGroupStatus;
    @BindView(R.id.ll_group)
    LinearLayout llGroup;
    @BindView(R.id.rl_price_progress)
    RelativeLayout rl_price_progress;
    @BindView(R.id.ll_qipao)
    LinearLayout ll_qipao;
    @BindView(R.id.civ_user_head)
    CircleImageView civ_user_head;
    @BindView(R.id.tv_qipao_info)
    TextView tv_qipao_info;
    @BindView(R.id.ll_look_more)
    LinearLayout ll_look_more;
    @BindView(R.id.rl_inbuy)
    RelativeLayout rl_inbuy;
    @BindView(R.id.tv_inbuy_tip)
    TextView tv_inbuy_tip;
    @BindView(R.id.ll_add_inbuy)
    LinearLayout ll_add_inbuy;
    @BindView(R.id.iv_add_inbuy)
    ImageView iv_add_inbuy;
    @BindView(R.id.tv_add_inbuy)
    TextView tv_add_inbuy;
    @BindView(R.id.tv_inbuy_label)
    TextView tv_inbuy_label;
    @BindView(R.id.ll_skill_tag)
    LinearLayout ll_skill_tag;
    @BindView(R.id.ll_sucai)
    LinearLayout ll_sucai;
    @BindView(R.id.iv_sucai_headimg)
    CircleImageView iv_sucai_headimg;
    @BindView(R.id.tv_sucai_num)
    TextView tv_sucai_num;
    @BindView(R.id.ll_look_more_sucai)
    LinearLayout ll_look_more_sucai;
    @BindView(R.id.tv_sucai_name)
    TextView tv_sucai_name;
    @BindView(R.id.tv_sucai_time)
    TextView tv_sucai_time;
    @BindView(R.id.tv_sucai_title)
    TextView tv_sucai_title;
    @BindView(R.id.tv_sucai_content)
    TextView tv_sucai_content;
    @BindView(R.id.ll_sucai_imgs)
    LinearLayout ll_sucai_imgs;
    @BindView(R.id.ll_newgift_buy)
    LinearLayout ll_newgift_buy;
    @BindView(R.id.tv_newgift_buy)
    TextView tv_newgift_buy;
    @BindView(R.id.tv_newgift_buy_tip)
    TextView tv_newgift_buy_tip;
    @BindView(R.id.ll_living)
    LinearLayout ll_living;
    @BindView(R.id.ll_gift_share)
    LinearLayout ll_gift_share;
    @BindView(R.id.tv_share_profit)
    TextView tv_share_profit;
    @BindView(R.id.rl_cart)
    RelativeLayout rl_cart;
    @BindView(R.id.btn_zg_buy)
    TextView btnZgBuy;
    @BindView(R.id.tv_zg_goods_num)
    TextView tvZgGoodsNum;
    @BindView(R.id.rl_zg_add_to_cart)
    RelativeLayout rlZgAddToCart;
    @BindView(R.id.ll_zg_price)
    LinearLayout llZgPrice;
    @BindView(R.id.ll_zg_bottom)
    ZgBottom llZgBottom;
    @BindView(R.id.pl_zg_sku_price)
    PredicateLayout pl_zg_sku_price;

    //规格弹窗发来的消息
    private static final int MSG_ADD_CART = 1;
    /**
     * handleMessage reacts only to MSG_ADD_CART, MSG_BUY and MSG_GROUP; any other what value is
     * ignored.
     */
    private static final int MSG_BUY = 2;
    private static final int MSG_GROUP = 10;

    private Activity activity;
    private String goodsId;
    /**
     * 0 when the extra is missing. A positive value shows the in-buy price row and is stamped on
     * every SKU sent to the cart or to the stock check.
     */
    private long withinbuyId;
    //新人礼商品
    private boolean ifNewUserGoodsAdd;
    /**
     * Null unless passed in. It shows or hides ll_living and is forwarded with cart and
     * stock-check requests.
     */
    private String videoId;
    /**
     * 1会员用户(ifBillVip)，0普通用户
     */
    private int type;
    /**
     * Replaced on every getProductInfo reply. Most click handlers return early while goodBean is
     * still null.
     */
    private Product product;
    private GoodBean goodBean;
    /**
     * Non-null only for group-buy goods. It switches the bottom area to the two group buttons,
     * triggers the join-list request and is required by MSG_GROUP.
     */
    private Group group;
    /**
     * Null until reqCanGetCouponList returns; initCoupon and showCouponDialog treat null and empty
     * alike.
     */
    private List<Coupon> couponList;
    private boolean isCollection;
    private boolean isJingxuan;
    private boolean inInbuyLib;
    /**
     * Set from goodBean in initProductInfo; initBottom and initZg read it afterwards.
     */
    private boolean isZg;
    /**
     * The last spec dialog shown. It is a ProductMultipeSkuDialog or a ProductDialog, depending on
     * whether the product has specs, and is closed when a cart or stock reply succeeds.
     */
    private BaseProductDialog skuDialog;
    //规格弹窗是加专供购物车
    private boolean isZgDialog;
    //拼团：参的团(空为开新团)
    private Group joinGroup;
    /**
     * Taken from MSG_GROUP arg1 (true when it is 1) and sent to settlement as the jihuo extra.
     */
    private boolean isJihuo;
    /**
     * Holds the chosen SKU between the stock-check request and its reply, where it becomes the
     * single item sent to settlement.
     */
    private GoodSku selectSku;
    /**
     * Price text handed to customer service; built at the end of initProductInfo.
     */
    private String noteTip;
    private PopTipWindow popTipWindow;
    private SucaiBean sucaiBean;
    /**
     * Only one countdown runs at a time: initSkill cancels the previous timer before it may start
     * a new one.
     */
    private CountDownTimer skillTimer;
    private List<GroupUser> groupUserList;
    /**
     * Grows by one per bubble without wrapping; the runnable takes it modulo the list size.
     */
    private int qipaoIndex;

    //banner：最后多一个空页，拖过去跳到详情
    private List<NewsBean> list = new ArrayList<>();
    /**
     * When true, banner page 0 is the video cover and image numbering starts at page 1.
     */
    private boolean hasVideo;
    /**
     * Last page selected in the banner, compared in onPageScrollStateChanged with the last real
     * page.
     */
    private int currentP;
    /**
     * Set once the user drags more than a quarter page past the last real image; cleared after
     * each settle.
     */
    private boolean canJump;
    /**
     * False while the drag starts on the last real page; only then can a settle trigger the jump
     * to the details.
     */
    private boolean canLeft;
    /**
     * Set by checkVideo and cleared on every onPageScrolled; while set, the snap back from the
     * blank page is skipped.
     */
    private boolean clickVideo;
    /**
     * Guards the page-change listener so reloading the product does not add a second one.
     */
    private boolean bannerInited;

    //tab和各部分的位置；isScrolling：点tab引起的滚动，手指碰到页面就结束
    private boolean isScrolling;
    //tab是跟着页面滚动选中的
    private boolean isTabFollow;
    /**
     * Top offsets, inside svMain's content, of the detail, qualification and notes headers. They
     * are re-read on every global layout; naturaTop stays 0 when the qualification header is
     * hidden, which scrollToTab and onMainScroll both test for.
     */
    private int twxqTop;
    private int naturaTop;
    private int qaTop;
    /**
     * Height of the overlaying header in pixels. It is subtracted from section offsets so a
     * section lands just below the header, and it is also the fade distance for the header colour.
     */
    private float minHeaderHeight;
    /**
     * Scroll offset past which the banner is out of view and video playback is paused.
     */
    private int bannerHeight;

    /**
     * Created on the main thread in a field initialiser and handed to the spec dialogs. msg.obj
     * carries the chosen GoodSku; arg1 is the quantity, or for MSG_GROUP the jihuo flag.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                //加入购物车(专供商品加专供购物车)
                case MSG_ADD_CART: {
                    GoodSku sku = (GoodSku) msg.obj;
                    // With no SKU, nothing is requested and no wait dialog is shown.
                    if (sku == null) {
                        return;
                    }
                    showWaitDialog();
                    // isZgDialog is set by the button that opened the dialog, so the same message
                    // goes either to the Zg cart or to the normal cart.
                    if (isZgDialog) {
                        // The Zg cart receives only the SKU id as text and the count; withinbuyId,
                        // the new-user flag and videoId are not sent.
                        presenter.addZgCart(sku.getSkuId() + "", msg.arg1);
                    } else {
                        sku.setWithinBuyId(withinbuyId);
                        presenter.addToCart(sku, msg.arg1, ifNewUserGoodsAdd, videoId);
                    }
                }
                break;
                //立即购买：先查库存
                case MSG_BUY: {
                    // Kept in the field because the reqCheckStock reply in update builds the
                    // settlement list from it.
                    selectSku = (GoodSku) msg.obj;
                    if (selectSku == null) {
                        return;
                    }
                    selectSku.setNum(msg.arg1);
                    selectSku.setWithinBuyId(withinbuyId);
                    List<GoodSku> skus = new ArrayList<>();
                    skus.add(selectSku);
                    showWaitDialog();
                    presenter.reqCheckStock(skus, videoId);
                }
                break;
                //拼团：arg1为1是拼团购买，数量固定1
                case MSG_GROUP: {
                    // Ignored for goods without group data.
                    if (group == null) {
                        return;
                    }
                    selectSku = (GoodSku) msg.obj;
                    if (selectSku == null) {
                        return;
                    }
                    isJihuo = msg.arg1 == 1;
                    // Group purchases always use quantity 1, whatever the dialog chose; arg1 here
                    // is the jihuo flag, not a count.
                    selectSku.setNum(1);
                    List<GoodSku> skus = new ArrayList<>();
                    skus.add(selectSku);
                    Map<String, Object> params = new HashMap<>();
                    // An empty tradeGroupCreateId starts a new group. joinGroup is set by a row in
                    // the join list and cleared by the group-buy button.
                    params.put("tradeGroupCreateId", joinGroup != null ? joinGroup.getId() : "");
                    params.put("groupType", group.getGroupType());
                    showWaitDialog();
                    presenter.reqCheckStock(skus, params, videoId);
                }
                break;
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_product_info;
    }

    @Override
    public void initPresenter() {
        presenter = new ProductPresenter(this, ProductModel.class);
    }

    @Override
    public void initView() {
        // Kept for anonymous listeners that need the activity as a context.
        activity = this;
        // The scroll content stays hidden until the first valid product reply makes it visible.
        svMain.setVisibility(View.GONE);
        Intent intent = getIntent();
        if (intent != null) {
            goodsId = intent.getStringExtra("goodsId");
            withinbuyId = intent.getLongExtra("withinbuyId", 0);
            // Only the exact string "1" marks a new-user gift; a missing or different value gives
            // false.
            ifNewUserGoodsAdd = "1".equals(intent.getStringExtra("newGift"));
            videoId = intent.getStringExtra("videoId");
        }
        // Decided once here and again after a login returns; initPrice, initBottom, initJifen and
        // initInbuy branch on it.
        type = BBCUtil.ifBillVip(this) ? 1 : 0;
        initLoading();
        initStatusBar();
        minHeaderHeight = getResources().getDimension(R.dimen.banner_margin);
        int width = BBCUtil.getDisplayWidth(this);
        // The banner is drawn at a 640:600 ratio. For example, a width of 1080 gives a height of
        // 1012.5; with a 150px header that becomes bannerHeight 862.
        bannerHeight = (int) (width * 600.0 / 640.0 - minHeaderHeight);
        // The header and its bottom line start fully transparent; onMainScroll fades them in.
        rlTop.setBackgroundColor(Color.argb(0, 255, 255, 255));
        viewTopLine.setBackgroundColor(Color.argb(0, 237, 237, 237));
        tabLayout.setVisibility(View.GONE);
        ivBackTop.setVisibility(View.GONE);
        ll_sucai.setVisibility(View.GONE);
        menuDot.setVisibility(View.GONE);
        ll_qipao.setVisibility(View.GONE);
        ll_living.setVisibility(BBCUtil.isEmpty(videoId) ? View.GONE : View.VISIBLE);

        // Any touch clears isScrolling, so from then on scrolling selects tabs again. Returning
        // false leaves the touch to the scroll view.
        svMain.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                isScrolling = false;
                return false;
            }
        });
        // Offsets are re-read on every layout pass because images load and sections show or hide
        // after the product arrives. Passes before the first product reply are skipped.
        svMain.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (product != null) {
                    twxqTop = llTwxqTitle.getTop();
                    naturaTop = llNaturaTitle.getVisibility() == View.VISIBLE ? llNaturaTitle.getTop() : 0;
                    qaTop = ll_qa_title.getTop();
                }
            }
        });
        svMain.setOnScrollListener(new MyScrollView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                onMainScroll(scrollY);
            }
        });
        tabLayout.addOnTabSelectedListener(new OnTabSelectedListener() {
            @Override
            public void onTabSelected(android.support.design.widget.TabLayout.Tab tab) {
                //滚动时跟着选中的不用再滚
                if (isTabFollow) {
                    return;
                }
                // Marks the scroll as tab-driven so onMainScroll does not re-select tabs during
                // the animation.
                isScrolling = true;
                scrollToTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(android.support.design.widget.TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(android.support.design.widget.TabLayout.Tab tab) {
                // Tapping the tab that is already selected scrolls back to the start of its
                // section.
                isScrolling = true;
                scrollToTab(tab.getPosition());
            }
        });
    }

    private void initStatusBar() {
        // Makes the status bar translucent and sizes the mStatusBar placeholder to the status bar
        // height with a white fill, so the header is not drawn under the system icons. Dark status
        // text keeps those icons readable on the white fill.
        StatusBarUtils.translateStatusBar(this);
        mStatusBar.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams layoutParams = mStatusBar.getLayoutParams();
        layoutParams.height = StatusBarUtils.getStatusHeight(this);
        mStatusBar.setLayoutParams(layoutParams);
        mStatusBar.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        StatusBarUtils.setTextColorStatusBar(this, true);
    }

    @Override
    public void initData() {
        // These requests are independent and their replies can arrive in any order; only the
        // getProductInfo reply makes the page visible.
        showWaitDialog();
        presenter.getProductInfo(goodsId, withinbuyId, ifNewUserGoodsAdd);
        presenter.getLastMaterial(goodsId);
        presenter.reqCanGetCouponList(goodsId);
        presenter.getGroupJoinInfo(goodsId);
        reqUserData();
    }

    /**
     * 和登录用户有关的：收藏、购物车数量
     */
    private void reqUserData() {
        // Collection state and cart count need a user, so both are skipped when no one is signed
        // in.
        if (BBCUtil.isLogin(this)) {
            presenter.getCollection(goodsId);
            presenter.getCartCount();
        }
    }

    /**
     * Returns true when signed in. Otherwise it opens login for a result and returns false, and
     * every caller simply stops; the return trip is handled in onActivityResult.
     */
    private boolean checkLogin() {
        if (BBCUtil.isLogin(this)) {
            return true;
        }
        Intent intent = new Intent(this, LoginActivity.class);
        ActivityUtil.getInstance().startResult(this, intent, REQ_LOGIN);
        return false;
    }

    /**
     * Single entry point for presenter replies. arg is the request name, and each branch reads the
     * matching value from the model.
     */
    @Override
    public void update(Observable o, Object arg) {
        ProductModel model = presenter.model;
        if ("getProductInfo".equals(arg)) {
            product = model.getProduct();
            // A missing product or product detail replaces this screen with ProductEmptyActivity
            // and finishes this one.
            if (product == null || product.getGoodsDetail() == null) {
                //商品已不存在
                Intent intent = new Intent(this, ProductEmptyActivity.class);
                ActivityUtil.getInstance().start(this, intent);
                ActivityUtil.getInstance().exit(this);
                return;
            }
            goodBean = product.getGoodsDetail();
            group = product.getGroupGoodsDetailDto();
            // Tabs are rebuilt before the sections so that the tab count matches whether a
            // qualification section exists.
            initTab();
            initProductInfo();
            svMain.setVisibility(View.VISIBLE);
            if (group != null) {
                presenter.reqJoinGroupList(goodsId, group.getGroupId(), group.getGroupType(), true);
            }
            // isZg is only set inside initProductInfo, so this check must stay after that call.
            if (isZg && BBCUtil.isLogin(this)) {
                presenter.reqZgCartInfo(goodsId);
            }
        } else if ("getCartCount".equals(arg)) {
            Integer count = model.getCartCount();
            // A null or zero count hides the dot, and counts above 99 are capped. For example, 5
            // shows "5" and 120 shows "99+".
            if (count != null && count > 0) {
                menuDot.setVisibility(View.VISIBLE);
                menuDot.setText(count > 99 ? "99+" : String.valueOf(count));
            } else {
                menuDot.setVisibility(View.GONE);
            }
        } else if ("getCollection".equals(arg)) {
            // A null value from the model counts as not collected.
            isCollection = model.getCollection() != null && model.getCollection();
            ivCollection.setSelected(isCollection);
        } else if ("addToCollection".equals(arg)) {
            isCollection = true;
            ivCollection.setSelected(true);
            ToastUtil.show(this, "收藏成功");
        } else if ("delToCollection".equals(arg)) {
            isCollection = false;
            ivCollection.setSelected(false);
            ToastUtil.show(this, "已取消收藏");
        } else if ("reqCanGetCouponList".equals(arg)) {
            couponList = model.getCouponList();
            initCoupon();
        } else if ("reqGetCoupon".equals(arg)) {
            ToastUtil.show(this, "领取成功");
            // Reloads the claimable list so the coupon row and dialog reflect the claim.
            presenter.reqCanGetCouponList(goodsId);
        } else if ("reqShareInfo".equals(arg)) {
            // The share dialog also needs goodBean for the profit amount, so a reply that arrives
            // before the product is dropped.
            if (model.getShareBean() == null || goodBean == null) {
                return;
            }
            model.getShareBean().setProfit(goodBean.getProfitAmount());
            new CommonShareDialog(this, model.getShareBean(), false, sibSimpleUsage.getNewsBean());
        } else if ("reqProductInfo".equals(arg)) {
            if (goodBean != null) {
                goodBean.setInfo(model.getInfos());
                new ProductInfoDialog(this, goodBean);
            }
        } else if ("reqCheckStock".equals(arg)) {
            // The reply comes after a MSG_BUY stock check; the dialog is closed before moving to
            // settlement.
            if (skuDialog != null) {
                skuDialog.cancelDialog();
            }
            ArrayList<GoodSku> skuList = new ArrayList<>();
            skuList.add(selectSku);
            Intent intent = new Intent(this, SettlementActivity.class);
            intent.putExtra("skuList", skuList);
            ActivityUtil.getInstance().start(this, intent);
        } else if ("reqGroupCheckStock".equals(arg)) {
            if (skuDialog != null) {
                skuDialog.cancelDialog();
            }
            // selectSku, chosen in the dialog, is the only item; the group itself goes to
            // settlement below.
            ArrayList<GoodSku> skuList = new ArrayList<>();
            skuList.add(selectSku);
            //参团带团的id，开新团为空
            group.setId(joinGroup != null ? joinGroup.getId() : "");
            Intent intent = new Intent(this, SettlementActivity.class);
            intent.putExtra("skuList", skuList);
            intent.putExtra("group", group);
            intent.putExtra("jihuo", isJihuo);
            ActivityUtil.getInstance().start(this, intent);
        } else if ("addToCart".equals(arg)) {
            if (skuDialog != null) {
                skuDialog.cancelDialog();
            }
            ToastUtil.show(this, "加入购物车成功");
            // SDJumpUtil.refreshHomeDataIndex is called with 3 before the cart count is re-read.
            SDJumpUtil.refreshHomeDataIndex(3);
            presenter.getCartCount();
        } else if ("reqFindNotifyTel".equals(arg)) {
            final String phone = model.getNotifyPhone();
            // With no phone on file no dialog appears, and nothing more happens.
            if (BBCUtil.isEmpty(phone)) {
                return;
            }
            // The phone number is shown in the masked form returned by BBCUtil.getHideMobile; the
            // full number is only sent in the request.
            new ConfirmDialog(this, "商品到货后将短信通知 " + BBCUtil.getHideMobile(phone), "确定", "取消", new ConfirmOKI() {
                @Override
                public void executeOk() {
                    showWaitDialog();
                    presenter.addNoticePhoneNumber(goodsId, phone);
                }

                @Override
                public void executeCancel() {

                }
            });
        } else if ("addNoticePhoneNumber".equals(arg)) {
            ToastUtil.show(this, "已设置到货提醒");
            // Only the button text changes; goodBean.isIfSetNotice is not updated, so the guard in
            // onViewClicked stays as the product reply set it.
            tvDhtz.setText("已设置提醒");
        } else if ("addToJingxuan".equals(arg)) {
            isJingxuan = true;
            refreshJingxuan();
            ToastUtil.show(this, "已加入精选");
        } else if ("delToJingxuan".equals(arg)) {
            isJingxuan = false;
            refreshJingxuan();
            ToastUtil.show(this, "已移出精选");
        } else if ("addToInbuy".equals(arg)) {
            inInbuyLib = true;
            refreshInbuy();
            ToastUtil.show(this, "已加入选品库");
        } else if ("delFromInbuy".equals(arg)) {
            inInbuyLib = false;
            refreshInbuy();
            ToastUtil.show(this, "已移出选品库");
        } else if ("addRealLoveNum".equals(arg)) {
            if (goodBean != null) {
                goodBean.setLoveBuyState(1);
                // Updated locally rather than by a reload, and the state is set to 1 so further
                // taps on iv_xiangmai are ignored.
                goodBean.setLoveNum(goodBean.getLoveNum() + 1);
                refreshXiangmai();
            }
        } else if ("getLastMaterial".equals(arg)) {
            sucaiBean = model.getSucaiBean();
            // The material block is shown only when the count is positive.
            if (sucaiBean != null && sucaiBean.getMaterialCount() > 0) {
                ll_sucai.setVisibility(View.VISIBLE);
                initSucai();
            } else {
                ll_sucai.setVisibility(View.GONE);
            }
        } else if ("reqJoinGroupList".equals(arg)) {
            initJoinGroup(model.getJoinGroupList());
        } else if ("getGroupJoinInfo".equals(arg)) {
            groupUserList = model.getGroupUserList();
            // Restarts the bubble loop with the new list; an empty list hides the bubble.
            startQipao();
        } else if ("addZgCart".equals(arg)) {
            if (skuDialog != null) {
                skuDialog.cancelDialog();
            }
            ToastUtil.show(this, "已加入专供购物车");
            // After adding, both the Zg summary (count badge) and the list in the bottom bar are
            // reloaded.
            presenter.reqZgCartInfo(goodsId);
            presenter.reqZgCartList();
        } else if ("reqZgCartInfo".equals(arg)) {
            ZgCartInfo info = model.getZgCartInfo();
            // A null info gives a count of 0, which hides the badge; counts above 99 show as
            // "99+".
            llZgBottom.initData(zgCallback, info);
            int num = info == null ? 0 : info.getCartNum();
            if (num > 0) {
                tvZgGoodsNum.setVisibility(View.VISIBLE);
                tvZgGoodsNum.setText(num > 99 ? "99+" : String.valueOf(num));
            } else {
                tvZgGoodsNum.setVisibility(View.GONE);
            }
        } else if ("reqZgCartList".equals(arg)) {
            llZgBottom.setZgCartList(model.getZgCarList());
        } else if ("clearZgCartList".equals(arg) || "clearZgInvlidCartList".equals(arg)) {
            presenter.reqZgCartInfo(goodsId);
            presenter.reqZgCartList();
        }
    }

    /**
     * 专供购物车条的操作
     */
    private ZgCallback zgCallback = new ZgCallback() {
        // Handles the Zg bottom bar. Count changes go through addZgCart with the new count, and
        // that reply reloads the bar.
        @Override
        public void reqCarList() {
            llZgBottom.showDialog();
            presenter.reqZgCartList();
        }

        @Override
        public void changeCarCount(String skuId, String isOpenCx, int count) {
            presenter.addZgCart(skuId, count);
        }

        @Override
        public void jiesuan(Map<String, Object> selects) {
            // Falls back to Constants.WEEX_HOST when getWeexUrl returns an empty URL.
            String url = BBCUtil.getWeexUrl("shoppe.js", "path=/comfirm/order");
            Intent intent = new Intent(ProductInfoActivity.this, WeexWebActivity.class);
            intent.putExtra("url", BBCUtil.isEmpty(url) ? Constants.WEEX_HOST : url);
            ActivityUtil.getInstance().start(ProductInfoActivity.this, intent);
        }

        @Override
        public void clearCarList(boolean selectedOnly) {
            showWaitDialog();
            // When selectedOnly is true, clearZgInvlidCartList is requested; otherwise the whole
            // Zg cart is cleared. Both replies reload the bar.
            if (selectedOnly) {
                presenter.clearZgInvlidCartList();
            } else {
                presenter.clearZgCartList();
            }
        }
    };

    /**
     * tab：商品、详情、(资质)、须知
     */
    private void initTab() {
        // Produces three or four tabs; scrollToTab decides whether index 2 means qualification or
        // notes from whether there are four tabs.
        tabLayout.removeAllTabs();
        tabLayout.setTabMode(1);
        tabLayout.addTab(tabLayout.newTab().setText("商品"));
        tabLayout.addTab(tabLayout.newTab().setText("详情"));
        if (product.getNaturalImgs() != null && product.getNaturalImgs().size() > 0) {
            tabLayout.addTab(tabLayout.newTab().setText("资质"));
        }
        tabLayout.addTab(tabLayout.newTab().setText("须知"));
    }

    private void scrollToTab(int position) {
        // With four tabs, position 2 is qualification and 3 is notes; with three tabs, 2 is notes.
        // The target is the section top minus the header: for example, twxqTop 2000 with a 150px
        // header scrolls to 1850. Position 0 always goes to the very top.
        int top = 0;
        if (position == 1) {
            top = twxqTop;
        } else if (position == 2 && tabLayout.getTabCount() == 4) {
            top = naturaTop;
        } else if (position >= 2) {
            top = qaTop;
        }
        svMain.smoothScrollTo(0, position == 0 ? 0 : top - (int) minHeaderHeight);
    }

    /**
     * 滚动：标题栏渐变、tab跟随、回顶部、滚出banner暂停视频
     */
    private void onMainScroll(int scrollY) {
        // The back-to-top button appears once the page has scrolled more than one screen height.
        if (Math.abs(scrollY) > BBCUtil.getDisplayHeight(this)) {
            ivBackTop.setVisibility(View.VISIBLE);
        } else {
            ivBackTop.setVisibility(View.GONE);
        }
        // Skipped during a tab-driven scroll and before any tabs exist. A section counts as
        // reached once its top minus the header height has been scrolled past.
        if (!isScrolling && tabLayout.getTabCount() > 0) {
            int index;
            if (scrollY <= twxqTop - minHeaderHeight) {
                index = 0;
            } else if (naturaTop > 0 && scrollY <= naturaTop - minHeaderHeight) {
                index = 1;
            } else if (scrollY <= qaTop - minHeaderHeight) {
                // Without a qualification section the detail tab is index 1, so this range maps to
                // index 1 instead of 2.
                index = naturaTop > 0 ? 2 : 1;
            } else {
                index = tabLayout.getTabCount() - 1;
            }
            if (tabLayout.getSelectedTabPosition() != index) {
                // isTabFollow wraps the select call so the tab listener does not start a scroll of
                // its own.
                isTabFollow = true;
                tabLayout.getTabAt(index).select();
                isTabFollow = false;
            }
        }
        if (scrollY >= bannerHeight) {
            // Paused on every scroll event past the banner; the video is never resumed here.
            GSYVideoManager.onPause();
        }
        // Header opacity grows linearly over the first minHeaderHeight pixels. With a 150px
        // header, scrollY 75 gives over 0.5 and alpha 127; scrollY 0 gives 0; 150 or more gives
        // 255.
        float over = Math.max((minHeaderHeight - scrollY) / minHeaderHeight, 0);
        int alpha = (int) (255 * (1 - over));
        rlTop.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
        viewTopLine.setBackgroundColor(Color.argb(alpha, 237, 237, 237));
        // The tab strip and the back and share icons switch once the header is fully opaque.
        if (scrollY > minHeaderHeight) {
            tabLayout.setVisibility(View.VISIBLE);
            langIvBack.setImageResource(R.mipmap.good_back);
            ivShare.setImageResource(R.mipmap.share2);
        } else {
            tabLayout.setVisibility(View.GONE);
            langIvBack.setImageResource(R.mipmap.icon_fanhui_grye);
            ivShare.setImageResource(R.mipmap.icon_share_grey);
        }
    }

    /**
     * 商品信息
     */
    private void initProductInfo() {
        // These flags are read from goodBean first because later steps (initBottom, initZg,
        // refreshJingxuan, refreshInbuy) use them.
        isZg = goodBean.isIfSpecialShoppe();
        isJingxuan = goodBean.isIfJingxuan();
        inInbuyLib = goodBean.isInWithinbuyLib();
        initBanner();
        initPrice();
        initSkill();
        tvProductName.setText(goodBean.getGoodsName());
        tvProductName.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Created with the name on the first long press and reused after that.
                if (popTipWindow == null) {
                    popTipWindow = new PopTipWindow(activity, goodBean.getGoodsName());
                }
                popTipWindow.showWindow(view);
                // Returning false means the long press is not consumed.
                return false;
            }
        });
        tvProductDesc.setText(goodBean.getDescription());
        tvSaleVolume.setText("已售" + goodBean.getSaleNum() + "件");
        tvSaleVolume2.setText("已售" + goodBean.getSaleNum() + "件");
        pop_stock_tip.setVisibility(goodBean.isIfStockLow() ? View.VISIBLE : View.GONE);
        //返券
        if (product.getCouponAmount() > 0) {
            // Shown only for a positive return amount.
            llReturnMoney.setVisibility(View.VISIBLE);
            tvReturnMoney.setText("购买返" + BBCUtil.getDoubleFormat(product.getCouponAmount()) + "元优惠券");
        } else {
            llReturnMoney.setVisibility(View.GONE);
        }
        //活动
        llActivityContent.removeAllViews();
        // At most one tag is shown: the special tag. The same text opens in a dialog when
        // rl_activity is tapped.
        if (!BBCUtil.isEmpty(goodBean.getSpecialTag())) {
            rlActivity.setVisibility(View.VISIBLE);
            llActivityContent.addView(newTagView(goodBean.getSpecialTag()));
        } else {
            rlActivity.setVisibility(View.GONE);
        }
        initTags();
        initPostFee();
        initBrand();
        initJifen();
        initDetail();
        initGroup();
        initInbuy();
        refreshJingxuan();
        refreshXiangmai();
        initBottom();
        initZg();
        //客服带上价格
        noteTip = "¥" + tvProductSalePrice.getText().toString();
        // Built from the price text already rendered, so it must run after initPrice; members also
        // get the profit text appended.
        if (type == 1) {
            noteTip += (" / " + tvTopProfit.getText().toString());
        }
    }

    /**
     * Small red text chip used for activity, coupon and Zg SKU-price rows.
     */
    private TextView newTagView(String text) {
        TextView tv = new TextView(this);
        tv.setText(text);
        tv.setTextColor(getResources().getColor(R.color.colorRedMain));
        tv.setTextSize(12);
        int padding = (int) getResources().getDimension(R.dimen.padding4dp);
        // Right padding of twice the 4dp dimension spaces chips apart within a row.
        tv.setPadding(0, 0, padding * 2, 0);
        return tv;
    }

    /**
     * banner：有视频时第一页是视频封面；最后多一个空页，拖到空页跳到详情
     */
    private void initBanner() {
        int width = BBCUtil.getDisplayWidth(this);
        // Same 640:600 ratio as in initView.
        int height = width * 600 / 640;
        List<NewsBean> bannerImgs = new ArrayList<>();
        if (product.getBannerImgs() != null) {
            bannerImgs.addAll(product.getBannerImgs());
        }
        hasVideo = product.getVideoImgs() != null && product.getVideoImgs().size() > 0;
        if (hasVideo) {
            // The first video cover goes in front. With 3 images and a video the list has 4
            // entries, and the counter total shows 3 because the cover is not counted.
            bannerImgs.add(0, product.getVideoImgs().get(0));
        }
        if (hasVideo && bannerImgs.size() > 1) {
            ll_banner_switch.setVisibility(View.VISIBLE);
            ll_indicator.setVisibility(View.GONE);
            tvLength.setText(String.valueOf(bannerImgs.size() - 1));
        } else {
            ll_banner_switch.setVisibility(View.GONE);
            // Without a video, the indicator appears only when there is more than one image.
            ll_indicator.setVisibility(bannerImgs.size() > 1 ? View.VISIBLE : View.GONE);
            tvLength.setText(String.valueOf(bannerImgs.size()));
        }
        tvIndex.setText("1");
        tvIsEmpty.setVisibility(goodBean.isSellOut() ? View.VISIBLE : View.GONE);
        // With no pages at all, the banner source and listener are left untouched.
        if (bannerImgs.size() == 0) {
            return;
        }
        sibSimpleUsage.setIndicatorShow(false);
        sibSimpleUsage.setAutoScrollEnable(false);
        sibSimpleUsage.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
        list.clear();
        list.addAll(bannerImgs);
        // The extra empty NewsBean is the blank last page; dragging onto it triggers the jump to
        // the details.
        list.add(new NewsBean());
        sibSimpleUsage.setSource(list).startScroll();
        //重新取商品时不再加监听
        if (bannerInited) {
            return;
        }
        // The listener reads list, hasVideo and the other fields at call time, so one listener
        // stays correct across reloads.
        bannerInited = true;
        sibSimpleUsage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                clickVideo = false;
                // list.size() - 2 is the last real page, because the last entry is the blank one.
                if (position == list.size() - 2) {
                    // A drag of more than a quarter page arms the jump; a smaller positive drag
                    // disarms it again.
                    if (positionOffset > 0.25) {
                        canJump = true;
                    } else if (positionOffset > 0) {
                        canJump = false;
                    }
                    canLeft = false;
                } else {
                    canLeft = true;
                }
            }

            @Override
            public void onPageSelected(int position) {
                currentP = position;
                // Leaving the video page pauses the banner's playback.
                if (position != 0) {
                    sibSimpleUsage.pause();
                }
                if (hasVideo) {
                    if (position == 0) {
                        ll_indicator.setVisibility(View.GONE);
                        checkVideo();
                    } else {
                        ll_indicator.setVisibility(View.VISIBLE);
                        // With a video, page n is image n because page 0 is the cover; without one
                        // the number is position + 1.
                        tvIndex.setText(String.valueOf(position));
                        checkPicture();
                    }
                } else {
                    tvIndex.setText(String.valueOf(position + 1));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Acts when the pager starts settling (state 2, ViewPager.SCROLL_STATE_SETTLING)
                // after a drag that began on the last real page.
                if (currentP == list.size() - 2 && !canLeft && state == 2) {
                    if (canJump) {
                        isScrolling = true;
                        svMain.smoothScrollTo(0, twxqTop - (int) minHeaderHeight);
                        // Selecting tab 1 inside this tab-driven scroll only highlights it;
                        // isScrolling stays true until the next touch.
                        tabLayout.getTabAt(1).select();
                    }
                    if (!clickVideo) {
                        // Posted so the snap back to the last real page runs after the pager
                        // finishes its current change; skipped when the move came from a video
                        // tap.
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                sibSimpleUsage.getViewPager().setCurrentItem(list.size() - 2);
                            }
                        });
                    }
                    canJump = false;
                }
            }
        });
    }

    private void checkVideo() {
        // Sets clickVideo so that the next settle does not snap the banner back.
        clickVideo = true;
        tvVideo.setTextColor(getResources().getColor(R.color.colorWhite));
        tvPicture.setTextColor(getResources().getColor(R.color.colorBlackText));
        tvVideo.setBackgroundResource(R.drawable.bg_rect_red_11dp);
        tvPicture.setBackgroundResource(R.drawable.bg_rect_white_red_stroke_11dp);
    }

    private void checkPicture() {
        tvPicture.setTextColor(getResources().getColor(R.color.colorWhite));
        tvVideo.setTextColor(getResources().getColor(R.color.colorBlackText));
        tvPicture.setBackgroundResource(R.drawable.bg_rect_red_11dp);
        tvVideo.setBackgroundResource(R.drawable.bg_rect_white_red_stroke_11dp);
    }

    /**
     * 价格：会员显示赚多少，普通用户显示划线价；内购商品显示内购价
     */
    private void initPrice() {
        tvPriceLabel.setText("¥");
        // A range appears when minPrice is positive and differs from maxPrice, shown as the two
        // formatted prices joined by "~". Otherwise appPrice is shown, or minPrice when appPrice
        // is null.
        if (goodBean.getMinPrice() > 0 && goodBean.getMinPrice() != goodBean.getMaxPrice()) {
            tvProductSalePrice.setText(BBCUtil.getDoubleFormat(goodBean.getMinPrice()) + "~" + BBCUtil.getDoubleFormat(goodBean.getMaxPrice()));
        } else if (goodBean.getAppPrice() != null) {
            tvProductSalePrice.setText(BBCUtil.getDoubleFormat(goodBean.getAppPrice().doubleValue()));
        } else {
            tvProductSalePrice.setText(BBCUtil.getDoubleFormat(goodBean.getMinPrice()));
        }
        if (type == 1) {
            llGuestPrice.setVisibility(View.GONE);
            tvTopProfit.setVisibility(View.VISIBLE);
            // Members see the profit as a range when min and max income differ, and as a single
            // amount otherwise.
            if (goodBean.getMinIncome() != goodBean.getMaxIncome()) {
                tvTopProfit.setText("赚" + BBCUtil.getDoubleFormat(goodBean.getMinIncome()) + "~" + BBCUtil.getDoubleFormat(goodBean.getMaxIncome()));
            } else {
                tvTopProfit.setText("赚" + BBCUtil.getDoubleFormat(goodBean.getMinIncome()));
            }
        } else {
            tvTopProfit.setVisibility(View.GONE);
            llGuestPrice.setVisibility(View.VISIBLE);
            if (goodBean.getMarketPrice() != null) {
                tvProductPrice.setText("¥" + BBCUtil.getDoubleFormat(goodBean.getMarketPrice().doubleValue()));
                // The market price is struck through, and anti-aliasing is turned back on after
                // setFlags.
                tvProductPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                tvProductPrice.getPaint().setAntiAlias(true);
            }
        }
        //内购价
        if (withinbuyId > 0 && goodBean.getWithinbuyPrice() != null) {
            ll_price_inbuy.setVisibility(View.VISIBLE);
            tv_inbuy_label.setText("内购价");
            tv_inbuy_price.setText("¥" + BBCUtil.getDoubleFormat(goodBean.getWithinbuyPrice().doubleValue()));
        } else {
            ll_price_inbuy.setVisibility(View.GONE);
        }
    }

    /**
     * 秒杀：未开始显示开抢时间，进行中显示剩余时间和已抢进度
     */
    private void initSkill() {
        // Cancels the countdown from any earlier reply before the flash-sale state is worked out
        // again.
        if (skillTimer != null) {
            skillTimer.cancel();
        }
        llPreSecondSkill.setVisibility(View.GONE);
        llSecondSkill.setVisibility(View.GONE);
        rl_price_progress.setVisibility(View.GONE);
        ll_skill_tag.setVisibility(View.GONE);
        // Non-flash-sale goods show only the normal price row.
        if (!goodBean.isIfSpecOfApp()) {
            llPrice.setVisibility(View.VISIBLE);
            return;
        }
        ll_skill_tag.setVisibility(View.VISIBLE);
        tv_skill_tag.setText("限时秒杀");
        // getTimeDiff is the number of seconds until the sale starts; getEndTimeDiff is the number
        // of seconds until it ends.
        if (goodBean.getTimeDiff() > 0) {
            //未开始
            llPrice.setVisibility(View.VISIBLE);
            llPreSecondSkill.setVisibility(View.VISIBLE);
            // More than a day away, the start date and time are shown; otherwise a countdown runs.
            // For example, 90000s (25h) shows a date, while 3600s counts down.
            if (goodBean.getTimeDiff() > 24 * 3600) {
                ll_skill_layout1.setVisibility(View.GONE);
                ll_skill_layout2.setVisibility(View.VISIBLE);
                // The start moment is now plus timeDiff seconds, formatted in the device locale.
                Date start = new Date(System.currentTimeMillis() + goodBean.getTimeDiff() * 1000);
                tv_skill_md.setText(new SimpleDateFormat("MM月dd日", Locale.getDefault()).format(start));
                tv_skill_hm.setText(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(start));
                tvSecondSkillStart.setText("开抢");
            } else {
                ll_skill_layout1.setVisibility(View.VISIBLE);
                ll_skill_layout2.setVisibility(View.GONE);
                tvSecondSkillStart.setText("距开抢");
                startSkillTimer(goodBean.getTimeDiff());
            }
        } else if (goodBean.getEndTimeDiff() > 0) {
            //进行中
            llPrice.setVisibility(View.GONE);
            // During the sale, the normal price row is swapped for the sale price, profit or
            // market price, and progress.
            llSecondSkill.setVisibility(View.VISIBLE);
            rl_price_progress.setVisibility(View.VISIBLE);
            ll_skill_layout1.setVisibility(View.VISIBLE);
            ll_skill_layout2.setVisibility(View.GONE);
            if (goodBean.getSalePrice() != null) {
                tvProductSalePrice2.setText(BBCUtil.getDoubleFormat(goodBean.getSalePrice().doubleValue()));
            }
            if (type == 1) {
                llGuestPrice2.setVisibility(View.GONE);
                tvProfit2.setVisibility(View.VISIBLE);
                if (goodBean.getSecProfit() != null) {
                    tvProfit2.setText("赚" + BBCUtil.getDoubleFormat(goodBean.getSecProfit().doubleValue()));
                }
            } else {
                tvProfit2.setVisibility(View.GONE);
                llGuestPrice2.setVisibility(View.VISIBLE);
                if (goodBean.getMarketPrice() != null) {
                    tvProductPrice2.setText("¥" + BBCUtil.getDoubleFormat(goodBean.getMarketPrice().doubleValue()));
                    tvProductPrice2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                }
            }
            int sum = goodBean.getSumStock();
            // The percentage is truncated. For example, 50 bought of 200 gives 0.25 and "25%"; a
            // zero total skips the bar so there is no division by zero.
            if (sum > 0) {
                float prograss = goodBean.getBuyStock() * 1f / sum;
                progressBar.setPrograss(prograss);
                progressBar.setLeftText("已抢" + goodBean.getBuyStock() + "件");
                progressBar.setRightText((int) (prograss * 100) + "%");
            }
            tvSecondSkillStock.setText("仅剩" + goodBean.getRemainStock() + "件");
            // Counts down to the end of the sale; when it finishes, the product is reloaded.
            startSkillTimer(goodBean.getEndTimeDiff());
        } else {
            llPrice.setVisibility(View.VISIBLE);
        }
    }

    private void startSkillTimer(long second) {
        // Ticks once a second over second*1000 milliseconds.
        skillTimer = new CountDownTimer(second * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole days are split off and the rest goes to TimeCalculate.getTimeMap. For
                // example, 90061s left gives 1 day and 3661s; any missing key shows "00".
                long left = millisUntilFinished / 1000;
                long day = left / (24 * 3600);
                Map<String, String> map = TimeCalculate.getTimeMap(0, left % (24 * 3600));
                tvDay.setVisibility(day > 0 ? View.VISIBLE : View.GONE);
                tvDay.setText(day + "天");
                tvHour.setText(map.containsKey("hour") ? map.get("hour") : "00");
                tvMin.setText(map.containsKey("min") ? map.get("min") : "00");
                tvSec.setText(map.containsKey("sec") ? map.get("sec") : "00");
            }

            // The reload runs initSkill again, which cancels this timer and starts the countdown
            // for the next phase, if there is one.
            @Override
            public void onFinish() {
                //秒杀开始或结束，重新取商品
                presenter.getProductInfo(goodsId, withinbuyId, ifNewUserGoodsAdd);
            }
        }.start();
    }

    /**
     * 税费、用券、假一赔十、七天无理由、正品保证
     */
    private void initTags() {
        tvProductInfo.setText("");
        // Only tax flags 1 and 2 add text. Any other value leaves the line empty, so the first tag
        // is added without a separator.
        if (goodBean.getTaxs() == 1) {
            tvProductInfo.append("商品税费");
        } else if (goodBean.getTaxs() == 2) {
            tvProductInfo.append("商品免税");
        }
        if (!goodBean.isIfCanUseCoupon()) {
            appendTag("不可用券");
        }
        if (goodBean.isIfCompensate()) {
            appendTag("假一赔十");
        }
        if (goodBean.isIfReturnWithoutReason()) {
            appendTag("七天无理由");
        } else {
            appendTag("不支持七天无理由退换");
        }
        if (goodBean.isIfRealPrimise()) {
            appendTag("100%正品保证");
        }
    }

    private void appendTag(String tag) {
        // The separator goes only between tags, so the text never starts with one.
        if (tvProductInfo.length() == 0) {
            tvProductInfo.append(tag);
        } else {
            tvProductInfo.append("　|　" + tag);
        }
    }

    private void initPostFee() {
        // Hidden first and shown only when a postage message exists, so a reload without one hides
        // it again.
        rl_postfee.setVisibility(View.GONE);
        PostTipBean post = product.getGoodsPostageDTO();
        if (post != null && !BBCUtil.isEmpty(post.getPostMessage())) {
            rl_postfee.setVisibility(View.VISIBLE);
            tv_postfee_tip.setText(post.getPostMessage());
            if (!BBCUtil.isEmpty(goodBean.getSendWarehouseName())) {
                rl_posttip.setVisibility(View.VISIBLE);
                if (!BBCUtil.isEmpty(goodBean.getBrandLogo())) {
                    ImageLoadUtils.doLoadCircleImageUrl(iv_good_brand, goodBean.getBrandLogo());
                }
                tv_post_type.setText(goodBean.getSendWarehouseName());
            } else {
                rl_posttip.setVisibility(View.GONE);
            }
        }
    }

    private void initBrand() {
        // Without a brand name the whole brand row is hidden and nothing else is loaded.
        if (BBCUtil.isEmpty(goodBean.getBrandName())) {
            llBrand.setVisibility(View.GONE);
            return;
        }
        llBrand.setVisibility(View.VISIBLE);
        GlideUtil.getInstance().displayNoDefBackground(activity, goodBean.getBrandLogo(), ivBrandLogo);
        tvBrandName.setText(goodBean.getBrandName());
        tvSaleNum.setText("在售商品 " + goodBean.getBrandGoodsNum());
        if (!BBCUtil.isEmpty(goodBean.getCountryBrandName())) {
            if (!BBCUtil.isEmpty(goodBean.getCountryIcon())) {
                ImageLoadUtils.doLoadCircleImageUrl(iv_good_country, goodBean.getCountryIcon());
            }
            tv_good_country.setText(goodBean.getCountryBrandName());
            ll_brand_country.setVisibility(View.VISIBLE);
        } else {
            ll_brand_country.setVisibility(View.GONE);
        }
    }

    private void initJifen() {
        String tmpScore = BBCUtil.getDoubleFormat(goodBean.getScore());
        String score;
        if (type == 1) {
            score = "邀请购买立赚" + tmpScore + "积分";
            iv_jifen_right.setVisibility(View.INVISIBLE);
        } else {
            iv_jifen_right.setVisibility(View.VISIBLE);
            score = "购买可得" + tmpScore + "积分";
        }
        // A zero score replaces both the member and the guest wording.
        if (goodBean.getScore() == 0) {
            score = "该商品暂无可得积分";
        }
        tv_jifen_tip.setText(score);
    }

    /**
     * 图文详情、保质期和使用方法、资质、购买须知
     */
    private void initDetail() {
        tvTwxqTitle.setText("图文详情");
        tvNaturaTitle.setText("资质详情");
        boolean hasDetailImgs = product.getDetailImgs() != null && product.getDetailImgs().size() > 0;
        // The detail header is shown if any of images, shelf life or usage exists; the notes
        // header is always kept, since it is a scroll target.
        if (hasDetailImgs || !BBCUtil.isEmpty(goodBean.getShelf()) || !BBCUtil.isEmpty(goodBean.getGoodsUsage())) {
            llTwxqTitle.setVisibility(View.VISIBLE);
        } else {
            llTwxqTitle.setVisibility(View.GONE);
        }
        if (!BBCUtil.isEmpty(goodBean.getShelf()) || !BBCUtil.isEmpty(goodBean.getGoodsUsage())) {
            ll_goodinfo_tip.setVisibility(View.VISIBLE);
            ll_bzq_row.setVisibility(BBCUtil.isEmpty(goodBean.getShelf()) ? View.GONE : View.VISIBLE);
            tv_goodinfo_bzq.setText(goodBean.getShelf());
            ll_syff_row.setVisibility(BBCUtil.isEmpty(goodBean.getGoodsUsage()) ? View.GONE : View.VISIBLE);
            tv_goodinfo_syff.setText(goodBean.getGoodsUsage());
        } else {
            ll_goodinfo_tip.setVisibility(View.GONE);
        }
        // Cleared before adding so a reload does not duplicate images.
        ll_twxq_images.removeAllViews();
        if (hasDetailImgs) {
            ll_twxq_images.setVisibility(View.VISIBLE);
            List<ImageView> ivs = BBCUtil.addImages(this, product.getDetailImgs(), ll_twxq_images);
            for (final ImageView img : ivs) {
                //长按保存图片
                img.setOnLongClickListener(new View.OnLongClickListener() {
                    // The image's tag is passed to the save window as the picture to save;
                    // returning false does not consume the long press.
                    @Override
                    public boolean onLongClick(View v) {
                        SavePicPopupWindow menuWindow = new SavePicPopupWindow(ProductInfoActivity.this, (String) img.getTag());
                        menuWindow.showAtLocation(ll_twxq_images, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        return false;
                    }
                });
            }
        } else {
            ll_twxq_images.setVisibility(View.GONE);
        }
        // The qualification header's visibility here drives naturaTop, and initTab has already
        // added the matching tab.
        ll_natura_images.removeAllViews();
        if (product.getNaturalImgs() != null && product.getNaturalImgs().size() > 0) {
            llNaturaTitle.setVisibility(View.VISIBLE);
            ll_natura_images.setVisibility(View.VISIBLE);
            BBCUtil.addImages(this, product.getNaturalImgs(), ll_natura_images);
        } else {
            llNaturaTitle.setVisibility(View.GONE);
            ll_natura_images.setVisibility(View.GONE);
        }
        ll_zizhi.setVisibility(BBCUtil.isEmpty(product.getAptitudeWeexUrl()) ? View.GONE : View.VISIBLE);
        ImageLoadUtils.doLoadImageUrl(ivNotes, product.getBuyInfoImgUrl());
        // The preview opens only when a buy-notes image URL exists.
        ivNotes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!BBCUtil.isEmpty(product.getBuyInfoImgUrl())) {
                    List<String> img = new ArrayList<>();
                    img.add(product.getBuyInfoImgUrl());
                    BBCUtil.openImgPreview(activity, 0, img, false);
                }
            }
        });
    }

    /**
     * 拼团商品：拼团价和单买价两个按钮，下面是可以参加的团
     */
    private void initGroup() {
        if (group == null) {
            llGroup.setVisibility(View.GONE);
            ll_group_buy.setVisibility(View.GONE);
            ll_no_group_buy.setVisibility(View.GONE);
            return;
        }
        llGroup.setVisibility(View.VISIBLE);
        // The join list stays hidden until reqJoinGroupList returns at least one group.
        llGroupStatus.setVisibility(View.GONE);
        ll_group_buy.setVisibility(View.VISIBLE);
        ll_no_group_buy.setVisibility(View.VISIBLE);
        if (group.getGoodsGroupPrice() != null) {
            tv_group_buy_price.setText("¥" + BBCUtil.getDoubleFormat(group.getGoodsGroupPrice().doubleValue()));
        }
        if (group.getAppPrice() != null) {
            tv_no_group_buy_price.setText("¥" + BBCUtil.getDoubleFormat(group.getAppPrice().doubleValue()));
        }
    }

    /**
     * 可以参加的团，滚动显示，点了直接参团
     */
    private void initJoinGroup(List<Group> groups) {
        if (groups == null || groups.size() == 0) {
            llGroupStatus.setVisibility(View.GONE);
            return;
        }
        llGroupStatus.setVisibility(View.VISIBLE);
        // The header shows how many open groups there are; each row is one group in the marquee.
        tvGroupStatus.setText(groups.size() + "人正在拼团，可直接参与");
        List<View> views = new ArrayList<>();
        for (final Group item : groups) {
            TextView tv = new TextView(this);
            tv.setTextColor(getResources().getColor(R.color.colorBlackText));
            tv.setTextSize(13);
            tv.setGravity(Gravity.CENTER_VERTICAL);
            tv.setText(BBCUtil.getString(item.getGoodsName()) + "  还差" + item.getLessGroupUserCount() + "人成团  去参团>");
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!checkLogin()) {
                        return;
                    }
                    // The chosen group is remembered so MSG_GROUP sends its id as
                    // tradeGroupCreateId.
                    joinGroup = item;
                    showSkuDialog(-1);
                }
            });
            views.add(tv);
        }
        xmvGroupList.setViews(views);
    }

    /**
     * 最近购买的用户气泡，轮流显示
     */
    private void startQipao() {
        // Hides the bubble when there are no users; otherwise it restarts the rotation from the
        // first user.
        if (groupUserList == null || groupUserList.size() == 0) {
            ll_qipao.setVisibility(View.GONE);
            return;
        }
        qipaoIndex = 0;
        // Removing any pending run first keeps a second reply from starting a second loop.
        qipaoHandler.removeCallbacks(qipaoRunnable);
        qipaoHandler.post(qipaoRunnable);
    }

    private Handler qipaoHandler = new Handler();
    private Runnable qipaoRunnable = new Runnable() {
        @Override
        public void run() {
            if (groupUserList == null || groupUserList.size() == 0) {
                return;
            }
            // Cycles through the list, for example 0,1,2,0,… for three users.
            GroupUser user = groupUserList.get(qipaoIndex % groupUserList.size());
            ImageLoadUtils.doLoadCircleImageUrl(civ_user_head, user.getHeardUrl());
            tv_qipao_info.setText(BBCUtil.getString(user.getNickName()) + " " + BBCUtil.getString(user.getPayTimeStr()) + (user.isFirstGroup() ? "开团了" : "参团了"));
            ll_qipao.setVisibility(View.VISIBLE);
            qipaoIndex++;
            // Reschedules itself every 3 seconds until onDestroy removes the callback.
            qipaoHandler.postDelayed(qipaoRunnable, 3000);
        }
    };

    /**
     * 会员：内购库
     */
    private void initInbuy() {
        // Only members see the in-buy row, and only when the product can join.
        if (type == 1 && goodBean.isWithinbuyIsCanJoin()) {
            rl_inbuy.setVisibility(View.VISIBLE);
            ll_add_inbuy.setVisibility(View.VISIBLE);
            if (goodBean.getWithinbuyRoyalty() != null) {
                tv_inbuy_tip.setText("加入内购，每单可赚¥" + BBCUtil.getDoubleFormat(goodBean.getWithinbuyRoyalty().doubleValue()));
            } else {
                tv_inbuy_tip.setText("加入内购，分享给好友购买");
            }
            refreshInbuy();
        } else {
            rl_inbuy.setVisibility(View.GONE);
            ll_add_inbuy.setVisibility(View.GONE);
        }
    }

    private void refreshInbuy() {
        iv_add_inbuy.setSelected(inInbuyLib);
        tv_add_inbuy.setText(inInbuyLib ? "已加选品库" : "加选品库");
    }

    private void refreshJingxuan() {
        ivJingxuan.setSelected(isJingxuan);
        tv_jingxuan.setText(isJingxuan ? "已精选" : "精选");
    }

    private void refreshXiangmai() {
        iv_xiangmai.setSelected(goodBean.getLoveBuyState() > 0);
        tv_xiangmai.setText(goodBean.getLoveNum() > 0 ? goodBean.getLoveNum() + "人想买" : "想买");
    }

    /**
     * 底部按钮：下架、售罄(到货提醒)、拼团、新人礼、会员(自购省/分享赚)、普通(加购/购买)
     */
    private void initBottom() {
        // Every button is hidden first so a reload starts clean; the checks below then run in
        // priority order and each ends early.
        tvDown.setVisibility(View.GONE);
        tvDhtz.setVisibility(View.GONE);
        tvAddToCart.setVisibility(View.GONE);
        tvBuy.setVisibility(View.GONE);
        llWanzhuPay.setVisibility(View.GONE);
        llWanzhuShare.setVisibility(View.GONE);
        ll_newgift_buy.setVisibility(View.GONE);
        ll_gift_share.setVisibility(View.GONE);
        llWanzhu.setVisibility(View.GONE);
        //虚拟商品不能买
        llBottom.setVisibility(goodBean.getType() == 3 ? View.GONE : View.VISIBLE);
        llJingxuan.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        // Status 8 shows only the fixed text and no buying buttons.
        if (goodBean.getStatus() == 8) {
            tvDown.setVisibility(View.VISIBLE);
            tvDown.setText("商品已下架");
            return;
        }
        // Sold-out goods show only the arrival-reminder button, whose label reflects whether a
        // reminder is already set.
        if (goodBean.isSellOut()) {
            tvDhtz.setVisibility(View.VISIBLE);
            tvDhtz.setText(goodBean.isIfSetNotice() ? "已设置提醒" : "到货提醒");
            return;
        }
        // Group and Zg goods keep all of these buttons hidden; initGroup and initZg provide their
        // own buy controls.
        if (group != null || isZg) {
            return;
        }
        if (ifNewUserGoodsAdd) {
            ll_newgift_buy.setVisibility(View.VISIBLE);
            tv_newgift_buy.setText("新人专享价购买");
            // Reuses the price text that initPrice has already rendered.
            tv_newgift_buy_tip.setText("¥" + tvProductSalePrice.getText().toString());
            return;
        }
        if (type == 1) {
            llWanzhuPay.setVisibility(View.VISIBLE);
            llWanzhuShare.setVisibility(View.VISIBLE);
            tvProfit.setText("赚¥" + BBCUtil.getDoubleFormat(goodBean.getProfitAmount()));
            tv_share_profit.setText("分享赚¥" + BBCUtil.getDoubleFormat(goodBean.getProfitAmount()));
        } else {
            tvAddToCart.setVisibility(View.VISIBLE);
            tvBuy.setVisibility(View.VISIBLE);
            //普通用户提示升级玩主能省多少
            if (goodBean.getMaxIncome() > 0) {
                // Shown to guests only when members would earn something on this product.
                llWanzhu.setVisibility(View.VISIBLE);
                tvEconomize.setText("升级玩主，本单立省¥" + BBCUtil.getDoubleFormat(goodBean.getMaxIncome()));
            }
        }
    }

    /**
     * 专供商品：底部是专供购物车条，规格价格以标签显示
     */
    private void initZg() {
        // Non-Zg goods hide every Zg control; the bottom bar and badge stay hidden too.
        if (!isZg) {
            llZgPrice.setVisibility(View.GONE);
            rlZgAddToCart.setVisibility(View.GONE);
            btnZgBuy.setVisibility(View.GONE);
            llZgBottom.setVisibility(View.GONE);
            return;
        }
        llZgPrice.setVisibility(View.VISIBLE);
        rlZgAddToCart.setVisibility(View.VISIBLE);
        btnZgBuy.setVisibility(View.VISIBLE);
        llZgBottom.setVisibility(View.VISIBLE);
        // One chip per SKU, showing its name and price; cleared first so reloads do not duplicate
        // them.
        pl_zg_sku_price.removeAllViews();
        if (product.getSpecificationList() != null) {
            for (GoodSku sku : product.getSpecificationList()) {
                pl_zg_sku_price.addView(newTagView(BBCUtil.getString(sku.getSkuName()) + " ¥" + BBCUtil.getDoubleFormat(sku.getSkuPrice())));
            }
        }
    }

    private void initCoupon() {
        llCouponContent.removeAllViews();
        if (couponList == null || couponList.size() == 0) {
            llGetCoupon.setVisibility(View.GONE);
            return;
        }
        llGetCoupon.setVisibility(View.VISIBLE);
        // At most the first three coupons appear as chips; the dialog lists them all.
        for (int i = 0; i < couponList.size() && i < 3; i++) {
            llCouponContent.addView(newTagView(couponList.get(i).getDisplayName()));
        }
    }

    /**
     * 领券：选一张领取
     */
    private void showCouponDialog() {
        if (couponList == null || couponList.size() == 0) {
            return;
        }
        String[] items = new String[couponList.size()];
        for (int i = 0; i < couponList.size(); i++) {
            Coupon coupon = couponList.get(i);
            // Each item shows the coupon name and its start and end times; missing times pass
            // through BBCUtil.getString.
            items[i] = coupon.getDisplayName() + "  " + BBCUtil.getString(coupon.getStartTime()) + "-" + BBCUtil.getString(coupon.getEndTime());
        }
        new AlertDialog.Builder(this)
                .setTitle("领取优惠券")
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showWaitDialog();
                        // The chosen coupon id is stored in the model first, because reqGetCoupon
                        // takes no argument.
                        presenter.model.setCouponId(couponList.get(which).getId());
                        presenter.reqGetCoupon();
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * 规格弹窗 btnFlag：0加购和购买 1只加购 2只购买 -1拼团
     */
    private void showSkuDialog(int btnFlag) {
        // Does nothing before the first product reply.
        if (product == null) {
            return;
        }
        // Products with a spec list get the multi-spec dialog; all others get the single-item
        // dialog.
        if (product.getSpecificationList() != null && product.getSpecificationList().size() > 0) {
            skuDialog = new ProductMultipeSkuDialog(this, handler, btnFlag, type, product, false, false);
        } else {
            skuDialog = new ProductDialog(this, handler, btnFlag, type, product, false);
        }
        // btnFlag -1 marks a group purchase, so the dialog is told it is a join.
        if (btnFlag == -1) {
            skuDialog.setIsJoin(true);
        }
        skuDialog.showDialog();
    }

    @OnClick({R.id.iv_share, R.id.iv_collection, R.id.ll_jingxuan, R.id.ll_wanzhu, R.id.tv_dhtz, R.id.ll_wanzhu_pay,
            R.id.ll_wanzhu_share, R.id.tv_buy, R.id.tv_add_to_cart, R.id.tv_upgrade_wanzhu, R.id.rl_time,
            R.id.ll_return_money, R.id.ll_get_coupon, R.id.rl_activity, R.id.rl_postfee, R.id.product_info,
            R.id.ll_brand, R.id.tv_video, R.id.tv_picture, R.id.iv_xiangmai, R.id.ll_zizhi, R.id.ll_group_buy,
            R.id.ll_no_group_buy, R.id.iv_wanzhu_up, R.id.ll_look_more, R.id.rl_inbuy, R.id.ll_add_inbuy,
            R.id.ll_newgift_buy, R.id.ll_gift_share, R.id.rl_cart, R.id.btn_zg_buy, R.id.ll_wanfa, R.id.lang_ll_back,
            R.id.ll_kefu, R.id.iv_zg_add_to_cart})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Back works even before the product has loaded; every other click needs goodBean.
        if (id == R.id.lang_ll_back) {
            goBack();
            return;
        }
        if (goodBean == null) {
            return;
        }
        switch (id) {
            case R.id.iv_share:
            case R.id.ll_wanzhu_share:
            case R.id.ll_gift_share:
                // All three share buttons use one debounce key, so a quick tap on any of them
                // blocks the others.
                if (ButtonUtil.isFastDoubleClick(R.id.ll_gift_share)) {
                    ToastUtil.show(this, R.string.tip_btn_fast);
                    return;
                }
                showWaitDialog();
                presenter.reqShareInfo(goodsId, "4");
                break;
            case R.id.iv_collection:
                if (!checkLogin()) {
                    return;
                }
                showWaitDialog();
                // The toggle follows isCollection, which update changes only when the matching
                // reply arrives.
                if (isCollection) {
                    presenter.delToCollection(goodsId);
                } else {
                    presenter.addToCollection(goodsId);
                }
                break;
            case R.id.ll_jingxuan:
                if (!checkLogin()) {
                    return;
                }
                showWaitDialog();
                if (isJingxuan) {
                    presenter.delToJingxuan(goodsId);
                } else {
                    presenter.addToJingxuan(goodsId);
                }
                break;
            case R.id.ll_wanzhu:
            case R.id.tv_upgrade_wanzhu:
            case R.id.iv_wanzhu_up:
                //升级玩主：去首页"玩"tab的礼包区
                GO_MAINPLAY = true;
                // Sets the static flag before jumping to home tab index 2; it is never reset in
                // this class.
                SDJumpUtil.goHomeActivity(this, 2);
                break;
            case R.id.tv_dhtz:
                // Once a reminder is set on the product, further taps do nothing.
                if (!checkLogin() || goodBean.isIfSetNotice()) {
                    return;
                }
                showWaitDialog();
                presenter.reqFindNotifyTel(goodsId);
                break;
            case R.id.ll_wanzhu_pay:
            case R.id.tv_buy:
            case R.id.ll_no_group_buy:
            case R.id.ll_newgift_buy:
                if (!checkLogin()) {
                    return;
                }
                // Every normal purchase entry opens the dialog in buy-only mode and targets the
                // normal cart.
                isZgDialog = false;
                showSkuDialog(2);
                break;
            case R.id.tv_add_to_cart:
                if (!checkLogin()) {
                    return;
                }
                isZgDialog = false;
                // Add-only mode; the cart reply updates the badge.
                showSkuDialog(1);
                break;
            case R.id.ll_group_buy:
                if (!checkLogin()) {
                    return;
                }
                //开新团
                joinGroup = null;
                // Cleared so a previous Zg dialog does not send this group purchase to the Zg
                // cart.
                isZgDialog = false;
                showSkuDialog(-1);
                break;
            case R.id.btn_zg_buy:
                if (!checkLogin()) {
                    return;
                }
                // Same add-only dialog as the normal cart, but MSG_ADD_CART is sent to the Zg
                // cart.
                isZgDialog = true;
                showSkuDialog(1);
                break;
            case R.id.iv_zg_add_to_cart:
                if (!checkLogin()) {
                    return;
                }
                // Opens the Zg cart list and loads it; reqZgCartList's reply fills the bar.
                llZgBottom.showDialog();
                presenter.reqZgCartList();
                break;
            case R.id.rl_time:
                //秒杀会场在首页
                SDJumpUtil.goHomeActivity(this, 0);
                // SDJumpUtil.goHomeActivity is called with index 0.
                break;
            case R.id.ll_return_money:
                new GiftReturnRoleDialog(activity, product);
                break;
            case R.id.ll_get_coupon:
                if (!checkLogin()) {
                    return;
                }
                showCouponDialog();
                break;
            case R.id.rl_activity:
                new ProductInfoDialog(activity, goodBean.getSpecialTag()).setTitle("活动说明");
                break;
            case R.id.rl_postfee: {
                PostTipBean ptb = product.getGoodsPostageDTO();
                // The detail dialog opens only when a detail text exists.
                if (ptb != null && !BBCUtil.isEmpty(ptb.getPostMessageDetail())) {
                    new ProductInfoDialog(activity, ptb.getPostMessageDetail()).setTitle("运费说明");
                }
            }
            break;
            case R.id.product_info:
                // Debounced because every tap sends a request whose reply opens a dialog.
                if (ButtonUtil.isFastDoubleClick(R.id.product_info)) {
                    ToastUtil.show(this, R.string.tip_btn_fast);
                    return;
                }
                presenter.reqProductInfo(goodsId);
                break;
            case R.id.ll_brand: {
                Intent intent = new Intent(activity, BrandDetialActivity.class);
                intent.putExtra("id", goodBean.getBrandId());
                ActivityUtil.getInstance().start(activity, intent);
            }
            break;
            case R.id.tv_video:
                checkVideo();
                // Page 0 is the video cover; the picture button below jumps to page 1, the first
                // image.
                sibSimpleUsage.getViewPager().setCurrentItem(0);
                break;
            case R.id.tv_picture:
                sibSimpleUsage.getViewPager().setCurrentItem(1);
                checkPicture();
                break;
            case R.id.iv_xiangmai:
                // Each user can mark a product only once; the reply increments the count locally.
                if (!checkLogin() || goodBean.getLoveBuyState() > 0) {
                    return;
                }
                presenter.addRealLoveNum(goodBean.getId());
                break;
            case R.id.ll_zizhi: {
                String tmpurl = BBCUtil.urlDecode(product.getAptitudeWeexUrl());
                // goodsId is appended with "&" if the decoded URL already has a query, otherwise
                // with "?". For example, "a?x=1" becomes "a?x=1&goodsId=…".
                if (tmpurl.contains("?")) {
                    tmpurl += "&goodsId=" + goodsId;
                } else {
                    tmpurl += "?goodsId=" + goodsId;
                }
                SDJumpUtil.goWhere(this, tmpurl);
            }
            break;
            case R.id.ll_look_more: {
                Intent intent = new Intent(this, GrouplistNewActivity.class);
                ActivityUtil.getInstance().start(this, intent);
            }
            break;
            case R.id.rl_inbuy:
                //我的内购
                SDJumpUtil.goWhere(this, "app?gotype=43");
                break;
            case R.id.ll_add_inbuy:
                if (!checkLogin()) {
                    return;
                }
                showWaitDialog();
                // The toggle follows inInbuyLib, which only the add or remove reply changes.
                if (inInbuyLib) {
                    presenter.delFromInbuy(goodsId);
                } else {
                    presenter.addToInbuy(goodsId);
                }
                break;
            case R.id.rl_cart:
                if (!checkLogin()) {
                    return;
                }
                Intent cartIntent = new Intent(this, CartActivity.class);
                ActivityUtil.getInstance().start(this, cartIntent);
                break;
            case R.id.ll_wanfa:
                new ProductInfoDialog(activity, "1.选择商品规格，开团或参加好友的团\n2.邀请好友参团，人满即成团\n3.成团后发货，未成团自动退款")
                        .setTitle("拼团玩法");
                break;
            case R.id.ll_kefu:
                // Customer service needs a signed-in user and gets the price text from noteTip.
                if (!checkLogin()) {
                    return;
                }
                SDJumpUtil.goNativeZXKF2(this, goodBean, noteTip);
                break;
        }
    }

    @OnClick(R.id.iv_back_to_top)
    public void backTop() {
        // Only scrolls; tab selection follows through onMainScroll because isScrolling may still
        // be false.
        svMain.smoothScrollTo(0, 0);
    }

    @OnClick(R.id.rl_jifen)
    public void clickJifen() {
        // Members get no dialog; for guests, "200" stands in when the product's score is 0.
        if (type == 1 || goodBean == null) {
            return;
        }
        String tmpScore = "200";
        if (goodBean.getScore() > 0) {
            tmpScore = BBCUtil.getDoubleFormat(goodBean.getScore());
        }
        String score;
        if (goodBean.getScore() == 0) {
            // With score 0 the text uses tmpScore, which here is always "200".
            score = "该商品暂无可得积分，总积分达到" + tmpScore + "后将自动升级为素店玩主";
        } else {
            score = "购买该商品可获得" + tmpScore + "积分，总积分达到200后将自动升级为素店玩主";
        }
        new ProductInfoDialog(this, score).setTitle("积分说明");
    }

    /**
     * 最新素材
     */
    private void initSucai() {
        // Stops without changing the view when the material or its author is missing.
        SucaiDbean sucai = sucaiBean.getMaterial();
        if (sucai == null) {
            return;
        }
        UserAccount userAccount = sucai.getUserAccount();
        if (userAccount == null) {
            return;
        }
        // Two or more materials show the total and the "look more" link.
        if (sucaiBean.getMaterialCount() >= 2) {
            tv_sucai_num.setText("(" + sucaiBean.getMaterialCount() + ")");
            tv_sucai_num.setVisibility(View.VISIBLE);
            ll_look_more_sucai.setVisibility(View.VISIBLE);
        } else {
            tv_sucai_num.setVisibility(View.GONE);
            ll_look_more_sucai.setVisibility(View.GONE);
        }
        ImageLoadUtils.doLoadCircleImageUrl(iv_sucai_headimg, userAccount.getHeadUrl());
        tv_sucai_name.setText(userAccount.getNickName());
        tv_sucai_time.setText(sucai.getCreateTimeStr());
        tv_sucai_title.setText(sucai.getName());
        tv_sucai_content.setText(sucai.getDescription());
        List imgList = sucai.getImgList();
        // Cleared first so a reload does not stack image rows.
        ll_sucai_imgs.removeAllViews();
        if (imgList == null || imgList.size() == 0) {
            ll_sucai_imgs.setVisibility(View.GONE);
            return;
        }
        //每行3张
        int full = BBCUtil.getDisplayWidth(this);
        int space = (int) getResources().getDimension(R.dimen.padding3dp);
        int imMen = (int) getResources().getDimension(R.dimen.view_toview_two);
        // Three squares per row fill the width minus two side margins and two gaps. For example,
        // width 1080, a 45px margin and a 9px gap give (1080-90-18)/3 = 324.
        int imVlen = (full - (int) getResources().getDimension(R.dimen.design_15dp) * 2 - space * 2) / 3;
        ll_sucai_imgs.setVisibility(View.VISIBLE);
        List<ActivityNewBean> rows = new ArrayList<>();
        final List data = new ArrayList<>();
        for (int i = 0; i < imgList.size(); i++) {
            // A new row starts every third image; for example, 7 images give rows of 3, 3 and 1.
            if (i % 3 == 0) {
                rows.add(new ActivityNewBean());
            }
            ActivityNewBean row = rows.get(rows.size() - 1);
            List<ActivityitemitemBean> pdl = row.getDetailList();
            if (pdl == null) {
                pdl = new ArrayList<>();
                row.setDetailList(pdl);
            }
            ActivityitemitemBean aib = new ActivityitemitemBean();
            aib.setImgUrl((String) imgList.get(i));
            data.add(imgList.get(i));
            pdl.add(aib);
        }
        for (int hang = 0; hang < rows.size(); hang++) {
            LinearLayout layout2 = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.gridview_atheme_item, null, false);
            LinearLayout ll_atheme_content = layout2.findViewById(R.id.ll_atheme_content);
            // Detached from its inflated parent so it can be added to ll_sucai_imgs.
            layout2.removeView(ll_atheme_content);
            // Every row but the last gets bottom spacing.
            ll_atheme_content.setPadding(0, 0, 0, hang == rows.size() - 1 ? 0 : imMen);
            List<ActivityitemitemBean> pdl = rows.get(hang).getDetailList();
            for (int lie = 0; lie < pdl.size(); lie++) {
                LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(imVlen, imVlen);
                ImageView imageView = new ImageView(this);
                if (lie != 0) {
                    llp.setMargins(space, 0, 0, 0);
                }
                imageView.setLayoutParams(llp);
                ImageLoadUtils.doLoadImageUrl(imageView, pdl.get(lie).getImgUrl());
                // Flat position in data, which is the order the preview opens at; for example, row
                // 1, column 2 is index 5.
                final int index = hang * 3 + lie;
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        BBCUtil.openImgPreview(activity, index, data, false);
                    }
                });
                ll_atheme_content.addView(imageView);
            }
            ll_sucai_imgs.addView(ll_atheme_content);
        }
    }

    @OnClick(R.id.ll_look_more_sucai)
    public void clickLookmoreSucai() {
        // Opens the material list filtered by this goodsId.
        openSucai("?path=/master/shareMaterial&query={\"goodsId\":" + goodsId + "}");
    }

    @OnClick(R.id.ll_sucai_content)
    public void clickSucaiDetail() {
        if (sucaiBean == null) {
            return;
        }
        // With two or more materials the detail tap also opens the list; with one, it opens that
        // material's own page.
        if (sucaiBean.getMaterialCount() >= 2) {
            clickLookmoreSucai();
        } else {
            SucaiDbean detail = sucaiBean.getMaterial();
            if (detail == null) {
                return;
            }
            openSucai("?path=/master/materialDetail&query={\"id\":" + detail.getId() + ",\"userId\":" + detail.getUserId() + "}");
        }
    }

    /**
     * 素材页是weex本地模块，path放进SDModule.localMap
     */
    private void openSucai(String tpath) {
        // If the host already has a query, the "?" is turned into "&". replace swaps every "?",
        // and the paths built here have one only at the start.
        if (Constants.WEEX_SUCAI_HOST.contains("?") && tpath.startsWith("?")) {
            tpath = tpath.replace("?", "&");
        }
        String url = Constants.WEEX_SUCAI_HOST + tpath;
        String path = BBCUtil.getUrlParma(url, "path");
        if (!BBCUtil.isEmpty(path)) {
            // The path is stored in the shared static SDModule.localMap before the page opens.
            SDModule.localMap.put("path", path);
        }
        Intent intent = new Intent(activity, WeexWebActivity.class);
        intent.putExtra("url", url);
        ActivityUtil.getInstance().start(activity, intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //登录回来：会员身份可能变了，重新取
        if (requestCode == REQ_LOGIN && BBCUtil.isLogin(this)) {
            // The member flag is read again before the product reloads so prices and buttons
            // redraw for the new state.
            type = BBCUtil.ifBillVip(this) ? 1 : 0;
            showWaitDialog();
            presenter.getProductInfo(goodsId, withinbuyId, ifNewUserGoodsAdd);
            reqUserData();
        }
        // Results are also forwarded to UMShareAPI so that share callbacks complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void refreshNet() {
        super.refreshNet();
        // Reloads the product and the user data, but not the coupons, material or group users.
        showWaitDialog();
        presenter.getProductInfo(goodsId, withinbuyId, ifNewUserGoodsAdd);
        reqUserData();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown and the bubble loop so neither keeps running after the screen is
        // gone; all video players are released last.
        if (popTipWindow != null) {
            popTipWindow.dismiss();
        }
        if (skillTimer != null) {
            skillTimer.cancel();
        }
        qipaoHandler.removeCallbacks(qipaoRunnable);
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();
    }
}
