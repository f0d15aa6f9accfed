/*
 * Backs a ListView of orders in which each row is an OrderContent object that builds its own view;
 * the adapter only forwards calls to the row at the given position. Rows are header, goods and
 * footer objects, and their class decides the view type. This way ListView only hands a row a
 * recycled view that a row of the same kind inflated.
 */
package com.ellanor.sudian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ellanor.sudian.presenter.OrderPresenter;
import com.ellanor.sudian.ui.widget.OrderContent;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单列表：每行是一个OrderContent(订单头、商品、订单底部)，由行自己生成View
 */
public class OrderAdapter extends BaseAdapter {

    private Context context;
    private List<OrderContent> orderContents;
    private LayoutInflater mIflater;
    private OrderPresenter presenter;
    /**
     * 1:搜索结果列表
     */
    private int fromType;
    /**
     * 订单类型 1:团购订单 2:普通订单
     */
    private int orderType;

    /**
     * 三种行类型，取值须在0..TYPE_COUNT-1，ListView按类型复用convertView
     */
    private final int TYPE_COUNT = 3;
    private final int TYPE_TOP = 0;
    private final int TYPE_CONTENT = 1;
    private final int TYPE_BOTTOM = 2;

    public OrderAdapter(Context context, List<OrderContent> orderContents, int fromType, int orderType, OrderPresenter presenter) {
        this.context = context;
        this.fromType = fromType;
        this.orderType = orderType;
        this.presenter = presenter;
        if (orderContents != null) {
            this.orderContents = orderContents;
        } else {
            this.orderContents = new ArrayList<>();
        }
        mIflater = LayoutInflater.from(context);
    }

    @Override
    public int getViewTypeCount() {
        // Must cover every value getItemViewType returns, which are 0 to 2.
        return TYPE_COUNT;
    }

    @Override
    public int getItemViewType(int position) {
        // Anything that is neither a header nor a footer, such as an OrderItemGoods row, counts as
        // content. A new row class with its own layout needs its own type here, or it would
        // receive another kind's recycled view and the ViewHolder cast on its tag would fail.
        if (orderContents.get(position) instanceof OrderItemTop) {
            return TYPE_TOP;
        } else if (orderContents.get(position) instanceof OrderItemBottom) {
            return TYPE_BOTTOM;
        } else {
            return TYPE_CONTENT;
        }
    }

    @Override
    public int getCount() {
        return orderContents.size();
    }

    @Override
    public Object getItem(int position) {
        return orderContents.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean isEnabled(int position) {
        // Disabled rows, such as order footers, get no list item click and no selection highlight.
        return orderContents.get(position).isClickable();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return orderContents.get(position).getView(context, convertView, mIflater);
    }
}
