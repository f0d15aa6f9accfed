/*
 * A CustomeTablayout whose only change is reflex. The tabs still get 15dp on both sides of their
 * text, but the strip's background becomes a GroupProxyDrawable over the tab strip instead of a
 * ProxyDrawable2. init and everything else are inherited.
 */
package com.zenmevik.mytablayout;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

/**
 * Tab strip of the coupon and group-buy lists; its indicator is drawn by GroupProxyDrawable.
 */
public class CouponTabLayout extends CustomeTablayout {

    public CouponTabLayout(Context context) {
        this(context, null);
    }

    public CouponTabLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CouponTabLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void reflex(Activity activity) {
        reflexTab(15, new GroupProxyDrawable(getIndicatorView()));
    }
}
