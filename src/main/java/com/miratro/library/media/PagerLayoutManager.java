/*
 * Paging state lives in currentPostion, which is compared with the snapped item each time
 * scrolling goes idle, so a fling that lands on the same page is silent. The first layout that has
 * children reports currentPostion once, guarded by isFirstSelected. VideoPlayRecyclerView installs
 * the listener and forwards its calls to its adapter.
 */
package com.miratro.library.media;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Vertical one-page-at-a-time layout: a PagerSnapHelper snaps each fling to one item, and the
 * listener is told when a different page settles, and once for the first page after the first
 * layout.
 */
public class PagerLayoutManager extends LinearLayoutManager {
    private PagerSnapHelper snapHelper;
    private OnPageListener listener;
    /**
     * Last position reported or set; it starts at 0, so the first report after layout is item 0
     * unless setCurrentPostion ran before.
     */
    private int currentPostion;
    /**
     * Set by the first layout with children, so later layouts, e.g. after a data change, do not
     * report the page again.
     */
    private boolean isFirstSelected;

    public PagerLayoutManager(Context context) {
        super(context, VERTICAL, false);
        snapHelper = new PagerSnapHelper();
    }

    void setOnPageListener(OnPageListener listener) {
        this.listener = listener;
    }

    /**
     * Sets which position counts as current without telling the listener, e.g. after items were
     * put in front of the current one.
     */
    public void setCurrentPostion(int currentPostion) {
        this.currentPostion = currentPostion;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        // Attached here because the helper needs the RecyclerView, which the constructor does not
        // have.
        snapHelper.attachToRecyclerView(view);
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        if (!isFirstSelected && getChildCount() > 0) {
            isFirstSelected = true;
            // Null when that position is not laid out, e.g. currentPostion beyond the item count;
            // nothing is then reported, and the flag is already set.
            View view = findViewByPosition(currentPostion);
            if (listener != null && view != null) {
                listener.onPageSelected(currentPostion, view);
            }
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            // Null when nothing is laid out, e.g. with an empty adapter.
            View snapView = snapHelper.findSnapView(this);
            if (snapView == null) {
                return;
            }
            int position = getPosition(snapView);
            if (position != currentPostion) {
                currentPostion = position;
                if (listener != null) {
                    listener.onPageSelected(position, snapView);
                }
            }
        }
    }

    interface OnPageListener {
        void onPageSelected(int position, View view);
    }
}
