/*
 * Stand-in for Umeng share's com.umeng.socialize.media.UMImage (Umeng is not served).
 * An image to share: a URL, a resource id or a bitmap.
 */
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {
    /**
     * Keeps nothing, unlike Umeng's UMImage, which holds the image to share.
     */
    public UMImage(Context context, String url) {
    }

    public UMImage(Context context, int resId) {
    }

    public UMImage(Context context, Bitmap bitmap) {
    }
}
