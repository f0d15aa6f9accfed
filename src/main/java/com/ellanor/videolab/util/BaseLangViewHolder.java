/*
 * Pairs each inflated row view with a holder stored in its tag, so a recycled view brings back the
 * same holder and its per-id cache of child views. getView fills that cache on first lookup.
 * setText builds on getView and returns the holder so calls can be chained.
 */
package com.ellanor.videolab.util;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 通用ViewHolder：缓存条目中按id查找过的控件，条目View以tag保存自身的holder
 */
public class BaseLangViewHolder {
    private SparseArray<View> views;
    private View convertView;

    private BaseLangViewHolder(Context context, int layoutId, ViewGroup parent) {
        views = new SparseArray<>();
        convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        convertView.setTag(this);
    }

    /**
     * 复用convertView中的holder，没有时新建
     */
    public static BaseLangViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId) {
        if (convertView == null) {
            return new BaseLangViewHolder(context, layoutId, parent);
        }
        // Assumes every non-null convertView passed in was created by this class; a view whose tag
        // holds anything else fails this cast.
        return (BaseLangViewHolder) convertView.getTag();
    }

    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        // The cast is unchecked, so asking for the wrong view type fails with ClassCastException
        // at the caller's assignment, not here.
        return (T) view;
    }

    public BaseLangViewHolder setText(int viewId, CharSequence text) {
        TextView textView = getView(viewId);
        textView.setText(text);
        return this;
    }

    public View getConvertView() {
        return convertView;
    }
}
