/*
 * Exposes a view's layout-params width and height as getter/setter pairs, so a property animator
 * can animate "width" or "height" by name.
 */
package com.ellanor.videolab.util;

import android.view.View;

/**
 * 包装View，给属性动画提供width/height的get、set方法
 */
public class ViewWrapper {
    private View target;

    public ViewWrapper(View target) {
        this.target = target;
    }

    public int getWidth() {
        // This reads the layout-param value, not the measured size. It can be MATCH_PARENT (-1) or
        // WRAP_CONTENT (-2), which an animator would use as its start value.
        return target.getLayoutParams().width;
    }

    public void setWidth(int width) {
        // Changing the params alone does not re-measure the view, so requestLayout follows each
        // set.
        target.getLayoutParams().width = width;
        target.requestLayout();
    }

    public int getHeight() {
        return target.getLayoutParams().height;
    }

    public void setHeight(int height) {
        target.getLayoutParams().height = height;
        target.requestLayout();
    }
}
