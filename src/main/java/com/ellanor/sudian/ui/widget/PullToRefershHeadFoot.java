/*
 * Acts as a loading layout for the pull-to-refresh library. It inflates lang_common_bottom into
 * itself and shows a tip text with an image. pullToRefresh, onPull, refreshing and reset each make
 * this view visible again if it was hidden. reset also re-shows the inner layout and the image and
 * restores the default tip text. The library's label setters are ignored, so setLable is the only
 * way to change the text until the next reset.
 */
package com.ellanor.sudian.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.LoadingLayoutBase;
import com.ellanor.sudian.R;

public class PullToRefershHeadFoot extends LoadingLayoutBase {
    private LinearLayout mInnerLayout;
    private TextView textView;
    private ImageView iv_bottom_tip;

    public PullToRefershHeadFoot(Context context) {
        this(context, null);
    }

    public PullToRefershHeadFoot(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullToRefershHeadFoot(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Because this is passed as the root, the layout is attached as a child and the returned
        // view is this container, so the lookups below search it.
        View view = LayoutInflater.from(context).inflate(R.layout.lang_common_bottom, this);
        mInnerLayout = (LinearLayout) view.findViewById(R.id.lang_bottom);
        textView = (TextView) mInnerLayout.findViewById(R.id.tv_bottom_tip);
        iv_bottom_tip = (ImageView) mInnerLayout.findViewById(R.id.iv_bottom_tip);
        // reset must run after the lookups because it dereferences mInnerLayout and iv_bottom_tip.
        reset();
    }

    public void setLable(String lable) {
        if (textView != null) {
            textView.setText(lable);
        }
    }

    @Override
    public int getContentSize() {
        // This returns 0 until the inner layout has been laid out.
        return mInnerLayout.getHeight();
    }

    @Override
    public void pullToRefresh() {
        if (getVisibility() != View.VISIBLE) {
            setVisibility(View.VISIBLE);
        }
        Log.i("", "");
    }

    @Override
    public void releaseToRefresh() {
        Log.i("", "");
    }

    @Override
    public void onPull(float scaleOfLayout) {
        Log.i("", "");
        if (getVisibility() != View.VISIBLE) {
            setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void refreshing() {
        Log.i("", "");
        if (getVisibility() != View.VISIBLE) {
            setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void reset() {
        if (getVisibility() != View.VISIBLE) {
            setVisibility(View.VISIBLE);
        }
        mInnerLayout.setVisibility(View.VISIBLE);
        if (textView != null) {
            // Every reset writes this default text, which replaces anything set through setLable.
            textView.setText("下拉思考思考");
        }
        iv_bottom_tip.setVisibility(View.VISIBLE);
    }

    @Override
    public void setPullLabel(CharSequence pullLabel) {
        Log.i("", "");
    }

    @Override
    public void setRefreshingLabel(CharSequence refreshingLabel) {
        Log.i("", "");
    }

    @Override
    public void setReleaseLabel(CharSequence releaseLabel) {
        Log.i("", "");
    }
}
