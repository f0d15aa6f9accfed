/*
 * Marked deprecated, shows live videos from LiveModel in a single vertical list under a title bar
 * that extends beneath a transparent status bar. The presenter signals results through update with
 * the request key, and only the video-list key is handled. The first non-empty list creates the
 * adapter, later ones only refresh it, and an empty or null list shows the empty view. initData
 * here only shows the wait dialog.
 */
package com.ellanor.sudian.ui.live;

import android.graphics.Color;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.StatusBarUtils;
import com.ellanor.sudian.R;
import com.ellanor.sudian.adapter.LiveVideoListAdapter;
import com.ellanor.sudian.model.local.LiveModel;
import com.ellanor.sudian.presenter.LivePresenter;
import com.ellanor.videolab.bean.LiveVideoBean;

import java.util.List;
import java.util.Observable;

/**
 * 废弃
 */
@Deprecated
public class LiveVideoListActivity extends BaseLangActivity<LivePresenter> {
    @BindView(R.id.lang_tv_title)
    TextView langTvTitle;
    @BindView(R.id.m_statusBar)
    View mStatusBar;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.rl_nodata)
    RelativeLayout rlNodata;

    private LiveVideoListAdapter adapter;

    private List<LiveVideoBean> liveVideoList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_live_video_list;
    }

    @Override
    public void initView() {
        ivNoData.setImageResource(R.mipmap.no_live);
        langTvTitle.setText("素店直播");
        langTvTitle.getPaint().setFakeBoldText(true);

        // On API 19 and 20 the status bar is made translucent; from API 21 that flag is cleared
        // again and the window draws a transparent status bar itself, with content laid out
        // beneath it.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            //取消透明状态栏标志，改由窗口绘制透明的系统栏背景
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //内容延伸到状态栏下方
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        // The mStatusBar spacer takes the status bar height on API 19 and above so the title sits
        // below the system icons. Below 19 no flag lets content reach under the status bar, so the
        // spacer is hidden.
        if (Build.VERSION.SDK_INT >= 19) {
            mStatusBar.setVisibility(View.VISIBLE);
            mStatusBar.setBackgroundResource(R.color.transparent);
            mStatusBar.getLayoutParams().height = StatusBarUtils.getStatusHeight(this);
        } else {
            mStatusBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void initPresenter() {
        presenter = new LivePresenter(this, LiveModel.class);
    }

    @Override
    public void initData() {
        showWaitDialog();
    }

    @Override
    public void update(Observable o, Object arg) {
        if ("reqLiveVideoList".equals(arg)) {
            liveVideoList = ((LiveModel) presenter.model).getLiveVideoList();
            if (liveVideoList != null && liveVideoList.size() > 0) {
                // The layout manager is set together with the first adapter, so the list has none
                // until a non-empty result arrives.
                if (adapter == null) {
                    rvList.setLayoutManager(new LinearLayoutManager(this));
                    adapter = new LiveVideoListAdapter(this, liveVideoList, presenter);
                    rvList.setAdapter(adapter);
                } else {
                    // Later results pass no new list to the adapter; they only call
                    // notifyDataSetChanged.
                    adapter.notifyDataSetChanged();
                }
                rlNodata.setVisibility(View.GONE);
            } else {
                rlNodata.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void refreshNet() {
        // A retry runs the base handling first, then initData again.
        super.refreshNet();
        initData();
    }

    @OnClick({R.id.lang_iv_back, R.id.lang_ll_back})
    public void onViewClicked(View view) {
        // Both back targets share one case, so either one ends in goBack.
        switch (view.getId()) {
            case R.id.lang_iv_back:
            case R.id.lang_ll_back:
                goBack();
                break;
        }
    }
}
