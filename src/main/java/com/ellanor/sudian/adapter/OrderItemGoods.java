/*
 * Draws one goods line of an order and opens the order details when tapped. When the goods bean is
 * null, the row switches to a compact layout that only shows hideCount as the number of items.
 * Otherwise it shows image, name, SKU text with an optional tax rate, unit price and quantity.
 * isLast is set through setLast after construction and adds bottom padding, so the last goods line
 * of an order is spaced from the footer.
 */
package com.ellanor.sudian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.sudian.R;
import com.ellanor.sudian.model.api.OrderBean;
import com.ellanor.sudian.model.api.OrderGoodBean;
import com.ellanor.sudian.ui.widget.OrderContent;
import com.ellanor.sudian.util.BBCUtil;

/**
 * 订单商品行；隐藏购买的订单不显示商品，只显示件数。点击进入订单详情
 */
public class OrderItemGoods implements OrderContent {
    private OrderBean order;
    private OrderGoodBean goods;
    /**
     * Item count shown only in the compact layout used when goods is null.
     */
    private int hideCount;
    /**
     * Passed to OrderItemTop.goOrderDetail, which opens the anonymous details screen for shared
     * orders.
     */
    private int orderType;
    //是否订单的最后一个商品行
    private boolean isLast;

    public OrderItemGoods(OrderBean order, OrderGoodBean goods, int hideCount, int orderType) {
        this.order = order;
        this.goods = goods;
        this.hideCount = hideCount;
        this.orderType = orderType;
    }

    public void setLast(boolean last) {
        isLast = last;
    }

    @Override
    public boolean isClickable() {
        // Goods rows stay enabled in the list; the tap itself is handled by the row view's own
        // click listener.
        return true;
    }

    @Override
    public View getView(final Context context, View convertView, LayoutInflater inflater) {
        ViewHolder holder;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(getLayout(), null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        // Both layouts live in one inflated view. Each branch sets both visibilities, because a
        // recycled view may come from a row of the other kind.
        if (goods == null) {
            //隐藏购买：只显示商品件数
            holder.ll_order_good.setVisibility(View.GONE);
            holder.ll_order_hidegood.setVisibility(View.VISIBLE);
            holder.tv_goods_hidenum.setText("共" + hideCount + "件商品");
        } else {
            holder.ll_order_good.setVisibility(View.VISIBLE);
            holder.ll_order_hidegood.setVisibility(View.GONE);
            ImageLoadUtils.doLoadImageUrl(holder.iv_goods_image, goods.getGoodsImgUrl());
            holder.tv_orderitemitem_name.setText(goods.getGoodsName());
            String skunamestr = goods.getSkuName();
            // Tax text is added only for a positive rate and is formatted by BBCUtil.getBFB after
            // two spaces and "税率：".
            if (goods.getGoodsTax() > 0) {
                skunamestr += "  税率：" + BBCUtil.getBFB(goods.getGoodsTax());
            }
            holder.tv_orderitemitem_nametip.setText(skunamestr);
            holder.tv_goodprice.setText("¥" + BBCUtil.getDoubleFormat(goods.getSkuPrice()));
            // The second price view is always hidden for order goods.
            holder.tv_ysprice.setVisibility(View.GONE);
            holder.tv_orderitemitem_num.setText("X" + goods.getSellCount());
        }
        // 最后一个商品行下方留出间距
        int bottom = isLast ? (int) (10 * context.getResources().getDisplayMetrics().density) : 0;
        // Converts 10dp to pixels: with density 3.0 the last row gets 30 px of bottom padding.
        // Other rows set 0 explicitly, so padding left on a recycled view by a last row does not
        // stay.
        convertView.setPadding(0, 0, 0, bottom);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderItemTop.goOrderDetail(context, order, orderType);
            }
        });
        return convertView;
    }

    @Override
    public int getLayout() {
        return R.layout.listview_order_item_item;
    }

    static class ViewHolder {
        LinearLayout ll_order_good;
        LinearLayout ll_order_hidegood;
        ImageView iv_goods_image;
        TextView tv_orderitemitem_name;
        TextView tv_orderitemitem_nametip;
        TextView tv_goodprice;
        TextView tv_ysprice;
        TextView tv_orderitemitem_num;
        TextView tv_goods_hidenum;

        ViewHolder(View view) {
            ll_order_good = (LinearLayout) view.findViewById(R.id.ll_order_good);
            ll_order_hidegood = (LinearLayout) view.findViewById(R.id.ll_order_hidegood);
            iv_goods_image = (ImageView) view.findViewById(R.id.iv_goods_image);
            tv_orderitemitem_name = (TextView) view.findViewById(R.id.tv_orderitemitem_name);
            tv_orderitemitem_nametip = (TextView) view.findViewById(R.id.tv_orderitemitem_nametip);
            tv_goodprice = (TextView) view.findViewById(R.id.tv_goodprice);
            tv_ysprice = (TextView) view.findViewById(R.id.tv_ysprice);
            tv_orderitemitem_num = (TextView) view.findViewById(R.id.tv_orderitemitem_num);
            tv_goods_hidenum = (TextView) view.findViewById(R.id.tv_goods_hidenum);
        }
    }
}
