/*
 * Staggered grid layout manager that catches IndexOutOfBoundsException raised during layout and
 * vertical scrolling and logs it, so the exception never propagates out of these two calls.
 */
package com.ellanor.sudian.ui.widget.recyclelayout;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;

/**
 * 瀑布流布局管理器：数据刷新和布局同时发生时 RecyclerView 会抛
 * IndexOutOfBoundsException（Inconsistency detected），这里接住它，不让页面崩掉。
 */
public class MyStaggeredGridLayoutManager extends StaggeredGridLayoutManager {

    public MyStaggeredGridLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            // If the superclass throws, the exception is only logged and this layout pass simply
            // returns.
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Log.e("sudian", "MyStaggeredGridLayoutManager", e);
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            return super.scrollVerticallyBy(dy, recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Log.e("sudian", "MyStaggeredGridLayoutManager", e);
            // Returning 0 reports that none of the requested scroll distance was consumed for this
            // step.
            return 0;
        }
    }
}
