/*
 * Stand-in for the handmark pull-to-refresh fork's
 * com.handmark.pulltorefresh.library.extras.recyclerview.PullToRefreshRecyclerView2 (the fork is
 * not served). A PullToRefreshBase holding a RecyclerView, pulled in the direction its layout
 * manager scrolls (the app gives it its own header and footer).
 */
package com.handmark.pulltorefresh.library.extras.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class PullToRefreshRecyclerView2 extends PullToRefreshBase<RecyclerView> {

    public PullToRefreshRecyclerView2(Context context) {
        super(context);
    }

    public PullToRefreshRecyclerView2(Context context, AttributeSet attrs) {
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
