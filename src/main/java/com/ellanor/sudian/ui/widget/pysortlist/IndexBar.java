/*
 * Keeps a filtered copy of the labels and splits the view's inner height evenly among them. The
 * same split is used to draw each label centred in its slot and to map a touch Y back to a slot.
 * touchIndex links the two: touch handling sets it and redraws, onDraw bolds that slot, and
 * lifting the finger resets it. The listener fires only when the slot under the finger changes.
 */
package com.ellanor.sudian.ui.widget.pysortlist;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.ellanor.sudian.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 右侧字母索引条：竖排画出 setIndexs 给的字母，手指按到或滑到哪个字母就回调哪个。
 */
public class IndexBar extends View {

    public interface OnIndexChangedListener {
        void onIndexChanged(String index);
    }

    private final List<String> indexs = new ArrayList<>();
    private OnIndexChangedListener onIndexChangedListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * -1 means no slot is touched, so no label is drawn bold.
     */
    private int touchIndex = -1;

    public IndexBar(Context context) {
        super(context);
        init();
    }

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
        paint.setColor(getResources().getColor(R.color.colorBlackText2));
    }

    /**
     * 数组里为 null 或空的项不显示
     */
    public void setIndexs(String[] array) {
        indexs.clear();
        if (array != null) {
            for (String s : array) {
                if (s != null && s.length() > 0) {
                    indexs.add(s);
                }
            }
        }
        // Both calls are needed: the measured height depends on the label count, and the labels
        // must be redrawn.
        requestLayout();
        invalidate();
    }

    public void setOnIndexChangedListener(OnIndexChangedListener listener) {
        this.onIndexChangedListener = listener;
    }

    private float itemHeight() {
        // Each row is 1.6 times the text size, e.g. 11sp at density 3 is 33 px, so a row is 52.8
        // px.
        return paint.getTextSize() * 1.6f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The wanted width is twice the text size plus padding. resolveSize lets an exact or
        // at-most parent spec override the wanted size.
        int w = (int) (paint.getTextSize() * 2) + getPaddingLeft() + getPaddingRight();
        int h = (int) (itemHeight() * indexs.size()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (indexs.isEmpty()) {
            return;
        }
        // Uses the actual height, not itemHeight(), so a view laid out taller than wanted spreads
        // its rows out.
        float itemH = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) indexs.size();
        Paint.FontMetrics fm = paint.getFontMetrics();
        float x = getWidth() / 2f;
        for (int i = 0; i < indexs.size(); i++) {
            float centerY = getPaddingTop() + itemH * i + itemH / 2f;
            paint.setFakeBoldText(i == touchIndex);
            // Ascent is negative and descent positive, so subtracting half their sum moves the
            // baseline until the glyphs sit centred on centerY.
            canvas.drawText(indexs.get(i), x, centerY - (fm.ascent + fm.descent) / 2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no labels, touches are not consumed, and the division by the label count below is
        // never reached.
        if (indexs.isEmpty()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                float itemH = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) indexs.size();
                // For example, an inner height of 400 with 10 labels gives 40 per row, and a touch
                // at y 95 with top padding 10 maps to (95 - 10) / 40 = 2.
                int index = (int) ((event.getY() - getPaddingTop()) / itemH);
                // Clamped, so a finger dragged above or below the bar still maps to the first or
                // last label.
                index = Math.max(0, Math.min(indexs.size() - 1, index));
                if (index != touchIndex) {
                    touchIndex = index;
                    invalidate();
                    if (onIndexChangedListener != null) {
                        onIndexChangedListener.onIndexChanged(indexs.get(index));
                    }
                }
                // Returning true on DOWN keeps the MOVE events coming to this view.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchIndex = -1;
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }
}
