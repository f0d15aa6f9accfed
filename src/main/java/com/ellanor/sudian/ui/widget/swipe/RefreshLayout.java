/*
 * Pull-to-refresh container that moves every child, header included, by one shared vertical
 * offset. A gesture becomes a drag only when it is mostly downward, passes touch slop, and no
 * visible content child can scroll up; while dragging, the offset follows the finger at half
 * speed. Releasing at or beyond the header height enters REFRESHING and animates to exactly that
 * height, otherwise it animates back to 0. All state changes go through changeState, which
 * notifies the header and the second listener once per transition. While REFRESHING or COMPLETE,
 * touches are left to the children.
 */
package com.ellanor.sudian.ui.widget.swipe;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

/**
 * 下拉刷新容器：里面的列表滚到顶后继续下拉，头部（setRefreshHeader）跟着露出来；
 * 拉过头部高度松手就进入刷新，回调 OnRefreshListener / OnRefreshListener2，
 * 页面拿到数据后调 refreshComplete() 收回。头部实现了 RefreshHeader 的话，各阶段也通知它。
 * setEnabled(false) 时不响应下拉。
 */
public class RefreshLayout extends FrameLayout {

    public enum State {
        RESET, PULL, REFRESHING, COMPLETE
    }

    public interface OnRefreshListener {
        void onRefresh();
    }

    public interface OnRefreshListener2 {
        void onRefreshing();

        void onPull();

        void onReset();

        void onComplete();
    }

    /**
     * The offset grows by half the finger movement, so a 120px header needs a 240px pull to
     * trigger a refresh.
     */
    private static final float DRAG_RATE = 0.5f;
    private static final int ANIM_DURATION = 250;

    private View headerView;
    private OnRefreshListener refreshListener;
    private OnRefreshListener2 refreshListener2;
    private State state = State.RESET;
    private int touchSlop;
    private float downX;
    private float downY;
    private float lastY;
    private boolean dragging;
    private float offset;// 当前下拉距离
    /**
     * The single running offset animation; starting a new one cancels the old one, so two
     * animations never write the offset at the same time.
     */
    private ValueAnimator offsetAnimator;

