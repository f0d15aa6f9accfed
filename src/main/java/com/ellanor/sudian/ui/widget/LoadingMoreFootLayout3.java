/*
 * Bottom footer of a vertical pull-to-refresh list whose text and image depend only on whether
 * more pages exist. Every state callback from the pull library calls showState, which reads the
 * presenter's haveMore flag again. The footer therefore follows the latest flag on each pull event
 * without being told when it changes.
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
import com.ellanor.sudian.presenter.HomePresenter;

/**
 * 首页瀑布流底部的加载更多：还有下一页时显示“加载中...”，没有了显示“没有更多了”。
 */
public class LoadingMoreFootLayout3 extends LoadingLayoutBase {
    private LinearLayout mInnerLayout;
    private TextView textView;
    private ImageView iv_bottom_tip;
    /**
     * Optional; until it is set, the footer behaves as if more pages exist.
     */
    private HomePresenter presenter;

    public LoadingMoreFootLayout3(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.lang_common_bottom, this);
        mInnerLayout = (LinearLayout) view.findViewById(R.id.lang_bottom);
        textView = (TextView) mInnerLayout.findViewById(R.id.tv_bottom_tip);
        iv_bottom_tip = (ImageView) mInnerLayout.findViewById(R.id.iv_bottom_tip);
        reset();
    }

    /**
     * 用 presenter 的 haveMore 判断还有没有下一页
     */
    public void setPresenter(HomePresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * A null presenter counts as having more, so a fresh footer shows the loading text and image.
     */
    private boolean haveMore() {
        return presenter == null || presenter.haveMore;
    }

    private void showState() {
        if (textView != null) {
            textView.setText(haveMore() ? "加载中..." : "没有更多了");
        }
        if (iv_bottom_tip != null) {
            // The image is shown only while more pages exist.
            iv_bottom_tip.setVisibility(haveMore() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public int getContentSize() {
        // The list is vertical, so pull distance is measured against the inner layout's height.
        return mInnerLayout.getHeight();
    }

    @Override
    public void pullToRefresh() {
        showState();
    }

    @Override
    public void releaseToRefresh() {
        showState();
    }

    @Override
    public void onPull(float scaleOfLayout) {
        showState();
    }

    @Override
    public void refreshing() {
        showState();
    }

    @Override
    public void reset() {
        showState();
    }

    /**
     * Ignored so that external labels cannot replace the text chosen from haveMore.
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
