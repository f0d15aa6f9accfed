/*
 * Stand-in for Qiyu customer service's com.qiyukf.unicorn.api.ImageLoaderListener (Qiyu is not
 * served). The answer of UnicornImageLoader.loadImage.
 */
package com.qiyukf.unicorn.api;

import android.graphics.Bitmap;

public interface ImageLoaderListener {

    void onLoadComplete(Bitmap bitmap);

    void onLoadFailed(Throwable e);
}
