/*
 * Stand-in for Apache Weex's org.apache.weex.adapter.IWXImgLoaderAdapter (Weex is not served).
 * The image loader a Weex page's <image> uses (the app's weexutil.ImageAdapter, over Glide).
 * The stand-in renders no page, so nothing calls it.
 */
package org.apache.weex.adapter;

import android.widget.ImageView;

/**
 * setImage takes only url and view here, while Weex's setImage also takes an image quality and
 * strategy.
 */
public interface IWXImgLoaderAdapter {

    void setImage(String url, ImageView view);
}
