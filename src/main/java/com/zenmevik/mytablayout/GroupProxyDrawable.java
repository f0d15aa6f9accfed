/*
 * Draws a rounded-rectangle selection indicator under a host view. On each draw it reads the
 * indicator's left and right edges by reflection from the view's private fields. It then builds
 * the rectangle from the view's current height and several dimension resources. The constructor
 * caches the indicator height and the paint.
 */
package com.zenmevik.mytablayout;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import java.lang.reflect.Field;

public class GroupProxyDrawable extends Drawable {

    Paint paint;
    int mSelectedIndicatorHeight;
    int indicatorWidth;
    View view;
    float paddingLeft, paddingTop;

    public GroupProxyDrawable(View myView) {
        mSelectedIndicatorHeight = (int) myView.getContext().getResources().
                getDimension(R.dimen.dialog_sku_divider);
        indicatorWidth = (int) myView.getContext().getResources().
                getDimension(R.dimen.indicator_width);
        view = myView;
        paint = new Paint();
        paint.setColor(0xFFFF5A5F);
        paint.setAntiAlias(true);
        float density = view.getResources().getDisplayMetrics().density;
        paddingLeft = 0 * density;
        paddingTop = 5 * density;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // Indicator bounds are read from the host view's private fields
        int l = getIntValue("mIndicatorLeft");
        int r = getIntValue("mIndicatorRight");
        // The dimension is negated, so adding it widens the rectangle on both sides and lifts it
        // up. For example, with a margin of 4, l=10, r=50, height 100 and an indicator height of
        // 6, the rectangle is (6, 90, 54, 96).
        int margin = -(int) view.getContext().getResources().getDimension(R.dimen.group_tab_margin);
        int height = view.getHeight();
        int corner = (int) view.getContext().getResources().getDimension(R.dimen.home_subject_line);
        // A failed field read yields 0 for both edges, which this check skips.
        if (l < 0 || r <= l) return;
        RectF rect = new RectF(l + margin, height - mSelectedIndicatorHeight + margin, r - margin, height + margin);
        canvas.drawRoundRect(rect, corner, corner, paint); // 绘制圆角矩形
    }

    /**
     * Only fields declared directly on the view's runtime class are found, not inherited ones. On
     * any failure the trace is printed and 0 is returned.
     */
    int getIntValue(String name) {
        int x = 0;
        try {
            Field field = view.getClass().getDeclaredField(name);
            field.setAccessible(true);
            x = (int) field.get(view);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return x;
    }

    @Override
    public void setAlpha(@IntRange(from = 0, to = 255) int alpha) {

    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return 0;
    }
}
