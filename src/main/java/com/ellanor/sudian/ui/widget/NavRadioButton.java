/*
 * A radio button whose compound drawables and their square size come from styled attributes, with
 * every drawable forced to that square. The constructors chain into the three-argument one. That
 * constructor collects the drawables and the size from the TypedArray, recycles it, and only then
 * routes the drawables through the overridden setter. The setter uses mDrawableSize, so the size
 * must already be read by then.
 */
package com.ellanor.sudian.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatRadioButton;
import android.util.AttributeSet;

import com.ellanor.sudian.R;

public class NavRadioButton extends AppCompatRadioButton {

    /**
     * Side length in pixels for every compound drawable; stays 0 when the size attribute is
     * absent, so drawables then get empty bounds.
     */
    private int mDrawableSize;

    public NavRadioButton(Context context) {
        this(context, null);
    }

    public NavRadioButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NavRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NavRadioButton);
        // getIndexCount covers only attributes actually set in XML, so drawables left unset stay
        // null.
        int n = a.getIndexCount();
        Drawable left = null, top = null, right = null, bottom = null;
        for (int i = 0; i < n; i++) {
            int attr = a.getIndex(i);
            switch (attr) {
                case 0:
                    right = a.getDrawable(attr);
                    break;
                case 1:
                    left = a.getDrawable(attr);
                    break;
                case 2:
                    bottom = a.getDrawable(attr);
                    break;
                case 3:
                    // Runs only when the attribute is present, so the default of 50 is not used
                    // here.
                    mDrawableSize = a.getDimensionPixelSize(3, 50);
                    break;
                case 4:
                    top = a.getDrawable(attr);
                    break;
                default:
                    break;
            }
        }
        a.recycle();
        // Called after the loop so all four drawables get the final size, whatever order the
        // attributes came in.
        setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
    }

    @Override
    public void setCompoundDrawablesWithIntrinsicBounds(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        if (left != null) {
            left.setBounds(0, 0, mDrawableSize, mDrawableSize);
        }
        if (right != null) {
            right.setBounds(0, 0, mDrawableSize, mDrawableSize);
        }
        if (top != null) {
            top.setBounds(0, 0, mDrawableSize, mDrawableSize);
        }
        if (bottom != null) {
            bottom.setBounds(0, 0, mDrawableSize, mDrawableSize);
        }
        setCompoundDrawables(left, top, right, bottom);
    }
}
