/*
 * Static Glide loaders that use the ImageView's own context, plus two private
 * BitmapTransformations for circle and rounded-corner crops. Both transforms draw the source
 * through a BitmapShader onto an ARGB_8888 bitmap taken from Glide's pool when one is free,
 * painting only the circle or the rounded rectangle. Each transform's getId becomes part of
 * Glide's cache key, which is why RoundTransform appends its radius: results cut with different
 * radii must not share a cache entry.
 */
package com.example.test.andlang.util.imageload;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

/**
 * 图片加载(Glide)
 */
public class ImageLoadUtils {

    /**
     * 加载网络图片
     */
    public static void doLoadImageUrl(ImageView imageView, String url) {
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }

    /**
     * 加载网络图片，centerCrop
     */
    public static void doLoadImageUrlCenterCrop(ImageView imageView, String url) {
        Glide.with(imageView.getContext()).load(url).centerCrop().into(imageView);
    }

    /**
     * 加载网络图片，fitCenter
     */
    public static void doLoadImageUrlFitCenter(ImageView imageView, String url) {
        Glide.with(imageView.getContext()).load(url).fitCenter().into(imageView);
    }

    /**
     * 加载本地资源图片
     */
    public static void doLoadImageRes(ImageView imageView, int resId) {
        Glide.with(imageView.getContext()).load(resId).into(imageView);
    }

    /**
     * 加载圆形图片(头像)
     */
    public static void doLoadCircleImageUrl(ImageView imageView, String url) {
        Context context = imageView.getContext();
        // The circle transform ignores outWidth and outHeight and returns a square whose side is
        // the shorter side of the source.
        Glide.with(context).load(url).dontAnimate().transform(new CircleTransform(context)).into(imageView);
    }

    /**
     * 加载图片到自己裁圆角的view(RoundedImageView)，defResId为占位图
     */
    public static void doLoadImageRound(ImageView imageView, String url, int defResId) {
        // No transform is applied here: rounding is left to the target view, such as
        // RoundedImageView, and defResId is shown both while loading and on failure.
        Glide.with(imageView.getContext()).load(url).dontAnimate().placeholder(defResId).error(defResId).into(imageView);
    }

    /**
     * 加载圆角图片，radius为圆角半径(px)，defResId为占位图
     */
    public static void doLoadImageRound(ImageView imageView, String url, float radius, int defResId) {
        Context context = imageView.getContext();
        // CenterCrop runs first so the bitmap already fills the view's size, and RoundTransform
        // then rounds that result, placing the corners on the visible edges; in the other order
        // the crop would cut the rounded corners away.
        Glide.with(context).load(url).dontAnimate().placeholder(defResId).error(defResId)
                .transform(new CenterCrop(context), new RoundTransform(context, radius)).into(imageView);
    }

    /**
     * 圆形
     */
    private static class CircleTransform extends BitmapTransformation {

        CircleTransform(Context context) {
            super(context);
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            // Example: a 300x200 source gives size 200, x 50 and y 0, so the middle 200x200 square
            // is cut.
            int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
            int x = (toTransform.getWidth() - size) / 2;
            int y = (toTransform.getHeight() - size) / 2;
            Bitmap squared = Bitmap.createBitmap(toTransform, x, y, size, size);
            // A pooled bitmap of that size and config is reused when one is free; ARGB_8888 has an
            // alpha channel, so pixels outside the circle can be transparent.
            Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            // The circle is centered in the square and its radius is half the side, e.g. 100 for
            // size 200.
            float r = size / 2f;
            canvas.drawCircle(r, r, r, paint);
            return result;
        }

        @Override
        public String getId() {
            // A fixed id is enough because the circle crop has no parameters.
            return "com.example.test.andlang.CircleTransform";
        }
    }

    /**
     * 圆角
     */
    private static class RoundTransform extends BitmapTransformation {

        private float radius;

        RoundTransform(Context context, float radius) {
            super(context);
            this.radius = radius;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            // The output keeps the input's size rather than outWidth and outHeight; chained after
            // CenterCrop, the input already has the view's size.
            Bitmap result = pool.get(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            RectF rectF = new RectF(0f, 0f, toTransform.getWidth(), toTransform.getHeight());
            canvas.drawRoundRect(rectF, radius, radius, paint);
            return result;
        }

        @Override
        public String getId() {
            // Example: radius 8 gives an id ending in "8.0" through float concatenation, so radius
            // 8 and radius 12 are cached apart.
            return "com.example.test.andlang.RoundTransform" + radius;
        }
    }
}
