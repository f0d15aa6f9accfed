/*
 * Stand-in for the handmark pull-to-refresh fork's com.handmark.pulltorefresh.library.PullToRefreshBase
 * (the fork is not served). A view holding its refreshable view (made by the subclass) with a
 * header and a footer LoadingLayoutBase kept just outside its edges. When the refreshable view
 * cannot scroll further and the user drags on (vertically or horizontally, as it scrolls), the
 * view and the header (pull from start) or footer (pull from end) follow the finger, the
 * friction (if set) halving the distance; let go past the layout's content size, it refreshes:
 * the layout stays out and the listener's onPullDownToRefresh or onPullUpToRefresh is called
 * until onRefreshComplete. Starting a pull from the end first calls onPullUpStart(true).
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public abstract class PullToRefreshBase<T extends View> extends FrameLayout {
    private static final float FRICTION = 2.0f;

    private static final int STATE_RESET = 0;
    private static final int STATE_PULL_TO_REFRESH = 1;
    private static final int STATE_RELEASE_TO_REFRESH = 2;
    private static final int STATE_REFRESHING = 3;

    public enum Mode {
        DISABLED,
        PULL_FROM_START,
        PULL_FROM_END,
        BOTH,
        MANUAL_REFRESH_ONLY;

        boolean permitsPullToRefresh() {
            return this != DISABLED && this != MANUAL_REFRESH_ONLY;
        }

        boolean showHeaderLoadingLayout() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean showFooterLoadingLayout() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    public interface OnRefreshListener2<V extends View> {

        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpStart(boolean isFromTouch);
    }

    private T mRefreshableView;
    private LoadingLayoutBase mHeaderLayout;
    private LoadingLayoutBase mFooterLayout;
    private Mode mMode = Mode.PULL_FROM_START;
    private OnRefreshListener2<T> mOnRefreshListener;
    private boolean mHasPullDownFriction;
    private boolean mHasPullUpFriction;
    private final int mTouchSlop;

    private int mState = STATE_RESET;
    // which layout is being pulled out: the header or the footer (null: none)
    private LoadingLayoutBase mPulledLayout;
    private float mPullDistance;
    private boolean mIsBeingDragged;
    private float mInitialMotionX;
    private float mInitialMotionY;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mRefreshableView = createRefreshableView(context, attrs);
        addView(mRefreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /**
     * Whether the refreshable view scrolls (and so is pulled) vertically.
     */
    protected abstract boolean isVertical();

    public final T getRefreshableView() {
        return mRefreshableView;
    }

    public final void setMode(Mode mode) {
        mMode = mode;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        mOnRefreshListener = listener;
    }

    public void setHasPullDownFriction(boolean hasFriction) {
        mHasPullDownFriction = hasFriction;
    }

    public void setHasPullUpFriction(boolean hasFriction) {
        mHasPullUpFriction = hasFriction;
    }

    public void setHeaderLayout(LoadingLayoutBase headerLayout) {
        if (mHeaderLayout != null) {
            removeView(mHeaderLayout);
        }
        mHeaderLayout = headerLayout;
        addView(headerLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setFooterLayout(LoadingLayoutBase footerLayout) {
        if (mFooterLayout != null) {
            removeView(mFooterLayout);
        }
        mFooterLayout = footerLayout;
        addView(footerLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Ends the refresh: the layout goes back out of sight and is reset.
     */
    public final void onRefreshComplete() {
        if (mState == STATE_REFRESHING) {
            resetPull();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!mMode.permitsPullToRefresh() || mState == STATE_REFRESHING) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialMotionX = event.getX();
                mInitialMotionY = event.getY();
                mIsBeingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mIsBeingDragged) {
                    startDragIfReady(event);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mIsBeingDragged = false;
                break;
        }
        return mIsBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mMode.permitsPullToRefresh() || mState == STATE_REFRESHING) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialMotionX = event.getX();
                mInitialMotionY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mIsBeingDragged) {
                    startDragIfReady(event);
                }
                if (mIsBeingDragged) {
                    pullEvent(event);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mIsBeingDragged) {
                    mIsBeingDragged = false;
                    if (mState == STATE_RELEASE_TO_REFRESH && mOnRefreshListener != null) {
                        setRefreshingInternal();
                    } else {
                        resetPull();
                    }
                }
                return true;
        }
        return false;
    }

    private void startDragIfReady(MotionEvent event) {
        boolean vertical = isVertical();
        float diff = vertical ? event.getY() - mInitialMotionY : event.getX() - mInitialMotionX;
        float oppositeDiff = vertical ? event.getX() - mInitialMotionX : event.getY() - mInitialMotionY;
        if (Math.abs(diff) <= mTouchSlop || Math.abs(diff) <= Math.abs(oppositeDiff)) {
            return;
        }
        if (diff > 0 && mMode.showHeaderLoadingLayout() && mHeaderLayout != null && !canScroll(vertical, -1)) {
            mPulledLayout = mHeaderLayout;
            mIsBeingDragged = true;
        } else if (diff < 0 && mMode.showFooterLoadingLayout() && mFooterLayout != null && !canScroll(vertical, 1)) {
            mPulledLayout = mFooterLayout;
            mIsBeingDragged = true;
            if (mOnRefreshListener != null) {
                mOnRefreshListener.onPullUpStart(true);
            }
        }
        if (mIsBeingDragged) {
            mInitialMotionX = event.getX();
            mInitialMotionY = event.getY();
        }
    }

    private boolean canScroll(boolean vertical, int direction) {
        return vertical ? mRefreshableView.canScrollVertically(direction) : mRefreshableView.canScrollHorizontally(direction);
    }

    private void pullEvent(MotionEvent event) {
        boolean vertical = isVertical();
        float diff = vertical ? event.getY() - mInitialMotionY : event.getX() - mInitialMotionX;
        boolean fromStart = mPulledLayout == mHeaderLayout;
        boolean friction = fromStart ? mHasPullDownFriction : mHasPullUpFriction;
        // pulling back past where the pull began ends at 0
        float distance = Math.max(0, fromStart ? diff : -diff);
        mPullDistance = friction ? distance / FRICTION : distance;
        applyPull();

        int contentSize = mPulledLayout.getContentSize();
        if (contentSize > 0) {
            mPulledLayout.onPull(mPullDistance / contentSize);
        }
        if (mPullDistance >= contentSize) {
            if (mState != STATE_RELEASE_TO_REFRESH) {
                mState = STATE_RELEASE_TO_REFRESH;
                mPulledLayout.releaseToRefresh();
            }
        } else if (mState != STATE_PULL_TO_REFRESH) {
            mState = STATE_PULL_TO_REFRESH;
            mPulledLayout.pullToRefresh();
        }
    }

    private void setRefreshingInternal() {
        mState = STATE_REFRESHING;
        mPullDistance = mPulledLayout.getContentSize();
        applyPull();
        mPulledLayout.refreshing();
        if (mPulledLayout == mHeaderLayout) {
            mOnRefreshListener.onPullDownToRefresh(this);
        } else {
            mOnRefreshListener.onPullUpToRefresh(this);
        }
    }

    /**
     * The view and layouts jump back at once here, with no animation. Handmark's PullToRefreshBase
     * scrolls them back smoothly.
     */
    private void resetPull() {
        LoadingLayoutBase layout = mPulledLayout;
        mState = STATE_RESET;
        mPulledLayout = null;
        mPullDistance = 0;
        applyPull();
        if (layout != null) {
            layout.reset();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // the header sits along the start edge and the footer along the end edge of the
        // direction the refreshable view scrolls in
        boolean vertical = isVertical();
        placeLoadingLayout(mHeaderLayout, vertical, true);
        placeLoadingLayout(mFooterLayout, vertical, false);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void placeLoadingLayout(View layout, boolean vertical, boolean start) {
        if (layout == null) {
            return;
        }
        LayoutParams lp = (LayoutParams) layout.getLayoutParams();
        lp.width = vertical ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT;
        lp.height = vertical ? LayoutParams.WRAP_CONTENT : LayoutParams.MATCH_PARENT;
        if (vertical) {
            lp.gravity = start ? Gravity.TOP : Gravity.BOTTOM;
        } else {
            lp.gravity = start ? Gravity.START : Gravity.END;
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        applyPull();
    }

    /**
     * Moves the header and footer (out of sight but for the pulled distance) and the
     * refreshable view (by the pulled distance).
     */
    private void applyPull() {
        boolean vertical = isVertical();
        float start = mPulledLayout != null && mPulledLayout == mHeaderLayout ? mPullDistance : 0;
        float end = mPulledLayout != null && mPulledLayout == mFooterLayout ? mPullDistance : 0;
        if (mHeaderLayout != null) {
            translate(mHeaderLayout, vertical, start - size(mHeaderLayout, vertical));
        }
        if (mFooterLayout != null) {
            translate(mFooterLayout, vertical, size(mFooterLayout, vertical) - end);
        }
        translate(mRefreshableView, vertical, start - end);
    }

    private static int size(View view, boolean vertical) {
        return vertical ? view.getHeight() : view.getWidth();
    }

    private static void translate(View view, boolean vertical, float by) {
        view.setTranslationX(vertical ? 0 : by);
        view.setTranslationY(vertical ? by : 0);
    }
}
