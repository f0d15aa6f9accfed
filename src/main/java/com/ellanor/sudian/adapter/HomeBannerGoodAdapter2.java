/*
 * Shows a theme's goods as a horizontal row whose square cells are sized so about three and a half
 * fit the screen, and decides what a tap on a cell does. The constructor computes one image width
 * shared by every cell, then setData installs the list. onBindViewHolder picks a price layout for
 * each goods from type and the goods' within-buy id. Taps go to clickGood, whose outcome depends
 * on fromType, mainType, ownMarket, state and handler, all set through the setters beforehand. A
 * tap may open product detail or the login page, show a confirm dialog, or post a message.
 */
package com.ellanor.sudian.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.imageload.GlideUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.sudian.R;
import com.ellanor.sudian.model.api.ActivityGoodBean;
import com.ellanor.sudian.model.api.GoodBean;
import com.ellanor.sudian.myinterface.ConfirmOKI;
import com.ellanor.sudian.ui.good.ProductInfoActivity;
import com.ellanor.sudian.ui.login.LoginActivity;
import com.ellanor.sudian.ui.widget.dialog.ConfirmDialog;
import com.ellanor.sudian.util.BBCUtil;
import com.ellanor.sudian.util.SDJumpUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 专题下的横向商品列表，一屏显示三个半商品。
 * fromType为-1时(首页专题)点击直接进商品详情；内购场中(0代购 1内购场预览 2我要内购)按内购规则处理点击
 */
public class HomeBannerGoodAdapter2 extends RecyclerView.Adapter<HomeBannerGoodAdapter2.MyViewHolder> {
    private Activity activity;
    private LayoutInflater inflater;
    private List<GoodBean> goodsList;
    /**
     * Theme the row belongs to. clickGood logs its analytics event only when this is non-null.
     */
    private ActivityGoodBean themeBean;
    //专题在列表中的位置，统计用
    private int themePos;
    private int width;
    /**
     * 1:显示赚取价格样式；其它:普通价格样式
     */
    private int type;
    /**
     * Controls how clickGood treats a tap. The value -1 opens detail for every tap, while 1 and 2
     * select which membership and start checks apply. The default 0 passes both of those checks.
     */
    private int fromType;
    /**
     * Read only when fromType is 1: the value false shows the non-member dialog instead of opening
     * detail.
     */
    private boolean ownMarket = true;
    /**
     * Read only when fromType is 1: the value 1 shows the not-started dialog. It starts at 2,
     * which passes that check.
     */
    private int state = 2;
    private boolean isPreView;
    private int mainType;
    /**
     * Receives taps when mainType is 1. If it is null, those taps are dropped.
     */
    private Handler handler;
    /**
     * Prompt used for taps when type is not 1. It is built once and kept for later taps.
     */
    private ConfirmDialog confirmDialog;

    public HomeBannerGoodAdapter2(Activity activity, List<GoodBean> goodsList, int type, ActivityGoodBean themeBean, int themePos) {
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        // 屏幕宽度减去边距后显示三个半商品
        double sCreenWidth = BBCUtil.getDisplayWidth(activity) - (int) activity.getResources().getDimension(R.dimen.fab_margin) - (int) activity.getResources().getDimension(R.dimen.view_toview_two) * 3;
        // Cell width is the display width minus one fab_margin and three view_toview_two gaps,
        // divided among 3.5 cells; each dimension is truncated to int before subtracting. For
        // example, 1080 minus 30 and 3 × 10 gives 1020, and 1020 / 3.5 = 291.4, stored as 291.
        width = ((int) (sCreenWidth / 3.5));
        // Calling setData from the constructor means goodsList is never null afterwards.
        setData(goodsList, type, themeBean, themePos);
    }

    public void setData(List<GoodBean> goodsList, int type, ActivityGoodBean themeBean, int themePos) {
        // A null list becomes an empty one so getItemCount and onBindViewHolder need no null
        // checks. A non-null list is kept as the caller's own object.
        this.goodsList = goodsList == null ? new ArrayList<GoodBean>() : goodsList;
        this.type = type;
        this.themeBean = themeBean;
        this.themePos = themePos;
        // Redraws every cell, unlike the setters below.
        notifyDataSetChanged();
    }

