/*
 * A LoopViewPager whose paging can be switched off at run time: while scrollable is false it
 * neither intercepts nor handles touch events, so swipes are left to its children or go
 * unconsumed.
 */
package com.ellanor.sudian.ui.widget.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ViewPager extends LoopViewPager {
	
	/**
	 * Read on every touch event; true by default, so paging works until setScrollable(false) is
	 * called.
	 */
	private boolean scrollable = true;

	public ViewPager(Context context) {
		super(context);
	}

	public ViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	/**
	 * 用于控制能否滚动
	 * @param scrollable
	 */
	public void setScrollable(boolean scrollable) {
		this.scrollable = scrollable;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent args) {
        // An IllegalArgumentException thrown by the parent's intercept logic is treated as not
        // intercepting the event.
        try {
            return scrollable && super.onInterceptTouchEvent(args);
        } catch (IllegalArgumentException e) {
            return false;
        }
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		return scrollable && super.onTouchEvent(ev);
	}
	
}
