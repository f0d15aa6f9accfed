/*
 * Singleton wrapper over Glide that replaces an empty URL with a default image set by
 * initDefResId, with display variants that differ in placeholder, error drawable and fade. Until
 * initDefResId runs, getUrl passes empty URLs through unchanged. The default image is preloaded
 * with SOURCE caching so later loads of it can be served from disk. The gif, resource and bitmap
 * methods load their argument directly and never use the default.
 */
package com.example.test.andlang.util.imageload;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * Glide加载图片
 */
public class GlideUtil {

    /**
     * Created lazily under the class lock in getInstance.
     */
    private static GlideUtil instance;

    /**
     * 地址为空时显示的默认图
     */
    private String defImgUrl;

    private GlideUtil() {
    }

    public static synchronized GlideUtil getInstance() {
        if (instance == null) {
            instance = new GlideUtil();
        }
        return instance;
    }

    /**
     * 设置默认图(地址为空时显示)，并预先下载
     */
    public void initDefResId(Context context, String defImgUrl) {
        this.defImgUrl = defImgUrl;
        // The application context ties the preload to the app's lifecycle rather than an
        // Activity's; SOURCE keeps the original downloaded bytes on disk.
        Glide.with(context.getApplicationContext()).load(defImgUrl).diskCacheStrategy(DiskCacheStrategy.SOURCE).preload();
    }

    private String getUrl(String url) {
        // Only null or zero-length URLs are replaced, and only once a default is set; a string of
        // spaces goes to Glide unchanged.
        if ((url == null || url.length() == 0) && defImgUrl != null) {
            return defImgUrl;
        }
        return url;
    }

    /**
     * 加载图片，加载中和失败时显示灰色背景
     */
    public void display(Context context, String url, ImageView imageView) {
        // The placeholder and the error drawable are the same light gray, so a failed load looks
        // the same as one still in progress.
        Glide.with(context).load(getUrl(url)).placeholder(new ColorDrawable(Color.parseColor("#F5F5F5")))
                .error(new ColorDrawable(Color.parseColor("#F5F5F5"))).into(imageView);
    }

    /**
     * 加载图片，加载中显示灰色背景，不做渐显动画
     */
    public void displayPlace(Context context, String url, ImageView imageView) {
        Glide.with(context).load(getUrl(url)).placeholder(new ColorDrawable(Color.parseColor("#F5F5F5")))
                .dontAnimate().into(imageView);
    }

    /**
     * 加载图片，没有背景
     */
    public void displayNoBg(Context context, String url, ImageView imageView) {
        Glide.with(context).load(getUrl(url)).into(imageView);
    }

    /**
     * 加载图片，没有默认背景，不做渐显动画
     */
    public void displayNoDefBackground(Context context, String url, ImageView imageView) {
        Glide.with(context).load(getUrl(url)).dontAnimate().into(imageView);
    }

    /**
     * 加载网络gif
     */
    public void displayGif(Context context, String url, ImageView imageView, ImageView.ScaleType scaleType) {
        imageView.setScaleType(scaleType);
        // The scale type is set on the view before loading; url is used as given, so an empty one
        // is not swapped for the default image.
        Glide.with(context).load(url).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imageView);
    }

    /**
     * 加载本地gif
     */
    public void displayLocGif(Context context, int resId, ImageView imageView) {
        Glide.with(context).load(resId).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imageView);
    }

    /**
     * 加载本地图片
     */
    public void displayLocRes(Context context, int resId, ImageView imageView) {
        Glide.with(context).load(resId).into(imageView);
    }

    /**
     * 下载图片为Bitmap
     */
    public void loadImageToBitmap(Context context, String url, SimpleTarget<Bitmap> target) {
        // The caller's target receives the decoded bitmap; no default image or placeholder
        // applies.
        Glide.with(context).load(url).asBitmap().into(target);
    }
}
