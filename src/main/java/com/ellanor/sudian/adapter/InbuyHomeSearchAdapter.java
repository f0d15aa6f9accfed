/*
 * Shows a list of GoodBean items in a RecyclerView, one row per item. onBindViewHolder picks the
 * price block, buttons, status badges and countdown to show. It decides from the item's special
 * and live-price flags, the adapter type and the item's two time differences. It also wires click
 * handlers that open login, the product page or a confirm dialog, or that post messages to the
 * given Handler. Rows with an active countdown are recorded in holderMap, so an outside timer can
 * call notifyTime each tick to decrement every item's remaining time and rewrite only the
 * registered rows through setTime.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.TimeCalculate;
import com.example.test.andlang.util.ToastUtil;
import com.example.test.andlang.util.imageload.GlideUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.sudian.R;
import com.ellanor.sudian.model.api.GoodBean;
import com.ellanor.sudian.model.local.SearchModel;
import com.ellanor.sudian.myinterface.ConfirmOKI;
import com.ellanor.sudian.presenter.InbuyPresenter;
import com.ellanor.sudian.ui.good.ProductInfoActivity;
import com.ellanor.sudian.ui.login.LoginActivity;
import com.ellanor.sudian.ui.widget.PredicateLayout;
import com.ellanor.sudian.ui.widget.dialog.ConfirmDialog;
import com.ellanor.sudian.util.BBCUtil;
import com.ellanor.sudian.util.ButtonUtil2;
import com.ellanor.sudian.util.SDJumpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InbuyHomeSearchAdapter extends RecyclerView.Adapter<InbuyHomeSearchAdapter.CommonProductAdapter2ViewHolder> {
    /**
     * Never null after construction, because a null list passed in is replaced by an empty one and
     * getItemCount can call size directly. The caller's list object itself is kept, so changes
     * made to it appear after notifyChange.
     */
    private List<GoodBean> goodList;
    private BaseLangActivity context;
    private LayoutInflater inflater;
    private int width;
    /**
     * May be null. In that case the load-more, row-tap and countdown-end messages are skipped,
     * since those sends are guarded.
     */
    private Handler handler;
    /**
     * Used as the what of the empty message sent to handler when the second-to-last row is bound.
     */
    private int loadMore;
    public static final int FROM_THEME = 1;
    /**
     * Compared with FROM_THEME to choose the host-price block and the direct product-page path on
     * tap. Any other value takes the guest path.
     */
    private int type;
    /**
     * Built on the first tap that needs it and reused on later taps.
     */
    private ConfirmDialog confirmDialog;
    /**
     * Maps goodsId to the holder last bound for it, so notifyTime can refresh countdown text
     * without rebinding. Because holders are recycled, a holder's old entries are dropped when it
     * is bound again, and notifyChange clears the map as well.
     */
    private Map<String, CommonProductAdapter2ViewHolder> holderMap;
    /**
     * Its model is cast to SearchModel in the click handlers, so the presenter passed in must
     * carry a SearchModel.
     */
    private InbuyPresenter presenter;

    /**
     * @param handler 传null,则bindivewholder()中不会处理加载更多工作
     */
    public InbuyHomeSearchAdapter(BaseLangActivity context, List<GoodBean> goodList, Handler handler, int loadMore, InbuyPresenter presenter) {
        this.context = context;
        if (goodList == null) {
            this.goodList = new ArrayList<>();
        } else {
            this.goodList = goodList;
        }
        width = (int) context.getResources().getDimension(R.dimen.height_110dp);
        this.handler = handler;
        this.loadMore = loadMore;
        inflater = LayoutInflater.from(context);
        this.presenter = presenter;
        holderMap = new HashMap<>();
    }
    /**
     * Clears stale holder entries before every row is rebound, after which rows with a countdown
     * register themselves again.
     */
    public void notifyChange() {
        holderMap.clear();
        notifyDataSetChanged();
    }
    /**
     * Rows already on screen keep their old layout until they are bound again.
     */
    public void setType(int type){
        this.type = type;
    }

    @Override
    public CommonProductAdapter2ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself, while inflating against
        // parent still applies its layout params.
        return new CommonProductAdapter2ViewHolder(inflater.inflate(R.layout.adapter_inbuyhome_search,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull final CommonProductAdapter2ViewHolder holder, final int position) {
        // Returns early if the position is past the end, for example when the list shrank without
        // a notify.
        if (goodList == null || position >= goodList.size()) {
            return;
        }
        // Only the first row shows the top spacer view. The else branch is needed so recycled
        // holders reset it.
        if (position == 0) {
            holder.view_top_item.setVisibility(View.VISIBLE);
        } else {
            holder.view_top_item.setVisibility(View.GONE);
        }
        final GoodBean good = goodList.get(position);
        // A recycled holder may still be registered under the goodsId of the item it showed
        // before. values().remove deletes one mapping per call, so the loop repeats until none
        // remain; without it, notifyTime would write that older item's countdown into this row.
        while (holderMap.values().remove(holder)) {
        }
        ImageLoadUtils.doLoadImageRound(holder.ivImage, good.getImgUrl(), context.getResources().getDimension(R.dimen.dp7), R.drawable.bg_rect_grey_7dp2);
        // Hidden first and then shown if either check holds. When an item is both sold out and has
        // status 8, the second image is the one that stays.
        holder.rl_image.setVisibility(View.GONE);
        if (good.isSellOut()) {
            holder.iv_product_status.setImageResource(R.mipmap.cart_is_empty);
            holder.rl_image.setVisibility(View.VISIBLE);
        }
        if (good.getStatus() == 8) {
            holder.iv_product_status.setImageResource(R.mipmap.cart_is_down);
            holder.rl_image.setVisibility(View.VISIBLE);
        }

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
        BBCUtil.addGoodTag(context, holder.plTaglist, good);


        // Special or live-price items replace the plain price block with the host or guest block.
        // For example, ifSpecial 0 and ifLivePrice 1 with type FROM_THEME shows the host price and
        // profit.
        if (good.getIfSpecial() == 1 || good.getIfLivePrice() == 1) {
            holder.ll_inbuy_price.setVisibility(View.GONE);
            if (type == FROM_THEME) {
                holder.tv_host_price.setText("" + good.getWithinbuyPrice());
                holder.tv_host_get_price.setText("" + good.getProfit());
                holder.ll_guest_price.setVisibility(View.GONE);
                holder.ll_host_price.setVisibility(View.VISIBLE);
                holder.ll_zhuan.setVisibility(View.VISIBLE);
                holder.btnGuestBuy.setVisibility(View.VISIBLE);
                holder.btnBuy.setVisibility(View.GONE);
                holder.btnShare.setVisibility(View.GONE);
                // Posts what 10 with goodsId and profit in the bundle. The button itself is set to
                // GONE just above.
                holder.btnShare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //转发分享
                        Message message = handler.obtainMessage();
                        Bundle bundle = new Bundle();
                        bundle.putString("goodsId", good.getGoodsId());
                        bundle.putDouble("profit", good.getProfitAmount());

                        message.setData(bundle);
                        message.what = 10;
                        handler.sendMessage(message);
                    }
                });
            } else {
                holder.tv_sale_price.setText("¥" +good.getWithinbuyPrice());
                holder.tv_price.setText("¥" + good.getMarketPrice());
                holder.ll_host_price.setVisibility(View.GONE);
                holder.ll_guest_price.setVisibility(View.VISIBLE);
                // setFlags replaces every paint flag with strike-through alone, which is why
                // antialiasing is switched back on right after.
                holder.tv_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                holder.tv_price.getPaint().setAntiAlias(true);
                holder.btnGuestBuy.setVisibility(View.VISIBLE);
                holder.btnBuy.setVisibility(View.GONE);
                holder.btnShare.setVisibility(View.GONE);
            }
        } else {
            holder.btnGuestBuy.setVisibility(View.VISIBLE);
            holder.btnBuy.setVisibility(View.GONE);
            holder.btnShare.setVisibility(View.GONE);
            holder.ll_guest_price.setVisibility(View.GONE);
            holder.ll_host_price.setVisibility(View.GONE);
            holder.ll_inbuy_price.setVisibility(View.VISIBLE);
        }

        // These settings run for every row, whichever branch was taken above.
        holder.tv_inbuy_price_label.getPaint().setFakeBoldText(true);
        holder.tv_inbuy_price.setText(BBCUtil.getDoubleFormat(good.getRealWithinBuyPrice()));
        holder.btnGuestBuy.setText("立即购买");
        holder.btnGuestBuy.setBackgroundResource(R.drawable.bg_rect_red_13dp);
        holder.btnGuestBuy.setTextColor(context.getResources().getColor(R.color.colorWhite));



        // The ending countdown takes priority over the starting one, the same order setTime and
        // notifyTime use. Only rows with a countdown are registered in holderMap.
        if (good.getEndTimeDiff() > 0L) {
            holder.tv_inbuy_time.setVisibility(View.VISIBLE);
            holder.iv_inbuyhis_tag.setVisibility(View.GONE);
            holder.ll_wbuy.setVisibility(View.GONE);
            setTime(good, holder);
            holderMap.put(good.getGoodsId(), holder);
        } else if (good.getTimeDiff() > 0L) {
            holder.tv_inbuy_time.setVisibility(View.VISIBLE);
            holder.iv_inbuyhis_tag.setVisibility(View.GONE);
            holder.ll_wbuy.setVisibility(View.GONE);
            setTime(good, holder);
            holderMap.put(good.getGoodsId(), holder);
        } else {
            // With no countdown left, the like button is shown, white while loveBuyState is 0 and
            // red otherwise. The live tag is hidden here even if ifLivePrice made it visible
            // above.
            holder.iv_zb_tag_top2.setVisibility(View.GONE);
            holder.tv_inbuy_time.setVisibility(View.GONE);
            holder.iv_inbuyhis_tag.setVisibility(View.VISIBLE);
            holder.ll_wbuy.setVisibility(View.VISIBLE);
            if (good.getLoveBuyState() == 0) {
                holder.iv_inbuy_wbuy.setImageResource(R.mipmap.icon_wbuy_white);
            } else {
                holder.iv_inbuy_wbuy.setImageResource(R.mipmap.icon_wbuy_red);
            }
        }

        // Fires when the second-to-last row binds; with 20 items, that is position 18. It fires
        // again every time that row is rebound.
        if (position == getItemCount() - 2) {
            if (handler != null)
            handler.sendEmptyMessage(loadMore);
        }
        // Listeners are replaced on every bind and capture this bind's good and position.
        holder.ll_wbuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!(BBCUtil.isLogin(context))) {
                    Intent intent = new Intent(context, LoginActivity.class);
                    ActivityUtil.getInstance().start(context, intent);
                    return;
                }
                // Only an item with loveBuyState 0 sends a request, so a tap on any other value
                // does nothing. The wait dialog is shown and the position is stored on the
                // SearchModel before the request.
                if (good.getLoveBuyState() == 0) {
                    //点击喜欢
                    context.showWaitDialog();
                    ((SearchModel) presenter.model).setTagPostion(position);
                    presenter.reqInbuyGoodLove(good.getGoodsId(), "" + good.getWithinBuyId());
                }
            }
        });

        holder.rlContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Special or live-price items skip every check below and go straight to the
                // product page at the end.
                if (good.getIfSpecial() != 1 && good.getIfLivePrice() != 1) {
                    if (!(BBCUtil.isLogin(context))) {
                        Intent intent = new Intent(context, LoginActivity.class);
                        ActivityUtil.getInstance().start(context, intent);
                        return;
                    }

                    // With no countdown at all, taps within 1000 ms under the fixed key are
                    // rejected with a toast. Otherwise the position is stored and what 101 is sent
                    // to the handler.
                    if (good.getEndTimeDiff() <= 0L && good.getTimeDiff() <= 0L) {
                        if (ButtonUtil2.isFastDoubleClick(2131297725L, 1000L)) {
                            ToastUtil.show(context, R.string.tip_btn_fast);
                            return;
                        }
                        if (handler != null) {
                            Message message = new Message();
                            ((SearchModel) presenter.model).setTagPostion(position);
                            message.what = 101;
                            handler.sendMessage(message);
                        }
                        return;
                    }

                    // For FROM_THEME, an item outside the user's own market, or one whose start
                    // countdown is still running, gets a dialog offering the product page instead.
                    // An item that is in the user's own market with only an ending countdown falls
                    // through to open the page.
                    if (type == FROM_THEME) {
                        if (!good.isOwnMarket()) {
                            new ConfirmDialog(context, "您非该用户团队成员无法以该内购价购买", "日常价购买", "取消",
                                    new ConfirmOKI() {
                                        @Override
                                        public void executeOk() {
                                            Intent intent = new Intent(context, ProductInfoActivity.class);
                                            intent.putExtra("withinbuyId", good.getWithinBuyId());
                                            intent.putExtra("goodsId", "" + good.getGoodsId());
                                            ActivityUtil.getInstance().start(context, intent);
                                        }

                                        @Override
                                        public void executeCancel() {

                                        }
                                    }).textLeft();
                            return;
                        }

                        if (good.getTimeDiff() > 0L) {
                            new ConfirmDialog(context, "本内购场还未开始，无法以该内购价购买", "日常价购买", "取消",
                                    new ConfirmOKI() {
                                        @Override
                                        public void executeOk() {
                                            Intent intent = new Intent(context, ProductInfoActivity.class);
                                            intent.putExtra("withinbuyId", good.getWithinBuyId());
                                            intent.putExtra("goodsId", "" + good.getGoodsId());
                                            ActivityUtil.getInstance().start(context, intent);
                                        }

                                        @Override
                                        public void executeCancel() {

                                        }
                                    }).textLeft();
                            return;
                        }
                    }

                    if (type == FROM_THEME) {
                        Intent intent = new Intent(context, ProductInfoActivity.class);
                        intent.putExtra("withinbuyId", good.getWithinBuyId());
                        intent.putExtra("goodsId", "" + good.getGoodsId());
                        ActivityUtil.getInstance().start(context, intent);
                    } else {
                        // The first tap only constructs the dialog, and later taps call showDialog
                        // on the same instance.
                        if (confirmDialog == null) {
                            confirmDialog = new ConfirmDialog(context, "仅玩主可参与内购", "马上升级", "返回", new ConfirmOKI() {
                                @Override
                                public void executeOk() {
                                    //升级成玩主
                                    ProductInfoActivity.GO_MAINPLAY = true;
                                    SDJumpUtil.goHomeActivity(context, 2);
                                }

                                @Override
                                public void executeCancel() {

                                }
                            });
                        } else {
                            confirmDialog.showDialog();
                        }
                    }
                    return;
                }
                Intent intent = new Intent(context, ProductInfoActivity.class);
                intent.putExtra("withinbuyId", good.getWithinBuyId());
                intent.putExtra("goodsId", "" + good.getGoodsId());
                ActivityUtil.getInstance().start(context, intent);
            }
        });


    }

    @Override
    public int getItemCount() {
        return goodList.size();
    }

    public class CommonProductAdapter2ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.rl_image)
        RelativeLayout rl_image;
        @BindView(R.id.iv_product_status)
        ImageView iv_product_status;
        @BindView(R.id.iv_image)
        ImageView ivImage;
        @BindView(R.id.tv_product_sale_price)
        TextView tvProductName;
        @BindView(R.id.tv_product_desc)
        TextView tvProductDesc;
        @BindView(R.id.pl_taglist)
        PredicateLayout plTaglist;
        @BindView(R.id.ll_content)
        LinearLayout llContent;
        @BindView(R.id.rl_content)
        RelativeLayout rlContent;
        @BindView(R.id.btn_guest_buy)
        TextView btnGuestBuy;
        @BindView(R.id.ll_wbuy)
        LinearLayout ll_wbuy;
        @BindView(R.id.ll_button)
        LinearLayout llButton;
        @BindView(R.id.tv_sale_volume)
        TextView tvSaleVolume;
        @BindView(R.id.ll_inbuy_price)
        LinearLayout ll_inbuy_price;
        @BindView(R.id.tv_inbuy_price)
        TextView tv_inbuy_price;
        @BindView(R.id.tv_inbuy_price_label)
        TextView tv_inbuy_price_label;
        @BindView(R.id.tv_sale_volume_inbuy)
        TextView tv_sale_volume_inbuy;
        @BindView(R.id.iv_inbuyhis_tag)
        ImageView iv_inbuyhis_tag;
        @BindView(R.id.tv_inbuy_time)
        TextView tv_inbuy_time;
        @BindView(R.id.view_top_item)
        View view_top_item;
        @BindView(R.id.iv_inbuy_wbuy)
        ImageView iv_inbuy_wbuy;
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
        @BindView(R.id.tv_hua_price)
        TextView tv_hua_price;
        @BindView(R.id.ll_zhuan)
        LinearLayout ll_zhuan;
        @BindView(R.id.tv_host_get_price)
        TextView tv_host_get_price;
        @BindView(R.id.btn_buy)
        TextView btnBuy;
        @BindView(R.id.btn_share)
        TextView btnShare;
        @BindView(R.id.iv_zb_tag_top2)
        ImageView iv_zb_tag_top2;

        public CommonProductAdapter2ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * Returns null for a position past the end instead of throwing.
     */
    public GoodBean getItem(int position) {
        if (goodList != null && position < goodList.size()) {
            return goodList.get(position);
        } else {
            return null;
        }
    }
    private int mobclickAgent;
    private String fpostion;

    public void setMobclickAgent(int mobclickAgent, String fpostion) {
        this.mobclickAgent = mobclickAgent;
        this.fpostion = fpostion;
    }

    /**
     * Each call takes 1 off the ending countdown if it is positive, otherwise off the starting
     * one. For example, endTimeDiff 0 and timeDiff 3 becomes timeDiff 2. The GoodBean objects in
     * goodList are changed in place, and setTime is called for every item.
     */
    public void notifyTime() {
        if (goodList == null) return;
        for (GoodBean good : goodList) {
            if (good.getEndTimeDiff() > 0L) {
                good.setEndTimeDiff(good.getEndTimeDiff() - 1L);
            } else if (good.getTimeDiff() > 0L) {
                good.setTimeDiff(good.getTimeDiff() - 1L);
            }
            setTime(good, holderMap.get(good.getGoodsId()));
        }
    }

    /**
     * Formats whichever countdown is active, ending first and then starting. It does not change
     * the stored value; notifyTime takes one unit off per tick, so a bind does not speed it up.
     */
    public void setTime(GoodBean good, CommonProductAdapter2ViewHolder holder) {
        String h_name = "";
        long millisecond = 0L;
        // With neither countdown positive, millisecond stays 0 and the label stays empty.
        if (good.getEndTimeDiff() > 0L) {
            millisecond = good.getEndTimeDiff();
            h_name = "距结束还剩";
        } else if (good.getTimeDiff() > 0L) {
            millisecond = good.getTimeDiff();
            h_name = "距开始还剩";
        }
        // Items without a registered row stop here, so they never send the handler message below.
        if (holder == null) return;
        Map timeMap = TimeCalculate.getTimeMap(0L, millisecond);
        // A null or empty time map sends what 1 to the handler and leaves the text unchanged.
        if (timeMap == null || timeMap.size() <= 0) {
            if (handler != null) {
                handler.sendEmptyMessage(1);
            }
            return;
        }
        // The text is the label followed by the map's hour, min and sec values, separated by
        // colons.
        h_name = h_name + timeMap.get("hour") + ":" + timeMap.get("min") + ":" + timeMap.get("sec");
        holder.tv_inbuy_time.setText(h_name);
    }
}
