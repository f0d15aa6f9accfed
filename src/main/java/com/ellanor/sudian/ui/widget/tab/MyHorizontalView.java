/*
 * Extends HorizontalScrollView to track whether the view is idle, being dragged or flinging, and
 * forwards each horizontal scroll change to an optional listener. A move event marks touch
 * scrolling and cancels polling. Lifting the finger starts a Handler loop that samples scrollX
 * every 50 ms until two samples match, then marks the view idle.
 */
package com.ellanor.sudian.ui.widget.tab;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

public class MyHorizontalView extends HorizontalScrollView {

    public interface OnScrollListener{
        void onScroll(int x, int oldX);
    }

    private OnScrollListener onScrollListener;

    /**
     * Last recorded horizontal scroll position
     * */
    private int currentX = -9999999;
    /**
     * Current scroll state
     * */
    private ScrollType scrollType = ScrollType.IDLE;
    enum ScrollType {
        IDLE, TOUCH_SCROLL, FLING
    }

    /**
     * Polls the scroll position after release to detect when a fling has stopped
     * */
    private Runnable scrollRunnable = new Runnable() {

        @Override
        public void run() {
            // A sample equal to the last one means no movement in the last 50 ms, so the fling has
            // ended: report IDLE and stop polling. Otherwise record the new position and check
            // again.
            if (getScrollX() == currentX) {
                scrollType = ScrollType.IDLE;
                if (mScrollViewListener != null) {
                    mScrollViewListener.onScrollChanged(scrollType);
                }
                mHandler.removeCallbacks(this);
                return;
            } else {
                scrollType = ScrollType.FLING;
                if (mScrollViewListener != null) {
                    mScrollViewListener.onScrollChanged(scrollType);
                }
                currentX = getScrollX();
                mHandler.postDelayed(this, 50L);
            }

        }
    };

    private Handler mHandler = new Handler();

    /**
     * The default listener only writes the state back into scrollType; nothing shown replaces it.
     */
    private ScrollViewListener mScrollViewListener = new ScrollViewListener() {
        @Override
        public void onScrollChanged(ScrollType scrollType) {
            MyHorizontalView.this.scrollType = scrollType;
        }
    };


    public interface ScrollViewListener {
        void onScrollChanged(ScrollType scrollType);
    }

    public MyHorizontalView(Context context, AttributeSet attrs,
                   int defStyle) {
        super(context, attrs, defStyle);
    }

    public MyHorizontalView(Context context) {
        this(context, null);
    }

    public MyHorizontalView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_UP:
                mHandler.post(scrollRunnable);
                break;
            case MotionEvent.ACTION_MOVE:
                scrollType = ScrollType.TOUCH_SCROLL;
                mScrollViewListener.onScrollChanged(scrollType);
                // Dragging again stops any polling left over from an earlier release.
                mHandler.removeCallbacks(scrollRunnable);
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener != null){
            // Only the new and old horizontal positions are passed on.
            onScrollListener.onScroll(l, oldl);
        }
    }

    public void setOnScrollListener(OnScrollListener onScrollListener){
        this.onScrollListener = onScrollListener;
    }

}
