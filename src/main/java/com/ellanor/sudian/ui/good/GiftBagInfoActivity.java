/*
 * Shows a gift-bag product page. initView reads the goods id from the intent, and initData asks
 * the presenter for the gift data and the latest material. update() then fills in the banner,
 * prices, profit labels, detail images and shipping rows when it receives "reqGiftInfo". A tab bar
 * (built once the data arrives), the scroll view and a global-layout listener share the section
 * offsets twxqTop, naturaTop and qaTop: tapping a tab scrolls to its section, scrolling selects
 * the matching tab, and isScrolling keeps the two from fighting. Buying opens a SKU dialog that
 * messages the handler to check stock, and the "reqCheckStock" result opens the settlement screen.
 */
package com.ellanor.sudian.ui.good;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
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
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenmevik.mytablayout.ProxyDrawable2;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.ButtonUtil;
import com.example.test.andlang.util.StatusBarUtils;
import com.example.test.andlang.util.ToastUtil;
import com.example.test.andlang.util.imageload.GlideUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.example.test.andlang.widget.PopTipWindow;
import com.ellanor.sudian.BaseActivity;
import com.ellanor.sudian.R;
import com.ellanor.sudian.model.api.ActivityNewBean;
import com.ellanor.sudian.model.api.ActivityitemitemBean;
import com.ellanor.sudian.model.api.GoodBean;
import com.ellanor.sudian.model.api.GoodSku;
import com.ellanor.sudian.model.api.NewsBean;
import com.ellanor.sudian.model.api.PostTipBean;
import com.ellanor.sudian.model.api.Product;
import com.ellanor.sudian.model.api.SucaiBean;
import com.ellanor.sudian.model.api.SucaiDbean;
import com.ellanor.sudian.model.api.UserAccount;
import com.ellanor.sudian.model.local.ProductModel;
import com.ellanor.sudian.presenter.ProductPresenter;
import com.ellanor.sudian.ui.brand.BrandDetialActivity;
import com.ellanor.sudian.ui.login.LoginActivity;
import com.ellanor.sudian.ui.settlement.GiftSettlementActivity;
import com.ellanor.sudian.ui.web.WeexWebActivity;
import com.ellanor.sudian.ui.widget.CircleImageView;
import com.ellanor.sudian.ui.widget.SavePicPopupWindow;
import com.ellanor.sudian.ui.widget.banner.ProductSimpleImageBanner;
import com.ellanor.sudian.ui.widget.dialog.BaseProductDialog;
import com.ellanor.sudian.ui.widget.dialog.CommonShareDialog;
import com.ellanor.sudian.ui.widget.dialog.GiftBagDialog;
import com.ellanor.sudian.ui.widget.dialog.GiftReturnRoleDialog;
import com.ellanor.sudian.ui.widget.dialog.ProductInfoDialog;
import com.ellanor.sudian.ui.widget.dialog.ProductMultipeSkuDialog;
import com.ellanor.sudian.ui.widget.mytab.TabLayout;
import com.ellanor.sudian.util.BBCUtil;
import com.ellanor.sudian.util.Constants;
import com.ellanor.sudian.util.SDJumpUtil;
import com.ellanor.sudian.weexutil.SDModule;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

/**
 * 礼包信息
 */
public class GiftBagInfoActivity extends BaseActivity<ProductPresenter> {

    /**
     * Request code used when the buy button has to send the user to login first. onActivityResult
     * does not look at the request code; it only reacts to a result code of 200.
     */
    public static final int REQ_BUY = 1005;//立即购买
    /**
     * Request code used when the customer-service button has to send the user to login first.
     */
    public static final int REQ_LIANXIKEFU = 1010;//联系客服
    /**
     * 1会员用户（ifBillVip），0普通用户
     */
    private int type = 0;

    /**
     * Gift returned by the latest "reqGiftInfo". It is null until then, and several click handlers
     * return early while it is null.
     */
    private Product giftInfo;
    /**
     * Banner source. It holds the gift's banner entries plus one trailing empty NewsBean added in
     * initProductInfo, so list.size() - 2 is always the index of the last real page.
     */
    private List<NewsBean> list = new ArrayList<>();
    /**
     * Kept as a Context for the anonymous listeners and dialogs created below.
     */
    private Activity activity;
    /**
     * Dialog opened by the buy button. The "reqCheckStock" branch of update cancels it, so it is
     * set before any stock check starts.
     */
    private BaseProductDialog skuDialog;
    /**
     * True while a smooth scroll started from code (a tab click or a banner pull) is running, and
     * the scroll listener skips tab selection during it. Any touch on svMain resets it to false.
     */
    private boolean isScrolling;
    /**
     * SKU picked in the buy dialog. The handler sets its quantity, and its id is passed on to
     * settlement.
     */
    private GoodSku selectSku;
    /**
     * Read from the "goodsId" intent extra. Every presenter request and every URL built on this
     * page uses it.
     */
    private String goodsId;
    @BindView(R.id.tv_twxq_title)
    TextView tvTwxqTitle;
    @BindView(R.id.ll_twxq_title)
    LinearLayout llTwxqTitle;
    @BindView(R.id.tv_goodinfo_bzq)
    TextView tv_goodinfo_bzq;
    @BindView(R.id.tv_goodinfo_syff)
    TextView tv_goodinfo_syff;
    @BindView(R.id.ll_goodinfo_tip)
    LinearLayout ll_goodinfo_tip;
    @BindView(R.id.ll_bzq_row)
    LinearLayout ll_bzq_row;
    @BindView(R.id.ll_syff_row)
    LinearLayout ll_syff_row;

    @BindView(R.id.tv_natura_title)
    TextView tvNaturaTitle;
    @BindView(R.id.ll_natura_title)
    LinearLayout llNaturaTitle;
    /**
     * Spacer under the translucent status bar; initStatusBar gives it the status bar's height.
     */
    @BindView(R.id.m_statusBar)
    View mStatusBar;
    /**
     * Tab bar for the page sections. It stays hidden until the page scrolls past minHeaderHeight,
     * and its tabs are rebuilt by initTab after each gift load.
     */
    @BindView(R.id.tab)
    TabLayout tabLayout;
    @BindView(R.id.lang_iv_back)
    ImageView langIvBack;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    /**
     * Back-to-top button. The scroll listener shows it only when the scroll offset exceeds one
     * screen height.
     */
    @BindView(R.id.iv_back_to_top)
    ImageView ivBackTop;

    @BindView(R.id.iv_notes)
    ImageView ivNotes;
    @BindView(R.id.tv_return_coupon)
    TextView tvReturnCoupon;
    @BindView(R.id.rl_return_coupon)
    RelativeLayout rlReturnCoupon;

