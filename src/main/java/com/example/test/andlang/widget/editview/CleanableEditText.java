/*
 * EditText that shows a clear icon in the right compound drawable slot only while it has focus and
 * text, and empties the text when a tap is released over that area. init stores the icon once; the
 * focus and text callbacks then toggle it by putting the stored drawable into the right slot or
 * removing it, while the other three slots are kept. Setting mRightDrawable to null leaves the
 * slot as it is from then on.
 */
package com.example.test.andlang.widget.editview;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 带清除按钮的输入框：有焦点且有内容时右边显示清除图标(布局里的drawableRight，没有时用系统的)，点击清空
 */
public class CleanableEditText extends AppCompatEditText {

    /**
     * 清除图标，置为null后不再显示
     */
    public Drawable mRightDrawable;

    public CleanableEditText(Context context) {
        super(context);
        init();
    }

    public CleanableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CleanableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Index 2 is the right slot, in the order left, top, right, bottom.
        mRightDrawable = getCompoundDrawables()[2];
        if (mRightDrawable == null) {
            // A drawable that is not from the layout has no bounds yet, and setCompoundDrawables
            // draws nothing without them, so the fallback icon is sized to a square as large as
            // the text size.
            int size = (int) getTextSize();
            mRightDrawable = ContextCompat.getDrawable(getContext(), android.R.drawable.ic_menu_close_clear_cancel);
            mRightDrawable.setBounds(0, 0, size, size);
        }
        setClearDrawableVisible(false);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // The icon is shown only when focus is gained and text is present; losing focus always
        // hides it.
        setClearDrawableVisible(focused && length() > 0);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        setClearDrawableVisible(hasFocus() && text.length() > 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The right slot is non-null only while the icon is shown, so a tap at the right edge
        // clears the text only in that state.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            Drawable right = getCompoundDrawables()[2];
            // The hit area runs from the icon's left edge to the view's right edge; e.g. width
            // 600, right padding 20 and icon width 40 give x >= 540.
            if (event.getX() >= getWidth() - getPaddingRight() - right.getBounds().width()) {
                setText("");
            }
        }
        // The event still goes to super, so normal touch handling runs after the text is cleared.
        return super.onTouchEvent(event);
    }

    /**
     * 隐藏清除图标
     */
    public void hiddenRightDraw() {
        setClearDrawableVisible(false);
    }

    private void setClearDrawableVisible(boolean visible) {
        // 构造中(还没取到图标)或图标已置为null时不改
        if (mRightDrawable == null) {
            return;
        }
        // Hiding sets the slot to null, so the icon also stops taking space at the right of the
        // text.
        Drawable right = visible ? mRightDrawable : null;
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawables(drawables[0], drawables[1], right, drawables[3]);
    }
}
