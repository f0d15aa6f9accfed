/*
 * Places children left to right and starts a new row when the next child would pass the available
 * width. onMeasure and onLayout walk the visible children with the same wrapping rule and the same
 * column and row gaps, so the positions in onLayout match the size onMeasure reported. GONE
 * children take no space. The setters request a new layout because both gaps change that result.
 */
package com.ellanor.sudian.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 流式布局：子 view 从左到右排，一行放不下就换行。
 * dividerCol 是同一行两个子 view 的间距，dividerLine 是行间距。
 */
public class PredicateLayout extends ViewGroup {
    private int dividerCol = 0;
    private int dividerLine = 0;

    public PredicateLayout(Context context) {
        super(context);
    }

    public PredicateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDividerCol(int dividerCol) {
        this.dividerCol = dividerCol;
        requestLayout();
    }

    public void setDividerLine(int dividerLine) {
        this.dividerLine = dividerLine;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // An unspecified width means there is no wrapping limit, so every child stays on one row.
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int height = 0;
        boolean lineEmpty = true;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Children get at most the inner width, so a child wider than the row is measured down
            // rather than overflowing.
            measureChild(child, MeasureSpec.makeMeasureSpec(maxWidth == Integer.MAX_VALUE ? 0 : maxWidth,
                    maxWidth == Integer.MAX_VALUE ? MeasureSpec.UNSPECIFIED : MeasureSpec.AT_MOST), heightMeasureSpec);
            int cw = child.getMeasuredWidth();
            int ch = child.getMeasuredHeight();
            // The first child on a row gets no leading gap. Example with inner width 100, gap 10
            // and child widths 40, 40, 30: the first row becomes 40+10+40 = 90, then 90+10+30 =
            // 130 exceeds 100, so the 30 starts a second row.
            int need = lineEmpty ? cw : lineWidth + dividerCol + cw;
            // A child is never wrapped while its row is empty, so a child as wide as the limit
            // still gets a row of its own.
            if (!lineEmpty && need > maxWidth) {
                // 换行
                usedWidth = Math.max(usedWidth, lineWidth);
                // Adds the finished row's tallest child plus the row gap; the last row is added
                // after the loop with no trailing gap.
                height += lineHeight + dividerLine;
                lineWidth = cw;
                lineHeight = ch;
            } else {
                lineWidth = need;
                lineHeight = Math.max(lineHeight, ch);
            }
            lineEmpty = false;
        }
        if (!lineEmpty) {
            usedWidth = Math.max(usedWidth, lineWidth);
            height += lineHeight;
        }
        // An exact width is taken as given; otherwise the width is the widest row plus padding,
        // clipped to the limit under AT_MOST.
        int width = widthMode == MeasureSpec.EXACTLY ? MeasureSpec.getSize(widthMeasureSpec)
                : usedWidth + getPaddingLeft() + getPaddingRight();
        if (widthMode == MeasureSpec.AT_MOST) {
            width = Math.min(width, MeasureSpec.getSize(widthMeasureSpec));
        }
        setMeasuredDimension(width, resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Wrapping here uses the laid-out width rather than the measured limit; the two agree when
        // the final bounds match the measured width.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        boolean lineEmpty = true;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int cw = child.getMeasuredWidth();
            int ch = child.getMeasuredHeight();
            // Uses the same gap and wrap test as onMeasure, so children land on the rows that were
            // measured.
            int left = lineEmpty ? x : x + dividerCol;
            if (!lineEmpty && left + cw > maxRight) {
                x = getPaddingLeft();
                // The row advance uses the tallest child of the row just finished, and children
                // within a row are top-aligned.
                y += lineHeight + dividerLine;
                lineHeight = 0;
                left = x;
            }
            child.layout(left, y, left + cw, y + ch);
            x = left + cw;
            lineHeight = Math.max(lineHeight, ch);
            lineEmpty = false;
        }
    }
}
