/*
 * Draws a rounded underline for a view by reading that view's private mIndicatorLeft and
 * mIndicatorRight int fields through reflection on every draw. It centres a bar of about
 * indicatorWidth between those edges. The bar's thickness comes from a dimension resource, and the
 * bar sits mTop pixels above the view's bottom edge. Alpha and color filter requests are ignored.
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

public class ProxyDrawable3 extends Drawable {

    View view;
    int indicatorWidth;// 下划线宽度
    float paddingLeft;
    float paddingTop;
    Paint paint;
    int mSelectedIndicatorHeight; // 下划线高度
    private int mTop;

    public ProxyDrawable3(View v, int indicatorWidth, int top) {
        mSelectedIndicatorHeight = (int) v.getContext().getResources().getDimension(R.dimen.dialog_sku_divider);
        mTop = top;
        this.indicatorWidth = indicatorWidth;
        view = v;
        paint = new Paint();
        paint.setColor(0xFFFF1341);
        paint.setAntiAlias(true);
        float density = v.getResources().getDisplayMetrics().density;
        paddingLeft = 0 * density;
        paddingTop = 5 * density;
    }


    public void draw(@NonNull Canvas canvas) {
        int mIndicatorLeft = this.getIntValue("mIndicatorLeft");
        int mIndicatorRight=this.getIntValue("mIndicatorRight");
        int itemRealWidth = mIndicatorRight - mIndicatorLeft;
        int padding=0;
        // The bar is narrowed only when the item is wider than indicatorWidth. For example, a span
        // of 120 with indicatorWidth 40 gives padding 40, so the bar is 40 wide. A span of 30
        // keeps padding 0 and fills the span. With an odd difference, such as 101 against 40, the
        // padding floors to 30 and the bar is 41 wide.
        if(itemRealWidth>indicatorWidth){
            padding=(itemRealWidth-indicatorWidth)/2;}

        int top = view.getHeight();
        int smallRadius = (int) view.getContext().getResources().getDimension(R.dimen.padding1dp);
        // A failed field read returns 0 for both edges, and an empty span also fails right > left,
        // so nothing is drawn in either case.
        if (mIndicatorLeft >= 0 && mIndicatorRight > mIndicatorLeft) {
            // The bottom edge is mTop above the view's bottom, and the top edge is
            // mSelectedIndicatorHeight above that.
            RectF rect = new RectF(mIndicatorLeft + padding, top - mTop - mSelectedIndicatorHeight, mIndicatorRight - padding, top - mTop);
            canvas.drawRoundRect(rect, smallRadius, smallRadius, paint);
        }
    }

    // Reads a private int field of the view via reflection
    int getIntValue(String key) {
        try {
            // getDeclaredField searches only the view's exact runtime class, not its superclasses.
            // Any failure, including a field that is not an int, is printed and returns 0.
            Field field = view.getClass().getDeclaredField(key);
            field.setAccessible(true);
            return (Integer) field.get(view);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public void setAlpha(@IntRange(from = 0, to = 255) int alpha) {

    }

    public void setColorFilter(@Nullable ColorFilter colorFilter) {

    }

    public int getOpacity() {
        return 0;
    }

}
