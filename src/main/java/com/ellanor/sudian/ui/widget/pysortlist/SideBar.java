/*
 * Vertical letter index drawn as equal-height rows. Touching or dragging along it maps the
 * finger's Y position to a row. Each newly entered letter is reported to the listener once,
 * written into the optional overlay TextView, and highlighted until the finger lifts. The
 * highlighted row index is the only state shared by touch handling and drawing, and every change
 * to it is followed by invalidate so onDraw repaints the highlight.
 */
package com.ellanor.sudian.ui.widget.pysortlist;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.ellanor.sudian.R;

/**
 * 品牌列表右侧 A-Z 索引：手指按到哪个字母就回调哪个，并在 setTextView 给的浮层上显示它。
 */
public class SideBar extends View {
    /**
     * The array order is both the top-to-bottom drawing order and the index space used by the
     * touch mapping, with "#" as the last row.
     */
    public static String[] letters = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P",
            "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    private OnTouchingLetterChangedListener listener;
    /**
     * Index of the highlighted row, or -1 when no finger is down; comparing against it keeps the
     * listener from firing twice for the same letter.
     */
    private int choose = -1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private TextView mTextDialog;

    public SideBar(Context context) {
        super(context);
        init();
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
    }

    public void setTextView(TextView textDialog) {
        this.mTextDialog = textDialog;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each letter gets an equal slice of the height; e.g. a 540px bar with 27 entries gives
        // 20px per row.
        float singleHeight = getHeight() / (float) letters.length;
        Paint.FontMetrics fm = paint.getFontMetrics();
        for (int i = 0; i < letters.length; i++) {
            paint.setColor(getResources().getColor(i == choose ? R.color.colorRedMain : R.color.colorBlackText2));
            // Baseline that centres the glyph in its slice: ascent is negative, so subtracting
            // half of (ascent + descent) moves the baseline below the slice centre by half the
            // text height.
            float y = singleHeight * i + singleHeight / 2f - (fm.ascent + fm.descent) / 2f;
            canvas.drawText(letters[i], getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Maps touch Y proportionally to a row; with height 540 and Y 105, 105 / 540 * 27 = 5.25,
        // which truncates to 5 ("F"). Y above the view gives a negative index and Y below gives
        // one at least the array length, and the range check below ignores both.
        int c = (int) (event.getY() / getHeight() * letters.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                choose = -1;
                invalidate();
                if (mTextDialog != null) {
                    mTextDialog.setVisibility(View.INVISIBLE);
                }
                break;
            default:
                if (c != choose && c >= 0 && c < letters.length) {
                    if (listener != null) {
                        listener.onTouchingLetterChanged(letters[c]);
                    }
                    if (mTextDialog != null) {
                        mTextDialog.setText(letters[c]);
                        mTextDialog.setVisibility(View.VISIBLE);
                    }
                    choose = c;
                    invalidate();
                }
                break;
        }
        // Every event is consumed, so the whole gesture keeps arriving here, including moves
        // outside the bar.
        return true;
    }
}
