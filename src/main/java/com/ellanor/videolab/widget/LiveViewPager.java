/*
 * ViewPager whose page swiping is off by default and only intercepts or handles touches once
 * setScrollable(true) is called.
 */
package com.ellanor.videolab.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class LiveViewPager extends ViewPager {

    //控制ViewPager是否可以滚动
    private boolean scrollable = false;

    public LiveViewPager(@NonNull Context context) {
        this(context, null);
    }

    public LiveViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    //设置其是否能滑动换页
    //false 不能滑动 true 可以滑动
    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    //重写onInterceptTouchEvent，当ViewPager可以滑动时调用super.onInterceptTouchEvent(event)，其他操作时不拦截点击事件即可
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        try {
            // When disabled, the pager never intercepts, so children get the whole gesture. An
            // IllegalArgumentException from the base intercept logic is swallowed and treated as
            // no interception.
            return scrollable && super.onInterceptTouchEvent(event);
        } catch (IllegalArgumentException ex) {
            return false;
        }
    }

    //重写onTouchEvent操作，和onInterceptTouchEvent相同
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false when disabled leaves the event unconsumed, so it passes back up to the
        // parent.
        return scrollable && super.onTouchEvent(event);
    }

}
