/*
 * Adds spacing around the cells of a staggered grid and paints that spacing in one colour.
 * getItemOffsets reserves half of space on each side and a full space below every item that is not
 * full-span. onDraw fills exactly those reserved strips behind the items.
 */
package com.ellanor.sudian.ui.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

/**
 * 瀑布流的间隔：每个格子四周留出 space 的一半（左右两列之间合起来正好一个 space），
 * 间隔处涂成 color。
 */
public class StaggeredItemDecoration extends RecyclerView.ItemDecoration {
    private int space;
    private Paint paint;

    public StaggeredItemDecoration(int space, int color) {
        this.space = space;
        paint = new Paint();
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Views not laid out by a StaggeredGridLayoutManager keep zero offsets.
        if (!(view.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams)) {
            return;
        }
        StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
        // 整行的（头部等）不留间隔
        if (lp.isFullSpan()) {
            return;
        }
        // Integer halving: an odd space such as 5 gives 2 per side, so neighbouring columns sit 4
        // apart.
        int half = space / 2;
        outRect.left = half;
        outRect.right = half;
        outRect.bottom = space;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!(child.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams)
                    || ((StaggeredGridLayoutManager.LayoutParams) child.getLayoutParams()).isFullSpan()) {
                continue;
            }
            int half = space / 2;
            int left = child.getLeft();
            int right = child.getRight();
            int top = child.getTop();
            int bottom = child.getBottom();
            // The left and right strips run down to bottom + space, so they meet the bottom strip
            // at the corners.
            c.drawRect(left - half, top, left, bottom + space, paint);
            c.drawRect(right, top, right + half, bottom + space, paint);
            c.drawRect(left, bottom, right, bottom + space, paint);
        }
    }
}
