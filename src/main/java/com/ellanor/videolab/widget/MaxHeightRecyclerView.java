/*
 * RecyclerView whose height is capped by android:maxHeight from XML.
 */
package com.ellanor.videolab.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 限制最大高度的RecyclerView，最大高度取布局中的 android:maxHeight，未设置则不限制
 */
public class MaxHeightRecyclerView extends RecyclerView {
    /**
     * Height cap in pixels. It is 0 when the attribute is missing or the view is created in code,
     * which means no cap.
     */
    private int maxHeight;

    public MaxHeightRecyclerView(Context context) {
        this(context, null);
    }

    public MaxHeightRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxHeightRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.maxHeight});
            // Index 0 refers to the single attribute requested in the array above.
            maxHeight = a.getDimensionPixelSize(0, 0);
            a.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (maxHeight > 0) {
            // The parent's height spec is replaced entirely by AT_MOST maxHeight. With a 300px
            // cap, 200px of content measures 200, while 500px of content measures 300 and scrolls.
            heightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
