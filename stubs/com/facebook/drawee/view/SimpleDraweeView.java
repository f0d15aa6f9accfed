/*
 * Stand-in for Fresco's com.facebook.drawee.view.SimpleDraweeView. Fresco 1.13.0 is served, but
 * it cannot run here: Fresco.initialize fails under Robolectric on the JVM (SoLoader finds no
 * native library folder), and a SimpleDraweeView made without it throws "SimpleDraweeView was not
 * initialized!" (the app never initializes Fresco). This is a plain ImageView that keeps the
 * aspect ratio it is given: measured, its height follows its width.
 */
package com.facebook.drawee.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SimpleDraweeView extends ImageView {
    private float mAspectRatio;

    public SimpleDraweeView(Context context) {
        super(context);
    }

    public SimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * width / height; 0 leaves the size to the layout.
     */
    public void setAspectRatio(float aspectRatio) {
        if (aspectRatio == mAspectRatio) {
            return;
        }
        mAspectRatio = aspectRatio;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Here the height always follows the width. Fresco's DraweeView applies the ratio only
        // where the layout height (or width) is 0 or wrap_content.
        if (mAspectRatio > 0 && !Float.isInfinite(mAspectRatio)) {
            int width = getMeasuredWidth();
            setMeasuredDimension(width, (int) (width / mAspectRatio));
        }
    }
}
