/*
 * Serves as a pull-to-refresh loading layout. It inflates layout_loadmore_bottom into itself and
 * reports the inner layout's height as its content size. onPull starts the animation held in anim
 * and reset stops it. Both are guarded by null checks, so they do nothing while no animation is
 * set. updateViewSize fits iv_loading_top_webp to a decoded image's size. The three label setters
 * do nothing.
 */
package com.ellanor.sudian.ui.widget;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.handmark.pulltorefresh.library.LoadingLayoutBase;
import com.ellanor.sudian.R;

public class RefershHeaderLayout extends LoadingLayoutBase {
    private LinearLayout mInnerLayout;
    private SimpleDraweeView iv_loading_top_webp;
    private FrameLayout fl_content;
    private Animatable anim;

    public RefershHeaderLayout(Context context, boolean isTop) {
        super(context);
        // Passing this as the root attaches the layout as a child, so v is this container and
        // lang_bottom is found inside it.
        View v=LayoutInflater.from(context).inflate(R.layout.layout_loadmore_bottom,this);
        mInnerLayout=(LinearLayout)v.findViewById(R.id.lang_bottom);
    }
    /**
     * Sets the width to the image's pixel width with wrap-content height, and fixes the aspect
     * ratio at width/height. For example, a 300x100 image gives a ratio of 3.0, so the drawee is
     * drawn 100 tall at width 300. Null info leaves the view unchanged.
     */
    void updateViewSize(@Nullable ImageInfo imageInfo) {
        if (imageInfo != null) {
            iv_loading_top_webp.getLayoutParams().width = imageInfo.getWidth();
            iv_loading_top_webp.getLayoutParams().height=ViewGroup.LayoutParams.WRAP_CONTENT;
            iv_loading_top_webp.setAspectRatio((float) imageInfo.getWidth() / imageInfo.getHeight());

        }
    }
    @Override
    public int getContentSize() {
        // Content size is measured as the inner layout height.
        return mInnerLayout.getHeight();
    }

    @Override
    public void setPullLabel(CharSequence pullLabel) {
    }

    @Override
    public void setRefreshingLabel(CharSequence refreshingLabel) {
    }

    @Override
    public void setReleaseLabel(CharSequence releaseLabel) {
    }

    @Override
    public void pullToRefresh() {
        Log.i("","");
    }

    @Override
    public void releaseToRefresh() {
        Log.i("","");
    }

    @Override
    public void onPull(float scaleOfLayout) {
        Log.i("","");
        // anim.start is called on every onPull while an animation is set. Only reset stops it.
        if(anim!=null){
            anim.start();
        }
    }

    @Override
    public void refreshing() {
        Log.i("","");
    }

    @Override
    public void reset() {
        if(anim!=null){
            anim.stop();
        }
    }
}
