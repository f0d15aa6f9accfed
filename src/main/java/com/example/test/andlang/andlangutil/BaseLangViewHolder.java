/*
 * Row holder for BaseLangAdapter. It inflates the row once, stores itself in the row view's tag so
 * a recycled row leads back to it, and caches findViewById results by id in a SparseArray.
 */
package com.example.test.andlang.andlangutil;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * BaseLangAdapter的行holder，缓存行里找过的view
 */
public class BaseLangViewHolder {

    private SparseArray<View> views;
    private View convertView;

    private BaseLangViewHolder(Context context, ViewGroup parent, int layoutId) {
        views = new SparseArray<>();
        // Inflating with the parent but without attaching gives the row the parent's layout
        // params. The list view adds the row itself.
        convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        convertView.setTag(this);
    }

    public static BaseLangViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId) {
        if (convertView == null) {
            return new BaseLangViewHolder(context, parent, layoutId);
        }
        // The tag must be a holder set by the constructor. Rows created elsewhere fail this cast.
        return (BaseLangViewHolder) convertView.getTag();
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            // A lookup that finds nothing stores null, which reads back as a miss, so the search
            // runs again next time.
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        // The return type is inferred from the assignment. A mismatched type throws
        // ClassCastException at the caller.
        return (V) view;
    }

    public BaseLangViewHolder setText(int viewId, CharSequence text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        // Returning the holder lets callers chain several setText calls.
        return this;
    }

    public View getConvertView() {
        return convertView;
    }
}