    /**
     * Price summary passed to the customer-service screen. It is built at the end of
     * initProductInfo from the price text and, for type 1, the profit text.
     */
    private String noteTip;
    @BindView(R.id.view_top_line)
    View viewTopLine;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.tv_product_sale_price_left)
    TextView tvProductSalePriceLeft;
    @BindView(R.id.tv_brand_name)
    TextView tvBrandName;
    @BindView(R.id.tv_sale_num)
    TextView tvSaleNum;
    @BindView(R.id.ll_twxq_images)
    LinearLayout ll_twxq_images;
    @BindView(R.id.ll_natura_images)
    LinearLayout ll_natura_images;
    @BindView(R.id.ll_brand)
    LinearLayout llBrand;
    @BindView(R.id.rl_postfee)
    RelativeLayout rl_postfee;
    @BindView(R.id.tv_postfee_tip)
    TextView tv_postfee_tip;
    @BindView(R.id.rl_posttip)
    RelativeLayout rl_posttip;
    @BindView(R.id.tv_post_type)
    TextView tv_post_type;
    @BindView(R.id.tv_jifen_tip)
    TextView tv_jifen_tip;
    @BindView(R.id.rl_jifen)
    RelativeLayout rl_jifen;
    @BindView(R.id.iv_jifen_right)
    ImageView iv_jifen_right;
    @BindView(R.id.ll_qa_title)
    LinearLayout ll_qa_title;

    @BindView(R.id.ll_gift_layout1)
    LinearLayout llGiftLayout1;
    @BindView(R.id.ll_gift_layout2)
    LinearLayout llGiftLayout2;
    @BindView(R.id.ll_gift_share)
    LinearLayout llWanzhuShare;

    @BindView(R.id.iv_brand_logo)
    ImageView ivBrandLogo;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.tv_product_info)
    TextView tvProductInfo;
    @BindView(R.id.tv_top_profit)
    TextView tvTopProfit;
    @BindView(R.id.ll_product_zhuan)
    LinearLayout llProductZhuan;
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
    @BindView(R.id.tv_product_price)
    TextView tvProductPrice;

    @BindView(R.id.tv_gift_buy)
    TextView tvBuy;
    @BindView(R.id.tv_gift_tip)
    TextView tv_gift_tip;

    @BindView(R.id.ll_gift_buy)
    LinearLayout ll_gift_buy;
    @BindView(R.id.tv_product_desc)
    TextView tvProductDesc;
    @BindView(R.id.tv_profit)
    TextView tvProfit;
    @BindView(R.id.tv_profit_tip)
    TextView tv_profit_tip;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    /**
     * Banner pager. Page 0 is the video cover when hasVideo is set, and the last page is always
     * the empty placeholder appended to list.
     */
    @BindView(R.id.sib)
    ProductSimpleImageBanner sibSimpleUsage;

    /**
     * Goods detail taken from giftInfo. It is null until a gift load delivers one.
     */
    private GoodBean goodBean;

    @BindView(R.id.tv_product_name)
    TextView tvProductName;


    /**
     * Banner page last reported by onPageSelected. onPageScrollStateChanged compares it with the
     * last real page index.
     */
    private int currentP;
    /**
     * Set while the user drags from the last real banner page far enough toward the trailing empty
     * page. When the drag settles, it triggers a scroll to the detail section.
     */
    private boolean canJump;
    /**
     * Set by checkVideo and cleared on every banner scroll. While it is set, the snap-back to the
     * last real page is skipped.
     */
    private boolean clickVideo;
    /**
     * True only when the gift has both banner images and a video. The video cover then sits at
     * index 0, and picture numbering starts at position 1.
     */
    private boolean hasVideo;
    /**
     * False only while the banner is being scrolled from its last real page. The settle check in
     * onPageScrollStateChanged requires it to be false.
     */
    private boolean canLeft;

    @BindView(R.id.tv_sale_volume)
    TextView tvSaleVolume;
    @BindView(R.id.tv_product_sale_price)
    TextView tvProductSalePrice;

    @BindView(R.id.sv_main)
    ScrollView svMain;
    @BindView(R.id.tv_sucai_name)
    TextView tv_sucai_name;
    @BindView(R.id.tv_sucai_title)
    TextView tv_sucai_title;
    @BindView(R.id.tv_sucai_time)
    TextView tv_sucai_time;
    @BindView(R.id.iv_sucai_headimg)
    CircleImageView iv_sucai_headimg;
    /**
     * Material block. It stays hidden until "getLastMaterial" reports at least one material.
     */
    @BindView(R.id.ll_sucai)
    LinearLayout ll_sucai;
    @BindView(R.id.tv_sucai_content)
    TextView tv_sucai_content;
    @BindView(R.id.ll_sucai_imgs)
    LinearLayout ll_sucai_imgs;

    @BindView(R.id.ll_indicator)
    LinearLayout ll_indicator;
    @BindView(R.id.tv_sucai_num)
    TextView tv_sucai_num;
    @BindView(R.id.ll_look_more_sucai)
    LinearLayout ll_look_more_sucai;
    @BindView(R.id.ll_zizhi)
    LinearLayout ll_zizhi;

    @BindView(R.id.ll_brand_country)
    LinearLayout ll_brand_country;
    @BindView(R.id.iv_good_country)
    CircleImageView iv_good_country;
    @BindView(R.id.tv_good_country)
    TextView tv_good_country;

    @BindView(R.id.iv_good_brand)
    CircleImageView iv_good_brand;


    @BindView(R.id.product_info)
    LinearLayout productInfo;

    /**
     * Top of the qualification title, measured on layout. It stays 0 when there are no
     * qualification images, which tells the scroll listener that there are three tabs instead of
     * four.
     */
    private int naturaTop;
    /**
     * Top of the notice title. It is measured on every layout after the gift loads, and the last
     * tab scrolls to it.
     */
    private int qaTop;
    /**
     * First child of the TabLayout, holding one view per tab. initTab rewires these views after
     * they are created.
     */
    private LinearLayout mTabStrip;//获取tabItem的父类
    /**
     * Created on the first long press of the product name and reused afterwards; onDestroy
     * dismisses it.
     */
    private PopTipWindow popTipWindow;
    private SucaiBean sucaiBean;//最新素材

    /**
     * Tab views get the ids 0..n-1 in initTab, so v.getId() is the tab index. Each case sets
     * isScrolling before scrolling and subtracts minHeaderHeight so the section title lands below
     * the fixed header. For example, with twxqTop 1200 and minHeaderHeight 150, the detail tab
     * scrolls to 1050.
     */
    private View.OnClickListener btnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case 0:
                    isScrolling = true;
                    svMain.smoothScrollTo(0, 0);
                    break;
                case 1:
                    isScrolling = true;
                    svMain.smoothScrollTo(0, twxqTop - (int) minHeaderHeight);
                    break;
                case 2:
                    isScrolling = true;
                    // With three tabs (no qualification images), index 2 is the notice tab, so it
                    // scrolls to qaTop. With four tabs, index 2 is the qualification tab.
                    if (tabLayout.getTabCount() == 3) {
                        svMain.smoothScrollTo(0, qaTop - (int) minHeaderHeight);
                    } else {
                        svMain.smoothScrollTo(0, naturaTop - (int) minHeaderHeight);
                    }
                    break;
                // Reached only when the qualification tab exists, which pushes the notice tab to
                // index 3.
                case 3:
                    isScrolling = true;
                    svMain.smoothScrollTo(0, qaTop - (int) minHeaderHeight);
                    break;
            }
        }
    };

    /**
     * Top of the detail title. It is measured only when detail images exist and otherwise keeps
     * its last value, starting at 0.
     */
    private int twxqTop;
    /**
     * Height of the banner_margin dimension. It is both the scroll distance over which the top bar
     * fades in and the offset subtracted from each section top.
     */
    private float minHeaderHeight;
    private float headerHeight;

    /**
     * Passed to the SKU dialogs and also used by the product-info button. Message 2 carries the
     * chosen GoodSku in obj and its quantity in arg1; message 7 asks for product info.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Wraps the chosen SKU, with its quantity, in a one-element list for the stock
                // check. The wait dialog stays up until update receives "reqCheckStock".
                case 2:
                    Object obj = msg.obj;
                    List<GoodSku> listSkuBeans = new ArrayList<GoodSku>();
                    selectSku = (GoodSku) obj;
                    selectSku.setNum(msg.arg1);
                    listSkuBeans.add(selectSku);
                    showWaitDialog();
                    presenter.reqCheckStock(listSkuBeans, "");
                    break;
                // The double-click guard is keyed on the product_info id, so rapid taps show a
                // toast instead of sending repeated requests. The reply arrives in update as
                // "reqProductInfo".
                case 7:
                    if (ButtonUtil.isFastDoubleClick(R.id.product_info)) {
                        ToastUtil.show(GiftBagInfoActivity.this, R.string.tip_btn_fast);
                        return;
                    }
                    presenter.reqProductInfo(goodsId);
                    break;
            }
        }

        ;
    };
    /**
     * Scroll offset past which the banner video is paused. It is 600/640 of the screen width minus
     * minHeaderHeight: a 1080-pixel screen with a 150-pixel margin gives 1012.5 - 150, stored as
     * 862.
     */
    private int bannerHeight;

    @Override
    public int getLayoutId() {
        return R.layout.activity_gift_bag_info;
    }

    @Override
    public void initView() {
        // The page stays hidden until the "reqGiftInfo" branch has filled it, so a half-built
        // layout is never shown.
        svMain.setVisibility(View.GONE);
        activity = this;
        // The member type is worked out again in onActivityResult and refreshNet, because it can
        // change after the user logs in.
        if (BBCUtil.ifBillVip(this))
            type = 1;
        else
            type = 0;

        goodsId = getIntent().getStringExtra("goodsId");
        // Records an analytics event tagged with the goods id.
        MobclickAgent.onEvent(this, "good_gift", goodsId);

        //监听svMain的滑动状态，主要是为了解决在监听滑动的时候和点击tabitem的冲突
        svMain.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Any touch ends a tab-driven scroll, so the scroll listener goes back to
                // selecting tabs from the user's own scrolling. Returning false lets the
                // ScrollView handle the touch as usual.
                isScrolling = false;
                return false;
            }
        });
        // 初始化状态栏
        initLoading();
        initStatusBar();
        minHeaderHeight = getResources().getDimension(R.dimen.banner_margin);
        int width = BBCUtil.getDisplayWidth(this);
        // Integer arithmetic before the float store: a width of 1080 gives 507600 / 640 = 793.
        headerHeight = width * 470 / 640;
        bannerHeight = (int) (width * 600.0 / 640.0 - minHeaderHeight);
        // The top bar and its divider start fully transparent, and the scroll listener raises
        // their alpha.
        rlTop.setBackgroundColor(Color.argb(0, 255, 255, 255));
        viewTopLine.setBackgroundColor(Color.argb(0, 237, 237, 237));
        tabLayout.setVisibility(View.GONE);

        // Section tops are read again on every layout pass once giftInfo is set, so the offsets
        // follow the page as its images are added. Before the gift loads, the listener does
        // nothing.
        svMain.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {

                if (giftInfo != null) {
                    // The detail and qualification tops are measured only when those sections have
                    // images. Otherwise they keep their old value, which the tab logic treats as
                    // the section being absent.
                    if (giftInfo.getDetailImgs() != null && giftInfo.getDetailImgs().size() > 0)
                        twxqTop = llTwxqTitle.getTop();
                    if (giftInfo.getNaturalImgs() != null && giftInfo.getNaturalImgs().size() > 0)
                        naturaTop = llNaturaTitle.getTop();
                    qaTop = ll_qa_title.getTop();
                }

            }
        });

        // 注册一个监听者
        svMain.getViewTreeObserver().addOnScrollChangedListener(
                new ViewTreeObserver.OnScrollChangedListener() {
                    @Override
                    public void onScrollChanged() {
                        // 获取到距离
                        float scrollY = svMain.getScrollY();
                        // The back-to-top button appears only after the page has been scrolled
                        // more than one screen height.
                        if (Math.abs(scrollY) > BBCUtil.getDisplayHeight(GiftBagInfoActivity.this))
                            ivBackTop.setVisibility(View.VISIBLE);
                        else
                            ivBackTop.setVisibility(View.GONE);
                        if (!isScrolling) {
                            if (tabLayout.getTabCount() > 0) {
                                // Example with twxqTop 1200, naturaTop 3000, qaTop 4000 and
                                // minHeaderHeight 150: scrollY 1000 selects tab 0, 2000 selects
                                // tab 1, 3500 selects tab 2 and 4500 selects the last tab. When
                                // naturaTop is 0, any scrollY up to qaTop - 150 selects tab 1, and
                                // anything beyond it selects the last tab, which is then index 2.
                                if (scrollY <= twxqTop - minHeaderHeight) {
                                    tabLayout.getTabAt(0).select();
                                } else if (scrollY <= naturaTop - minHeaderHeight || (naturaTop == 0 && (scrollY <= qaTop - minHeaderHeight))) {
                                    tabLayout.getTabAt(1).select();
                                } else if (naturaTop > 0 && (scrollY <= qaTop - minHeaderHeight)) {
                                    tabLayout.getTabAt(2).select();
                                } else {
                                    tabLayout.getTabAt(tabLayout.getTabCount() - 1).select();
                                }
                            }
                        }
                        // 滚出banner区域后暂停视频
                        if (scrollY >= bannerHeight) {
                            GSYVideoManager.onPause();
                        }

                        // 根据滚动的距离，一点一点的设置透明度
                        // 公式透明度(255) = 变化的高度(滚动的距离) / 最大高度（最大滚动的距离）* 255
                        float over = Math.max((minHeaderHeight - scrollY) / minHeaderHeight, 0);
                        int alpha = (int) (255 * (1 - over));
                        rlTop.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
                        viewTopLine.setBackgroundColor(Color.argb(alpha, 237, 237, 237));
                        // Past the header height, the tab bar shows and the back and share icons
                        // switch to the versions meant for the now opaque white bar.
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
                });
        // The material block stays hidden until the "getLastMaterial" reply decides otherwise.
        ll_sucai.setVisibility(View.GONE);

    }


    @OnClick(R.id.iv_back_to_top)
    public void backTop(){
        // isScrolling is not set here, so tabs keep being selected from the offset as the page
        // scrolls up.
        svMain.smoothScrollTo(0, 0);
    }
    /**
     * Rebuilds the tabs in a fixed order: goods, detail, the optional qualification tab (only when
     * the gift has qualification images) and notice. btnClick and the scroll listener both rely on
     * this order for their index mapping.
     */
    private void initTab() {
        tabLayout.removeAllTabs();
        tabLayout.setTabMode(1);
        tabLayout.addTab(tabLayout.newTab().setText("商品"));
        tabLayout.addTab(tabLayout.newTab().setText("详情"));
        if (presenter.model.getGift() != null && presenter.model.getGift().getNaturalImgs()!=null&& presenter.model.getGift().getNaturalImgs().size()>0)
            tabLayout.addTab(tabLayout.newTab().setText("资质"));
        tabLayout.addTab(tabLayout.newTab().setText("须知"));
        /**
         * 只给Tab中的字添加点击事件时，在text的两端点击是没有效果的，
         * 所以给每个tabView设置点击事件，并通过反射拿到tabView里的mTextView来调整布局
         */
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    //获取tabItem的父类
                    mTabStrip = (LinearLayout) tabLayout.getChildAt(0);
                    mTabStrip.setBackgroundDrawable(new ProxyDrawable2(mTabStrip));
                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        // 获取到tabView
                        View tabView = mTabStrip.getChildAt(i);
                        // These ids are the plain indices 0..n-1, not resource ids; btnClick
                        // switches on exactly these values.
                        tabView.setId(i);
                        //添加点击事件
                        tabView.setOnClickListener(btnClick);
                        // 通过反射拿到tabView中的mTextView
                        Field textViewField = tabView.getClass().getDeclaredField("mTextView");
                        textViewField.setAccessible(true);
                        TextView textView = (TextView) textViewField.get(tabView);

                        // Clears the tab padding so the margins set below alone decide the spacing
                        // between tabs.
                        tabView.setPadding(0, 0, 0, 0);

                        int itemLeftRightMargin = (int) getResources().getDimension(R.dimen.view_toview_two);
                        // 设置tabView的布局参数
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView
                                .getLayoutParams();
                        // 得到textView的宽度
                        int textWidth = textView.getWidth();
                        if (textWidth == 0) {
                            textView.measure(0, 0);
                            textWidth = textView.getMeasuredWidth();
                        }
                        if (tabLayout.getTabMode() == 1) {
                            // 测量TabLayout的总宽度
                            int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                            int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                            tabLayout.measure(widthMeasureSpec, heightMeasureSpec);
                            int itemsTotalWidth = tabLayout.getMeasuredWidth();
                        }
                        // 给tabView左右两边都加上margin
                        params.leftMargin = itemLeftRightMargin;
                        params.rightMargin = itemLeftRightMargin;
                        tabView.setLayoutParams(params);
                        // 重新设置
                        tabView.invalidate();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Selects the first tab immediately after the rebuild; the posted rewiring runs later.
        tabLayout.getTabAt(0).select();
    }

    /**
     * 初始化沉浸式状态栏
     */
    private void initStatusBar() {

        // 需要 设置 沉浸式状态栏，并且可以设置 状态栏文字颜色为 黑色
        StatusBarUtils.translateStatusBar(this); // 透明 状态栏
        mStatusBar.setVisibility(View.VISIBLE);
        // Sizes the spacer to the status bar height so the content starts below the translucent
        // bar, then paints it white.
        ViewGroup.LayoutParams layoutParams = mStatusBar.getLayoutParams();
        layoutParams.height = StatusBarUtils.getStatusHeight(this);
        mStatusBar.setLayoutParams(layoutParams);
        mStatusBar.setBackgroundColor(getResources().getColor(R.color.colorWhite));

        StatusBarUtils.setTextColorStatusBar(this, true); // 设置 文字 为 黑色
    }

    @Override
    public void initPresenter() {
        // The model class is ProductModel, which update relies on when it casts presenter.model in
        // the "reqProductInfo" branch.
        presenter = new ProductPresenter(this, ProductModel.class);
    }

    @Override
    public void initData() {
        // The gift request and the material request are sent together, and their replies reach
        // update separately. The wait dialog is dismissed in the "reqGiftInfo" branch after the
        // page is filled.
        showWaitDialog();
        presenter.reqGiftInfo(goodsId);
        presenter.getLastMaterial(goodsId);
    }

    @Override
    public void update(Observable o, Object arg) {
        // Each branch matches the name of a finished presenter request and reads that request's
        // result from presenter.model.
        if ("reqGiftInfo".equals(arg)) {
            giftInfo = presenter.model.getGift();
            // The tabs are rebuilt from the model's gift before the null check, so they reflect
            // the latest response.
            initTab();
            if (giftInfo != null && giftInfo.getGoodsDetail() != null) {
                goodBean = giftInfo.getGoodsDetail();
                //虚拟商品不允许购买
                if (goodBean.getType() == 3) {
                    llBottom.setVisibility(View.GONE);
                } else {
                    llBottom.setVisibility(View.VISIBLE);
                }
                // Three cases: 2 hides the buy button and labels profit as invite earnings, 1
                // shows a saving-purchase button with the saving taken from max income, and any
                // other value shows an upgrade-purchase button without the saving tip.
                ifUserRealVip = giftInfo.getIfUserRealVip();
                if (ifUserRealVip == 2) {
                    tv_profit_tip.setText("邀请赚");
                    ll_gift_buy.setVisibility(View.GONE);
                    tvProfit.setText("立赚¥" + BBCUtil.getDoubleFormat(goodBean.getProfitAmount()));
                } else if (ifUserRealVip == 1) {
                    tv_profit_tip.setText("分享赚");
                    ll_gift_buy.setVisibility(View.VISIBLE);
                    tvBuy.setText("省钱购");
                    tv_gift_tip.setText("立省¥" + BBCUtil.getDoubleFormat(goodBean.getMaxIncome()));
                    tv_gift_tip.setVisibility(View.VISIBLE);
                    tvProfit.setText("立赚¥" + goodBean.getProfitAmount());
                } else {
                    tv_profit_tip.setText("邀请赚");
                    ll_gift_buy.setVisibility(View.VISIBLE);
                    tvBuy.setText("升级购");
                    tv_gift_tip.setVisibility(View.GONE);
                    tvProfit.setText("立赚¥" + BBCUtil.getDoubleFormat(goodBean.getProfitAmount()));
                }
                // Must run after giftInfo and goodBean are set, because it reads both and writes
                // the banner list and noteTip.
                initProductInfo();

                // The buy-notes image opens a preview only when its URL is non-empty; the one-item
                // list makes the preview start at index 0.
                ImageLoadUtils.doLoadImageUrl(ivNotes, giftInfo.getBuyInfoImgUrl());
                ivNotes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!BBCUtil.isEmpty(giftInfo.getBuyInfoImgUrl())) {
                            List<String> img = new ArrayList<>();
                            img.add(giftInfo.getBuyInfoImgUrl());
                            BBCUtil.openImgPreview(activity, 0, img, false);
                        }
                    }
                });


                tvTwxqTitle.setText("图文详情");
                tvNaturaTitle.setText("资质详情");

                // The detail title is shown if there are detail images, a shelf-life text or a
                // usage text.
                if ((giftInfo.getDetailImgs() != null && giftInfo.getDetailImgs().size() > 0) || (goodBean != null && !BBCUtil.isEmpty(goodBean.getShelf())) || goodBean != null && !BBCUtil.isEmpty(goodBean.getGoodsUsage()))
                    llTwxqTitle.setVisibility(View.VISIBLE);
                else
                    llTwxqTitle.setVisibility(View.GONE);
                // The shelf-life and usage rows are shown one by one, and the box around them
                // hides when both texts are empty.
                if (goodBean != null && (!BBCUtil.isEmpty(goodBean.getShelf()) || !BBCUtil.isEmpty(goodBean.getGoodsUsage()))) {
                    ll_goodinfo_tip.setVisibility(View.VISIBLE);
                    if (!BBCUtil.isEmpty(goodBean.getShelf())) {
                        ll_bzq_row.setVisibility(View.VISIBLE);
                        tv_goodinfo_bzq.setText(goodBean.getShelf());
                    } else {
                        ll_bzq_row.setVisibility(View.GONE);
                    }
                    if (!BBCUtil.isEmpty(goodBean.getGoodsUsage())) {
                        ll_syff_row.setVisibility(View.VISIBLE);
                        tv_goodinfo_syff.setText(goodBean.getGoodsUsage());
                    } else {
                        ll_syff_row.setVisibility(View.GONE);
                    }
                } else {
                    ll_goodinfo_tip.setVisibility(View.GONE);
                }

                if (giftInfo.getDetailImgs() != null && giftInfo.getDetailImgs().size() > 0) {
                    ll_twxq_images.setVisibility(View.VISIBLE);
                    // addImages returns the views it created. A long press on any of them opens
                    // the save-picture popup for the URL stored in that view's tag, and the
                    // handler reports the long press as not consumed.
                    List<ImageView> ivs = BBCUtil.addImages(this, giftInfo.getDetailImgs(), ll_twxq_images);
                    if (ivs.size() > 0) {
                        for (ImageView img : ivs) {
                            img.setOnLongClickListener(new View.OnLongClickListener() {
                                @Override
                                public boolean onLongClick(View v) {
                                    SavePicPopupWindow menuWindow = new SavePicPopupWindow(
                                            GiftBagInfoActivity.this, (String) img.getTag());
                                    //显示窗口
                                    menuWindow.showAtLocation(ll_twxq_images, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                                    return false;
                                }
                            });
                        }
                    }
                } else {
                    ll_twxq_images.setVisibility(View.GONE);
                }


                // The qualification entry is shown only when its URL is set. On click the URL is
                // decoded, then goodsId is added with "&" or "?" depending on whether a query is
                // already present: "a?x=1" becomes "a?x=1&goodsId=42", and "a" becomes
                // "a?goodsId=42".
                if (BBCUtil.isEmpty(giftInfo.getAptitudeWeexUrl())) {
                    ll_zizhi.setVisibility(View.GONE);
                } else {
                    ll_zizhi.setVisibility(View.VISIBLE);
                    ll_zizhi.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String tmpurl = BBCUtil.urlDecode(giftInfo.getAptitudeWeexUrl());
                            if (tmpurl.contains("?")) {
                                tmpurl += "&goodsId=" + goodsId;
                            } else {
                                tmpurl += "?goodsId=" + goodsId;
                            }
                            SDJumpUtil.goWhere(GiftBagInfoActivity.this, tmpurl);
                        }
                    });
                }
                // Whether these images exist also decides whether naturaTop is measured and
                // whether initTab adds the qualification tab.
                if (giftInfo.getNaturalImgs() != null && giftInfo.getNaturalImgs().size() > 0) {
                    llNaturaTitle.setVisibility(View.VISIBLE);
                    ll_natura_images.setVisibility(View.VISIBLE);
                    BBCUtil.addImages(this, giftInfo.getNaturalImgs(), ll_natura_images);
                } else {
                    ll_natura_images.setVisibility(View.GONE);
                    llNaturaTitle.setVisibility(View.GONE);
                }

                // The scroll view is revealed, and the wait dialog closed, only here, after every
                // section has been filled.
                svMain.setVisibility(View.VISIBLE);
                dismissWaitDialog();
            }
        } else if ("reqShareInfo".equals(arg)) {
            dismissWaitDialog();
            if (presenter.model.getShareBean() == null)
                return;
            // Relies on goodBean from an earlier reqGiftInfo. Before the gift loads, the profit is
            // left unset.
            if (goodBean != null)
                presenter.model.getShareBean().setProfit(goodBean.getProfitAmount());

            // The banner's news list is passed to the share dialog along with the share data.
            if (sibSimpleUsage == null)
                return;
            List<NewsBean> list = sibSimpleUsage.getNewsBean();
            new CommonShareDialog(this, presenter.model.getShareBean(), true, list);

        } else if ("reqProductInfo".equals(arg)) {
            // Copies the fetched info list into goodBean before the dialog shows it.
            goodBean.setInfo(((ProductModel) presenter.model).getInfos());
            new ProductInfoDialog(this, goodBean);
        } else if ("reqCheckStock".equals(arg)) {
            dismissWaitDialog();
            // The SKU dialog is closed before leaving, and settlement receives the goods id, the
            // chosen SKU id as a string when there is one, and ifUserRealVip.
            skuDialog.cancelDialog();
            Intent intent = new Intent(this, GiftSettlementActivity.class);
            intent.putExtra("goodsId", goodsId);
            if (selectSku != null) {
                intent.putExtra("skuId", "" + selectSku.getSkuId());
            }
            intent.putExtra("ifUserRealVip", ifUserRealVip);
            ActivityUtil.getInstance().start(this, intent);
        } else if ("getLastMaterial".equals(arg)) {
            sucaiBean = presenter.model.getSucaiBean();
            // The material block is shown only when a material bean arrived with a count of at
            // least 1; initSucai fills it.
            if (sucaiBean!=null &&sucaiBean.getMaterialCount() > 0) {
                ll_sucai.setVisibility(View.VISIBLE);
                initSucai();
            } else {
                ll_sucai.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Member level from the latest gift: 1 and 2 pick the two labelled cases in update, and 1 also
     * picks the layout branch in initProductInfo. It is forwarded to settlement.
     */
    private int ifUserRealVip;

    /**
     * 设置banner及商品信息
     */
    private void initProductInfo() {
        // Builds the banner from the gift's images and video, then fills the price, labels,
        // service line, brand, points, postage and noteTip from goodBean and giftInfo.
        final Context context = this;
        final int width = BBCUtil.getDisplayWidth(this);
        // The banner keeps a 640:600 aspect ratio: a 1080-pixel width gives a height of 1012.
        int height = (int) (width * 600 / 640);
        // With no banner images, the switch and indicator are hidden and hasVideo stays false, but
        // a video cover, if present, still becomes the only page.
        if (giftInfo.getBannerImgs() == null || giftInfo.getBannerImgs().size() == 0) {
            ll_indicator.setVisibility(View.GONE);
            ll_banner_switch.setVisibility(View.GONE);
            hasVideo = false;
            if (giftInfo.getBannerImgs() == null)
                giftInfo.setBannerImgs(new ArrayList<>());
            if (giftInfo.getVideoImgs() != null && giftInfo.getVideoImgs().size() > 0) {
                giftInfo.getBannerImgs().add(0, giftInfo.getVideoImgs().get(0));
            }

        } else {
            // With both images and a video, the video cover goes in front at index 0 and the
            // video/picture switch is shown instead of the index counter.
            if (giftInfo.getVideoImgs() != null && giftInfo.getVideoImgs().size() > 0) {
                ll_banner_switch.setVisibility(View.VISIBLE);
                ll_indicator.setVisibility(View.GONE);
                hasVideo = true;
                giftInfo.getBannerImgs().add(0, giftInfo.getVideoImgs().get(0));
            } else {
                ll_indicator.setVisibility(View.VISIBLE);
                hasVideo = false;
                ll_banner_switch.setVisibility(View.GONE);
            }
        }
        // The banner is configured only when at least one page exists; auto-scroll is turned off
        // so the pull-to-detail gesture is not triggered by itself.
        if (giftInfo.getBannerImgs() != null && giftInfo.getBannerImgs().size() > 0) {
            sibSimpleUsage.setIndicatorShow(false);
            sibSimpleUsage.setIndicatorSelectColor(context.getResources().getColor(R.color.colorRedMain));
            sibSimpleUsage.setIndicatorUnselectColor(context.getResources().getColor(R.color.colorBlackText2));
            sibSimpleUsage.setAutoScrollEnable(false);
            sibSimpleUsage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    clickVideo = false;
                    if (position == list.size() - 2) {
                        if (positionOffset > 0.25) {
                            canJump = true;
                        } else if (positionOffset > 0.35) {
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
                    if (position != 0)
                        sibSimpleUsage.pause();
                    if (hasVideo) {
                        ll_banner_switch.setVisibility(View.VISIBLE);
                        if (position == 0) {
                            ll_indicator.setVisibility(View.GONE);
                            checkVideo();
                        } else {
                            ll_indicator.setVisibility(View.VISIBLE);
                            tvIndex.setText(String.valueOf(position));
                            checkPicture();
                        }
                    } else {
                        ll_banner_switch.setVisibility(View.GONE);
                        tvIndex.setText(String.valueOf(position + 1));
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    if (currentP == list.size() - 2 && !canLeft && state == 2) {
                        if (canJump) {
                            isScrolling = true;
                            svMain.smoothScrollTo(0, twxqTop - (int) minHeaderHeight);
                            tabLayout.getTabAt(1).select();
                        }
                        if (!clickVideo)
                            new Handler().post(new Runnable() {
                                @Override
                                public void run() {
                                    sibSimpleUsage.getViewPager().setCurrentItem(list.size() - 2);
                                }
                            });
                        canJump = false;
                    }

                }


            });
            //注意设置宽高比

            RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(width, height);
            // Applies the width and the 640:600 height computed above.
            sibSimpleUsage.setLayoutParams(rlp);
            if (giftInfo.getBannerImgs() != null && giftInfo.getBannerImgs().size() > 0) {
                // The list is cleared before refilling so a reload does not duplicate pages. The
                // total shown excludes the video page: four entries with a video display "3".
                list.clear();
                if (hasVideo) {
                    tvLength.setText(String.valueOf(giftInfo.getBannerImgs().size() - 1));
                } else {
                    tvLength.setText(String.valueOf(giftInfo.getBannerImgs().size()));
                }
                list.addAll(giftInfo.getBannerImgs());
                // The empty trailing page is the pull target that onPageScrolled and
                // onPageScrollStateChanged watch for.
                list.add(new NewsBean());
                sibSimpleUsage.setSource(list).startScroll();

            }
        }

        // A price range is shown as "min~max" only when the two prices differ; otherwise a single
        // price is shown.
        if (goodBean.getMinPrice() != goodBean.getMaxPrice()) {
            tvProductSalePrice.setText(BBCUtil.getDoubleFormat(goodBean.getMinPrice()) + "~" + BBCUtil.getDoubleFormat(goodBean.getMaxPrice()));
        } else {
            tvProductSalePrice.setText(BBCUtil.getDoubleFormat(goodBean.getMinPrice()));
        }


        tvSaleVolume.setText("已售" + goodBean.getSaleNum() + "件");
        tvProductName.setText(goodBean.getGoodsName());
        tvProductName.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (popTipWindow == null) {
                    popTipWindow = new PopTipWindow(activity, goodBean.getGoodsName());
                }
                popTipWindow.showWindow(view);
                return false;
            }
        });
        tvProductDesc.setText(goodBean.getDescription());
        // The coupon row is hidden when the amount is 0, but its click listener opening the
        // return-rule dialog is attached either way.
        if (giftInfo.getCouponAmount() == 0) {
            rlReturnCoupon.setVisibility(View.GONE);
        } else {
            rlReturnCoupon.setVisibility(View.VISIBLE);
            tvReturnCoupon.setText(BBCUtil.getDoubleFormat(giftInfo.getCouponAmount()) + "元优惠券");
        }
        rlReturnCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new GiftReturnRoleDialog(activity, giftInfo);
            }
        });
        // For ifUserRealVip 1, prices are black, the crossed-out price is hidden, the earning
        // label shows if incomeStr is set, and the second gift layout replaces the first.
        if (giftInfo.getIfUserRealVip() == 1) {
            tvProductSalePriceLeft.setTextColor(activity.getResources().getColor(R.color.colorBlackText));
            tvProductSalePrice.setTextColor(activity.getResources().getColor(R.color.colorBlackText));
            tvProductPrice.setVisibility(View.GONE);

            if (!BBCUtil.isEmpty(goodBean.getIncomeStr())) {
                llProductZhuan.setVisibility(View.VISIBLE);
                tvTopProfit.setText(("赚" + goodBean.getIncomeStr()));
            }

            llGiftLayout1.setVisibility(View.GONE);
            llGiftLayout2.setVisibility(View.VISIBLE);
            tvProductInfo.setText("");
            if (goodBean.getTaxs() == 1) {
                tvProductInfo.append("商品税费");
            } else if (goodBean.getTaxs() == 2) {
                tvProductInfo.append("商品免税");
            }
            if (!goodBean.isIfCanUseCoupon()) {
                if (tvProductInfo.length() == 0) {
                    tvProductInfo.append("不可用券");
                } else {
                    tvProductInfo.append("　|　不可用券");
                }

            }
            if (goodBean.isIfCompensate()) {
                if (tvProductInfo.length() == 0) {
                    tvProductInfo.append("假一赔十");
                } else {
                    tvProductInfo.append("　|　假一赔十");
                }
            }
            // Exactly one of the two return texts is always appended, so the line is non-empty by
            // the next step and the genuine-goods text can always take a leading separator.
            if (goodBean.isIfReturnWithoutReason()) {
                if (tvProductInfo.length() == 0) {
                    tvProductInfo.append("七天无理由");
                } else {
                    tvProductInfo.append("　|　七天无理由");
                }

            } else {
                if (tvProductInfo.length() == 0) {
                    tvProductInfo.append("不支持七天无理由退换");
                } else {
                    tvProductInfo.append("　|　不支持七天无理由退换");
                }
            }
            if (goodBean.isIfRealPrimise()) {
                tvProductInfo.append("　|　100%正品保证");
            }
            // The brand row, with its logo, name and on-sale count, appears only when a brand name
            // exists; the country sub-row also needs a country name, and its icon loads only when
            // its URL is set.
            if (!BBCUtil.isEmpty(goodBean.getBrandName())) {
                llBrand.setVisibility(View.VISIBLE);
                GlideUtil.getInstance().displayNoDefBackground(activity, goodBean.getBrandLogo(), ivBrandLogo);
                if (Build.VERSION.SDK_INT >= 21)
                    ivBrandLogo.setElevation(4);
                tvBrandName.setText(goodBean.getBrandName());
                tvSaleNum.setText("在售商品 " + goodBean.getBrandGoodsNum());

                if (!BBCUtil.isEmpty(goodBean.getCountryBrandName())) {
                    if (!BBCUtil.isEmpty(goodBean.getCountryIcon()))
                        ImageLoadUtils.doLoadCircleImageUrl(iv_good_country, goodBean.getCountryIcon());
                    tv_good_country.setText(goodBean.getCountryBrandName());
                    ll_brand_country.setVisibility(View.VISIBLE);
                } else {
                    ll_brand_country.setVisibility(View.GONE);
                }
            } else {
                llBrand.setVisibility(View.GONE);
            }
        } else {
            // For other levels, type 1 (a member account) sees black prices and an income range or
            // single income, while type 0 sees a red price next to a crossed-out market price and
            // no earning label.
            if (type == 1) {
                tvProductSalePriceLeft.setTextColor(activity.getResources().getColor(R.color.colorBlackText));
                tvProductSalePrice.setTextColor(activity.getResources().getColor(R.color.colorBlackText));
                tvProductPrice.setVisibility(View.GONE);
                llProductZhuan.setVisibility(View.VISIBLE);
                if (goodBean.getMinIncome() != goodBean.getMaxIncome()) {
                    tvTopProfit.setText(("赚" + BBCUtil.getDoubleFormat(goodBean.getMinIncome()) + "~" + BBCUtil.getDoubleFormat(goodBean.getMaxIncome())));
                } else {
                    tvTopProfit.setText(("赚" + BBCUtil.getDoubleFormat(goodBean.getMinIncome())));
                }

            } else {
                tvProductSalePriceLeft.setTextColor(activity.getResources().getColor(R.color.colorRedMain));
                tvProductSalePrice.setTextColor(activity.getResources().getColor(R.color.colorRedMain));
                tvProductPrice.setText("¥" + BBCUtil.getDoubleFormat(goodBean.getMarketPrice().doubleValue()));
                tvProductPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                tvProductPrice.getPaint().setAntiAlias(true);
                tvProductPrice.setVisibility(View.VISIBLE);
                llProductZhuan.setVisibility(View.GONE);
            }
            llGiftLayout1.setVisibility(View.VISIBLE);
            llGiftLayout2.setVisibility(View.GONE);

        }
        // The points text depends on type, and a score of 0 replaces it with the no-points text.
        // The arrow is hidden for type 1 because clickJifen does nothing for that type.
        String tmpScore = BBCUtil.getDoubleFormat(goodBean.getScore());
        String score = "";
        if (type == 1) {
            score = "邀请购买立赚" + tmpScore + "积分";
            iv_jifen_right.setVisibility(View.INVISIBLE);
        } else {
            iv_jifen_right.setVisibility(View.VISIBLE);
            score = "购买可得" + tmpScore + "积分";
        }
        if (goodBean.getScore() == 0)
            score = "该商品暂无可得积分";
        tv_jifen_tip.setText(score);


        // The postage row is hidden by default and shown only with a postage message; the
        // warehouse sub-row also needs a warehouse name.
        rl_postfee.setVisibility(View.GONE);
        PostTipBean post = giftInfo.getGoodsPostageDTO();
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
        // Example: a price text of "99" gives "¥99", and for type 1 the text becomes "¥99 / "
        // followed by the profit label.
        noteTip = "¥" + tvProductSalePrice.getText().toString();
        if (type == 1) {
            noteTip += (" / " + tvTopProfit.getText().toString());
        }
    }

    private void checkVideo() {
        // Setting clickVideo makes the next settle on the last real page skip its snap-back; it
        // then highlights the video tab and un-highlights the picture tab.
        clickVideo = true;
        tvVideo.setTextColor(getResources().getColor(R.color.colorWhite));
        tvPicture.setTextColor(getResources().getColor(R.color.colorBlackText));
        tvVideo.setBackgroundResource(R.drawable.bg_rect_red_11dp);
        tvPicture.setBackgroundResource(R.drawable.bg_rect_white_red_stroke_11dp);
    }

    private void checkPicture() {
        // Highlights the picture tab and resets the video tab; it is the reverse of checkVideo.
        tvPicture.setTextColor(getResources().getColor(R.color.colorWhite));
        tvVideo.setTextColor(getResources().getColor(R.color.colorBlackText));
        tvPicture.setBackgroundResource(R.drawable.bg_rect_red_11dp);
        tvVideo.setBackgroundResource(R.drawable.bg_rect_white_red_stroke_11dp);
    }

    @Override
    protected void onDestroy() {

        // The name popup is dismissed before the activity is torn down, and every video is
        // released after the superclass finishes.
        if (popTipWindow != null) {
            popTipWindow.dismiss();
        }
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();
    }

    @OnClick({R.id.iv_share, R.id.product_info, R.id.ll_gift_buy, R.id.tv_picture, R.id.tv_video, R.id.ll_brand, R.id.lang_ll_back, R.id.ll_kefu, R.id.rl_postfee, R.id.ll_gift_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lang_ll_back:
                goBack();
                break;
            case R.id.iv_share:
            case R.id.ll_gift_share:
                // Both share buttons use the same double-click key, so tapping one right after the
                // other also counts as a fast repeat. The share dialog opens from the
                // "reqShareInfo" branch of update.
                if (ButtonUtil.isFastDoubleClick(R.id.ll_gift_share)) {
                    ToastUtil.show(this, R.string.tip_btn_fast);
                    return;
                }
                showWaitDialog();
                presenter.reqShareInfo(goodsId, "11");
                break;
            case R.id.ll_brand: {
                Intent intent = new Intent(activity, BrandDetialActivity.class);
                // Opens the brand page with the brand id of the loaded goods.
                intent.putExtra("id", goodBean.getBrandId());
                ActivityUtil.getInstance().start(activity, intent);
            }
            break;
            case R.id.ll_gift_buy:
                if (giftInfo == null)
                    return;
                if (BBCUtil.isLogin(this)) {
                    // Gifts with a specification list get the multi-spec dialog; the others get
                    // the gift-bag dialog. Both receive the handler, whose message 2 starts the
                    // stock check.
                    if (giftInfo.getSpecificationList() != null && giftInfo.getSpecificationList().size() > 0) {
                        skuDialog = new ProductMultipeSkuDialog(this, handler, 0, type, giftInfo, true, false);
                        skuDialog.showDialog();
                    } else {
                        skuDialog = new GiftBagDialog(this, handler, type, giftInfo);
                        skuDialog.showDialog();
                    }
                } else {
                    Intent intent = new Intent(this, LoginActivity.class);
                    // Users who are not logged in go to login first. A result code of 200 then
                    // reloads the gift in onActivityResult.
                    ActivityUtil.getInstance().startResult(this, intent, REQ_BUY);
                }
                break;
            case R.id.ll_kefu:
                if (goodBean == null)
                    return;
                if (BBCUtil.isLogin(this)) {
                    // The customer-service screen receives the goods and the noteTip summary.
                    SDJumpUtil.goNativeZXKF2(this, goodBean, noteTip);
                } else {
                    Intent intent = new Intent(this, LoginActivity.class);
                    ActivityUtil.getInstance().startResult(this, intent, REQ_LIANXIKEFU);
                }
                break;

            case R.id.product_info:
                // Goes through the handler so its double-click guard also applies to this button.
                handler.sendEmptyMessage(7);
                break;
            case R.id.tv_video:
                checkVideo();
                // Page 0 is the video cover and page 1 the first picture when the gift has a
                // video.
                sibSimpleUsage.getViewPager().setCurrentItem(0);
                break;
            case R.id.tv_picture:
                sibSimpleUsage.getViewPager().setCurrentItem(1);
                checkPicture();
                break;
            case R.id.rl_postfee: {
                if (giftInfo == null)
                    return;
                PostTipBean ptb = giftInfo.getGoodsPostageDTO();
                // The postage explanation dialog opens only when a detailed postage message
                // exists.
                if (ptb != null && !BBCUtil.isEmpty(ptb.getPostMessageDetail())) {
                    new ProductInfoDialog(activity, ptb.getPostMessageDetail())
                            .setTitle("运费说明");
                }
                break;
            }
        }
    }

    @OnClick(R.id.rl_jifen)
    public void clickJifen() {
        if (type == 1) {
            return;
        }
        if (goodBean == null) {
            return;
        }

        // The upgrade threshold is always 200; the goods score, when there is one, is shown as the
        // points the purchase earns.
        String tmpScore = "200";
        // Example: a score of 0 gives the no-points message with "200" as the threshold, and a
        // score of 15 reports 15 points earned with the threshold still stated as 200.
        if (goodBean.getScore() > 0) {
            tmpScore = BBCUtil.getDoubleFormat(goodBean.getScore());
        }
        String score = "";
        if (goodBean.getScore() == 0)
            score = "该商品暂无可得积分，总积分达到" + tmpScore + "后将自动升级为素店玩主";
        else
            score = "购买该商品可获得" + tmpScore + "积分，总积分达到200后将自动升级为素店玩主";

        new ProductInfoDialog(this, score)
                .setTitle("积分说明");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returned activity with result code 200 re-checks membership and reloads the gift,
        // whatever the request code. The result is always passed on to the share API as well.
        if (resultCode == 200) {
            showWaitDialog();
            if (BBCUtil.ifBillVip(this))
                type = 1;
            else
                type = 0;
            presenter.reqGiftInfo(goodsId);
        }
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void refreshNet() {
        super.refreshNet();
        showWaitDialog();
        // After a network retry, the member type is recomputed and the gift requested again, in
        // the same way as after login.
        if (BBCUtil.ifBillVip(this))
            type = 1;
        else
            type = 0;
        presenter.reqGiftInfo(goodsId);
    }

    /**
     * 接收权限的返回值
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the grant results to doNext, which reacts only to request code 0.
        doNext(requestCode, grantResults);
    }

    /**
     * 根据用户选择的权限执行相应的操作---当用户点击允许或者拒绝之后会执行这个方法
     *
     * @param grantResults 是权限是否被允许的int数组，0表示允许，-1表示拒绝
     */
    private void doNext(int requestCode, int[] grantResults) {
        // Only request code 0 is handled, and only its first result is checked. An empty result
        // array, as when the request is cancelled, is ignored, and a denial shows a toast asking
        // the user to enable the permission in settings.
        if (requestCode == 0) {
            if (grantResults == null || grantResults.length == 0) {
                return;
            }
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                ToastUtil.show(this, "请在设置中打开权限");
            }
        }
    }


    public void initSucai() {
        // Fills the material block. It needs the material and its author account and returns
        // quietly if either is missing; a count of 2 or more also shows the total and the see-more
        // link.
        if (sucaiBean == null)
            return;
        SucaiDbean sucai = sucaiBean.getMaterial();
        if (sucai == null)
            return;
        UserAccount userAccount = sucai.getUserAccount();
        if (userAccount == null) {
            return;
        }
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
        if (imgList != null && imgList.size() > 0) {
            //每行3张
            int full = BBCUtil.getDisplayWidth(this);
            int space = (int) getResources().getDimension(R.dimen.padding3dp);
            int space2 = (int) getResources().getDimension(R.dimen.view_toview_two);
            // Three images per row, each the screen width minus two 15dp margins and two gaps,
            // divided by 3. With 1080, 45 and 9 pixels, each image is (1080 - 90 - 18) / 3 = 324
            // pixels square.
            int imVlen = (full - (int) getResources().getDimension(R.dimen.design_15dp) * 2 - space * 2) / 3;
            int imMen = space2;
            // Old rows are removed first, so filling the block again does not stack duplicates.
            ll_sucai_imgs.removeAllViews();
            ll_sucai_imgs.setVisibility(View.VISIBLE);
            List<ActivityNewBean> data2 = new ArrayList<>();
            List data = new ArrayList<>();
            for (int i = 0; i < imgList.size(); i++) {
                // A new row starts at every third image, so seven images are grouped as 3, 3 and
                // 1.
                if (i % 3 == 0) {
                    data2.add(new ActivityNewBean());
                }
                ActivityNewBean oa = data2.get(data2.size() - 1);
                List<ActivityitemitemBean> pdl = oa.getDetailList();
                if (pdl == null) {
                    pdl = new ArrayList<>();
                    oa.setDetailList(pdl);
                }
                ActivityitemitemBean aib = new ActivityitemitemBean();
                aib.setImgUrl((String) imgList.get(i));
                data.add(imgList.get(i));
                pdl.add(aib);
            }
            for (int hang = 0; hang < data2.size(); hang++) {
                LinearLayout layout2 = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.gridview_atheme_item, null, false);
                LinearLayout ll_atheme_content = layout2.findViewById(R.id.ll_atheme_content);
                // Every row except the last gets bottom padding as a gap, and a single row gets
                // none.
                if (hang == 0 && hang == data2.size() - 1)
                    ll_atheme_content.setPadding(0, 0, 0, 0);
                else if (hang == 0)
                    ll_atheme_content.setPadding(0, 0, 0, imMen);
                else if (hang == data2.size() - 1)
                    ll_atheme_content.setPadding(0, 0, 0, 0);
                else
                    ll_atheme_content.setPadding(0, 0, 0, imMen);

                List<ActivityitemitemBean> pdl = data2.get(hang).getDetailList();
                for (int lie = 0; lie < pdl.size(); lie++) {
                    ActivityitemitemBean item = pdl.get(lie);
                    LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(imVlen, imVlen);
                    ImageView imageView = new ImageView(this);
                    // Only images after the first in a row get a left margin, so rows stay flush
                    // with the left edge.
                    if (lie != 0)
                        llp.setMargins(space, 0, 0, 0);
                    imageView.setLayoutParams(llp);
                    ImageLoadUtils.doLoadImageUrl(imageView, item.getImgUrl());
                    final int hang2 = hang;
                    final int lie2 = lie;
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Rows are filled in order, so hang * 3 + lie is the image's position
                            // in data: row 1, column 2 opens image 5.
                            BBCUtil.openImgPreview(activity, hang2 * 3 + lie2, data, false);
                        }
                    });
                    ll_atheme_content.addView(imageView);
                }
                ll_sucai_imgs.addView(ll_atheme_content);
            }


        } else {
            ll_sucai_imgs.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.ll_look_more_sucai)
    public void clickLookmoreSucai() {
        // Builds a route to the material list, passing the goods id as a JSON query. If the host
        // URL already has a query, the "?" is turned into "&" so the path is appended as one more
        // parameter.
        String tpath = "?path=/master/shareMaterial&query={\"goodsId\":" + goodsId + "}";
        if (Constants.WEEX_SUCAI_HOST.contains("?")) {
            if (tpath.startsWith("?"))
                tpath = tpath.replace("?", "&");
        }
        String url = Constants.WEEX_SUCAI_HOST + tpath;

        String openloacalmoudle = BBCUtil.getUrlParma(url, "path");
        // The path parameter is copied into the shared local map before the web activity opens.
        if (!BBCUtil.isEmpty(openloacalmoudle)) {       //如果是打开本地模块，直接拿出path参数，添加到本地map
            SDModule.localMap.put("path", BBCUtil.getUrlParma(url, "path"));
        }

        Intent intent = new Intent(activity, WeexWebActivity.class);
        intent.putExtra("url", url);
        ActivityUtil.getInstance().start(activity, intent);
    }

    @OnClick(R.id.ll_sucai)
    public void clickSucaiDetail() {
        if (sucaiBean == null)
            return;
        // With two or more materials the list page opens; otherwise the route goes to the single
        // material's detail page, keyed by its id and author user id.
        if (sucaiBean.getMaterialCount() >= 2) {
            clickLookmoreSucai();
        } else {
            SucaiDbean detail = sucaiBean.getMaterial();
            if (detail == null)
                return;
            String tpath = "?path=/master/materialDetail&query={\"id\":" + detail.getId() + ",\"userId\":" + detail.getUserId() + "}";
            // The same "?" to "&" swap as in clickLookmoreSucai keeps the route valid when the
            // host already has a query.
            if (Constants.WEEX_SUCAI_HOST.contains("?")) {
                if (tpath.startsWith("?"))
                    tpath = tpath.replace("?", "&");
            }
            String url = Constants.WEEX_SUCAI_HOST + tpath;
            String openloacalmoudle = BBCUtil.getUrlParma(url, "path");
            if (!BBCUtil.isEmpty(openloacalmoudle)) {       //如果是打开本地模块，直接拿出path参数，添加到本地map
                SDModule.localMap.put("path", BBCUtil.getUrlParma(url, "path"));
            }
            Intent intent = new Intent(activity, WeexWebActivity.class);
            intent.putExtra("url", url);
            ActivityUtil.getInstance().start(activity, intent);
        }
    }
}
