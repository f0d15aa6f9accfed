/*
 * Draws the footer row of one order: item count, amount paid, a details link and up to four action
 * buttons chosen by order status. The four buttons share one click listener that tells them apart
 * by view id. Pay goes straight to the presenter. Cancel, confirm receipt and delete first show a
 * ConfirmDialog, and its OK button calls the matching presenter request with the trade id. The
 * context given to getView must be an Activity, because both the dialog and the details screen
 * cast it.
 */
package com.ellanor.sudian.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ellanor.sudian.R;
import com.ellanor.sudian.model.api.OrderBean;
import com.ellanor.sudian.myinterface.ConfirmOKI;
import com.ellanor.sudian.presenter.OrderPresenter;
import com.ellanor.sudian.ui.order.OrderListActivity;
import com.ellanor.sudian.ui.widget.OrderContent;
import com.ellanor.sudian.ui.widget.dialog.ConfirmDialog;
import com.ellanor.sudian.util.BBCUtil;

/**
 * 订单底部：商品件数、实付金额、查看详情按钮和按订单状态的操作(取消、付款、确认收货、删除)
 */
public class OrderItemBottom implements OrderContent {
    private OrderBean order;
    /**
     * Number of goods shown in the "共N件商品" text, supplied by whoever builds the row.
     */
    private int count;
    /**
     * 1:搜索结果列表
     */
    private int fromType;
    /**
     * 订单类型 2:我的订单 3:分享订单
     */
    private int orderType;
    private OrderPresenter presenter;

    public OrderItemBottom(OrderBean order, int count, int fromType, int orderType, OrderPresenter presenter) {
        this.order = order;
        this.count = count;
        this.fromType = fromType;
        this.orderType = orderType;
        this.presenter = presenter;
    }

    @Override
    public boolean isClickable() {
        // Footer rows are disabled in the list; only their own buttons and the details link react
        // to taps.
        return false;
    }

    @Override
    public View getView(final Context context, View convertView, LayoutInflater inflater) {
        ViewHolder holder;
        // A recycled view can only come from another footer row, since OrderAdapter types rows by
        // class, so its tag holds this ViewHolder.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            // Inflated with no parent, so the root layout params from the layout file are not
            // applied.
            convertView = inflater.inflate(getLayout(), null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        holder.tv_order_count.setText("共" + count + "件商品");
        holder.tv_order_amount.setText("实付：¥" + BBCUtil.getDoubleFormat(order.getPayAmount()));
        holder.tv_order_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderItemTop.goOrderDetail(context, order, orderType);
            }
        });
        //操作的结果由列表(OrderFragment)刷新；搜索结果页不处理结果，分享订单是好友的订单：都只看详情
        int status = fromType != 1 && orderType != OrderListActivity.TYPE_SHARE ? order.getTradeStatus() : 0;
        holder.bt_order_cancel.setVisibility(status == 1 ? View.VISIBLE : View.GONE);
        holder.bt_order_pay.setVisibility(status == 1 ? View.VISIBLE : View.GONE);
        holder.bt_order_qrsh.setVisibility(status == 3 ? View.VISIBLE : View.GONE);
        holder.bt_order_del.setVisibility(status == 4 || status == 5 ? View.VISIBLE : View.GONE);
        // Listeners are set again on every bind so that a recycled view acts on this row's order,
        // not on the order it showed before.
        View.OnClickListener action = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.bt_order_pay) {
                    presenter.reqOrderToPay(order.getTradeNo());
                } else if (v.getId() == R.id.bt_order_cancel) {
                    confirm(context, v.getId(), "确定要取消该订单吗？", "确定", "再想想");
                } else if (v.getId() == R.id.bt_order_qrsh) {
                    confirm(context, v.getId(), "请确认已经收到货品", "确认收货", "取消");
                } else {
                    // Any other id; of the four buttons sharing this listener, only delete reaches
                    // here.
                    confirm(context, v.getId(), "确定要删除该订单吗？删除后无法恢复", "删除", "取消");
                }
            }
        };
        holder.bt_order_cancel.setOnClickListener(action);
        holder.bt_order_pay.setOnClickListener(action);
        holder.bt_order_qrsh.setOnClickListener(action);
        holder.bt_order_del.setOnClickListener(action);
        return convertView;
    }

    /**
     * 和订单详情一样先确认，再经presenter取消、确认收货或删除
     */
    private void confirm(Context context, final int id, String content, String okText, String cancelText) {
        // The cast requires an Activity context; the dialog's cancel button does nothing.
        new ConfirmDialog((Activity) context, content, okText, cancelText, new ConfirmOKI() {
            @Override
            public void executeOk() {
                if (id == R.id.bt_order_cancel) {
                    presenter.cancelOrder(order.getTradeId());
                } else if (id == R.id.bt_order_qrsh) {
                    presenter.confirmOrder(order.getTradeId());
                } else {
                    // Reached for the delete button, since the only other ids passed in are cancel
                    // and confirm receipt.
                    presenter.delOrder(order.getTradeId());
                }
            }

            @Override
            public void executeCancel() {

            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.child_order_item_bottom;
    }

    static class ViewHolder {
        TextView tv_order_count;
        TextView tv_order_amount;
        TextView tv_order_detail;
        TextView bt_order_cancel;
        TextView bt_order_pay;
        TextView bt_order_qrsh;
        TextView bt_order_del;

        ViewHolder(View view) {
            tv_order_count = (TextView) view.findViewById(R.id.tv_order_count);
            tv_order_amount = (TextView) view.findViewById(R.id.tv_order_amount);
            tv_order_detail = (TextView) view.findViewById(R.id.tv_order_detail);
            bt_order_cancel = (TextView) view.findViewById(R.id.bt_order_cancel);
            bt_order_pay = (TextView) view.findViewById(R.id.bt_order_pay);
            bt_order_qrsh = (TextView) view.findViewById(R.id.bt_order_qrsh);
            bt_order_del = (TextView) view.findViewById(R.id.bt_order_del);
        }
    }
}
