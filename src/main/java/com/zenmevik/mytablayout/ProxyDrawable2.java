/*
 * Draws a rounded underline bar centered within the span held in the wrapped view's private
 * integer fields mIndicatorLeft and mIndicatorRight, which are read by reflection on every draw.
 * Bar height, maximum width and color are fixed at construction, and the bar sits on the view's
 * bottom edge.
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

public class ProxyDrawable2 extends Drawable {
 View view;
 
 int         mSelectedIndicatorHeight;
 int         indicatorWidth;
 Paint paint;
 float           paddingLeft;
 float           paddingTop;
 

 
 public ProxyDrawable2(View view) {
     mSelectedIndicatorHeight = (int) view.getContext().getResources().getDimension(R.dimen.dialog_sku_divider);

     indicatorWidth = (int) view.getContext().getResources().getDimension(R.dimen.indicator_width2);
     this.view = view;
     paint = new Paint();
		paint.setColor(0xFFFF5A5F);
		paint.setAntiAlias(true);
		
		float density = view.getResources().getDisplayMetrics().density;
		paddingLeft=density*0;
		paddingTop=density*5;
 }

 @Override
 public void draw(@NonNull Canvas canvas) {
     // Indicator bounds are read from the tab strip's private fields
     int indicatorLeft = getIntValue("mIndicatorLeft");
     int indicatorRight = getIntValue("mIndicatorRight");


     // If the span is wider than indicatorWidth, each side is inset by half the excess. For
     // example, a span of 200 and a width of 60 give 70 per side. Narrower spans are drawn at full
     // width.
     int space = indicatorRight - indicatorLeft;

     int paddingSpace = 0;

     if (space > indicatorWidth) {
         paddingSpace = (space - indicatorWidth) / 2;
     }


     int height = view.getHeight();


     int dimension = (int) view.getContext().getResources().getDimension(R.dimen.home_subject_line);
     // A failed reflective read yields 0 for both bounds, so right <= left skips drawing.
     if (indicatorLeft < 0 || indicatorRight <= indicatorLeft) {
            // Do not draw anything if we don't have any bounds
            return;
     }

     // The top is height minus mSelectedIndicatorHeight, so the bar's thickness is that dimension.
     RectF rectF=new RectF(indicatorLeft+ paddingSpace,
					height - mSelectedIndicatorHeight, indicatorRight-paddingSpace, height);

     canvas.drawRoundRect(rectF, dimension, dimension, paint);
 }

 int getIntValue(String name) {
     try {
         // getDeclaredField searches only the view's exact runtime class, not its superclasses.
         Field mTitleView = view.getClass().getDeclaredField(name);
         mTitleView.setAccessible(true);

         return (int) mTitleView.get(view);
     } catch (Exception e) {
         e.printStackTrace();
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