    /**
     * This setter and the ones after it only store state that clickGood reads when a cell is
     * tapped. They trigger no redraw, so they can be called before or after setData.
     */
    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    public void setOwnMarket(boolean ownMarket) {
        this.ownMarket = ownMarket;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setPreView(boolean preView) {
        isPreView = preView;
    }

    public void setMainType(int mainType) {
        this.mainType = mainType;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MyViewHolder(inflater.inflate(R.layout.adapter_horizontal_product, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final GoodBean product = goodsList.get(position);
        // 最后一个商品后留出间距
        holder.view_lastitem.setVisibility(position == getItemCount() - 1 ? View.VISIBLE : View.GONE);
        ImageLoadUtils.doLoadImageUrl(holder.ivProductImg, product.getImgUrl());
        holder.tvProductName.setText(product.getGoodsName());
        // Assumes the image's parent is a FrameLayout, since its params are cast to
        // FrameLayout.LayoutParams. The same width × width params object is then given to
        // rl_image, so the overlay matches the square image exactly.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) holder.ivProductImg.getLayoutParams();
        params.width = width;
        params.height = width;
        holder.ivProductImg.setLayoutParams(params);
        holder.rl_image.setLayoutParams(params);
        // The overlay shows only for sold-out goods.
        holder.rl_image.setVisibility(product.isSellOut() ? View.VISIBLE : View.GONE);

        // Live-price goods get a tag loaded through GlideUtil.displayLocGif. Other goods hide it
        // explicitly, because holders are recycled across goods.
        if (product.getIfLivePrice() == 1) {
            holder.iv_zb_tag_top2.setVisibility(View.VISIBLE);
            GlideUtil.getInstance().displayLocGif(activity, R.mipmap.tag_live, holder.iv_zb_tag_top2);
        } else {
            holder.iv_zb_tag_top2.setVisibility(View.GONE);
        }
        // For type 1, the host row shows price and profit. Goods flagged isIfSpecOfApp swap the
        // ll_zhuan block for a struck-through market price.
        if (type == 1) {
            holder.tv_host_price.setText(product.getAppPrice() + "");
            holder.tv_host_get_price.setText(product.getProfit() + "");
            holder.ll_host_price.setVisibility(View.VISIBLE);
            holder.ll_guest_price.setVisibility(View.GONE);
            if (product.isIfSpecOfApp()) {
                holder.ll_zhuan.setVisibility(View.GONE);
                holder.tv_hua_price.setVisibility(View.VISIBLE);
                holder.tv_hua_price.setText("¥" + product.getMarketPrice());
                // setFlags replaces all paint flags, so anti-aliasing is switched back on right
                // after.
                holder.tv_hua_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                holder.tv_hua_price.getPaint().setAntiAlias(true);
            } else {
                holder.ll_zhuan.setVisibility(View.VISIBLE);
                holder.tv_hua_price.setVisibility(View.GONE);
            }
        } else {
            // Other types show the guest row, with the app price and a struck-through market
            // price, both prefixed with ¥.
            holder.tvPrice.setText("¥" + product.getAppPrice());
            holder.tvOldPrice.setText("¥" + product.getMarketPrice());
            holder.tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            holder.tvOldPrice.getPaint().setAntiAlias(true);
            holder.ll_host_price.setVisibility(View.GONE);
            holder.ll_guest_price.setVisibility(View.VISIBLE);
        }
        // 有内购价时只显示内购价
        if (product.getWithinBuyId() > 0 && type == 1) {
            // Runs after the branch above and overrides it. When type is 1 and the goods has a
            // positive within-buy id, both price rows are hidden and only the within-buy price is
            // shown, formatted by BBCUtil.getDoubleFormat.
            holder.tv_inbuy_price_label.getPaint().setFakeBoldText(true);
            holder.tv_inbuy_price_label.setText("内购价");
            holder.ll_guest_price.setVisibility(View.GONE);
            holder.ll_host_price.setVisibility(View.GONE);
            holder.ll_inbuy_price.setVisibility(View.VISIBLE);
            holder.tv_inbuy_price.setText(BBCUtil.getDoubleFormat(product.getRealWithinBuyPrice()));
        } else {
            // Hidden otherwise, so a recycled holder does not keep the within-buy row from an
            // earlier goods.
            holder.ll_inbuy_price.setVisibility(View.GONE);
        }

        // The listener captures this goods and the bind-time position, replacing any listener from
        // an earlier bind.
        holder.llProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickGood(product, position);
            }
        });
    }

