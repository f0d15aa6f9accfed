/*
 * Stand-in for yan's com.yan.pullrefreshlayout.PullRefreshLayout (not served). A layout holding
 * one scrolling view (its first child). When that view cannot scroll further and the user drags
 * on, the view follows the finger at half the distance and springs back when let go: a drag
 * down at the top calls the listener's onRefresh, a drag up at the end calls onLoading, after
 * which no other loading starts until loadMoreComplete.
 */
package com.yan.pullrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Only the child moves, by half the drag, and springs back. No header or footer is drawn and no
 * refreshing state is kept, so each pull down calls onRefresh again, while the library keeps its
 * header shown until refreshComplete.
 */
public class PullRefreshLayout extends FrameLayout {
    private OnRefreshListener onRefreshListener;
    private boolean loading;
    private final int touchSlop;
    private float initialY;
    // 1: dragged down at the top, -1: dragged up at the end, 0: not dragged
    private int dragDirection;

    public interface OnRefreshListener {

        void onRefresh();

        void onLoading();
    }

    public PullRefreshLayout(Context context) {
        this(context, null);
    }

    public PullRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    public void loadMoreComplete() {
        loading = false;
    }

    private View getTarget() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialY = event.getY();
                dragDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragDirection == 0) {
                    startDragIfReady(event);
                }
                break;
        }
        return dragDirection != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View target = getTarget();
        if (target == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragDirection == 0) {
                    startDragIfReady(event);
                }
                if (dragDirection != 0) {
                    float distance = Math.max(0, (event.getY() - initialY) * dragDirection);
                    target.setTranslationY(distance / 2 * dragDirection);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragDirection != 0) {
                    target.animate().translationY(0).start();
                    boolean pulled = (event.getY() - initialY) * dragDirection > 0;
                    if (pulled && onRefreshListener != null) {
                        if (dragDirection > 0) {
                            onRefreshListener.onRefresh();
                        } else {
                            loading = true;
                            onRefreshListener.onLoading();
                        }
                    }
                    dragDirection = 0;
                }
                return true;
        }
        return false;
    }

    private void startDragIfReady(MotionEvent event) {
        View target = getTarget();
        float dy = event.getY() - initialY;
        if (target == null || Math.abs(dy) <= touchSlop) {
            return;
        }
        if (dy > 0 && !target.canScrollVertically(-1)) {
            dragDirection = 1;
        } else if (dy < 0 && !loading && !target.canScrollVertically(1)) {
            dragDirection = -1;
        }
        if (dragDirection != 0) {
            initialY = event.getY();
        }
    }
}
