/*
 * A TextView with centred text that is forced square: after normal measuring, both sides take the
 * larger measured size. For example, text measuring 80×40 becomes 80×80, so a round background
 * fits it.
 */
package com.ellanor.sudian.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 标签页的圆形文字标签，KeywordsFlow 里的每个词都是一个 CircleView。
 * 宽高取两者较大值，背景图（圆形）由调用方设置。
 */
public class CircleView extends TextView {

    public CircleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }

    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int size = Math.max(getMeasuredWidth(), getMeasuredHeight());
        setMeasuredDimension(size, size);
    }
}