    /**
     * 首页专题直接进详情；内购场中特价/直播价商品直接进详情，其它需登录并按内购场规则处理
     */
    private void clickGood(final GoodBean product, int position) {
        // Checks run in a fixed order and the first match wins. Special and live-price goods, and
        // every tap when fromType is -1, go straight to detail; then comes login, then the
        // mainType 1 handover, then the type rules. For example, a special goods in a fromType 2
        // row opens detail even when the user is logged out.
        if (fromType == -1 || product.getIfSpecial() == 1 || product.getIfLivePrice() == 1) {
            goProductInfo(product);
            if (fromType == -1 && themeBean != null) {
                // The event id joins theme and cell positions, with the goods id as the value. For
                // example, themePos 2 and position 0 give theme_2_good_0_click.
                MobclickAgent.onEvent(activity, "theme_" + themePos + "_good_" + position + "_click", product.getGoodsId());
            }
            return;
        }
        // A logged-out user is sent to LoginActivity and the tap ends there; it is not retried in
        // this method.
        if (!BBCUtil.isLogin(activity)) {
            Intent intent = new Intent(activity, LoginActivity.class);
            ActivityUtil.getInstance().start(activity, intent);
            return;
        }
        // mainType为1时交给handler处理(what=100，obj=商品id)
        if (mainType == 1) {
            // The message has what 100 and carries the goods id as a String in obj, so the
            // receiver must read it as text. With no handler, the tap does nothing.
            if (handler != null) {
                Message msg = new Message();
                msg.obj = "" + product.getGoodsId();
                msg.what = 100;
                handler.sendMessage(msg);
            }
            return;
        }
        if (type == 1) {
            // fromType 1 reads the row-wide ownMarket and state, while fromType 2 reads the
            // per-goods isOwnMarket and getWithinbuyState. Membership is checked before start
            // state, so a non-member of an unstarted market sees only the membership prompt. Any
            // other fromType, such as 0, goes straight to detail.
            if ((fromType == 1 && !ownMarket) || (fromType == 2 && !product.isOwnMarket())) {
                showDailyPriceDialog("您非该用户团队成员无法以该内购价购买", product);
            } else if ((fromType == 1 && state == 1) || (fromType == 2 && product.getWithinbuyState() != 1)) {
                showDailyPriceDialog("本内购场还未开始，无法以该内购价购买", product);
            } else {
                goProductInfo(product);
            }
        } else {
            // Created the first time it is needed and reused afterwards. Its OK action sets the
            // static ProductInfoActivity.GO_MAINPLAY flag and opens the home activity with 2.
            if (confirmDialog == null) {
                confirmDialog = new ConfirmDialog(activity, "仅玩主可参与内购", "马上升级", "返回", new ConfirmOKI() {
                    @Override
                    public void executeOk() {
                        ProductInfoActivity.GO_MAINPLAY = true;
                        SDJumpUtil.goHomeActivity(activity, 2);
                    }

                    @Override
                    public void executeCancel() {
                    }
                });
            } else {
                confirmDialog.showDialog();
            }
        }
    }

    /**
     * 不能以内购价购买时，提示可按日常价购买
     */
    private void showDailyPriceDialog(String tip, final GoodBean product) {
        // Builds a new dialog on every call. OK opens product detail with the same extras as a
        // direct tap, and cancel does nothing.
        new ConfirmDialog(activity, tip, "日常价购买", "取消", new ConfirmOKI() {
            @Override
            public void executeOk() {
                goProductInfo(product);
            }

            @Override
            public void executeCancel() {
            }
        }).textLeft();
    }

    /**
     * Both extras are always sent: withinbuyId as the goods' int value and goodsId converted to a
     * String.
     */
    private void goProductInfo(GoodBean product) {
        Intent intent = new Intent(activity, ProductInfoActivity.class);
        intent.putExtra("withinbuyId", product.getWithinBuyId());
        intent.putExtra("goodsId", "" + product.getGoodsId());
        ActivityUtil.getInstance().start(activity, intent);
    }

    @Override
    public int getItemCount() {
        // Never null, because setData replaces null with an empty list.
        return goodsList.size();
    }

    /**
     * Looks up the cell's views once per holder so each bind avoids repeated searches.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView ivProductImg;
        TextView tvProductName;
        TextView tv_host_price;
        TextView tv_host_get_price;
        RelativeLayout rl_image;
        TextView tvPrice;
        TextView tvOldPrice;
        LinearLayout llProduct;
        View view_lastitem;
        LinearLayout ll_zhuan;
        TextView tv_hua_price;
        LinearLayout ll_inbuy_price;
        LinearLayout ll_host_price;
        LinearLayout ll_guest_price;
        TextView tv_inbuy_price;
        TextView tv_inbuy_price_label;
        ImageView iv_zb_tag_top2;

        MyViewHolder(View view) {
            super(view);
            ivProductImg = (ImageView) view.findViewById(R.id.iv_product_img);
            // The name text is the view with id tv_product_sale_price.
            tvProductName = (TextView) view.findViewById(R.id.tv_product_sale_price);
            tv_host_price = (TextView) view.findViewById(R.id.tv_host_price);
            tv_host_get_price = (TextView) view.findViewById(R.id.tv_host_get_price);
            rl_image = (RelativeLayout) view.findViewById(R.id.rl_image);
            tvPrice = (TextView) view.findViewById(R.id.tv_price);
            tvOldPrice = (TextView) view.findViewById(R.id.tv_old_price);
            llProduct = (LinearLayout) view.findViewById(R.id.ll_product);
            view_lastitem = view.findViewById(R.id.view_lastitem);
            ll_zhuan = (LinearLayout) view.findViewById(R.id.ll_zhuan);
            tv_hua_price = (TextView) view.findViewById(R.id.tv_hua_price);
            ll_inbuy_price = (LinearLayout) view.findViewById(R.id.ll_inbuy_price);
            ll_host_price = (LinearLayout) view.findViewById(R.id.ll_host_price);
            ll_guest_price = (LinearLayout) view.findViewById(R.id.ll_guest_price);
            tv_inbuy_price = (TextView) view.findViewById(R.id.tv_inbuy_price);
            tv_inbuy_price_label = (TextView) view.findViewById(R.id.tv_inbuy_price_label);
            iv_zb_tag_top2 = (ImageView) view.findViewById(R.id.iv_zb_tag_top2);
        }
    }
}
