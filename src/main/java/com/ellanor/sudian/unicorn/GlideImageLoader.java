/*
 * Adapts Glide to the UnicornImageLoader interface. A blocking loader returns a bitmap, or null on
 * any failure, and an asynchronous loader forwards Glide's result or failure to an
 * ImageLoaderListener. Both use the application context and treat a non-positive width or height
 * as a request for the original size.
 */
package com.ellanor.sudian.unicorn;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.qiyukf.unicorn.api.ImageLoaderListener;
import com.qiyukf.unicorn.api.UnicornImageLoader;

/**
 * 七鱼客服的图片加载，用Glide实现
 */
public class GlideImageLoader implements UnicornImageLoader {
    private Context context;

    public GlideImageLoader(Context context) {
        // Keeping only the application context means the loader never holds on to an activity.
        this.context = context.getApplicationContext();
    }

    /**
     * 同步加载图片；Glide不允许在主线程同步加载，此时或加载失败返回null，七鱼会再走异步加载
     */
    @Override
    public Bitmap loadImageSync(String uri, int width, int height) {
        if (width <= 0 || height <= 0) {
            width = height = SimpleTarget.SIZE_ORIGINAL;
        }
        try {
            // get() blocks until the load ends; any exception, including the one thrown for a
            // main-thread call, becomes null.
            return Glide.with(context).load(uri).asBitmap().into(width, height).get();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void loadImage(String uri, int width, int height, final ImageLoaderListener listener) {
        if (width <= 0 || height <= 0) {
            width = height = SimpleTarget.SIZE_ORIGINAL;
        }
        Glide.with(context).load(uri).asBitmap().into(new SimpleTarget<Bitmap>(width, height) {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                if (listener != null) {
                    listener.onLoadComplete(resource);
                }
            }

            @Override
            public void onLoadFailed(Exception e, android.graphics.drawable.Drawable errorDrawable) {
                if (listener != null) {
                    listener.onLoadFailed(e);
                }
            }
        });
    }
}
