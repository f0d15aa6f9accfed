/*
 * Stand-in for the handmark pull-to-refresh fork's com.handmark.pulltorefresh.library.LoadingLayoutBase
 * (the fork is not served). The header or footer a PullToRefreshBase shows while it is pulled:
 * the app's subclasses draw it and answer the pull states.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class LoadingLayoutBase extends FrameLayout {

    public LoadingLayoutBase(Context context) {
        super(context);
    }

    public LoadingLayoutBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadingLayoutBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * How far (pixels) the layout must be pulled out for a refresh.
     */
    public abstract int getContentSize();

    public abstract void pullToRefresh();

    public abstract void releaseToRefresh();

    /**
     * @param scaleOfLayout how far it is pulled, as a share of getContentSize()
     */
    public abstract void onPull(float scaleOfLayout);

    public abstract void refreshing();

    public abstract void reset();

    public abstract void setPullLabel(CharSequence pullLabel);

    public abstract void setRefreshingLabel(CharSequence refreshingLabel);

    public abstract void setReleaseLabel(CharSequence releaseLabel);
}
