/*
 * Watches global layout passes of the activity's content view and reports soft keyboard show/hide
 * to one listener. The listener is registered in the constructor, so tracking starts as soon as
 * the object exists.
 */
package com.ellanor.videolab.widget;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 监听软键盘弹出/收起：比较界面可见区域与根布局高度，差值超过屏幕高度的1/4视为键盘弹出
 */
public class KeyBordStateUtil {
    /**
     * Only one listener is kept, and adding another replaces it.
     */
    private onKeyBordStateListener listener;
    private View rootLayout;
    /**
     * Visible height from the last pass that was handled. Passes with an unchanged height are
     * skipped.
     */
    private int mVisibleHeight;
    /**
     * Lets a hide be reported only after a show was reported.
     */
    private boolean isKeyBordShow;

    private ViewTreeObserver.OnGlobalLayoutListener mLayoutChangeListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            Rect r = new Rect();
            rootLayout.getWindowVisibleDisplayFrame(r);
            int visibleHeight = r.height();
            if (visibleHeight == mVisibleHeight) {
                return;
            }
            mVisibleHeight = visibleHeight;
            // The keyboard height is the root view height minus the bottom of the visible frame.
            int totalHeight = rootLayout.getRootView().getHeight();
            int keyBordHeight = totalHeight - r.bottom;
            // Example: root 1920px and visible bottom 1100 give 820, which is above 480, so it
            // counts as shown. Smaller gaps such as the navigation bar stay below the quarter
            // threshold.
            if (keyBordHeight > totalHeight / 4) {
                isKeyBordShow = true;
                if (listener != null) {
                    listener.onSoftKeyBoardShow(keyBordHeight);
                }
            } else if (isKeyBordShow) {
                isKeyBordShow = false;
                if (listener != null) {
                    listener.onSoftKeyBoardHide();
                }
            }
        }
    };

    public KeyBordStateUtil(Activity activity) {
        // This is the content container of the activity window, which is the view whose layout
        // passes are observed.
        rootLayout = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(mLayoutChangeListener);
    }

    public void addOnKeyBordStateListener(onKeyBordStateListener listener) {
        this.listener = listener;
    }

    public interface onKeyBordStateListener {
        void onSoftKeyBoardShow(int keyBordHeight);

        void onSoftKeyBoardHide();
    }
}
