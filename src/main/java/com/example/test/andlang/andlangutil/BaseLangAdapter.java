/*
 * Adapter for list and grid views that uses one row layout. getView fetches or creates a
 * BaseLangViewHolder for the recycled row, then hands it to the subclass's convert together with
 * the item at that position.
 */
package com.example.test.andlang.andlangutil;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * ListView/GridView通用适配器：一种行布局，子类在convert里填数据
 */
public abstract class BaseLangAdapter<T> extends BaseAdapter {

    protected Activity context;
    /**
     * The list is held by reference, so outside changes show up after notifyDataSetChanged. A null
     * list counts as empty.
     */
    public List<T> data;
    private int layoutId;

    public BaseLangAdapter(Activity context, int layoutId, List<T> data) {
        this.context = context;
        this.layoutId = layoutId;
        this.data = data;
    }

    /**
     * 换一份数据并刷新
     */
    public void setData(List<T> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Null data reports zero rows, so getItem is never asked for a position.
        return data == null ? 0 : data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled convertView reuses its holder from the tag. Only a null convertView inflates
        // a new row.
        BaseLangViewHolder holder = BaseLangViewHolder.get(context, convertView, parent, layoutId);
        convert(holder, position, getItem(position));
        return holder.getConvertView();
    }

    public abstract void convert(BaseLangViewHolder holder, int position, T item);
}
