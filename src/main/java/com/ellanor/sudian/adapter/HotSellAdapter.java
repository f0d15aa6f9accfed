/*
 * Supplies rows to an AdapterView for a hot-sell page, stacked in order: one row per hot good, an
 * optional coupon row, an optional recommendation title row, then rows holding two recommended
 * goods each. A position is mapped to its section by subtracting the sizes of the earlier
 * sections, using the coupon and title counts that notifyData works out. Hot-good holders are kept
 * in two maps by goods id so that timed callbacks can reach rows already on screen. A Timer
 * started in the constructor plays a heart animation every second, setTime rotates the
 * recent-buyer banner, and updateZan refreshes like counts.
 */
package com.ellanor.sudian.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.android.hearthikesview.HeartLikeView;
import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.ButtonUtil;
import com.example.test.andlang.util.ToastUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.sudian.R;
import com.ellanor.sudian.model.api.Coupon;
import com.ellanor.sudian.model.api.GoodBean;
import com.ellanor.sudian.model.api.HotGoods;
import com.ellanor.sudian.model.api.HotSellDetial;
import com.ellanor.sudian.model.api.UserAccount;
import com.ellanor.sudian.presenter.HotSellPresenter;
import com.ellanor.sudian.ui.good.HotSellProductListActivity;
import com.ellanor.sudian.ui.good.ProductInfoActivity;
import com.ellanor.sudian.ui.login.LoginActivity;
import com.ellanor.sudian.ui.widget.CircleImageView;
import com.ellanor.sudian.util.BBCUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class HotSellAdapter extends BaseAdapter {

    /**
     * Row type ids. An AdapterView requires each one to lie in 0..TYPE_COUNT-1, so adding a type
     * means raising TYPE_COUNT. The values do not follow row order: pair rows are 1, the coupon is
     * 2 and the title is 3.
     */
    private static final int TYPE_ITEM_ONE = 0;
    private static final int TYPE_ITEM_COUPON = 2;
    private static final int TYPE_ITEM_TITLE = 3;
    private static final int TYPE_ITEM_TOW = 1;
    private static final int TYPE_COUNT = 4;

    /**
     * Both maps are keyed by goodsId as a string and refilled on every bind. A recycled holder is
     * taken off the key of the good it showed before it is put under the new one.
     */
    private Map<String, ViewHolder1> holderMap;//购买人显示
    private Map<String, ViewHolder1> holderMap2;//点赞功能
    /**
     * Per-hot-good state for the buyer banner, indexed like the hot goods list and sized in
     * notifyData. The three arrays hold the tick of the last show or hide, how many buyers have
     * been rotated through, and how many ticks to wait while hidden before showing again.
     */
    private long[] nowOptionSecond;//当前时间
    private int[] showPostion;//具体显示的位置
    private int[] nowDelay;//延迟多少秒执行
    /**
     * Number of ticks counted by setTime, compared against the entries of nowOptionSecond.
     */
    private long timeSecond = 0;//总时间

    /**
     * Bounds for getNextDealy, overwritten from the detail in notifyData.
     */
    private int minDelay = 2;//最小随机时间
    private int maxDelay = 2;//最大随机时间


    private BaseLangActivity activity;
    private LayoutInflater inflater;
    private HotSellDetial hotSellDetial;
    private HotSellPresenter presenter;
    private int userType;//0:客户，1：主播
    /**
     * Pixel sizes worked out once in the constructor from the display width and reused for every
     * row's image layout params.
     */
    private int bigWidth;
    private int bigHeight;
    private int goodWidth;
    /**
     * Row counts of the optional title and coupon sections, each 0 or 1. They are set in
     * notifyData and used by every position calculation.
     */
    private int title = 0;
    private int coupon = 0;
    /**
     * Runs showXingxing on its own background thread. Only relaseTimer cancels it.
     */
    private Timer mTimer = new Timer();

    public HotSellAdapter(BaseLangActivity activity, HotSellDetial hotSellDetial,
                          HotSellPresenter presenter, int userType) {
        this.activity = activity;
        this.presenter = presenter;
        this.userType = userType;
        inflater = LayoutInflater.from(activity);
        this.hotSellDetial = hotSellDetial;
        // Replaces null lists and builds the per-row arrays and both holder maps. The timer
        // scheduled below reads holderMap2, so this call has to come first. Passing false
        // recomputes state without calling notifyDataSetChanged.
        notifyData(false);
        //1.首页
        int dp1= (int) activity.getResources().getDimension(R.dimen.view_15dp);
        // Banner image width is the display width minus the 15dp dimension on each side, and the
        // height scales the width by a fixed ratio. Example: a 1080px display with a 45px
        // dimension gives 1080 - 90 = 990 wide and (int)(990 * 0.5797...) = 573 high.
        bigWidth= BBCUtil.getDisplayWidth(activity)-dp1*2;
        bigHeight= (int) (bigWidth*0.5797101449275363);
        //2.下面
        goodWidth = BBCUtil.getDisplayWidth(activity)/2-((int)activity.getResources().getDimension(R.dimen.view_toview_two));

        // The first run comes after 500 ms and then every 1000 ms, all on the Timer thread. For
        // that reason showXingxing posts its UI work to the views instead of touching them
        // directly.
        mTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                showXingxing();
            }
        }, 500,1000);
    }

    @Override
    public int getItemViewType(int position) {
        // Sections in order: hot goods, coupon, title, then pairs. With 3 hot goods, a coupon and
        // a title, positions 0-2 are hot rows, 3 is the coupon, 4 is the title and 5 onward are
        // pair rows.
        int first = (hotSellDetial.getHotGoodsList() != null) ? hotSellDetial.getHotGoodsList().size() : 0;
        if (position < first) {
            return TYPE_ITEM_ONE;
        } else if (position < first + coupon) {
            return TYPE_ITEM_COUPON;
        } else if (position < first + coupon + title) {
            return TYPE_ITEM_TITLE;
        } else {
            return TYPE_ITEM_TOW;
        }
    }

    @Override
    public int getViewTypeCount() {
        return TYPE_COUNT;
    }


    @Override
    public int getCount() {
        int first = (hotSellDetial.getHotGoodsList() != null) ? hotSellDetial.getHotGoodsList().size() : 0;
        int second = (hotSellDetial.getGoodsList() != null) ? hotSellDetial.getGoodsList().size() : 0;
        // Goods are shown two per row, so an odd count adds one row for the last good. Example: 3
        // hot goods, a coupon, a title and 5 goods give 3 + 1 + 1 + 3 = 8 rows.
        if (second % 2 == 0) {
            return first + coupon + title + second / 2;
        } else {
            return first + coupon + title + ((second / 2) + 1);
        }
    }

    /**
     * Returns the goods of a pair row, where positionNew is the index of the row's first good.
     * When fewer than two goods remain from there, a one-element array holding the list's last
     * good is returned. Example: with 5 goods, pair-row index 2 gives positionNew 4 and returns
     * goods[4] alone. Expects a pair-row position and a non-null hot goods list.
     */
    public GoodBean[] getItemNew(int position) {
        int positionNew = (position - hotSellDetial.getHotGoodsList().size() - coupon - title) * 2;
        if ((positionNew + 2) > hotSellDetial.getGoodsList().size()) {
            GoodBean[] goodBeans = new GoodBean[1];
            goodBeans[0] = hotSellDetial.getGoodsList().get(hotSellDetial.getGoodsList().size() - 1);
            return goodBeans;
        }
        GoodBean[] goodBeans = new GoodBean[2];
        goodBeans[0] = hotSellDetial.getGoodsList().get(positionNew);
        goodBeans[1] = hotSellDetial.getGoodsList().get((positionNew + 1));

        return goodBeans;
    }

    /**
     * Indexes the hot goods list directly, so it holds only for positions below that list's size.
     */
    @Override
    public HotGoods getItem(int position) {
        return hotSellDetial.getHotGoodsList().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder2 holder2;
        ViewHolder3 holder3;
        ViewHolder4 holder4;
        int type = getItemViewType(position);
        // A reused convertView already carries, in its tag, the holder for its type, because
        // getItemViewType keeps views of different types apart. Only fresh views are inflated and
        // tagged here.
        if (convertView == null) {
            switch (type) {
                case TYPE_ITEM_ONE:
                    // With a null parent, the layout_ attributes on the inflated root are not
                    // applied.
                    view = inflater.inflate(R.layout.child_hot_sell_item_one, null);
                    ViewHolder1 holder1 = new ViewHolder1(view);
                    view.setTag(holder1);
                    break;
                case TYPE_ITEM_TOW:
                    view = inflater.inflate(R.layout.child_hot_sell_item_two, null);
                    holder2 = new ViewHolder2(view);
                    view.setTag(holder2);
                    break;
                case TYPE_ITEM_COUPON:
                    view = inflater.inflate(R.layout.child_hot_sell_item_coupon, null);
                    holder3 = new ViewHolder3(view);
                    view.setTag(holder3);
                    break;
                case TYPE_ITEM_TITLE:
                    view = inflater.inflate(R.layout.child_hot_sell_item_title, null);
                    holder4 = new ViewHolder4(view);
                    view.setTag(holder4);
                    break;
                default:
                    view = convertView;
                    break;
            }
        } else {
            view = convertView;
        }
        // Binding runs for both fresh and reused views, so every piece of view state that varies
        // by item is set again on each pass.
        switch (type) {
            case TYPE_ITEM_ONE:
                final ViewHolder1 likeholder1 = (ViewHolder1) view.getTag();
                List<HotGoods> hotGoodsList = hotSellDetial.getHotGoodsList();
                if (hotGoodsList != null && position < hotGoodsList.size()) {
                    final HotGoods hotGoods = hotSellDetial.getHotGoodsList().get(position);
                    // Both the image and its background get the banner size computed in the
                    // constructor.
                    RelativeLayout.LayoutParams ll = new RelativeLayout.LayoutParams(bigWidth, bigHeight);
                    likeholder1.ivImg.setLayoutParams(ll);
                    likeholder1.iv_img_bg.setLayoutParams(ll);
                    ImageLoadUtils.doLoadImageRound(likeholder1.ivImg, hotGoods.getImgUrl(),
                            activity.getResources().getDimension(R.dimen.conner_6dp),
                            R.drawable.bg_rect_grey_6dp);

                    // The buyer banner starts hidden and animated to alpha 0, with the first buyer
                    // already loaded. setTime later fades it in from there.
                    if (hotGoods.getUserList() != null && hotGoods.getUserList().size() > 0) {
                        likeholder1.ll_buyuser_list.setVisibility(View.GONE);
                        likeholder1.ll_buyuser_list.animate().alpha(0.0f);
                        ImageLoadUtils.doLoadCircleImageUrl(likeholder1.ivUserHead, hotGoods.getUserList().get(0).getHeadUrl());
                        String user_name = hotGoods.getUserList().get(0).getNickName();
                        // Names longer than five characters are cut to their first five plus an
                        // ellipsis. A seven-character name therefore shows five characters
                        // followed by "...".
                        if (!BBCUtil.isEmpty(user_name) && user_name.length() > 5) {
                            user_name = user_name.substring(0, 5) + "...";
                        }
                        likeholder1.tvUserDesc.setText(user_name + "刚刚购买了该产品");
                    } else {
                        //没有购买用户时不显示
                        likeholder1.ll_buyuser_list.setVisibility(View.GONE);
                    }
                    likeholder1.tvSaleVolume.setText("已售" + hotGoods.getSellNum() + "件");
                    likeholder1.tvDianCount.setText(hotGoods.getLoveNumStr());
                    likeholder1.tvRemark.setText(hotGoods.getRemark());
                    // Removing through the values view deletes every entry whose value is this
                    // holder, whatever its key, before the holder is stored under the new goods
                    // id.
                    holderMap.values().removeAll(Collections.singleton(likeholder1));
                    holderMap2.values().removeAll(Collections.singleton(likeholder1));
                    holderMap.put(hotGoods.getGoodsId() + "", likeholder1);
                    holderMap2.put(hotGoods.getGoodsId() + "", likeholder1);
                    // For a logged-in user the heart shows at once and the like request carries
                    // the hot good's id and this row's position. Anyone else is sent to login with
                    // request code 100.
                    likeholder1.iv_xinxin.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(BBCUtil.isLogin(activity)){
                                likeholder1.likeview.showHeartView();
                                //调用点赞接口
                                presenter.reqHotSaveLoveNum(hotGoods.getId(), position);
                            }else{
                                Intent intent = new Intent(activity, LoginActivity.class);
                                ActivityUtil.getInstance().startResult(activity, intent, 100);
                                return;
                            }
                        }
                    });
                    // Fast repeat taps are rejected with a toast before the product page opens.
                    // The goods id is passed as a string.
                    likeholder1.rlItem.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (ButtonUtil.isFastDoubleClick2()) {
                                ToastUtil.show(activity, R.string.tip_btn_fast);
                                return;
                            }
                            Intent intent = new Intent(activity, ProductInfoActivity.class);
                            intent.putExtra("withinbuyId", hotGoods.getWithinBuyId());
                            intent.putExtra("goodsId", hotGoods.getGoodsId() + "");
                            ActivityUtil.getInstance().start(activity, intent);
                        }
                    });
                }
                break;
            case TYPE_ITEM_TOW:
                holder2 = (ViewHolder2) view.getTag();
                final List<GoodBean> goodsList = hotSellDetial.getGoodsList();
                int size1 = (hotSellDetial.getHotGoodsList() != null) ? hotSellDetial.getHotGoodsList().size() : 0;
                if (goodsList != null) {
                    // Index of this row's first good in the goods list. With 3 hot goods, a coupon
                    // and a title, position 5 maps to index 0 and position 7 to index 4.
                    int nowPosition1 = (position - size1 - coupon- title) * 2;
                    if (nowPosition1 < goodsList.size()) {
                        final GoodBean goodBean1 = goodsList.get(nowPosition1);

                        RelativeLayout.LayoutParams ll1 = new RelativeLayout.LayoutParams(goodWidth,goodWidth);
                        holder2.ivProductImg1.setLayoutParams(ll1);
                        holder2.rl_image1.setLayoutParams(ll1);
                        ImageLoadUtils.doLoadImageUrl(holder2.ivProductImg1, goodBean1.getImgUrl());

                        // The overlay is hidden first so a reused row does not keep the previous
                        // good's state. Status 8 is tested after sell-out, so its image wins when
                        // both hold.
                        holder2.rl_image1.setVisibility(View.GONE);
                        if (goodBean1.isSellOut()) {
                            holder2.ivEmpty1.setImageResource(R.mipmap.cart_is_empty);
                            holder2.rl_image1.setVisibility(View.VISIBLE);
                        }
                        if (goodBean1.getStatus() == 8) {
                            holder2.ivEmpty1.setImageResource(R.mipmap.cart_is_down);
                            holder2.rl_image1.setVisibility(View.VISIBLE);
                        }
                        holder2.tvProductName1.setText(goodBean1.getGoodsName());
                        // userType 1 shows the host layout with the app price and profit. Any
                        // other value shows the guest layout with the app price and a
                        // struck-through market price.
                        if (userType == 1) {//主播
                            holder2.tvHostPrice1.setText(goodBean1.getAppPrice() + "");
                            holder2.tvHostGetPrice1.setText(goodBean1.getProfit() + "");
                            holder2.ll_guest_price1.setVisibility(View.GONE);
                            holder2.ll_host_price1.setVisibility(View.VISIBLE);
                            holder2.llZhuan1.setVisibility(View.VISIBLE);
                            holder2.tvHuaPrice1.setVisibility(View.GONE);
                        } else {//客户
                            holder2.tv_sale_price1.setText("¥" + goodBean1.getAppPrice() + "");
                            holder2.tv_price1.setText("¥" + goodBean1.getMarketPrice() + "");
                            holder2.ll_host_price1.setVisibility(View.GONE);
                            holder2.ll_guest_price1.setVisibility(View.VISIBLE);

                            // setFlags replaces all paint flags with strike-through alone, which
                            // drops anti-aliasing, so anti-aliasing is switched back on right
                            // after.
                            holder2.tv_price1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                            holder2.tv_price1.getPaint().setAntiAlias(true);
                        }
                        holder2.llProduct1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(activity, ProductInfoActivity.class);
                                intent.putExtra("withinbuyId", goodBean1.getWithinBuyId());
                                intent.putExtra("goodsId", goodBean1.getGoodsId());
                                ActivityUtil.getInstance().start(activity, intent);
                            }
                        });
                    }

                    // The second slot is filled only when a second good exists; otherwise it is
                    // made INVISIBLE, which keeps its space in the layout. After both slots are
                    // handled, binding the second-to-last row asks the presenter for the next page
                    // when it reports more, so loading starts before the end is reached.
                    int nowPosition2 = nowPosition1 + 1;
                    if (nowPosition2 < goodsList.size()) {
                        final GoodBean goodBean2 = goodsList.get(nowPosition2);
                        RelativeLayout.LayoutParams ll2 = new RelativeLayout.LayoutParams(goodWidth,goodWidth);
                        holder2.ivProductImg2.setLayoutParams(ll2);
                        holder2.rl_image2.setLayoutParams(ll2);
                        ImageLoadUtils.doLoadImageUrl(holder2.ivProductImg2, goodBean2.getImgUrl());

                        holder2.rl_image2.setVisibility(View.GONE);
                        if (goodBean2.isSellOut()) {
                            holder2.ivEmpty2.setImageResource(R.mipmap.cart_is_empty);
                            holder2.rl_image2.setVisibility(View.VISIBLE);
                        }
                        if (goodBean2.getStatus() == 8) {
                            holder2.ivEmpty2.setImageResource(R.mipmap.cart_is_down);
                            holder2.rl_image2.setVisibility(View.VISIBLE);
                        }
                        holder2.tvProductName2.setText(goodBean2.getGoodsName());
                        if (userType == 1) {//主播
                            holder2.tvHostPrice2.setText(goodBean2.getAppPrice() + "");
                            holder2.tvHostGetPrice2.setText(goodBean2.getProfit() + "");
                            holder2.ll_guest_price2.setVisibility(View.GONE);
                            holder2.ll_host_price2.setVisibility(View.VISIBLE);
                            holder2.llZhuan2.setVisibility(View.VISIBLE);
                            holder2.tvHuaPrice2.setVisibility(View.GONE);
                        } else {//客户
                            holder2.tv_sale_price2.setText("¥" + goodBean2.getAppPrice() + "");
                            holder2.tv_price2.setText("¥" + goodBean2.getMarketPrice() + "");
                            holder2.ll_host_price2.setVisibility(View.GONE);
                            holder2.ll_guest_price2.setVisibility(View.VISIBLE);

                            holder2.tv_price2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                            holder2.tv_price2.getPaint().setAntiAlias(true);
                        }
                        holder2.llProduct2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(activity, ProductInfoActivity.class);
                                intent.putExtra("withinbuyId", goodBean2.getWithinBuyId());
                                intent.putExtra("goodsId", goodBean2.getGoodsId());
                                ActivityUtil.getInstance().start(activity, intent);
                            }
                        });

                        holder2.llProduct2.setVisibility(View.VISIBLE);
                    } else {
                        holder2.llProduct2.setVisibility(View.INVISIBLE);
                    }
                    // 加载更多
                    if (position == getCount() - 2 && presenter != null && presenter.haveMore) {
                        //还有更多
                        presenter.reqHotSellRecommendList(hotSellDetial.getId(), true);
                    }
                }
                break;
            case TYPE_ITEM_COUPON:
                holder3 = (ViewHolder3) view.getTag();
                // The coupon count is 1 only when the detail's coupon is non-null, so the null
                // branch leaves the row untouched.
                final Coupon coupon1 = hotSellDetial.getCoupon();
                if (coupon1 != null) {

                    holder3.tv_amount.setText("满"+BBCUtil.getDoubleFormat((double) coupon1.getAmount())+"元可用");
                    holder3.tvName.setText(coupon1.getDisplayName());//优惠券名称 displayName
                    holder3.tvDeadline.setText("有效期"+coupon1.getValidCount()+"天");//有效期天数
                    holder3.tvCouponScope.setText(coupon1.getCouponTag());//标签

                    // The paint's fake-bold flag is set in every category case, so a reused row
                    // does not keep bold text from another coupon type.
                    TextPaint tp= holder3.tvDiscount.getPaint();//获得粗体
                    // Categories 1 and 3 show a formatted number whose size shrinks as it gets
                    // longer: more than 3 characters gives 28, exactly 3 gives 34, and up to 2
                    // gives 40, in scaled pixels. Categories 2 and 4 show fixed words at size 30
                    // in bold.
                    switch (coupon1.getCouponCategory()) {//1代金券 2免税 3折扣 4包邮
                        case 1://金额
                            holder3.tv_yuan_tag.setVisibility(View.VISIBLE);
                            holder3.tv_dicount_tag.setVisibility(View.GONE);

                            String discount = BBCUtil.getDoubleFormat(coupon1.getDiscount());
                            holder3.tvDiscount.setText(discount);
                            if(discount.length()>3){
                                holder3.tvDiscount.setTextSize(28);
                            }else if(discount.length()>2){
                                holder3.tvDiscount.setTextSize(34);
                            }else{
                                holder3.tvDiscount.setTextSize(40);
                            }
                            tp.setFakeBoldText(false);//设置是否为粗体
                            break;
                        case 2:
                            holder3.tv_yuan_tag.setVisibility(View.GONE);
                            holder3.tv_dicount_tag.setVisibility(View.GONE);
                            holder3.tvDiscount.setText("免税");
                            holder3.tvDiscount.setTextSize(30);
                            tp.setFakeBoldText(true);//设置是否为粗体
                            break;
                        case 3://折扣
                            holder3.tv_yuan_tag.setVisibility(View.GONE);
                            holder3.tv_dicount_tag.setVisibility(View.VISIBLE);

                            // The discount is multiplied by 10 before formatting, so a stored 0.85
                            // becomes 8.5 before BBCUtil formats it.
                            String discount1 = BBCUtil.getDoubleFormat(coupon1.getDiscount()*10);
                            holder3.tvDiscount.setText(discount1);
                            if(discount1.length()>3){
                                holder3.tvDiscount.setTextSize(28);
                            }else if(discount1.length()>2){
                                holder3.tvDiscount.setTextSize(34);
                            }else{
                                holder3.tvDiscount.setTextSize(40);
                            }
                            tp.setFakeBoldText(false);//设置是否为粗体
                            break;
                        case 4:
                            holder3.tv_yuan_tag.setVisibility(View.GONE);
                            holder3.tv_dicount_tag.setVisibility(View.GONE);
                            holder3.tvDiscount.setText("包邮");
                            holder3.tvDiscount.setTextSize(30);
                            tp.setFakeBoldText(true);//设置是否为粗体
                            break;
                    }

                    // A received coupon gets a do-nothing listener that replaces any listener a
                    // reused row carried, so tapping it sends no request.
                    if (hotSellDetial.isReceivedCoupon()) {//是否已领取过
                        holder3.btnGet.setBackgroundResource(R.drawable.btn_coupon_is_geted);
                        holder3.btnGet.setText("已领取");
                        holder3.btnGet.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });
                    } else {//立即领取
                        holder3.btnGet.setBackgroundResource(R.drawable.btn_coupon_get);
                        holder3.btnGet.setText("立即领取");
                        holder3.btnGet.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // When logged in, the wait dialog is shown and the coupon is
                                // requested for this detail's id. Otherwise login opens with
                                // request code 100.
                                if(BBCUtil.isLogin(activity)){
                                    activity.showWaitDialog();
                                    presenter.reqHotInsertCoupon(hotSellDetial.getId());
                                }else{
                                    Intent intent = new Intent(activity, LoginActivity.class);
                                    ActivityUtil.getInstance().startResult(activity, intent, 100);
                                    return;
                                }
                            }
                        });
                    }
                }
                break;
            case TYPE_ITEM_TITLE:
                holder4 = (ViewHolder4) view.getTag();
                holder4.tvTitle.setText(hotSellDetial.getRecommendName());
                // The description is set only when non-empty, so an empty one leaves the text from
                // the layout or from a previous bind.
                if (!BBCUtil.isEmpty(hotSellDetial.getRecommendDes())) {
                    holder4.tvDes.setText(hotSellDetial.getRecommendDes());
                }
                break;

        }
        return view;
    }


    /**
     * Recomputes derived state from the current detail and redraws if asked. Null lists are
     * replaced with empty ones so size calls elsewhere work, and title and coupon become 0 or 1.
     * The delay bounds are read before the delays are drawn, because getNextDealy uses them. The
     * arrays are rebuilt to the current hot goods size and both maps are replaced, so holders
     * bound before the call are not animated again until they are rebound. A null detail changes
     * nothing.
     */
    public void notifyData(boolean ifRefresh) {
        if (hotSellDetial == null) {
            return;
        }
        if(hotSellDetial.getHotGoodsList()==null){
            hotSellDetial.setHotGoodsList(new ArrayList<HotGoods>());
        }
        if(hotSellDetial.getGoodsList()==null){
            hotSellDetial.setGoodsList(new ArrayList<GoodBean>());
        }
        title =(BBCUtil.isEmpty(hotSellDetial.getRecommendName())? 0 : 1);
        coupon = (hotSellDetial.getCoupon() != null) ? 1 : 0;

        maxDelay = hotSellDetial.getRandomEndTime();
        minDelay = hotSellDetial.getRandomStartTime();

        int hotGoodsListSize = hotSellDetial.getHotGoodsList().size();
        nowOptionSecond = new long[hotGoodsListSize];
        showPostion = new int[hotGoodsListSize];
        nowDelay = new int[hotGoodsListSize];
        for (int i = 0; i < hotGoodsListSize; i++) {
            nowDelay[i] = getNextDealy();
        }

        holderMap = new HashMap<>();
        holderMap2 = new HashMap<>();
        if (ifRefresh) {
            notifyDataSetChanged();
        }
    }

    /**
     * Runs on the Timer thread once a second. It does nothing unless the product list screen's
     * static flag says that screen is alive. Otherwise, for each hot good with a bound holder, it
     * posts a heart animation to that holder's like view so the animation runs on the UI thread. A
     * like view without a context is given the activity first.
     */
    private void showXingxing(){
        if(!HotSellProductListActivity.isAlive){
            return;
        }
        if (holderMap2.size() > 0) {
            List<HotGoods> hotGoodsList = hotSellDetial.getHotGoodsList();
            if (hotGoodsList != null && hotGoodsList.size() > 0) {
                for (int i = 0; i < hotGoodsList.size(); i++) {
                    final HotGoods hotGoods = hotGoodsList.get(i);
                    final ViewHolder1 holder1 = holderMap2.get(hotGoods.getGoodsId() + "");
                    if (holder1 != null) {
                        //在主线程执行动画
                        holder1.likeview.post(new Runnable() {
                            @Override
                            public void run() {
                                if(holder1.likeview.getmContext()==null){
                                    holder1.likeview.setmContext(activity);
                                }
                                holder1.likeview.showHeartView();
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * For every hot good with a bound holder, posts to the UI thread and rewrites the like count
     * only when the new text is non-empty and differs from what is shown.
     */
    public void updateZan(){

        if (holderMap2.size() > 0) {
            List<HotGoods> hotGoodsList = hotSellDetial.getHotGoodsList();
            if (hotGoodsList != null && hotGoodsList.size() > 0) {
                for (int i = 0; i < hotGoodsList.size(); i++) {
                    final HotGoods hotGoods = hotGoodsList.get(i);
                    final ViewHolder1 holder1 = holderMap2.get(hotGoods.getGoodsId() + "");
                    if (holder1 != null) {
                        //在主线程更新点赞数
                        holder1.likeview.post(new Runnable() {
                            @Override
                            public void run() {
                                if(!BBCUtil.isEmpty(hotGoods.getLoveNumStr())){
                                    if(!hotGoods.getLoveNumStr().equals(holder1.tvDianCount.getText().toString())){
                                        holder1.tvDianCount.setText(hotGoods.getLoveNumStr());
                                    }
                                }
                            }
                        });
                    }
                }
            }
        }
    }

    //定时刷新列表数据（显示头像功能）
    public void setTime() {
        // Each call counts as one tick. For every hot good with a bound holder and at least one
        // buyer, a hidden banner fades in once the ticks since its last change reach that good's
        // delay, and a new delay is drawn. A shown banner fades out after 5 ticks and moves to the
        // next buyer. Example: with delay 2, a hide at tick 10 leads to a show at 12 and the next
        // hide at 17.
        timeSecond++;
        if (holderMap.size() > 0) {
            List<HotGoods> hotGoodsList = hotSellDetial.getHotGoodsList();
            if (hotGoodsList != null && hotGoodsList.size() > 0) {
                for (int i = 0; i < hotGoodsList.size(); i++) {
                    final HotGoods hotGoods = hotGoodsList.get(i);
                    final ViewHolder1 holder1 = holderMap.get(hotGoods.getGoodsId() + "");
                    if (holder1 == null) {
                        continue;
                    }
                    //没有用户，则不显示
                    List<UserAccount> userList = hotGoods.getUserList();
                    if (userList == null || userList.size() <= 0) {
                        continue;
                    }
                    //当前位置显示消失
                    if (holder1.ll_buyuser_list.getVisibility() == View.GONE) {
                        // Hidden means GONE, which hiddenView sets only when its fade ends. During
                        // the fade the banner still counts as shown, and since its tick was just
                        // reset it is not hidden again.
                        if ((timeSecond - nowOptionSecond[i]) >= nowDelay[i]) {
                            nowOptionSecond[i] = timeSecond;
                            nowDelay[i] = getNextDealy();
                            showView(holder1.ll_buyuser_list);
                        }
                    } else {
                        if ((timeSecond - nowOptionSecond[i]) >= 5) {
                            nowOptionSecond[i] = timeSecond;

                            // The counter advances before the fade so that hiddenView picks the
                            // next buyer. With 3 buyers, the indexes after the first one bound in
                            // getView run 1, 2, 0, 1 and so on.
                            showPostion[i]++;
                            hiddenView(holder1.ll_buyuser_list, hotGoods, holder1, i);
                        }
                    }

                }
            }
        }
    }

    //消失时慢慢变淡
    private void hiddenView(final LinearLayout llView, final HotGoods hotGoods, final ViewHolder1 holder1, final int position) {
        // Fades over one second. Only when the fade ends is the banner set to GONE and loaded with
        // the buyer at showPostion modulo the list size, so the swap is never seen. The listener
        // stays attached to the view's animator until showView clears it.
        llView.animate().alpha(0.0F).setDuration(1000).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                llView.setVisibility(View.GONE);
                //切换到下一个购买用户
                List<UserAccount> userList = hotGoods.getUserList();
                if (userList != null && userList.size() > 0) {
                    int size3 = userList.size();
                    int userpostion = showPostion[position] % size3;
                    ImageLoadUtils.doLoadCircleImageUrl(holder1.ivUserHead, userList.get(userpostion).getHeadUrl());
                    String nickName = userList.get(userpostion).getNickName();
                    if (!BBCUtil.isEmpty(nickName) && nickName.length() > 5) {
                        nickName = nickName.substring(0, 5) + "...";
                    }
                    holder1.tvUserDesc.setText(nickName + "刚刚购买了该产品");
                }
            }
        });
    }

    //延时出现时慢慢变亮
    private void showView(final LinearLayout llView) {
        // Clearing the listener matters because view.animate() returns the same animator for a
        // view each time. Without this, the hide listener would also fire when the fade-in ends
        // and hide the banner again.
        llView.animate().alpha(1.0F).setDuration(1000).setListener(null);
        llView.setVisibility(View.VISIBLE);
    }

    /**
     * Views of a hot-good row, filled by ButterKnife.bind through
     * HotSellAdapter$ViewHolder1_ViewBinding, which fails if any id is missing from the layout.
     * One instance lives in the row view's tag and may also sit in holderMap and holderMap2.
     */
    static class ViewHolder1 {

        @BindView(R.id.iv_img_bg)
        ImageView iv_img_bg;
        @BindView(R.id.iv_img)
        ImageView ivImg;//图片

        @BindView(R.id.ll_buyuser_list)
        LinearLayout ll_buyuser_list;//购买人列表
        @BindView(R.id.iv_user_head)
        CircleImageView ivUserHead;//头像 headUrl
        @BindView(R.id.tv_user_desc)
        TextView tvUserDesc;//购买文字

        @BindView(R.id.tv_sale_volume)
        TextView tvSaleVolume;//已售

        @BindView(R.id.tv_remark)
        TextView tvRemark;
        @BindView(R.id.likeview)
        HeartLikeView likeview;//点赞效果
        @BindView(R.id.iv_xinxin)
        ImageView iv_xinxin;//点赞图片
        @BindView(R.id.tv_dian_count)
        TextView tvDianCount;//点赞数目

        @BindView(R.id.rl_item)
        RelativeLayout rlItem;//整个下面点击效果

        ViewHolder1(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Views of a pair row. Each field ending in 1 belongs to the row's first good and each field
     * ending in 2 to its second.
     */
    static class ViewHolder2 {
        @BindView(R.id.iv_product_img1)
        ImageView ivProductImg1;
        @BindView(R.id.view_shadow1)
        View viewShadow1;
        @BindView(R.id.iv_empty1)
        ImageView ivEmpty1;

        @BindView(R.id.rl_image1)
        RelativeLayout rl_image1;//遮罩


        @BindView(R.id.tv_product_name1)
        TextView tvProductName1;
        @BindView(R.id.tv_host_price1)//主播价
        TextView tvHostPrice1;
        @BindView(R.id.tv_hua_price1)
        TextView tvHuaPrice1;
        @BindView(R.id.tv_host_get_price1)//主播赚的钱
        TextView tvHostGetPrice1;

        @BindView(R.id.ll_zhuan1)
        LinearLayout llZhuan1;
        @BindView(R.id.ll_guest_price1)//底下 个人版布局
        LinearLayout ll_guest_price1;
        @BindView(R.id.ll_host_price1)//底下 主播版布局
        LinearLayout ll_host_price1;

        @BindView(R.id.tv_sale_price1)//个人 售价
        TextView tv_sale_price1;
        @BindView(R.id.tv_price1)//个人 价格 划线
        TextView tv_price1;

        @BindView(R.id.ll_product1)
        LinearLayout llProduct1;

        @BindView(R.id.iv_product_img2)
        ImageView ivProductImg2;
        @BindView(R.id.view_shadow2)
        View viewShadow2;
        @BindView(R.id.iv_empty2)
        ImageView ivEmpty2;
        @BindView(R.id.rl_image2)
        RelativeLayout rl_image2;//遮罩

        @BindView(R.id.tv_product_name2)
        TextView tvProductName2;
        @BindView(R.id.tv_host_price2)//主播价
        TextView tvHostPrice2;
        @BindView(R.id.tv_hua_price2)
        TextView tvHuaPrice2;

        @BindView(R.id.tv_host_get_price2)//主播赚的钱
        TextView tvHostGetPrice2;

        @BindView(R.id.ll_zhuan2)
        LinearLayout llZhuan2;
        @BindView(R.id.ll_guest_price2)//底下 个人版布局
        LinearLayout ll_guest_price2;
        @BindView(R.id.ll_host_price2)//底下 主播版布局
        LinearLayout ll_host_price2;
        @BindView(R.id.tv_sale_price2)//个人 售价
        TextView tv_sale_price2;
        @BindView(R.id.tv_price2)//个人 价格 划线
        TextView tv_price2;
        @BindView(R.id.ll_product2)
        LinearLayout llProduct2;

        ViewHolder2(View view) {
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Views of the coupon row. Some of them, such as the state image and the divider, are bound
     * but never changed by getView.
     */
    static class ViewHolder3 {
        @BindView(R.id.tv_yuan_tag)
        TextView tv_yuan_tag;/*货币符号*/

        @BindView(R.id.tv_discount)
        TextView tvDiscount;/*折扣整数*/

        @BindView(R.id.tv_dicount_tag)
        TextView tv_dicount_tag;/*折扣单位*/


        @BindView(R.id.tv_amount)
        TextView tv_amount;/*消费金额*/
        @BindView(R.id.tv_coupon_name)
        TextView tvName;/*优惠卷名称*/
        @BindView(R.id.tv_deadline)
        TextView tvDeadline;/*过期时间*/
        @BindView(R.id.btn_get)
        TextView btnGet;/*领取*/
        @BindView(R.id.vertical_line)
        View verticalLine;
        @BindView(R.id.iv_coupon_state)
        ImageView ivCouponState;
        @BindView(R.id.tv_coupon_scope)
        TextView tvCouponScope;/*标识*/

        ViewHolder3(View view) {
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Views of the recommendation title row, bound through HotSellAdapter$ViewHolder4_ViewBinding.
     */
    static class ViewHolder4 {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_des)
        TextView tvDes;

        ViewHolder4(View view) {
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Draws a wait, in ticks. nextInt(maxDelay) gives 0..maxDelay-1, the modulo folds that into
     * 0..maxDelay-minDelay, and minDelay is added. Example with 2 and 5: nextInt(5) is 0..4, mod 4
     * gives 0..3, and the result is 2..5. For 0 <= minDelay <= maxDelay the result lies in
     * minDelay..maxDelay. maxDelay must be positive and maxDelay - minDelay + 1 must not be 0, or
     * nextInt or the modulo throws.
     */
    private int getNextDealy() {
        return (new Random().nextInt(maxDelay) % (maxDelay - minDelay + 1) + minDelay);
    }

    /**
     * Empties holderMap2 so any run already under way finds no holders, then cancels the timer and
     * purges its queue, ignoring any exception. A cancelled Timer accepts no new tasks, so the
     * heart animation cannot restart on this adapter.
     */
    public void relaseTimer() {
        if (holderMap2 != null) {
            holderMap2.clear();
        }
        try {
            if(mTimer!=null){
                mTimer.cancel();
                mTimer.purge();
            }
        }catch (Exception e){
        }
    }

    private List<UserAccount> getTestUserList(int size){
        List<UserAccount> userList = new ArrayList<UserAccount>();
        for(int i=0;i<size;i++){
            UserAccount user1 = new UserAccount();
            user1.setNickName("名字"+i);
            if(i%2==0){
                user1.setHeadUrl("https://img.example/head/test1.png");
            }else {
                user1.setHeadUrl("https://img.example/head/test2.jpg");
            }
            userList.add(user1);
        }
        return userList;
    }

}
