/*
 * Base for ListView adapters. getView gets a recycled or new BaseLangViewHolder for the fixed
 * layout, then hands it and the row's item to the subclass's convert. Positions double as item
 * ids, so the ids change whenever the list is reordered.
 */
package com.ellanor.videolab.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用列表Adapter：子类只需在convert中绑定一行数据
 */
public abstract class BaseLangAdapter<T> extends BaseAdapter {
    protected Context context;
    protected List<T> data;
    protected int layoutId;

    public BaseLangAdapter(Context context, int layoutId, List<T> data) {
        this.context = context;
        this.layoutId = layoutId;
        // 传null时用空列表，getCount不必判空
        if (data == null) {
            this.data = new ArrayList<>();
        } else {
            this.data = data;
        }
    }

    /**
     * 换一份数据并刷新
     */
    public void setData(List<T> data) {
        // The caller's list is kept by reference, not copied. Later edits to it show up after the
        // next notifyDataSetChanged.
        this.data = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseLangViewHolder holder = BaseLangViewHolder.get(context, convertView, parent, layoutId);
        // convert must set every view in the row, because a recycled row still shows the previous
        // item's values.
        convert(holder, position, getItem(position));
        return holder.getConvertView();
    }

    public abstract void convert(BaseLangViewHolder holder, int position, T item);
}
