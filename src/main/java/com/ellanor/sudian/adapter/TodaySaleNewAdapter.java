/*
 * Builds the flash-sale list from LimitSaleModel rows, where each model's type picks both the view
 * holder and the bind method. There are five kinds of row: a session banner with its own
 * horizontal goods list, session goods with stock progress and buy, share or reminder buttons, a
 * footer asking the user to pull on into the next session, a hot-goods heading, and two-column hot
 * goods. The caller sets shared state through setters: price style, current session id, analytics
 * position, the number of rows before the hot goods and the about-to-start flag. These values are
 * only read while binding, so they take effect on the next bind. Only the HomePresenter
 * constructor supplies a handler, so share and load-more messages are sent only in that setup.
 * Reminder requests go to whichever presenter was supplied.
 */
package com.ellanor.sudian.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.ButtonUtil;
import com.example.test.andlang.util.ToastUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.extras.recyclerview.PullToRefreshRecyclerView;
import com.ellanor.sudian.R;
import com.ellanor.sudian.model.api.GoodBean;
import com.ellanor.sudian.model.local.LimitSaleModel;
import com.ellanor.sudian.myinterface.ConfirmOKI;
import com.ellanor.sudian.presenter.HomePresenter;
import com.ellanor.sudian.presenter.TodaySalePresenter;
import com.ellanor.sudian.ui.good.BannerDetailActivity;
import com.ellanor.sudian.ui.good.ProductInfoActivity;
import com.ellanor.sudian.ui.login.LoginActivity;
import com.ellanor.sudian.ui.widget.CircleImageView;
import com.ellanor.sudian.ui.widget.PredicateLayout;
import com.ellanor.sudian.ui.widget.TextPrograssBar;
import com.ellanor.sudian.ui.widget.dialog.ConfirmDialog;
import com.ellanor.sudian.util.BBCUtil;
import com.umeng.analytics.MobclickAgent;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 今日特卖/秒杀列表，行类型即LimitSaleModel的type：
 * 1 场次banner(带横向商品) 2 场次商品 3 底部加载(进入下一场) 4 热门商品标题 5 热门商品(两列瀑布流)。
 * 发给handler的消息：10 分享(data: goodsId、profit)，11 加载下一页热门商品
 */
