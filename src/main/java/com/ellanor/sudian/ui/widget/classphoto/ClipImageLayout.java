/*
 * Crop view that shows a local picture behind a fixed-ratio frame and lets the user pan and pinch
 * it, while the picture always covers the frame. onLayout() derives the frame from the view width,
 * the side padding and the ratio, and after any change fits and centres the image using one shared
 * Matrix. Every drag or pinch edits that matrix and then runs fixMatrix(), which restores full
 * coverage. clip() replays the same matrix onto a bitmap the size of the frame.
 */
package com.ellanor.sudian.ui.widget.classphoto;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * 图片裁剪区：中间是固定宽高比的裁剪框（左右各留 horizontalPadding），框外半透明遮罩；
 * 图片可拖动、双指缩放，但始终盖满裁剪框。clip() 返回框内的图。
 */
public class ClipImageLayout extends RelativeLayout {
    private ImageView imageView;
    private Bitmap bitmap;
    private final Matrix matrix = new Matrix();
    private int horizontalPadding;// px
    private int proportionW = 1;
    private int proportionH = 1;
    private final RectF frame = new RectF();
    private final Paint maskPaint = new Paint();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ScaleGestureDetector scaleDetector;
    private float lastX;
    private float lastY;
    /**
     * Set whenever the image, padding or ratio changes so the next layout refits the image.
     */
    private boolean needInit;

    public ClipImageLayout(Context context) {
        super(context);
        init(context);
    }

    public ClipImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setWillNotDraw(false);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        addView(imageView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        maskPaint.setColor(0xaa000000);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2);
        horizontalPadding = dp(20);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                if (bitmap == null) {
                    return false;
                }
                // Scales around the fingers' focal point; fixMatrix() then undoes any zoom-out
                // below the frame size.
                matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(),
                        detector.getFocusX(), detector.getFocusY());
                fixMatrix();
                return true;
            }
        });
    }

    private int dp(int v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    /**
     * 裁剪框左右的留白，单位 dp
     */
    public void setHorizontalPadding(int paddingDp) {
        this.horizontalPadding = dp(paddingDp);
        needInit = true;
        requestLayout();
    }

    /**
     * 裁剪框宽高比
     */
    public void setProportion(int width, int height) {
        if (width > 0 && height > 0) {
            proportionW = width;
            proportionH = height;
            needInit = true;
            requestLayout();
        }
    }

    /**
     * 按屏宽采样读入本地图片
     */
    public void setImageDrawable(String path, int displayWidth) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Doubles the sample size while half the width still reaches displayWidth, e.g. a 4000px
        // wide file with displayWidth 1080 stops at 2 and decodes about 2000px wide; a
        // displayWidth of 0 or less keeps full size.
        while (displayWidth > 0 && options.outWidth / (sample * 2) >= displayWidth) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        // decodeFile returns null for a file it cannot read, and the touch and clip code then
        // treat the view as empty.
        bitmap = BitmapFactory.decodeFile(path, options);
        imageView.setImageBitmap(bitmap);
        needInit = true;
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        float w = getWidth() - 2 * horizontalPadding;
        // Example: width 1080 with 60px padding gives a 960px wide frame; ratio 1:1 makes it 960
        // high, and a 1920 high view puts its top at 480.
        float h = w * proportionH / proportionW;
        float top = (getHeight() - h) / 2f;
        frame.set(horizontalPadding, top, horizontalPadding + w, top + h);
        if ((needInit || changed) && bitmap != null && w > 0) {
            needInit = false;
            // 初始：刚好盖满裁剪框，居中
            float scale = Math.max(frame.width() / bitmap.getWidth(), frame.height() / bitmap.getHeight());
            matrix.reset();
            matrix.postScale(scale, scale);
            matrix.postTranslate(frame.centerX() - bitmap.getWidth() * scale / 2f,
                    frame.centerY() - bitmap.getHeight() * scale / 2f);
            imageView.setImageMatrix(matrix);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Drawn after the children so mask and border sit above the image; the four rectangles
        // cover everything except the frame.
        canvas.drawRect(0, 0, getWidth(), frame.top, maskPaint);
        canvas.drawRect(0, frame.bottom, getWidth(), getHeight(), maskPaint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, maskPaint);
        canvas.drawRect(frame.right, frame.top, getWidth(), frame.bottom, maskPaint);
        canvas.drawRect(frame, borderPaint);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Claiming every event keeps touches away from the ImageView, so all panning and zooming
        // goes through onTouchEvent().
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event, even with no bitmap, so its gesture state stays
        // consistent.
        scaleDetector.onTouchEvent(event);
        if (bitmap == null) {
            return true;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_POINTER_DOWN:
                // Resets the reference point when a finger is added or lifted, so the next
                // one-finger move does not jump by the distance between fingers.
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Pans only with one finger and no pinch in progress, so zooming does not also
                // drag the image.
                if (!scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    fixMatrix();
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
        }
        return true;
    }

    /**
     * 图片不能小于裁剪框，也不能拖出框外留白
     */
    private void fixMatrix() {
        RectF rect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        matrix.mapRect(rect);
        if (rect.width() < frame.width() || rect.height() < frame.height()) {
            // Scales up about the frame centre just enough to cover it, then measures again for
            // the shift below.
            float s = Math.max(frame.width() / rect.width(), frame.height() / rect.height());
            matrix.postScale(s, s, frame.centerX(), frame.centerY());
            rect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
            matrix.mapRect(rect);
        }
        float dx = 0;
        float dy = 0;
        // After scaling the image is at least as large as the frame, so each axis can have a gap
        // on only one side; e.g. left at 100 with the frame at 60 shifts by -40.
        if (rect.left > frame.left) {
            dx = frame.left - rect.left;
        } else if (rect.right < frame.right) {
            dx = frame.right - rect.right;
        }
        if (rect.top > frame.top) {
            dy = frame.top - rect.top;
        } else if (rect.bottom < frame.bottom) {
            dy = frame.bottom - rect.bottom;
        }
        matrix.postTranslate(dx, dy);
        imageView.setImageMatrix(matrix);
    }

    /**
     * 裁出框内的图；没有图片时返回 null
     */
    public Bitmap clip() {
        if (bitmap == null || frame.width() <= 0 || frame.height() <= 0) {
            return null;
        }
        // Output is the frame size in view pixels, not the resolution of the decoded bitmap.
        Bitmap out = Bitmap.createBitmap((int) frame.width(), (int) frame.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        // Moves the frame's top-left to the origin so drawing with the on-screen matrix puts the
        // visible part at 0,0.
        canvas.translate(-frame.left, -frame.top);
        canvas.drawBitmap(bitmap, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
        return out;
    }
}
