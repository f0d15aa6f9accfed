/*
 * Stand-in for Qiyu customer service's com.qiyukf.unicorn.api.UnicornImageLoader (Qiyu is not
 * served). The image loader the chat screen uses (the app's unicorn.GlideImageLoader, over
 * Glide); the chat screen is not here, so nothing calls it.
 */
package com.qiyukf.unicorn.api;

import android.graphics.Bitmap;

public interface UnicornImageLoader {

    Bitmap loadImageSync(String uri, int width, int height);

    void loadImage(String uri, int width, int height, ImageLoaderListener listener);
}