    public RefreshLayout(Context context) {
        super(context);
        init(context);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setRefreshHeader(View header) {
        // The old header is removed first so only one is ever attached; the new one goes at index
        // 0.
        if (headerView != null) {
            removeView(headerView);
        }
        headerView = header;
        if (header != null) {
            addView(header, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    public void setRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
    }

    public void setRefreshListener2(OnRefreshListener2 listener) {
        this.refreshListener2 = listener;
    }

    /**
     * 刷新结束，收回头部
     */
    public void refreshComplete() {
        // Nothing to collapse when already idle at rest, so no COMPLETE or RESET notifications are
        // sent for a refresh that never happened.
        if (state == State.RESET && offset == 0) {
            return;
        }
        changeState(State.COMPLETE);
        // RESET is set only when the collapse animation ends; until then the state stays COMPLETE
        // and touches are ignored.
        animateOffsetTo(0, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                changeState(State.RESET);
            }
        });
    }

    /**
     * 头部的加载动画（一般是旋转）开始无限循环
     */
    public void startAnim(ObjectAnimator animator) {
        if (animator == null) {
            return;
        }
        // Loops with linear timing so a rotation repeats at even speed; stopAnim is needed to end
        // it.
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        if (!animator.isRunning()) {
            animator.start();
        }
    }

    public void stopAnim(ObjectAnimator animator) {
        if (animator != null && animator.isRunning()) {
            animator.end();
        }
    }

    private int getHeaderHeight() {
        return headerView == null ? 0 : headerView.getHeight();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (headerView != null) {
            // 头部放在内容上面，平时看不见
            int h = headerView.getMeasuredHeight();
            // The header is laid out above the top edge, from -h to 0, and the shared translation
            // slides it into view as the offset grows.
            headerView.layout(0, -h, right - left, 0);
        }
        // Reapplied after every layout so children that were added or laid out again keep the
        // current offset.
        applyOffset();
    }

    private void applyOffset() {
        for (int i = 0; i < getChildCount(); i++) {
            // Header and content move together because every child, the header included, gets the
            // same translation.
            getChildAt(i).setTranslationY(offset);
        }
    }

    private boolean canChildScrollUp() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The header is skipped so that only content scrolling can block the pull.
            if (child != headerView && child.getVisibility() == VISIBLE && canScrollUp(child)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Checks the view itself, then recurses into visible descendants, so a scrollable list nested
     * inside wrapper layouts still blocks the pull.
     */
    private boolean canScrollUp(View view) {
        if (view.canScrollVertically(-1)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == VISIBLE && canScrollUp(child)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || headerView == null || state == State.REFRESHING || state == State.COMPLETE) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                lastY = downY;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                float dx = ev.getX() - downX;
                // Intercepts only when downward movement from the down point exceeds both the slop
                // and the horizontal movement; e.g. dy 30, dx 10, slop 16 starts a drag. lastY is
                // reset here so the first offset step is measured from this point, not from the
                // down point.
                if (dy > touchSlop && dy > Math.abs(dx) && !canChildScrollUp()) {
                    dragging = true;
                    lastY = ev.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
        }
        // Returning true takes the rest of the gesture from the child and routes it to
        // onTouchEvent.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || headerView == null || state == State.REFRESHING || state == State.COMPLETE) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                lastY = downY;
                // Reached when no child took the down event; claiming it keeps the later events of
                // the gesture coming here.
                return true;
            case MotionEvent.ACTION_MOVE:
                // A per-event delta from the previous Y rather than the total from downY, so the
                // offset accumulates step by step.
                float dy = ev.getY() - lastY;
                lastY = ev.getY();
                // Covers gestures that reach this method without interception; the same slop and
                // child-scroll checks apply before a drag starts.
                if (!dragging) {
                    if (ev.getY() - downY > touchSlop && !canChildScrollUp()) {
                        dragging = true;
                    } else {
                        return true;
                    }
                }
                // Clamped at 0, so pushing back up can collapse the header but never moves content
                // above its rest position.
                moveTo(Math.max(0, offset + dy * DRAG_RATE), true);
                if (state == State.RESET && offset > 0) {
                    changeState(State.PULL);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    finishPull();
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void finishPull() {
        int refreshHeight = getHeaderHeight();
        // A header of height 0 can never trigger a refresh; e.g. with a 120px header, offset 130
        // refreshes and offset 100 springs back.
        if (refreshHeight > 0 && offset >= refreshHeight) {
            changeState(State.REFRESHING);
            // The header stays fully shown at its own height while refreshing, until
            // refreshComplete collapses it.
            animateOffsetTo(refreshHeight, null);
            if (refreshListener != null) {
                // OnRefreshListener is called after the state change, so the header is already in
                // its refreshing state when loading starts.
                refreshListener.onRefresh();
            }
        } else {
            animateOffsetTo(0, new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    changeState(State.RESET);
                }
            });
        }
    }

    private void moveTo(float newOffset, boolean isTouch) {
        offset = newOffset;
        applyOffset();
        if (headerView instanceof RefreshHeader) {
            int refreshHeight = getHeaderHeight();
            ((RefreshHeader) headerView).onPositionChange(offset, refreshHeight, refreshHeight * 2, isTouch, state);
        }
    }

    private void animateOffsetTo(float target, Animator.AnimatorListener listener) {
        if (offsetAnimator != null) {
            offsetAnimator.cancel();
        }
        offsetAnimator = ValueAnimator.ofFloat(offset, target);
        offsetAnimator.setDuration(ANIM_DURATION);
        offsetAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Every animation frame goes through moveTo, so the header also receives animated
                // positions, flagged as not coming from touch.
                moveTo((Float) animation.getAnimatedValue(), false);
            }
        });
        if (listener != null) {
            offsetAnimator.addListener(listener);
        }
        offsetAnimator.start();
    }

    private void changeState(State newState) {
        // Repeated calls with the same state are ignored, so each transition is reported only
        // once.
        if (state == newState) {
            return;
        }
        state = newState;
        // For every transition the header is notified first and the second listener after it.
        RefreshHeader header = headerView instanceof RefreshHeader ? (RefreshHeader) headerView : null;
        switch (newState) {
            case PULL:
                if (header != null) {
                    header.pull();
                }
                if (refreshListener2 != null) {
                    refreshListener2.onPull();
                }
                break;
            case REFRESHING:
                if (header != null) {
                    header.refreshing();
                }
                if (refreshListener2 != null) {
                    refreshListener2.onRefreshing();
                }
                break;
            case COMPLETE:
                if (header != null) {
                    header.complete();
                }
                if (refreshListener2 != null) {
                    refreshListener2.onComplete();
                }
                break;
            case RESET:
                if (header != null) {
                    header.reset();
                }
                if (refreshListener2 != null) {
                    refreshListener2.onReset();
                }
                break;
        }
    }
}
