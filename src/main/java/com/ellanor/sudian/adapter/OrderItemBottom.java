package com.ellanor.sudian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ellanor.sudian.R;
import com.ellanor.sudian.model.api.OrderBean;
import com.ellanor.sudian.presenter.OrderPresenter;
import com.ellanor.sudian.ui.widget.OrderContent;
import com.ellanor.sudian.util.BBCUtil;

/**
 * 订单底部：商品件数、实付金额和查看详情按钮
 */
public class OrderItemBottom implements OrderContent {
    private OrderBean order;
    private int count;
    /**
     * 1:搜索结果列表
     */
    private int fromType;
    /**
     * 订单类型 1:团购订单 2:普通订单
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
        return false;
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
        holder.tv_order_count.setText("共" + count + "件商品");
        holder.tv_order_amount.setText("实付：¥" + BBCUtil.getDoubleFormat(order.getPayAmount()));
        holder.tv_order_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderItemTop.goOrderDetail(context, order);
            }
        });
        return convertView;
    }

    @Override
    public int getLayout() {
        return R.layout.child_order_item_bottom;
    }

    static class ViewHolder {
        TextView tv_order_count;
        TextView tv_order_amount;
        TextView tv_order_detail;

        ViewHolder(View view) {
            tv_order_count = (TextView) view.findViewById(R.id.tv_order_count);
            tv_order_amount = (TextView) view.findViewById(R.id.tv_order_amount);
            tv_order_detail = (TextView) view.findViewById(R.id.tv_order_detail);
        }
    }
}
