/*
 * Binds goods rows in a single layout whose price block and buttons switch among three modes.
 * Those modes are guest pricing, type 1 host pricing with profit and share, and an inbuy-search
 * mode that repurposes the buy and share buttons. Apart from opening product detail, every action
 * is sent as a Message to the handler. Paging works by sending the caller-chosen loadMore code
 * when the second-to-last row binds. The configuration setters are read during binding, so they
 * should be called before the list is shown or followed by a refresh.
 */
package com.ellanor.sudian.adapter;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.imageload.GlideUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.sudian.R;
import com.ellanor.sudian.model.api.GoodBean;
import com.ellanor.sudian.ui.good.ProductInfoActivity;
import com.ellanor.sudian.ui.widget.PredicateLayout;
import com.ellanor.sudian.util.BBCUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用商品列表(RecyclerView)。发给handler的消息：
 * loadMore(构造时传入) 加载下一页；10 分享(data: goodsId、profit)；20 内购收益说明(obj: 商品id)；
 * 内购搜索时 100 加入内购、101 加入内购库(arg1: 位置，obj: 商品id)
 */
public class CommonProductAdapter2 extends RecyclerView.Adapter<CommonProductAdapter2.ViewHolder> {
    /**
     * Message codes the handler switches on. The caller's loadMore value should differ from all of
     * these so the handler can tell paging apart from actions.
     */
    public static final int MSG_SHARE = 10;
    public static final int MSG_INBUY_TIP = 20;
    public static final int MSG_INBUY_ADD = 100;
    public static final int MSG_INBUYKU_ADD = 101;

    private BaseLangActivity context;
    private List<GoodBean> goodList;
    private LayoutInflater inflater;
    private Handler handler;
    /**
     * The what code sent to request the next page, chosen by the caller.
     */
    private int loadMore;
    /**
     * 1:黑钻(显示赚取价格) 0:普通
     */
    private int type;
    //是否内购选品搜索
    private boolean isInbuySeach;
    //为1时点击商品上报统计
    private int mobclickAgent;
    /**
     * Joined into the analytics event id with the row position; read only when mobclickAgent is 1.
     */
    private String fpostion;

