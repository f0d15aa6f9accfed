/*
 * Stand-in for the handmark pull-to-refresh fork's
 * com.handmark.pulltorefresh.library.extras.recyclerview.PullToRefreshRecyclerView (the fork is
 * not served). A PullToRefreshBase holding a RecyclerView, pulled in the direction its layout
 * manager scrolls. userTouchEvent is the fork's flag the app keeps on it.
 */
package com.handmark.pulltorefresh.library.extras.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class PullToRefreshRecyclerView extends PullToRefreshBase<RecyclerView> {
    public boolean userTouchEvent;

    public PullToRefreshRecyclerView(Context context) {
        super(context);
    }

    public PullToRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected RecyclerView createRefreshableView(Context context, AttributeSet attrs) {
        return new RecyclerView(context);
    }

    @Override
    protected boolean isVertical() {
        RecyclerView.LayoutManager layoutManager = getRefreshableView().getLayoutManager();
        return layoutManager == null || !layoutManager.canScrollHorizontally();
    }
}
