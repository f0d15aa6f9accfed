/*
 * Draws the header row of one order with its trade number and status text, and holds two static
 * helpers that the other order rows share. getStatusStr maps status codes 1 to 5 to their labels
 * and any other code to an empty string. goOrderDetail builds the intent for the details screen
 * with the trade id in the "tradeId" extra and starts it through ActivityUtil, so callers must
 * pass an Activity as context.
 */
package com.ellanor.sudian.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.test.andlang.util.ActivityUtil;
import com.ellanor.sudian.R;
import com.ellanor.sudian.model.api.OrderBean;
import com.ellanor.sudian.ui.order.AnonymousOrderActivity;
import com.ellanor.sudian.ui.order.OrderDetialActivity;
import com.ellanor.sudian.ui.order.OrderListActivity;
import com.ellanor.sudian.ui.widget.OrderContent;

/**
 * 订单头：订单号和订单状态，点击进入订单详情
 */
public class OrderItemTop implements OrderContent {
    private OrderBean order;
    private int orderType;

    public OrderItemTop(OrderBean order, int orderType) {
        this.order = order;
        this.orderType = orderType;
    }

    @Override
    public boolean isClickable() {
        return true;
    }

    @Override
    public View getView(final Context context, View convertView, LayoutInflater inflater) {
        ViewHolder holder;
        // A recycled view can only come from another header row, so its tag is this class's
        // ViewHolder.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(getLayout(), null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        holder.tv_orderitem_orderno.setText("订单号：" + order.getTradeNo());
        holder.tv_orderitem_status.setText(getStatusStr(order.getTradeStatus()));
        // Set on every bind so that a recycled view opens this row's order.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goOrderDetail(context, order, orderType);
            }
        });
        return convertView;
    }

    /**
     * 订单状态 1:待付款 2:待发货 3:待收货 4:已完成 5:已关闭
     */
    public static String getStatusStr(int tradeStatus) {
        switch (tradeStatus) {
            case 1:
                return "待付款";
            case 2:
                return "待发货";
            case 3:
                return "待收货";
            case 4:
                return "已完成";
            case 5:
                return "已关闭";
        }
        // Example: status 2 gives "待发货"; 0 or 6 gives "", which leaves the status view blank.
        return "";
    }

    /**
     * 打开订单详情，分享订单打开匿名订单详情；context须是Activity
     */
    public static void goOrderDetail(Context context, OrderBean order, int orderType) {
        // Shared orders go to AnonymousOrderActivity and every other order type to
        // OrderDetialActivity; both get the same tradeId extra.
        Intent intent = new Intent(context, orderType == OrderListActivity.TYPE_SHARE ? AnonymousOrderActivity.class : OrderDetialActivity.class);
        intent.putExtra("tradeId", order.getTradeId());
        ActivityUtil.getInstance().start((Activity) context, intent);
    }

    @Override
    public int getLayout() {
        return R.layout.child_orderefund_item_top;
    }

    static class ViewHolder {
        TextView tv_orderitem_orderno;
        TextView tv_orderitem_status;

        ViewHolder(View view) {
            tv_orderitem_orderno = (TextView) view.findViewById(R.id.tv_orderitem_orderno);
            tv_orderitem_status = (TextView) view.findViewById(R.id.tv_orderitem_status);
        }
    }
}
