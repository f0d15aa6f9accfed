/*
 * Builds its only child at construction: a vertical LinearLayout whose first slot is a FrameLayout
 * with the zoom view below and the header view on top, followed by whatever setScrollContentView
 * adds. onTouchEvent turns downward drags made while at scroll position 0 into extra header
 * height. It consumes those events so the ScrollView does not scroll. On release, smoothBack
 * animates the height back to headerHeight. headerHeight is read from the laid-out container on
 * the first pull and is the lowest height the header ever takes.
 */
package com.ellanor.sudian.ui.widget.pullzoomview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * 头部可下拉放大的 ScrollView（我的页面）。里面是一个竖向 LinearLayout：
 * 第一格是头部容器（底层 zoomView，上层 headerView），下面是 setScrollContentView 给的内容。
 * 滚到顶后继续下拉，头部容器跟着变高，zoomView 随之放大；松手弹回原高度。
 */
public class PullToZoomScrollViewEx extends ScrollView {
    private LinearLayout rootContainer;
    private FrameLayout headerContainer;
    private View zoomView;
    private View headerView;
    private View contentView;
    private int headerHeight;
    /**
     * -1 means no previous Y is known.
     */
    private float lastY = -1;
    /**
     * True while the header is taller than headerHeight.
     */
    private boolean zooming;
    private ValueAnimator backAnimator;

    public PullToZoomScrollViewEx(Context context) {
        super(context);
        init(context);
    }

    public PullToZoomScrollViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOverScrollMode(OVER_SCROLL_NEVER);
        rootContainer = new LinearLayout(context);
        rootContainer.setOrientation(LinearLayout.VERTICAL);
        headerContainer = new FrameLayout(context);
        rootContainer.addView(headerContainer, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // ScrollView accepts only one direct child, so the setters swap views inside rootContainer
        // and headerContainer and never call addView on this view.
        addView(rootContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setZoomView(View view) {
        if (zoomView != null) {
            headerContainer.removeView(zoomView);
        }
        zoomView = view;
        if (view != null) {
            // Index 0 puts the zoom view under the header in the FrameLayout. MATCH_PARENT makes
            // it stretch as the container grows.
            headerContainer.addView(view, 0, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void setHeaderView(View view) {
        if (headerView != null) {
            headerContainer.removeView(headerView);
        }
        headerView = view;
        if (view != null) {
            headerContainer.addView(view, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    public void setScrollContentView(View view) {
        if (contentView != null) {
            rootContainer.removeView(contentView);
        }
        contentView = view;
        if (view != null) {
            // Added after the header container. Any earlier content view is removed first, so
            // there is at most one.
            rootContainer.addView(view, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    public View getZoomView() {
        return zoomView;
    }

    public View getHeaderView() {
        return headerView;
    }

    /**
     * 整个可滚动的根（头部和内容都在里面）
     */
    public View getPullRootView() {
        return this;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // When this view did not receive the DOWN, for example because a child took it,
                // lastY is still -1, and this move starts from the current Y with dy 0.
                if (lastY < 0) {
                    lastY = ev.getY();
                }
                float dy = ev.getY() - lastY;
                lastY = ev.getY();
                // Zooming starts only at the top when pulling down. It continues while already
                // zooming, so dragging back up shrinks the header before the content scrolls.
                if (getScrollY() == 0 && (dy > 0 || zooming)) {
                    if (headerHeight == 0) {
                        headerHeight = headerContainer.getHeight();
                    }
                    // lp.height stays negative (WRAP_CONTENT) until setHeaderHeight first runs, so
                    // the measured headerHeight is used. The new height adds half of dy and never
                    // drops below headerHeight: at 600 a dy of 40 gives 620, and at 610 a dy of
                    // -100 gives max(600, 560) = 600.
                    int height = headerContainer.getLayoutParams().height > 0
                            ? headerContainer.getLayoutParams().height : headerHeight;
                    // 阻尼：手指移动的一半
                    int newHeight = (int) Math.max(headerHeight, height + dy / 2);
                    // Once the height reaches headerHeight, zooming turns false and the move falls
                    // through to normal scrolling.
                    zooming = newHeight > headerHeight;
                    setHeaderHeight(newHeight);
                    if (zooming) {
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastY = -1;
                // A release while zoomed is consumed, so the ScrollView does not also handle it as
                // the end of a scroll.
                if (zooming) {
                    zooming = false;
                    smoothBack();
                    return true;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams lp = headerContainer.getLayoutParams();
        lp.height = height;
        headerContainer.setLayoutParams(lp);
    }

    private void smoothBack() {
        // Cancelling a running animation keeps two animators from writing the height at once.
        if (backAnimator != null) {
            backAnimator.cancel();
        }
        // Animates over 200 ms from the current height down to headerHeight.
        int from = headerContainer.getHeight();
        backAnimator = ValueAnimator.ofInt(from, headerHeight);
        backAnimator.setDuration(200);
        backAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Every frame sets a fixed pixel height, so afterwards lp.height stays at
                // headerHeight rather than WRAP_CONTENT.
                setHeaderHeight((Integer) animation.getAnimatedValue());
            }
        });
        backAnimator.start();
    }
}
