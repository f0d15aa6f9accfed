/*
 * ImageView that clips its drawing to a rounded rectangle whose four corners can each have their
 * own radius. The radii are read from XML at construction or set all together by setCornerRadius.
 * onDraw rebuilds the path on each draw from the current size and radii, clips the canvas to it,
 * and lets the normal ImageView drawing happen inside the clip.
 */
package com.example.test.andlang.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.example.test.andlang.R;

/**
 * 圆角ImageView：按圆角裁剪显示。
 * 属性lang_corner_radius设置四个角，lang_corner_radius_top_left等单独设置某个角
 */
public class RoundedImageView extends AppCompatImageView {

    /**
     * 左上、右上、右下、左下的圆角半径(px)
     */
    private float[] radii = new float[8];
    /**
     * The path and rect are reused across draws so that onDraw does not allocate.
     */
    private Path path = new Path();
    private RectF rectF = new RectF();

    public RoundedImageView(Context context) {
        // No attributes are read here, so all radii stay 0 and the corners are square until
        // setCornerRadius is called.
        super(context);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundedImageView);
        // The shared radius is each corner's default, so a corner-specific attribute overrides it
        // only for that corner; with neither set, the corner stays square.
        float radius = a.getDimension(R.styleable.RoundedImageView_lang_corner_radius, 0);
        setCorner(0, a.getDimension(R.styleable.RoundedImageView_lang_corner_radius_top_left, radius));
        setCorner(1, a.getDimension(R.styleable.RoundedImageView_lang_corner_radius_top_right, radius));
        setCorner(2, a.getDimension(R.styleable.RoundedImageView_lang_corner_radius_bottom_right, radius));
        setCorner(3, a.getDimension(R.styleable.RoundedImageView_lang_corner_radius_bottom_left, radius));
        a.recycle();
    }

    private void setCorner(int corner, float radius) {
        // Path.addRoundRect takes an x and y radius pair per corner, so corner n uses slots 2n and
        // 2n+1; e.g. corner 2, bottom right, fills indexes 4 and 5.
        radii[corner * 2] = radius;
        radii[corner * 2 + 1] = radius;
    }

    /**
     * 四个角的圆角半径(px)
     */
    public void setCornerRadius(float radius) {
        for (int i = 0; i < 4; i++) {
            setCorner(i, radius);
        }
        // The new radii are read only in onDraw, so a redraw is requested.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        path.reset();
        rectF.set(0, 0, getWidth(), getHeight());
        path.addRoundRect(rectF, radii, Path.Direction.CW);
        // save and restore keep the clip to this view's own drawing, so drawing that comes after
        // on the same canvas is not clipped.
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
    }
}
