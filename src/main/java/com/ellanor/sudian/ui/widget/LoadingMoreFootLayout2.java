/*
 * Footer for a horizontal pull-to-refresh list that swaps one label between a pull text and a
 * release text depending on pull state. Labels passed in through the base class setters are
 * ignored, and reset shows or hides the image according to isTop each time it runs.
 */
package com.ellanor.sudian.ui.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.LoadingLayoutBase;
import com.ellanor.sudian.R;

/**
 * 横向商品列表末尾的“左滑查看更多”：拉过头提示“释放查看更多”。
 * isTop 为 true 时左右拉都显示这个提示。
 */
public class LoadingMoreFootLayout2 extends LoadingLayoutBase {
    private LinearLayout mInnerLayout;
    private TextView textView;
    private ImageView iv_bottom_tip;
    private boolean isTop;

    public LoadingMoreFootLayout2(Context context, boolean isTop) {
        super(context);
        this.isTop = isTop;
        // Inflates into this layout itself, so the views below exist before reset uses them.
        View view = LayoutInflater.from(context).inflate(R.layout.lang_common_bottom, this);
        mInnerLayout = (LinearLayout) view.findViewById(R.id.lang_bottom);
        textView = (TextView) mInnerLayout.findViewById(R.id.tv_bottom_tip);
        iv_bottom_tip = (ImageView) mInnerLayout.findViewById(R.id.iv_bottom_tip);
        reset();
    }

    @Override
    public int getContentSize() {
        // 横向拉，用宽度
        return mInnerLayout.getWidth();
    }

    @Override
    public void pullToRefresh() {
        setLable("左滑查看更多");
    }

    @Override
    public void releaseToRefresh() {
        setLable("释放查看更多");
    }

    /**
     * Switches text once the pull reaches the full footer size: a scale of 1.0 or more shows the
     * release text, anything below shows the pull text.
     */
    @Override
    public void onPull(float scaleOfLayout) {
        setLable(scaleOfLayout >= 1f ? "释放查看更多" : "左滑查看更多");
    }

    @Override
    public void refreshing() {
        // The refreshing state keeps the release text rather than showing a separate one.
        setLable("释放查看更多");
    }

    @Override
    public void reset() {
        setLable("左滑查看更多");
        if (iv_bottom_tip != null) {
            iv_bottom_tip.setVisibility(isTop ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The null check keeps label changes harmless if the text view is missing from the inflated
     * layout.
     */
    private void setLable(String lable) {
        if (textView != null) {
            textView.setText(lable);
        }
    }

    /**
     * Left empty so labels supplied from outside never override the fixed texts.
     */
    @Override
    public void setPullLabel(CharSequence pullLabel) {
    }

    @Override
    public void setRefreshingLabel(CharSequence refreshingLabel) {
    }

    @Override
    public void setReleaseLabel(CharSequence releaseLabel) {
    }
}
