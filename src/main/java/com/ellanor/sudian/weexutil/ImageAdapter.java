/*
 * Weex image loader that hands URLs to Glide. Views without layout params are left untouched, and
 * a null or empty URL clears the image. Protocol-relative URLs beginning with // are given https.
 */
package com.ellanor.sudian.weexutil;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

import org.apache.weex.adapter.IWXImgLoaderAdapter;

/**
 * Weex页面<image>的图片加载，用Glide实现
 */
public class ImageAdapter implements IWXImgLoaderAdapter {

    @Override
    public void setImage(String url, ImageView view) {
        if (view == null || view.getLayoutParams() == null) {
            return;
        }
        if (url == null || "".equals(url)) {
            view.setImageBitmap(null);
            return;
        }
        // 以//开头的地址补上https
        if (url.startsWith("//")) {
            url = "https:" + url;
        }
        // Glide ties the request to the view's context, so a later call on the same view replaces
        // the earlier load.
        Glide.with(view.getContext()).load(url).into(view);
    }
}
