/*
 * Draws a fixed-width rounded bar centred under the selected tab. On every draw it reads the tab
 * strip's current indicator left and right edges through reflection. The strip view is passed in,
 * and the bar's width, thickness and corner radius come from dimension resources. Subclasses
 * choose the width resource and colour through the protected constructor.
 */
package com.ellanor.sudian.ui.widget;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ellanor.sudian.R;

import java.lang.reflect.Field;

/**
 * 分类商品页 TabLayout 的下划线：宽度固定为 indicator_width，居中画在当前 tab 下面。
 * 指示器的左右位置通过反射从 tab 条（view）里读。
 */
public class ProxyDrawable extends Drawable {
    View view;
    int mSelectedIndicatorHeight;
    int indicatorWidth;
    Paint paint;

    public ProxyDrawable(View view) {
        this(view, R.dimen.indicator_width, 0xFFFF1341);
    }

    /** 宽度取 widthDimen，颜色 color */
    protected ProxyDrawable(View view, int widthDimen, int color) {
        // Bar thickness comes from the dialog_sku_divider dimension, in pixels.
        mSelectedIndicatorHeight = (int) view.getContext().getResources().getDimension(R.dimen.dialog_sku_divider);
        indicatorWidth = (int) view.getContext().getResources().getDimension(widthDimen);
        this.view = view;
        paint = new Paint();
        paint.setColor(color);
        paint.setAntiAlias(true);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        int indicatorLeft = getIntValue("mIndicatorLeft", "indicatorLeft");
        int indicatorRight = getIntValue("mIndicatorRight", "indicatorRight");
        // 读不到位置时不画
        if (indicatorLeft < 0 || indicatorRight <= indicatorLeft) {
            return;
        }
        int space = indicatorRight - indicatorLeft;
        int paddingSpace = 0;
        // Example: a 200px indicator span and a 60px bar width leave 70px on each side; a span at
        // or below the bar width is drawn at the full span.
        if (space > indicatorWidth) {
            paddingSpace = (space - indicatorWidth) / 2;
        }
        int height = view.getHeight();
        int radius = (int) view.getContext().getResources().getDimension(R.dimen.home_subject_line);
        // The bar sits on the bottom edge of the strip, running from height minus thickness down
        // to height.
        RectF rectF = new RectF(indicatorLeft + paddingSpace, height - mSelectedIndicatorHeight,
                indicatorRight - paddingSpace, height);
        canvas.drawRoundRect(rectF, radius, radius, paint);
    }

    // 旧版 tab 条字段名带 m 前缀，28.0.0 的不带
    int getIntValue(String name, String name2) {
        Class<?> cls = view.getClass();
        while (cls != null) {
            for (String n : new String[]{name, name2}) {
                try {
                    Field field = cls.getDeclaredField(n);
                    field.setAccessible(true);
                    return (Integer) field.get(view);
                } catch (Exception e) {
                    // 换下一个名字或父类
                }
            }
            cls = cls.getSuperclass();
        }
        return 0;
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