public class TodaySaleNewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Values match LimitSaleModel.getType, which getItemViewType returns unchanged.
     */
    public static final int TYPE_BANNER = 1;
    public static final int TYPE_GOOD = 2;
    public static final int TYPE_FOOT = 3;
    public static final int TYPE_HOT_TITLE = 4;
    public static final int TYPE_HOT_GOOD = 5;

    private Activity activity;
    private List<LimitSaleModel> list;
    private LayoutInflater inflater;
    /**
     * 1:显示赚取价格样式；其它:普通价格样式
     */
    private int type;
    //当前场次id
    private String activityId;
    /**
     * Each public constructor sets only one of the two presenters; setNotice sends reminder
     * requests to whichever is present.
     */
    private HomePresenter homePresenter;
    private TodaySalePresenter todaySalePresenter;
    /**
     * Receives what 10 for share and 11 for the next page of hot goods; null with the
     * TodaySalePresenter constructor.
     */
    private Handler handler;
    //当前场次在tab中的位置，统计用
    private int mobclickAgent = -1;
    //热门商品之前的条目数
    private int beforeItemCount;
    //场次是否即将开始(开抢前5分钟)
    private boolean begin;
    /**
     * Width and height in pixels of each hot-good image cell, computed once in the constructor.
     */
    private int imgWidth;

    public TodaySaleNewAdapter(Activity activity, List<LimitSaleModel> list, int type, String activityId, HomePresenter presenter, Handler handler) {
        // Only this constructor sets a handler, so the share button and hot-goods paging work only
        // with the home presenter.
        this(activity, list, type, activityId);
        this.homePresenter = presenter;
        this.handler = handler;
    }

    public TodaySaleNewAdapter(Activity activity, List<LimitSaleModel> list, int type, String activityId, TodaySalePresenter presenter) {
        this(activity, list, type, activityId);
        this.todaySalePresenter = presenter;
    }

    private TodaySaleNewAdapter(Activity activity, List<LimitSaleModel> list, int type, String activityId) {
        // imgWidth example: a 1080 px screen with 10dp equal to 30 px gives (1080 - 90) / 2 = 495
        // px. The int cast happens before the division, so an odd remainder is dropped.
        this.activity = activity;
        this.list = list == null ? new ArrayList<LimitSaleModel>() : list;
        this.type = type;
        this.activityId = activityId;
        inflater = LayoutInflater.from(activity);
        // 两列瀑布流：屏幕宽减去三个10dp间距后平分
        imgWidth = (int) (BBCUtil.getDisplayWidth(activity) - activity.getResources().getDimension(R.dimen.design_10dp) * 3) / 2;
    }

    /**
     * Like the other setters, this requests no redraw; the caller must notify the adapter before
     * visible rows change.
     */
    public void setType(int type) {
        this.type = type;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    /**
     * Tab position used in analytics; -1 skips the banner event, and the value is still part of
     * every session-goods event name, e.g. "good_2_5_activity" for tab 2, row 5.
     */
    public void setMobclickAgent(int mobclickAgent) {
        this.mobclickAgent = mobclickAgent;
    }

    /**
     * Number of rows above the first hot good, subtracted from the adapter position to give the
     * hot-good index used in analytics.
     */
    public void setBeforeItemCount(int beforeItemCount) {
        this.beforeItemCount = beforeItemCount;
    }

    public boolean isBegin() {
        return begin;
    }

    /**
     * Read only for goods not yet on sale; when true, it replaces the reminder button with an
     * inactive "即将开始" label.
     */
    public void setBegin(boolean begin) {
        this.begin = begin;
    }

    public LimitSaleModel getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        // Any type other than 1, 2, 4 or 5 is built as a footer row below.
        return list.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_BANNER:
                return new BannerHolder(inflater.inflate(R.layout.include_limit_bannergood, parent, false));
            case TYPE_GOOD:
                return new GoodHolder(inflater.inflate(R.layout.adapter_home_product3, parent, false));
            case TYPE_HOT_TITLE:
                // The hot-goods heading uses a plain anonymous holder; its layout is fixed and
                // onBindViewHolder leaves it alone.
                return new RecyclerView.ViewHolder(inflater.inflate(R.layout.include_homehot_title, parent, false)) {
                };
            case TYPE_HOT_GOOD:
                return new HotGoodHolder(inflater.inflate(R.layout.recycle_staggeredgood_item2, parent, false));
        }
        // 底部加载行
        TextView footView = new TextView(activity);
        // Built in code for type 3 and for any unknown type: full width, centred text and 10dp
        // vertical padding.
        footView.setGravity(Gravity.CENTER);
        int padding = (int) activity.getResources().getDimension(R.dimen.design_10dp);
        footView.setPadding(0, padding, 0, padding);
        footView.setTextColor(activity.getResources().getColor(R.color.colorBlackText2));
        // Layout params are set here because a view made in code has none.
        footView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new FootHolder(footView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        LimitSaleModel model = list.get(position);
        // Binding is chosen by holder class rather than model type; the heading holder matches no
        // branch and is never bound.
        if (holder instanceof BannerHolder) {
            bindBanner((BannerHolder) holder, model);
        } else if (holder instanceof GoodHolder) {
            bindGood((GoodHolder) holder, model.getGood(), position);
        } else if (holder instanceof FootHolder) {
            // 0:上拉进入下一场 1:正在进入下一场
            ((FootHolder) holder).tvFoot.setText(model.getBootomState() == 0 ? "继续上拉，进入下一场" : "正在进入下一场...");
        } else if (holder instanceof HotGoodHolder) {
            bindHotGood((HotGoodHolder) holder, model.getGood(), position);
        }
    }

    private void bindBanner(BannerHolder holder, LimitSaleModel model) {
        // The banner spans the screen width minus 10dp on each side, and its height is that width
        // times a fixed ratio. Example: 1080 px with 30 px per 10dp gives width 1020 and height
        // 462.
        int width = (int) (BBCUtil.getDisplayWidth(activity) - activity.getResources().getDimension(R.dimen.design_10dp) * 2);
        RelativeLayout.LayoutParams bannerParams = new RelativeLayout.LayoutParams(width, (int) (width * 0.4533333333333333));
        bannerParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        holder.ivGoodBanner.setLayoutParams(bannerParams);
        ImageLoadUtils.doLoadImageRound(holder.ivGoodBanner, model.getBannerGoodBean().getBannerImgUrl(), activity.getResources().getDimension(R.dimen.dp7), R.drawable.bg_rect_grey_7dp2);
        holder.ivGoodBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, BannerDetailActivity.class);
                // activityId and mobclickAgent are read when the banner is tapped, so they hold
                // the values current at tap time, not at bind time.
                intent.putExtra("id", activityId);
                intent.putExtra("title", "限时秒杀");
                intent.putExtra("fPostion", mobclickAgent);
                ActivityUtil.getInstance().start(activity, intent);
                // The analytics event is skipped until a tab position has been set.
                if (mobclickAgent != -1) {
                    MobclickAgent.onEvent(activity, "activity_theme_" + mobclickAgent + "_click", activityId);
                }
            }
        });
        RecyclerView rvBannergood = holder.rvBannergoodList.getRefreshableView();
        // The layout manager and pull mode are set only the first time a holder is bound; a
        // recycled banner holder keeps them.
        if (rvBannergood.getLayoutManager() == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rvBannergood.setLayoutManager(linearLayoutManager);
            holder.rvBannergoodList.setHasPullDownFriction(true);
            holder.rvBannergoodList.setMode(PullToRefreshBase.Mode.MANUAL_REFRESH_ONLY);
        }
        // A new HomeBannerGoodAdapter is attached on every bind, so the inner list always shows
        // this model's banner goods in the current price style.
        rvBannergood.setAdapter(new HomeBannerGoodAdapter(activity, model.getBannerGoodBean(), type));
    }

    private void bindGood(GoodHolder holder, final GoodBean good, final int position) {
        ImageLoadUtils.doLoadImageRound(holder.iv_image, good.getImgUrl(), activity.getResources().getDimension(R.dimen.dp7), R.drawable.bg_rect_grey_7dp2);
        // The sold-out overlay is set both ways, so a recycled view drops it for goods still in
        // stock.
        holder.rl_image2.setVisibility(good.isSellOut() ? View.VISIBLE : View.GONE);
        holder.tv_product_name.setText(good.getGoodsName());
        holder.tv_product_desc.setText(good.getDescription());
        holder.tv_sale_volume.setText("销量" + good.getTotalSales());
        BBCUtil.addGoodTag(activity, holder.pl_taglist2, good);
        // Type 1 shows sale price and earnings; a null second-kill profit is shown as "0".
        if (type == 1) {
            holder.tv_host_price2.setText("" + good.getSalePrice());
            holder.tv_host_get_price2.setText(good.getSecProfit() != null ? "" + good.getSecProfit() : "0");
            holder.ll_guest_price2.setVisibility(View.GONE);
            holder.ll_host_price2.setVisibility(View.VISIBLE);
            holder.ll_zhuan2.setVisibility(View.VISIBLE);
            holder.tv_hua_price.setVisibility(View.GONE);
        } else {
            SpannableString strPrice = new SpannableString("¥" + good.getSalePrice());
            // Example: "¥59.9" gets the 11sp size on the "¥" only (span 0 to 1) and bold on all
            // five characters.
            strPrice.setSpan(new AbsoluteSizeSpan((int) activity.getResources().getDimension(R.dimen.text_11sp)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            strPrice.setSpan(new StyleSpan(Typeface.BOLD), 0, strPrice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tv_sale_price2.setText(strPrice);
            holder.tv_price2.setText("¥" + good.getMarketPrice());
            // setFlags replaces every paint flag with strike-through, so anti-aliasing is switched
            // back on on the next line.
            holder.tv_price2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            holder.tv_price2.getPaint().setAntiAlias(true);
            holder.ll_host_price2.setVisibility(View.GONE);
            holder.ll_guest_price2.setVisibility(View.VISIBLE);
        }

        if (good.isIfSpecOfApp()) {
            // 抢购中：显示剩余库存进度，可购买(黑钻还可分享)
            holder.tv_msjs.setText("仅剩" + good.getRemainStock() + "件");
            // Progress bar labels are cleared; only the bar and the remaining-stock text are
            // shown.
            holder.progress_bar.setLeftText("");
            holder.progress_bar.setRightText("");
            holder.progress_bar.setCenterText("");
            holder.progress_bar.setBgStype(R.drawable.special_prograss_bar_bg2);
            // Percentage of stock sold: 30 bought out of 120 gives 25. Multiplying by 1.0f first
            // avoids integer division.
            holder.progress_bar.setPrograss((good.getBuyStock() * 1.0f / good.getSumStock()) * 100);
            holder.progress_bar.setVisibility(View.VISIBLE);
            if (type == 1) {
                holder.btn_guest_buy.setVisibility(View.GONE);
                holder.btn_buy.setVisibility(View.VISIBLE);
                holder.btn_share.setVisibility(View.VISIBLE);
                holder.btn_buy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The event name combines the tab position with the adapter position
                        // captured at bind time.
                        goProductInfo(good, "good_" + mobclickAgent + "_" + position + "_activity");
                    }
                });
                holder.btn_share.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (handler != null) {
                            // obtainMessage reuses a pooled message already targeted at this
                            // handler; profit is added to the bundle only when it is known.
                            Message message = handler.obtainMessage();
                            Bundle bundle = new Bundle();
                            bundle.putString("goodsId", good.getGoodsId());
                            if (good.getSecProfit() != null) {
                                bundle.putDouble("profit", good.getSecProfit().doubleValue());
                            }
                            message.setData(bundle);
                            message.what = 10;
                            handler.sendMessage(message);
                        }
                    }
                });
            } else {
                holder.btn_guest_buy.setVisibility(View.VISIBLE);
                holder.btn_buy.setVisibility(View.GONE);
                holder.btn_share.setVisibility(View.GONE);
                holder.btn_guest_buy.setBackgroundResource(R.drawable.bg_rect_red_13dp);
                holder.btn_guest_buy.setText("立即购买");
                holder.btn_guest_buy.setTextColor(activity.getResources().getColor(R.color.colorWhite));
                holder.btn_guest_buy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goProductInfo(good, "good_" + mobclickAgent + "_" + position + "_activity");
                    }
                });
            }
        } else {
            // 未开抢：显示限量和提醒按钮
            holder.tv_msjs.setText("限量" + good.getSumStock() + "件");
            // Goods not yet on sale never show the progress bar or the buy and share buttons; the
            // single guest button carries the reminder state.
            holder.progress_bar.setVisibility(View.GONE);
            holder.btn_guest_buy.setVisibility(View.VISIBLE);
            holder.btn_buy.setVisibility(View.GONE);
            holder.btn_share.setVisibility(View.GONE);
            if (good.isIfSetNotice()) {
                holder.btn_guest_buy.setBackgroundResource(R.drawable.bg_rect_stroke_bluetext4);
                holder.btn_guest_buy.setText("已提醒");
                holder.btn_guest_buy.setTextColor(activity.getResources().getColor(R.color.colorBlueText4));
                holder.btn_guest_buy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The fast-click key adds the position to the button id, so every row has
                        // its own double-click window.
                        if (ButtonUtil.isFastDoubleClick(R.id.btn_guest_buy + position)) {
                            ToastUtil.show(activity, R.string.tip_btn_fast);
                            return;
                        }
                        ToastUtil.show(activity, "已设置提醒");
                    }
                });
            } else {
                holder.btn_guest_buy.setBackgroundResource(R.drawable.bg_rect_bluetext4);
                holder.btn_guest_buy.setText("提醒我");
                holder.btn_guest_buy.setTextColor(activity.getResources().getColor(R.color.colorWhite));
                holder.btn_guest_buy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ButtonUtil.isFastDoubleClick(R.id.btn_guest_buy + position)) {
                            ToastUtil.show(activity, R.string.tip_btn_fast);
                            return;
                        }
                        setNotice(good);
                    }
                });
            }
            // 即将开始时不能再设置提醒
            if (begin) {
                // Checked last so it overrides either reminder state; clearing the listener makes
                // the button do nothing.
                holder.btn_guest_buy.setBackgroundResource(R.drawable.bg_rect_red_13dp);
                holder.btn_guest_buy.setText("即将开始");
                holder.btn_guest_buy.setTextColor(activity.getResources().getColor(R.color.colorWhite));
                holder.btn_guest_buy.setOnClickListener(null);
            }
        }
    }

    /**
     * 设置开抢提醒：通知未开启时先引导打开，未登录时去登录
     */
    private void setNotice(GoodBean good) {
        // Checks run in order: notifications must be enabled, then the user must be logged in, and
        // only then is a focus request sent. Each failed check returns without a request.
        if (!BaseLangUtil.isNotificationEnabled(activity)) {
            new ConfirmDialog(activity, "打开消息提醒，提前备抢秒杀宝贝~", "立即开启", "暂不", new ConfirmOKI() {
                @Override
                public void executeOk() {
                    // The application-details settings action with a "package" URI for this app
                    // opens the app's own settings page, where notifications can be turned on.
                    Intent intent = new Intent();
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                    activity.startActivity(intent);
                }

                @Override
                public void executeCancel() {
                }
            });
            return;
        }
        if (!BBCUtil.isLogin(activity)) {
            Intent intent = new Intent(activity, LoginActivity.class);
            ActivityUtil.getInstance().start(activity, intent);
            return;
        }
        // The focus request carries the current session id and the goods id; with no presenter
        // nothing is sent.
        if (homePresenter != null) {
            homePresenter.reqActivityGoodsFocus(activityId, good.getGoodsId());
        } else if (todaySalePresenter != null) {
            todaySalePresenter.reqActivityGoodsFocus(activityId, good.getGoodsId());
        }
    }

    private void bindHotGood(HotGoodHolder holder, final GoodBean good, int position) {
        // Example: with beforeItemCount 12, adapter position 15 is hot good 3 in the analytics
        // event name.
        final int hotPosition = position - beforeItemCount;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.rl_stagger_good.getLayoutParams();
        // A square cell of imgWidth. Margins are reset to zero here because showTopActivity may
        // have left a top margin on this recycled view.
        layoutParams.width = imgWidth;
        layoutParams.height = imgWidth;
        layoutParams.setMargins(0, 0, 0, 0);
        holder.rl_stagger_good.setLayoutParams(layoutParams);
        ImageLoadUtils.doLoadImageRound(holder.iv_image_good, good.getImgUrl(), R.drawable.bg_rect_grey_7dp_top2);
        // The overlay is hidden first, then shown for sold-out goods or status 8; when both apply,
        // the status-8 image is set last and wins.
        holder.rl_image.setVisibility(View.GONE);
        if (good.isSellOut()) {
            holder.iv_product_status.setImageResource(R.mipmap.cart_is_empty);
            holder.rl_image.setVisibility(View.VISIBLE);
        }
        if (good.getStatus() == 8) {
            holder.iv_product_status.setImageResource(R.mipmap.cart_is_down);
            holder.rl_image.setVisibility(View.VISIBLE);
        }
        // 活动标签：清仓、秒杀、特价，只显示一个
        holder.rl_top_activity.setVisibility(View.GONE);
        // Priority is clearance, then flash sale, then special price; at most one branch runs, and
        // with none the tag block stays hidden.
        if (good.isIfDead()) {
            showTopActivity(holder, layoutParams, R.mipmap.icon_qc_goodbg, R.mipmap.icon_qc_goodtag, "清仓", "" + good.getAppPrice(), "抄底价疯抢中");
        } else if (good.isIfSpecOfApp()) {
            showTopActivity(holder, layoutParams, R.mipmap.icon_ms_goodbg, R.mipmap.icon_ms_goodtag, "秒杀", "" + good.getAppPrice(), getZjText(good));
        } else if (!BBCUtil.isEmpty(good.getSpecialTag())) {
            showTopActivity(holder, layoutParams, R.mipmap.icon_tj_goodbg, R.mipmap.icon_tj_goodtag, "特价", "" + good.getSpecialPrice(), getZjText(good));
        }
        // The country block appears only when a country icon URL exists; the brand name is shown
        // with it.
        if (BBCUtil.isEmpty(good.getCountryIcon())) {
            holder.ll_country_tip.setVisibility(View.GONE);
        } else {
            holder.ll_country_tip.setVisibility(View.VISIBLE);
            ImageLoadUtils.doLoadCircleImageUrl(holder.iv_good_country, good.getCountryIcon());
            holder.tv_good_country.setText(good.getCountryBrandName());
        }
        holder.tv_name_good.setText(good.getGoodsName());
        BBCUtil.addGoodTag(activity, holder.pl_taglist, good);
        // Type 1 shows app price and profit, otherwise app price with the struck-through market
        // price, as in bindGood.
        if (type == 1) {
            holder.tv_host_price.setText("" + good.getAppPrice());
            holder.tv_host_get_price.setText("" + good.getProfit());
            holder.ll_guest_price.setVisibility(View.GONE);
            holder.ll_host_price.setVisibility(View.VISIBLE);
            holder.ll_zhuan.setVisibility(View.VISIBLE);
        } else {
            holder.tv_sale_price.setText("¥" + good.getAppPrice());
            holder.tv_price.setText("¥" + good.getMarketPrice());
            holder.tv_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            holder.tv_price.getPaint().setAntiAlias(true);
            holder.ll_host_price.setVisibility(View.GONE);
            holder.ll_guest_price.setVisibility(View.VISIBLE);
        }
        holder.rl_stagger_good.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goProductInfo(good, "good_" + hotPosition + "_stagger");
            }
        });
        // 倒数第三个热门商品时加载下一页
        if (position == getItemCount() - 3 && handler != null) {
            // Example: with 40 rows, binding position 37 sends message 11. It is sent again every
            // time that position is bound, and never when there is no handler.
            handler.sendEmptyMessage(11);
        }
    }

    private String getZjText(GoodBean good) {
        // compareTo is used instead of equals, so an amount written as 0.00 still counts as zero.
        // Example: 10.5 gives "活动直降10.5元".
        if (good.getSpecialAmount() != null && good.getSpecialAmount().compareTo(BigDecimal.ZERO) != 0) {
            return "活动直降" + good.getSpecialAmount() + "元";
        }
        // The fallback text is the same one used for clearance goods.
        return "抄底价疯抢中";
    }

    private void showTopActivity(HotGoodHolder holder, RelativeLayout.LayoutParams layoutParams, int bgRes, int tagRes, String state, String price, String zj) {
        holder.rl_top_activity.setVisibility(View.VISIBLE);
        holder.view_good_top.setBackgroundResource(bgRes);
        holder.iv_good_tag.setImageResource(tagRes);
        holder.tv_good_state.setText(state);
        holder.tv_price_qitag.setText(price);
        holder.tv_price_zj.setText(zj);
        // 带活动标签的商品下移5dp，给标签留出位置
        layoutParams.setMargins(0, (int) activity.getResources().getDimension(R.dimen.design_5dp), 0, 0);
        // The params object passed in is the one bindHotGood reset, so this top margin replaces
        // its zero margins.
        holder.rl_stagger_good.setLayoutParams(layoutParams);
    }

    private void goProductInfo(GoodBean good, String event) {
        Intent intent = new Intent(activity, ProductInfoActivity.class);
        intent.putExtra("withinbuyId", good.getWithinBuyId());
        intent.putExtra("goodsId", good.getGoodsId());
        // The analytics event is logged after the start call, with the goods id as its value.
        ActivityUtil.getInstance().start(activity, intent);
        MobclickAgent.onEvent(activity, event, good.getGoodsId());
    }

    /**
     * 瀑布流中除热门商品外都占满整行
     */
    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        // Only under StaggeredGridLayoutManager: with two columns, banners, session goods, the
        // heading and the footer span both columns, while hot goods take one column each.
        if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams && !(holder instanceof HotGoodHolder)) {
            ((StaggeredGridLayoutManager.LayoutParams) layoutParams).setFullSpan(true);
        }
    }

    /**
     * Banner image plus the pull-to-refresh wrapper around the banner's horizontal goods list.
     */
    static class BannerHolder extends RecyclerView.ViewHolder {
        ImageView ivGoodBanner;
        PullToRefreshRecyclerView rvBannergoodList;

        BannerHolder(View view) {
            super(view);
            ivGoodBanner = (ImageView) view.findViewById(R.id.iv_good_banner);
            rvBannergoodList = (PullToRefreshRecyclerView) view.findViewById(R.id.rv_bannergood_list);
        }
    }

    /**
     * Footer row whose whole view is its text.
     */
    static class FootHolder extends RecyclerView.ViewHolder {
        TextView tvFoot;

        FootHolder(TextView view) {
            super(view);
            tvFoot = view;
        }
    }

    /**
     * Views of one session-goods row, bound by bindGood.
     */
    static class GoodHolder extends RecyclerView.ViewHolder {
        RelativeLayout rl_image2;
        ImageView iv_image;
        TextView tv_product_name;
        TextView tv_product_desc;
        TextView tv_msjs;
        TextPrograssBar progress_bar;
        TextView tv_sale_volume;
        TextView btn_buy;
        TextView btn_share;
        TextView btn_guest_buy;
        LinearLayout ll_host_price2;
        TextView tv_host_price2;
        TextView tv_host_get_price2;
        LinearLayout ll_guest_price2;
        LinearLayout ll_zhuan2;
        TextView tv_hua_price;
        TextView tv_price2;
        TextView tv_sale_price2;
        PredicateLayout pl_taglist2;

        GoodHolder(View view) {
            super(view);
            rl_image2 = (RelativeLayout) view.findViewById(R.id.rl_image2);
            iv_image = (ImageView) view.findViewById(R.id.iv_image);
            tv_product_name = (TextView) view.findViewById(R.id.tv_product_sale_price);
            tv_product_desc = (TextView) view.findViewById(R.id.tv_product_desc);
            tv_msjs = (TextView) view.findViewById(R.id.tv_msjs);
            progress_bar = (TextPrograssBar) view.findViewById(R.id.progress_bar);
            tv_sale_volume = (TextView) view.findViewById(R.id.tv_sale_volume);
            btn_buy = (TextView) view.findViewById(R.id.btn_buy);
            btn_share = (TextView) view.findViewById(R.id.btn_share);
            btn_guest_buy = (TextView) view.findViewById(R.id.btn_guest_buy);
            ll_host_price2 = (LinearLayout) view.findViewById(R.id.ll_host_price2);
            tv_host_price2 = (TextView) view.findViewById(R.id.tv_host_price2);
            tv_host_get_price2 = (TextView) view.findViewById(R.id.tv_host_get_price2);
            ll_guest_price2 = (LinearLayout) view.findViewById(R.id.ll_guest_price2);
            ll_zhuan2 = (LinearLayout) view.findViewById(R.id.ll_zhuan2);
            tv_hua_price = (TextView) view.findViewById(R.id.tv_hua_price);
            tv_price2 = (TextView) view.findViewById(R.id.tv_price2);
            tv_sale_price2 = (TextView) view.findViewById(R.id.tv_sale_price2);
            pl_taglist2 = (PredicateLayout) view.findViewById(R.id.pl_taglist2);
        }
    }

    /**
     * Views of one hot-goods cell in the two-column list, bound by bindHotGood and
     * showTopActivity.
     */
    static class HotGoodHolder extends RecyclerView.ViewHolder {
        RelativeLayout rl_stagger_good;
        RelativeLayout rl_image;
        ImageView iv_image_good;
        ImageView iv_product_status;
        RelativeLayout rl_top_activity;
        View view_good_top;
        ImageView iv_good_tag;
        TextView tv_good_state;
        TextView tv_price_qitag;
        TextView tv_price_zj;
        LinearLayout ll_country_tip;
        CircleImageView iv_good_country;
        TextView tv_good_country;
        TextView tv_name_good;
        PredicateLayout pl_taglist;
        LinearLayout ll_zhuan;
        TextView tv_host_price;
        TextView tv_host_get_price;
        LinearLayout ll_host_price;
        TextView tv_price;
        TextView tv_sale_price;
        LinearLayout ll_guest_price;

        HotGoodHolder(View view) {
            super(view);
            rl_stagger_good = (RelativeLayout) view.findViewById(R.id.rl_stagger_good);
            rl_image = (RelativeLayout) view.findViewById(R.id.rl_image);
            iv_image_good = (ImageView) view.findViewById(R.id.iv_image_good);
            iv_product_status = (ImageView) view.findViewById(R.id.iv_product_status);
            rl_top_activity = (RelativeLayout) view.findViewById(R.id.rl_top_activity);
            view_good_top = view.findViewById(R.id.view_good_top);
            iv_good_tag = (ImageView) view.findViewById(R.id.iv_good_tag);
            tv_good_state = (TextView) view.findViewById(R.id.tv_good_state);
            tv_price_qitag = (TextView) view.findViewById(R.id.tv_price_qitag);
            tv_price_zj = (TextView) view.findViewById(R.id.tv_price_zj);
            ll_country_tip = (LinearLayout) view.findViewById(R.id.ll_country_tip);
            iv_good_country = (CircleImageView) view.findViewById(R.id.iv_good_country);
            tv_good_country = (TextView) view.findViewById(R.id.tv_good_country);
            tv_name_good = (TextView) view.findViewById(R.id.tv_name_good);
            pl_taglist = (PredicateLayout) view.findViewById(R.id.pl_taglist);
            ll_zhuan = (LinearLayout) view.findViewById(R.id.ll_zhuan);
            tv_host_price = (TextView) view.findViewById(R.id.tv_host_price);
            tv_host_get_price = (TextView) view.findViewById(R.id.tv_host_get_price);
            ll_host_price = (LinearLayout) view.findViewById(R.id.ll_host_price);
            tv_price = (TextView) view.findViewById(R.id.tv_price);
            tv_sale_price = (TextView) view.findViewById(R.id.tv_sale_price);
            ll_guest_price = (LinearLayout) view.findViewById(R.id.ll_guest_price);
        }
    }
}
