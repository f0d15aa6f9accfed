/*
 * Draws a rounded progress bar with three text labels on top. The setters clamp or null-check
 * their input and then invalidate. onMeasure sizes the height from the text size, and onDraw draws
 * the filled part, then the left, centre and right texts on one vertically centred baseline.
 */
package com.ellanor.sudian.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * 带文字的进度条（秒杀的已抢进度）：背景由 setBgStype 给出，进度按百分比画成红色圆角条，
 * 左、中、右三段文字画在条上。
 */
public class TextPrograssBar extends View {
    /**
     * setPrograss clamps this to 0..100, so onDraw can use it directly as a percentage.
     */
    private float prograss;// 0-100
    private String leftText = "";
    private String centerText = "";
    private String rightText = "";
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public TextPrograssBar(Context context) {
        super(context);
        init();
    }

    public TextPrograssBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        barPaint.setColor(0xFFFF1341);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10,
                getResources().getDisplayMetrics()));
    }

    public void setPrograss(float prograss) {
        this.prograss = Math.max(0, Math.min(100, prograss));
        invalidate();
    }

    public void setLeftText(String leftText) {
        this.leftText = leftText == null ? "" : leftText;
        invalidate();
    }

    public void setCenterText(String centerText) {
        this.centerText = centerText == null ? "" : centerText;
        invalidate();
    }

    public void setRightText(String rightText) {
        this.rightText = rightText == null ? "" : rightText;
        invalidate();
    }

    /**
     * 背景样式（drawable 资源）
     */
    public void setBgStype(int resId) {
        setBackgroundResource(resId);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is 1.6 times the text size plus vertical padding; e.g. 10sp at density 3 is 30px
        // text, giving 48px before padding.
        int h = (int) (textPaint.getTextSize() * 1.6f) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        // Using half the height as the radius makes the ends fully round.
        float radius = h / 2f;
        float pw = w * prograss / 100f;
        if (pw > 0) {
            // Zero progress draws no bar. A small non-zero progress is widened to at least the
            // smaller of width and height; e.g. width 300, height 20 and progress 2 give 6px,
            // which is drawn as 20px so the round ends still form a circle.
            rect.set(0, 0, Math.max(pw, Math.min(w, h)), h);
            canvas.drawRoundRect(rect, radius, radius, barPaint);
        }
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Puts the midpoint of ascent and descent at the vertical centre; ascent is negative, so
        // the baseline falls below h/2.
        float baseline = h / 2f - (fm.ascent + fm.descent) / 2f;
        // The side texts are inset by the corner radius so they stay clear of the rounded ends.
        float pad = radius;
        // Alignment is set before each text because all three share one paint.
        textPaint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(leftText, pad, baseline, textPaint);
        textPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(centerText, w / 2f, baseline, textPaint);
        textPaint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(rightText, w - pad, baseline, textPaint);
    }
}
