/*
 * A pull-to-refresh header with a single loading icon. While the list is pulled, the icon's
 * rotation follows the pull fraction, and while refreshing, an animator spins it endlessly at one
 * turn every 800 ms. reset stops the animator and sets the icon back upright, and the constructor
 * calls reset so the header starts at rest. The label setters and the pull and release callbacks
 * do nothing, and mode is not used.
 */
package com.ellanor.sudian.ui.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.handmark.pulltorefresh.library.LoadingLayoutBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.ellanor.sudian.R;

/**
 * 首页下拉刷新的头部：用 include_loading 的转圈图标，下拉时按比例转，刷新时一直转。
 * mode 只是接住，上下拉用的是同一个样子。
 */
public class JingDongHeaderLayout extends LoadingLayoutBase {
    private View mInnerLayout;
    private ImageView ivLoading;
    private ObjectAnimator animator;

    public JingDongHeaderLayout(Context context, PullToRefreshBase.Mode mode) {
        super(context);
        mInnerLayout = LayoutInflater.from(context).inflate(R.layout.include_loading, this);
        ivLoading = (ImageView) mInnerLayout.findViewById(R.id.iv_loading_top);
        animator = ObjectAnimator.ofFloat(ivLoading, "rotation", 0f, 360f);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(800);
        reset();
    }

    @Override
    public int getContentSize() {
        // The content size is the view's current height, so it is 0 before layout.
        return getHeight();
    }

    @Override
    public void pullToRefresh() {
    }

    @Override
    public void releaseToRefresh() {
    }

    @Override
    public void onPull(float scaleOfLayout) {
        // Skipped while the spin is running so that pull updates do not fight the animation. For
        // example, a scaleOfLayout of 0.25 turns the icon 90 degrees.
        if (ivLoading != null && !animator.isRunning()) {
            ivLoading.setRotation(scaleOfLayout * 360f);
        }
    }

    @Override
    public void refreshing() {
        // Guarded so that repeated refreshing calls do not restart the spin from 0.
        if (!animator.isRunning()) {
            animator.start();
        }
    }

    @Override
    public void reset() {
        // Cancelling leaves the icon at whatever angle it had reached, so the rotation is set back
        // to 0 afterwards.
        if (animator.isRunning()) {
            animator.cancel();
        }
        if (ivLoading != null) {
            ivLoading.setRotation(0f);
        }
    }

    @Override
    public void setPullLabel(CharSequence pullLabel) {
    }

    @Override
    public void setRefreshingLabel(CharSequence refreshingLabel) {
    }

    @Override
    public void setReleaseLabel(CharSequence releaseLabel) {
    }
}