    public CommonProductAdapter2(BaseLangActivity context, List<GoodBean> goodList, Handler handler, int loadMore) {
        this.context = context;
        // A null list becomes an empty one. A non-null list is kept by reference, so the caller's
        // later changes show after a notify.
        this.goodList = goodList == null ? new ArrayList<GoodBean>() : goodList;
        this.handler = handler;
        this.loadMore = loadMore;
        inflater = LayoutInflater.from(context);
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setIsInbuySeach(boolean isInbuySeach) {
        this.isInbuySeach = isInbuySeach;
    }

    /**
     * Both values are read only in goProductInfo, at click time, so they can be set at any point
     * before a tap.
     */
    public void setMobclickAgent(int mobclickAgent, String fpostion) {
        this.mobclickAgent = mobclickAgent;
        this.fpostion = fpostion;
    }

    /**
     * 位置超出列表时返回null
     */
    public GoodBean getItem(int position) {
        // Returns null for out-of-range positions instead of throwing.
        if (position >= 0 && position < goodList.size()) {
            return goodList.get(position);
        }
        return null;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // There is one view type, so every row inflates the same layout and binding toggles its
        // sections.
        return new ViewHolder(inflater.inflate(R.layout.adapter_inbuyhome_search, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final GoodBean good = goodList.get(position);
        // Only the first row shows the top spacer.
        holder.view_top_item.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        ImageLoadUtils.doLoadImageRound(holder.ivImage, good.getImgUrl(), context.getResources().getDimension(R.dimen.dp7), R.drawable.bg_rect_grey_7dp2);
        // 售罄和下架(状态8)显示遮罩，两者都有时显示下架
        holder.rl_image.setVisibility(View.GONE);
        // The overlay is reset to GONE before the checks so a recycled row does not keep an
        // overlay from its previous item. The status check runs second so its image is the one
        // left when both apply.
        if (good.isSellOut()) {
            holder.iv_product_status.setImageResource(R.mipmap.cart_is_empty);
            holder.rl_image.setVisibility(View.VISIBLE);
        }
        if (good.getStatus() == 8) {
            holder.iv_product_status.setImageResource(R.mipmap.cart_is_down);
            holder.rl_image.setVisibility(View.VISIBLE);
        }
        // The live tag is hidden explicitly in the other case because the view may be recycled
        // from a live item.
        if (good.getIfLivePrice() == 1) {
            holder.iv_zb_tag_top2.setVisibility(View.VISIBLE);
            GlideUtil.getInstance().displayLocGif(context, R.mipmap.tag_live, holder.iv_zb_tag_top2);
        } else {
            holder.iv_zb_tag_top2.setVisibility(View.GONE);
        }
        holder.tvProductName.setText(good.getGoodsName());
        holder.tvProductDesc.setText(good.getDescription());
        holder.tvSaleVolume.setText("销量" + good.getTotalSales());
        holder.tv_sale_volume_inbuy.setText("销量" + good.getTotalSales());
        // The tag list is rebuilt for every bind from the current goods.
        BBCUtil.addGoodTag(context, holder.plTaglist, good);
        // 列表不显示倒计时和想买
        holder.tv_inbuy_time.setVisibility(View.GONE);
        holder.iv_inbuyhis_tag.setVisibility(View.GONE);
        holder.ll_wbuy.setVisibility(View.GONE);

        // Each branch sets the visibility of every price section and button it owns, so a recycled
        // row keeps nothing stale. Any type other than 1, including the default 0, takes the guest
        // branch.
        if (type == 1) {
            holder.tv_host_price.setText("" + good.getAppPrice());
            holder.tv_host_get_price.setText("" + good.getProfit());
            holder.ll_guest_price.setVisibility(View.GONE);
            holder.ll_host_price.setVisibility(View.VISIBLE);
            holder.ll_zhuan.setVisibility(View.VISIBLE);
            holder.btnGuestBuy.setVisibility(View.GONE);
            holder.btnBuy.setVisibility(View.VISIBLE);
            holder.btnShare.setVisibility(View.VISIBLE);
        } else {
            holder.tv_sale_price.setText("¥" + good.getAppPrice());
            holder.tv_price.setText("¥" + good.getMarketPrice());
            // setFlags replaces all paint flags with strike-through alone, which is why
            // anti-aliasing is switched back on right after.
            holder.tv_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            holder.tv_price.getPaint().setAntiAlias(true);
            holder.ll_host_price.setVisibility(View.GONE);
            holder.ll_guest_price.setVisibility(View.VISIBLE);
            holder.btnGuestBuy.setVisibility(View.VISIBLE);
            holder.btnBuy.setVisibility(View.GONE);
            holder.btnShare.setVisibility(View.GONE);
        }
        // 有内购价时只显示内购价，点击查看收益说明
        if (type == 1 && good.getWithinBuyId() > 0) {
            holder.tv_inbuy_price_label.getPaint().setFakeBoldText(true);
            holder.tv_inbuy_price_label.setText("内购价");
            // The inbuy price replaces both the host and guest price blocks, which are hidden
            // right below.
            holder.tv_inbuy_price.setText(BBCUtil.getDoubleFormat(good.getRealWithinBuyPrice()));
            holder.ll_guest_price.setVisibility(View.GONE);
            holder.ll_host_price.setVisibility(View.GONE);
            holder.ll_inbuy_price.setVisibility(View.VISIBLE);
            // Tapping the inbuy price sends the tip message with the goods id as obj.
            holder.ll_inbuy_price.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (handler != null) {
                        Message message = handler.obtainMessage();
                        message.what = MSG_INBUY_TIP;
                        message.obj = good.getGoodsId();
                        handler.sendMessage(message);
                    }
                }
            });
        } else {
            // A withinBuyId of 0 or less, or any type other than 1, hides the inbuy block. An old
            // listener may stay attached, but the block cannot be tapped while hidden.
            holder.ll_inbuy_price.setVisibility(View.GONE);
        }

        // This block overrides the visibility and texts set by the type branch above, so it has to
        // stay after it.
        if (isInbuySeach) {
            // 内购选品：买按钮为"加入内购"，分享按钮为"加入内购库"
            holder.btnGuestBuy.setVisibility(View.GONE);
            holder.btnBuy.setVisibility(View.VISIBLE);
            holder.btnShare.setVisibility(View.VISIBLE);
            // Both labels come from the item's own state. After the handler completes an add, the
            // item has to be updated and the row rebound before the added text shows.
            holder.btnBuy.setText(good.getWithinbuyState() == 1 ? "已加入内购" : "加入内购");
            holder.btnShare.setText(good.isInWithinbuyLib() ? "已在内购库" : "加入内购库");
            holder.btnBuy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Items already added ignore the tap. Otherwise the row position goes in arg1
                    // so the receiver knows which row the goods id belongs to.
                    if (good.getWithinbuyState() != 1) {
                        sendPositionMessage(MSG_INBUY_ADD, position, good.getGoodsId());
                    }
                }
            });
            holder.btnShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!good.isInWithinbuyLib()) {
                        sendPositionMessage(MSG_INBUYKU_ADD, position, good.getGoodsId());
                    }
                }
            });
        } else {
            // The texts are reset because the inbuy branch may have changed them on this recycled
            // view.
            holder.btnBuy.setText("立即购买");
            holder.btnShare.setText("分享赚");
            holder.btnBuy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goProductInfo(good, position);
                }
            });
            holder.btnShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A Bundle is used because two values go out: the goods id as a string and the
                    // profit as a double. The profit sent is getProfitAmount, not the getProfit
                    // value displayed in the host price block.
                    if (handler != null) {
                        Message message = handler.obtainMessage();
                        Bundle bundle = new Bundle();
                        bundle.putString("goodsId", good.getGoodsId());
                        bundle.putDouble("profit", good.getProfitAmount());
                        message.setData(bundle);
                        message.what = MSG_SHARE;
                        handler.sendMessage(message);
                    }
                }
            });
        }
        // Tapping the row body opens product detail in every mode, including inbuy search.
        holder.rlContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goProductInfo(good, position);
            }
        });

        //显示倒数第二项时通知加载更多
        if (position == getItemCount() - 2 && handler != null) {
            // With 20 items this fires when position 18 binds. Lists under two items never trigger
            // it, and rebinding that row sends the message again, so the handler has to cope with
            // repeats.
            handler.sendEmptyMessage(loadMore);
        }
    }

    /**
     * Shared sender for the two inbuy actions; it does nothing when there is no handler.
     */
    private void sendPositionMessage(int what, int position, String goodsId) {
        if (handler != null) {
            Message message = handler.obtainMessage();
            message.what = what;
            message.arg1 = position;
            message.obj = goodsId;
            handler.sendMessage(message);
        }
    }

    private void goProductInfo(GoodBean good, int position) {
        // withinbuyId is passed as a number and goodsId as a string. The position captured at bind
        // time is used only in the analytics event.
        Intent intent = new Intent(context, ProductInfoActivity.class);
        intent.putExtra("withinbuyId", good.getWithinBuyId());
        intent.putExtra("goodsId", "" + good.getGoodsId());
        ActivityUtil.getInstance().start(context, intent);
        // The event id joins fpostion and the row position: fpostion "3" with position 5 gives
        // theme_3_good_5_click, with the goods id as the event label.
        if (mobclickAgent == 1) {
            MobclickAgent.onEvent(context, "theme_" + fpostion + "_good_" + position + "_click", good.getGoodsId());
        }
    }

    @Override
    public int getItemCount() {
        return goodList.size();
    }

    /**
     * Looks up every view of the row layout once per inflated view. Some of them, such as the
     * time, tag and wbuy views, are only ever hidden during binding.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rl_image;
        ImageView iv_product_status;
        ImageView ivImage;
        TextView tvProductName;
        TextView tvProductDesc;
        PredicateLayout plTaglist;
        RelativeLayout rlContent;
        TextView btnGuestBuy;
        LinearLayout ll_wbuy;
        TextView tvSaleVolume;
        LinearLayout ll_inbuy_price;
        TextView tv_inbuy_price;
        TextView tv_inbuy_price_label;
        TextView tv_sale_volume_inbuy;
        ImageView iv_inbuyhis_tag;
        TextView tv_inbuy_time;
        View view_top_item;
        LinearLayout ll_guest_price;
        TextView tv_sale_price;
        TextView tv_price;
        LinearLayout ll_host_price;
        TextView tv_host_price;
        LinearLayout ll_zhuan;
        TextView tv_host_get_price;
        TextView btnBuy;
        TextView btnShare;
        ImageView iv_zb_tag_top2;

        ViewHolder(View view) {
            super(view);
            rl_image = (RelativeLayout) view.findViewById(R.id.rl_image);
            iv_product_status = (ImageView) view.findViewById(R.id.iv_product_status);
            ivImage = (ImageView) view.findViewById(R.id.iv_image);
            // The product name field is bound to the id tv_product_sale_price.
            tvProductName = (TextView) view.findViewById(R.id.tv_product_sale_price);
            tvProductDesc = (TextView) view.findViewById(R.id.tv_product_desc);
            plTaglist = (PredicateLayout) view.findViewById(R.id.pl_taglist);
            rlContent = (RelativeLayout) view.findViewById(R.id.rl_content);
            btnGuestBuy = (TextView) view.findViewById(R.id.btn_guest_buy);
            ll_wbuy = (LinearLayout) view.findViewById(R.id.ll_wbuy);
            tvSaleVolume = (TextView) view.findViewById(R.id.tv_sale_volume);
            ll_inbuy_price = (LinearLayout) view.findViewById(R.id.ll_inbuy_price);
            tv_inbuy_price = (TextView) view.findViewById(R.id.tv_inbuy_price);
            tv_inbuy_price_label = (TextView) view.findViewById(R.id.tv_inbuy_price_label);
            tv_sale_volume_inbuy = (TextView) view.findViewById(R.id.tv_sale_volume_inbuy);
            iv_inbuyhis_tag = (ImageView) view.findViewById(R.id.iv_inbuyhis_tag);
            tv_inbuy_time = (TextView) view.findViewById(R.id.tv_inbuy_time);
            view_top_item = view.findViewById(R.id.view_top_item);
            ll_guest_price = (LinearLayout) view.findViewById(R.id.ll_guest_price);
            tv_sale_price = (TextView) view.findViewById(R.id.tv_sale_price);
            tv_price = (TextView) view.findViewById(R.id.tv_price);
            ll_host_price = (LinearLayout) view.findViewById(R.id.ll_host_price);
            tv_host_price = (TextView) view.findViewById(R.id.tv_host_price);
            ll_zhuan = (LinearLayout) view.findViewById(R.id.ll_zhuan);
            tv_host_get_price = (TextView) view.findViewById(R.id.tv_host_get_price);
            btnBuy = (TextView) view.findViewById(R.id.btn_buy);
            btnShare = (TextView) view.findViewById(R.id.btn_share);
            iv_zb_tag_top2 = (ImageView) view.findViewById(R.id.iv_zb_tag_top2);
        }
    }
}
