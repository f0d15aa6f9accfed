/*
 * Loads images through Glide as rounded-corner pictures. One lazily created ImageUtils hands out
 * the load calls. The dp overload converts 4dp to pixels and defers to the pixel overload. That
 * overload chains a CenterCrop with the nested RoundTransform, so the corners are rounded on the
 * already-cropped bitmap. The same placeholder resource is shown while loading and when loading
 * fails.
 */
package com.ellanor.videolab.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

/**
 * 直播模块的图片加载(Glide)
 */
public class ImageUtils {
    private static ImageUtils instance;

    private ImageUtils() {
    }

    public static synchronized ImageUtils getInstance() {
        if (instance == null) {
            instance = new ImageUtils();
        }
        return instance;
    }

    /**
     * 圆角图片，默认4dp圆角
     */
    public void loadImageRound(Context context, ImageView imageView, String url, int placeholder) {
        // The dp value is multiplied by display density to get pixels. At density 3.0 this gives a
        // radius of 12px.
        loadImageRound(context, imageView, url, 4 * context.getResources().getDisplayMetrics().density, placeholder);
    }

    /**
     * 圆角图片，radius为像素
     */
    public void loadImageRound(Context context, ImageView imageView, String url, float radius, int placeholder) {
        // Transform order matters: CenterCrop first fills the target size, then RoundTransform
        // rounds the corners of that cropped bitmap, so the corners line up with the visible
        // edges.
        Glide.with(context).load(url)
                .placeholder(placeholder)
                .error(placeholder)
                .transform(new CenterCrop(context), new RoundTransform(context, radius))
                .into(imageView);
    }

    /**
     * 把图片裁成圆角
     */
    static class RoundTransform extends BitmapTransformation {
        /**
         * Corner radius in pixels, used for both the x and y radii of the rounded rectangle.
         */
        private float radius;

        RoundTransform(Context context, float radius) {
            super(context);
            this.radius = radius;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            if (toTransform == null) {
                return null;
            }
            // The output bitmap has the same size as the incoming bitmap, not outWidth/outHeight.
            // A pooled bitmap is reused when Glide's pool has one of that size and config;
            // otherwise a new one is allocated.
            Bitmap result = pool.get(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            // CLAMP tiling never repeats the image, because the rectangle drawn below covers
            // exactly the bitmap bounds.
            paint.setShader(new BitmapShader(toTransform, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            // Anti-aliasing is set on the paint so the curved edges come out smooth. Outside the
            // rounded corners the result stays transparent, since nothing is drawn there.
            RectF rectF = new RectF(0f, 0f, toTransform.getWidth(), toTransform.getHeight());
            canvas.drawRoundRect(rectF, radius, radius, paint);
            return result;
        }

        @Override
        public String getId() {
            // Glide uses this id in its cache key. Because the radius is rounded into the id,
            // radius 11.6 and 12.4 both give "...12" and share cached results.
            return getClass().getName() + Math.round(radius);
        }
    }
}
