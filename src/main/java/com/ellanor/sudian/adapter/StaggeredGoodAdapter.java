/*
 * Binds a list of goods into square-image cards for a staggered RecyclerView and opens the product
 * page when a card is tapped. Every bind resets the views it may change, because holders are
 * reused across positions. After that, one optional activity banner is picked by a fixed priority,
 * and one of three price rows is shown depending on `type` and the in-buy id. Binding the
 * third-from-last item sends the caller's `loadMore` message through `handler`, so more data can
 * be appended to the same list the adapter holds.
 */
package com.ellanor.sudian.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.imageload.GlideUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.sudian.R;
import com.ellanor.sudian.model.api.GoodBean;
import com.ellanor.sudian.ui.good.ProductInfoActivity;
import com.ellanor.sudian.ui.widget.CircleImageView;
import com.ellanor.sudian.ui.widget.PredicateLayout;
import com.ellanor.sudian.util.BBCUtil;
import com.umeng.analytics.MobclickAgent;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class StaggeredGoodAdapter extends RecyclerView.Adapter<StaggeredGoodAdapter.GoodVH> {
    /**
     * Used for inflation, resources, image loading, starting the detail screen and analytics
     * events.
     */
    private Activity activity;
    private LayoutInflater inflater;
    /**
     * Held by reference, so items the caller adds to this list appear after a notify call; a null
     * argument is replaced by an empty list and gives zero items.
     */
    private List<GoodBean> goodBeanList;
    private int type;//1:显示赚取价格样式;其他:普通价格样式
    /**
     * Optional; when null, reaching the end of the list sends nothing.
     */
    private Handler handler;
    /**
     * Message `what` code sent to `handler` when the third-from-last item is bound.
     */
    private int loadMore;
    private boolean isShowState;
    private boolean isShowCountry;
    /**
     * Side length in pixels of each card's square image area, computed once at construction.
     */
    private int imgWidth;


    /**
     * @param isShowState   直播，秒杀...标签
     * @param isShowCountry 国家图标
     */
    public StaggeredGoodAdapter(BaseLangActivity activity, List<GoodBean> goodBeanList,
                                Handler handler, int loadMore, boolean isShowState, boolean isShowCountry) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.goodBeanList = goodBeanList == null ? new ArrayList<>() : goodBeanList;
        this.handler = handler;
        this.loadMore = loadMore;
        this.isShowState = isShowState;
        this.isShowCountry = isShowCountry;
        // The three-margin gutter is subtracted and the rest is split into two columns. The cast
        // applies before the division, so the split is integer division: a 1080px screen with a
        // 30px dimen gives (1080 - 90) / 2 = 495, and with 27.5px it gives (int) 997.5 = 997, then
        // 997 / 2 = 498.
        imgWidth = (int) (BBCUtil.getDisplayWidth(activity) - activity.getResources().getDimension(R.dimen.design_10dp) * 3) / 2;
    }

    /**
     * Read on each bind, so existing rows show the new style only after they are rebound.
     */
    public void setType(int type) {
        this.type = type;
    }

    @Override
    public StaggeredGoodAdapter.GoodVH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GoodVH(inflater.inflate(R.layout.recycle_staggeredgood_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GoodVH holder, int position) {
        // The recycled holder's params are reset to the square size and zero margins on every
        // bind. Only the banner branches below add a top margin, and without this reset a card
        // reused from a bannered item would keep its offset.
        RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) holder.rl_stagger_good.getLayoutParams();
        linearParams.width = imgWidth;
        linearParams.height = imgWidth;
        linearParams.setMargins(0, 0, 0, 0);
        holder.rl_stagger_good.setLayoutParams(linearParams);
        // Indexes goodBeanList directly, so position must be below the current size.
        final GoodBean goodBean = goodBeanList.get(position);

        if (goodBean != null) {
            ImageLoadUtils.doLoadImageRound(holder.iv_image_good, goodBean.getImgUrl(), R.drawable.bg_rect_grey_7dp_top2);

            // The status overlay starts hidden on each bind. A sold-out item and a status-8 item
            // both show it; when both apply, the status-8 image is set last and wins.
            holder.rl_image.setVisibility(View.GONE);
            if (goodBean.isSellOut()) {
                holder.iv_product_status.setImageResource(R.mipmap.cart_is_empty);
                holder.rl_image.setVisibility(View.VISIBLE);
            }
            if (goodBean.getStatus() == 8) {
                holder.iv_product_status.setImageResource(R.mipmap.cart_is_down);
                holder.rl_image.setVisibility(View.VISIBLE);
            }

            // Banner views are hidden first. The if/else chain then shows at most one banner,
            // checked in this order: live price, app special, non-empty special tag, dead stock.
            // An item matching several gets only the first.
            holder.rl_top_activity.setVisibility(View.GONE);
            holder.iv_zb_tag_top.setVisibility(View.GONE);
            if (isShowState) {
                if (goodBean.getIfLivePrice() == 1) {
                    GlideUtil.getInstance().displayLocGif(activity, R.mipmap.tag_live, holder.iv_zb_tag_top);
                    holder.iv_zb_tag_top.setVisibility(View.VISIBLE);

                    holder.rl_top_activity.setVisibility(View.VISIBLE);

                    holder.view_good_top.setBackgroundResource(R.mipmap.icon_zb_goodbg);
                    holder.iv_good_tag.setImageResource(R.mipmap.icon_zb_goodtag);
                    holder.tv_good_state.setText("直播");
                    // Concatenating with "" turns the price into its String form, which prints
                    // "null" if the getter returns null.
                    holder.tv_price_qitag.setText(goodBean.getAppPrice() + "");
                    holder.tv_price_zj.setText("直播中快来围观");
                    holder.iv_good_tag_tip.setImageResource(R.mipmap.icon_zb_tag_tip);
                    // This pushes the image area down by 5dp so the banner above it has room. The
                    // same margin is applied in every banner branch.
                    linearParams.setMargins(0, (int) activity.getResources().getDimension(R.dimen.design_5dp), 0, 0);
                    holder.rl_stagger_good.setLayoutParams(linearParams);
                } else if (goodBean.isIfSpecOfApp()) {
                    holder.rl_top_activity.setVisibility(View.VISIBLE);

                    holder.view_good_top.setBackgroundResource(R.mipmap.icon_ms_goodbg);
                    holder.iv_good_tag.setImageResource(R.mipmap.icon_ms_goodtag);
                    holder.tv_good_state.setText("秒杀");
                    holder.tv_price_qitag.setText(goodBean.getAppPrice() + "");

                    // compareTo is used instead of equals so that zero amounts with any scale
                    // count as zero. For example, 0.00 gives the fallback text, while 12.50 is
                    // inserted into the discount text.
                    if (goodBean.getSpecialAmount() != null && goodBean.getSpecialAmount().compareTo(BigDecimal.ZERO) != 0) {
                        holder.tv_price_zj.setText("活动直降" + goodBean.getSpecialAmount() + "元");
                    } else {
                        holder.tv_price_zj.setText("抄底价疯抢中");
                    }
                    holder.iv_good_tag_tip.setImageResource(R.mipmap.icon_zj_good);
                    linearParams.setMargins(0, (int) activity.getResources().getDimension(R.dimen.design_5dp), 0, 0);
                    holder.rl_stagger_good.setLayoutParams(linearParams);
                } else if (!BBCUtil.isEmpty(goodBean.getSpecialTag())) {
                    holder.rl_top_activity.setVisibility(View.VISIBLE);

                    holder.view_good_top.setBackgroundResource(R.mipmap.icon_tj_goodbg);
                    holder.iv_good_tag.setImageResource(R.mipmap.icon_tj_goodtag);
                    holder.tv_good_state.setText("特价");
                    // This branch shows the special price, while the other banner branches show
                    // the app price.
                    holder.tv_price_qitag.setText(goodBean.getSpecialPrice() + "");

                    if (goodBean.getSpecialAmount() != null && goodBean.getSpecialAmount().compareTo(BigDecimal.ZERO) != 0) {
                        holder.tv_price_zj.setText("活动直降" + goodBean.getSpecialAmount() + "元");
                    } else {
                        holder.tv_price_zj.setText("抄底价疯抢中");
                    }
                    holder.iv_good_tag_tip.setImageResource(R.mipmap.icon_zj_good);
                    linearParams.setMargins(0, (int) activity.getResources().getDimension(R.dimen.design_5dp), 0, 0);
                    holder.rl_stagger_good.setLayoutParams(linearParams);
                } else if (goodBean.isIfDead()) {
                    holder.rl_top_activity.setVisibility(View.VISIBLE);

                    holder.view_good_top.setBackgroundResource(R.mipmap.icon_qc_goodbg);
                    holder.iv_good_tag.setImageResource(R.mipmap.icon_qc_goodtag);
                    holder.tv_good_state.setText("清仓");
                    holder.tv_price_qitag.setText(goodBean.getAppPrice() + "");
                    holder.tv_price_zj.setText("抄底价疯抢中");
                    holder.iv_good_tag_tip.setImageResource(R.mipmap.icon_zj_good);
                    linearParams.setMargins(0, (int) activity.getResources().getDimension(R.dimen.design_5dp), 0, 0);
                    holder.rl_stagger_good.setLayoutParams(linearParams);
                }
            }

            // The country row is shown only when the flag is on and an icon URL exists. The brand
            // name, not a country name, fills the text beside the icon.
            if (isShowCountry && !BBCUtil.isEmpty(goodBean.getCountryIcon())) {
                holder.ll_country_tip.setVisibility(View.VISIBLE);
                if (!BBCUtil.isEmpty(goodBean.getCountryIcon())) {
                    ImageLoadUtils.doLoadCircleImageUrl(holder.iv_good_country, goodBean.getCountryIcon());
                }
                holder.tv_good_country.setText(goodBean.getBrandName());
            } else {
                holder.ll_country_tip.setVisibility(View.GONE);
            }


            holder.tv_name_good.setText(goodBean.getGoodsName());
            // Delegates filling the tag row for this item to BBCUtil, which gets the same reused
            // PredicateLayout on every bind.
            BBCUtil.addGoodTag(activity, holder.pl_taglist, goodBean);

            // With type 1 the sale price and profit row is shown and the guest row is hidden. Any
            // other value shows the guest row, with the market price struck through.
            if (type == 1) {//显示售价和赚取金额
                holder.ll_inbuy_price.setVisibility(View.GONE);
                holder.tv_host_price.setText(goodBean.getAppPrice() + "");
                holder.tv_host_get_price.setText(goodBean.getProfit() + "");
                holder.ll_guest_price.setVisibility(View.GONE);
                holder.ll_host_price.setVisibility(View.VISIBLE);
                holder.ll_zhuan.setVisibility(View.VISIBLE);
            } else {
                holder.ll_inbuy_price.setVisibility(View.GONE);
                holder.tv_sale_price.setText("¥" + goodBean.getAppPrice());
                holder.tv_price.setText("¥" + goodBean.getMarketPrice());
                holder.ll_host_price.setVisibility(View.GONE);
                holder.ll_guest_price.setVisibility(View.VISIBLE);
                // 设置文字的删除线 / AntiAlias表示抗锯齿
                holder.tv_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                holder.tv_price.getPaint().setAntiAlias(true);
            }
            // Overrides either price style above. When all three conditions hold, the guest and
            // host rows are both hidden and only the in-buy row stays. If any condition fails, the
            // in-buy row is hidden again, even though both branches above already hid it.
            if (BBCUtil.isBigVer121(activity) && type == 1 && goodBean.getWithinBuyId() > 0) {
                holder.tv_inbuy_price_label.getPaint().setFakeBoldText(true);
                holder.tv_inbuy_price_label.setText("内购价");
                holder.ll_guest_price.setVisibility(View.GONE);
                holder.ll_host_price.setVisibility(View.GONE);
                holder.ll_inbuy_price.setVisibility(View.VISIBLE);
                // The displayed value comes from the real in-buy price formatted by BBCUtil, not
                // from the app price.
                holder.tv_inbuy_price.setText(BBCUtil.getDoubleFormat(goodBean.getRealWithinBuyPrice()));
            } else {
                holder.ll_inbuy_price.setVisibility(View.GONE);
            }
        }

        // A new listener is made on every bind and captures this bind's item and position. For
        // example, tapping the card bound at position 4 logs the event "good_4_stagger" with the
        // goods id as its label.
        holder.rl_content_good.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes both the in-buy id and the goods id, so the detail screen receives
                // whatever in-buy id the item carries, including zero or below.
                Intent intent = new Intent(activity, ProductInfoActivity.class);
                intent.putExtra("withinbuyId", goodBean.getWithinBuyId());
                intent.putExtra("goodsId", goodBean.getGoodsId());
                ActivityUtil.getInstance().start(activity, intent);
                MobclickAgent.onEvent(activity, "good" + "_" + position + "_stagger", goodBean.getGoodsId());
            }
        });

        // The load-more trigger fires when the bound position is the third from the end: with 20
        // items it fires at position 17. Lists with fewer than 3 items never match. Rebinding that
        // position, for example when scrolling back, sends the message again.
        if (position == getItemCount() - 3 && handler != null) {
            handler.sendEmptyMessage(loadMore);
        }
    }

    @Override
    public int getItemCount() {
        // Counts null entries too, since they are bound and simply skip all data display.
        return goodBeanList.size();
    }

    public class GoodVH extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_content_good)
        LinearLayout rl_content_good;
        @BindView(R.id.rl_stagger_good)
        RelativeLayout rl_stagger_good;
        @BindView(R.id.rl_image)
        RelativeLayout rl_image;
        @BindView(R.id.iv_image_good)
        ImageView iv_image_good;
        @BindView(R.id.iv_product_status)
        ImageView iv_product_status;
        @BindView(R.id.pl_taglist)
        PredicateLayout pl_taglist;
        @BindView(R.id.ll_guest_price)
        LinearLayout ll_guest_price;
        @BindView(R.id.tv_sale_price)
        TextView tv_sale_price;
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.ll_host_price)
        LinearLayout ll_host_price;
        @BindView(R.id.tv_host_price)
        TextView tv_host_price;
        @BindView(R.id.ll_zhuan)
        LinearLayout ll_zhuan;
        @BindView(R.id.tv_host_get_price)
        TextView tv_host_get_price;
        @BindView(R.id.tv_name_good)
        TextView tv_name_good;
        @BindView(R.id.rl_top_activity)
        RelativeLayout rl_top_activity;
        @BindView(R.id.view_good_top)
        View view_good_top;
        @BindView(R.id.iv_good_tag)
        ImageView iv_good_tag;
        @BindView(R.id.tv_good_state)
        TextView tv_good_state;
        @BindView(R.id.tv_price_qitag)
        TextView tv_price_qitag;
        @BindView(R.id.tv_price_rc)
        TextView tv_price_rc;
        @BindView(R.id.tv_price_zj)
        TextView tv_price_zj;
        @BindView(R.id.iv_zb_tag_top)
        ImageView iv_zb_tag_top;
        @BindView(R.id.iv_good_tag_tip)
        ImageView iv_good_tag_tip;
        @BindView(R.id.ll_country_tip)
        LinearLayout ll_country_tip;
        @BindView(R.id.iv_good_country)
        CircleImageView iv_good_country;
        @BindView(R.id.tv_good_country)
        TextView tv_good_country;

        @BindView(R.id.ll_inbuy_price)
        LinearLayout ll_inbuy_price;
        @BindView(R.id.tv_inbuy_price)
        TextView tv_inbuy_price;
        @BindView(R.id.tv_inbuy_price_label)
        TextView tv_inbuy_price_label;

        public GoodVH(View itemView) {
            super(itemView);
            // Must run after super() so that itemView is set, and before any bind, because
            // onBindViewHolder reads these fields without null checks.
            ButterKnife.bind(this, itemView);
        }
    }
}
