/*
 * Stand-in for com.app.android.hearthikesview.HeartLikeView (not served). The "like" effect:
 * each showHeartView floats a heart from the bottom middle up the view, drifting sideways and
 * fading out, then removes it.
 */
package com.app.android.hearthikesview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.Random;

public class HeartLikeView extends RelativeLayout {
    private static final int[] COLORS = {0xFFFF4081, 0xFFFF5252, 0xFFFFAB40, 0xFF7C4DFF, 0xFF40C4FF};
    private static final long DURATION = 2000;

    private Context mContext;
    private final Random random = new Random();

    public HeartLikeView(Context context) {
        this(context, null);
    }

    public HeartLikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public Context getmContext() {
        return mContext;
    }

    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }

    public void showHeartView() {
        int size = (int) (30 * getResources().getDisplayMetrics().density);
        final HeartView heart = new HeartView(mContext, COLORS[random.nextInt(COLORS.length)]);
        LayoutParams lp = new LayoutParams(size, size);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.addRule(CENTER_HORIZONTAL);
        addView(heart, lp);
        heart.animate()
                .translationY(-Math.max(0, getHeight() - size))
                .translationX((random.nextFloat() - 0.5f) * size * 2)
                .alpha(0f)
                .setDuration(DURATION)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        removeView(heart);
                    }
                })
                .start();
    }

    private static class HeartView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();

        HeartView(Context context, int color) {
            super(context);
            paint.setColor(color);
            paint.setStyle(Paint.Style.FILL);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float w = getWidth();
            float h = getHeight();
            path.reset();
            path.moveTo(w / 2, h * 0.9f);
            path.cubicTo(-w * 0.2f, h * 0.45f, w * 0.2f, -h * 0.1f, w / 2, h * 0.28f);
            path.cubicTo(w * 0.8f, -h * 0.1f, w * 1.2f, h * 0.45f, w / 2, h * 0.9f);
            path.close();
            canvas.drawPath(path, paint);
        }
    }
}
