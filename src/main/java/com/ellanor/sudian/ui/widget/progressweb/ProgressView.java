/*
 * Draws a progress bar as a filled rectangle from the left edge, whose width is the progress
 * percentage of the view's width, in red unless setColor changes it. onSizeChanged caches the
 * size, and setProgress stores the value and triggers a redraw.
 */
package com.ellanor.sudian.ui.widget.progressweb;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

public class ProgressView extends View {
    private int mWidth;
    private int mHeight;
    private int progress;
    private Paint mPaint;
    public ProgressView(Context context) {
        this(context,null);
    }

    public ProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mPaint = new Paint();
        mPaint.setDither(true);
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(10);
        mPaint.setColor(Color.RED);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        mWidth = w;
        mHeight = h;
        super.onSizeChanged(w, h, oldw, oldh);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        // The product is taken before the division, so for a width of 600 and progress 25 the bar
        // ends at 150px. Before the first layout mWidth is 0 and nothing is drawn. Values outside
        // 0–100 are not clamped.
        canvas.drawRect(0,0,(mWidth*progress)/100,mHeight,mPaint);
        super.onDraw(canvas);
    }



    /**
     * 設置進度條進度
     * @param progress 進度條的值
     */
    public void setProgress(int progress) {
        // invalidate schedules onDraw so the new width appears.
        this.progress = progress;
        invalidate();
    }

    /**
     * 設置進度條顏色
     * @param color 顏色值
     */
    public void setColor(int color) {
        // This does not invalidate, so the new color shows on the next redraw, for example after
        // the next setProgress.
        mPaint.setColor(color);
    }
}
