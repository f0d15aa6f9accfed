/*
 * An EditText that keeps vertical drags for itself when its text can scroll, by asking the parent
 * chain not to intercept touches for the rest of the gesture.
 */
package com.ellanor.sudian.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * 多行输入框：放在 ScrollView 里时，内容能滚动就自己先滚，不让外层抢走手势。
 */
public class MultilineEditText extends EditText {

    public MultilineEditText(Context context) {
        super(context);
    }

    public MultilineEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultilineEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When the content cannot scroll either way, the parent keeps normal interception, so the
        // outer scroll view still scrolls.
        if (canScrollVertically(1) || canScrollVertically(-1)) {
            getParent().requestDisallowInterceptTouchEvent(true);
            // Interception is handed back when the gesture ends or is cancelled, so later touches
            // on the parent behave normally.
            if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        return super.onTouchEvent(event);
    }
}
