/*
 * Runs the live home screen: it asks the presenter for the class list and for an advertisement,
 * and handles both answers in update. Each class becomes a tab backed by its own LiveListFragment,
 * which gets that class's id and, for classes flagged for watching, mode 1. The tab layout hosts
 * these fragments through the support fragment manager. The ad answer shows or hides a floating
 * image that opens its link. On a network retry the fragments already built reload themselves, and
 * both requests are sent again only when none exist.
 */
package com.ellanor.sudian.ui.live;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zenmevik.mytablayout.LiveHomeTablayout;
import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.StatusBarUtils;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.sudian.R;
import com.ellanor.sudian.model.api.ADBean;
import com.ellanor.sudian.model.api.LiveClass;
import com.ellanor.sudian.model.local.LiveModel;
import com.ellanor.sudian.presenter.LivePresenter;
import com.ellanor.sudian.util.BBCUtil;
import com.ellanor.sudian.util.SDJumpUtil;

import java.util.List;
import java.util.Observable;

/**
 * 直播首页
 */
public class SDLiveHome extends BaseLangActivity<LivePresenter> {


    @BindView(R.id.m_statusBar)
    View mStatusBar;
    @BindView(R.id.lang_tv_title)
    TextView langTvTitle;
    @BindView(R.id.lang_ll_back)
    LinearLayout lang_ll_back;
    @BindView(R.id.iv_float)
    ImageView ivFloat;
    @BindView(R.id.tab_live)
    LiveHomeTablayout tabLive;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.rl_nodata)
    RelativeLayout rlNodata;

    /**
     * Set in initView and handed to the tab layout, which shows the fragments through it.
     */
    public FragmentManager fManager;

    /**
     * Holds one fragment per class, in class-list order; it stays null until the first non-empty
     * class list arrives, which is what refreshNet checks.
     */
    private Fragment[] fragments;


    private List<LiveClass> classList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sdlive_home;
    }

    @Override
    public void initView() {
        initLoading();
        ivNoData.setImageResource(R.mipmap.no_live);
        tvNoData.setText("暂无直播");
        tvNoData.setVisibility(View.VISIBLE);
        langTvTitle.setText("素店直播");
        langTvTitle.getPaint().setFakeBoldText(true);

        // On API 19 and 20 the status bar is translucent; from 21 the window draws it transparent
        // itself and content lays out beneath it.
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
        // The spacer matches the status bar height so the title clears the system icons.
        if (Build.VERSION.SDK_INT >= 19) {
            mStatusBar.setVisibility(View.VISIBLE);
            mStatusBar.setBackgroundResource(R.color.transparent);
            mStatusBar.getLayoutParams().height = StatusBarUtils.getStatusHeight(this);
        } else {
            mStatusBar.setVisibility(View.GONE);
        }

        //获取宿主的FragmentManager管理类
        fManager = getSupportFragmentManager();

        lang_ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls the base class goBack directly.
                SDLiveHome.super.goBack();
            }
        });
    }

    @Override
    public void initPresenter() {
        presenter = new LivePresenter(this, LiveModel.class);
    }

    @Override
    public void initData() {
        // Both requests are sent together, and update handles each key on its own, so neither
        // answer waits for the other.
        showWaitDialog();
        presenter.reqLiveClassList();
        presenter.reqLiveAdvertisMent();
    }

    @Override
    public void update(Observable o, Object arg) {
        if ("reqLiveClassList".equals(arg)) {
            classList = ((LiveModel) presenter.model).getLiveClassList();
            if (classList != null && classList.size() > 0) {
                tabLive.setVisibility(View.VISIBLE);
                rlNodata.setVisibility(View.GONE);
                // Titles and fragments share index i, so tab i shows classList[i].getName() over
                // the fragment for that class.
                fragments = new Fragment[classList.size()];
                String[] strings = new String[classList.size()];
                for (int i = 0; i < classList.size(); i++) {
                    LiveClass liveClass = classList.get(i);
                    strings[i] = liveClass.getName();
                    fragments[i] = new LiveListFragment();
                    Bundle bundle = new Bundle();
                    // Only flagged classes get mode 1; the rest leave type unset, and the fragment
                    // reads that as 0.
                    if (liveClass.isIfWatchLive()) {
                        bundle.putInt("type", 1);
                    }
                    bundle.putString("classId", liveClass.getId());
                    fragments[i].setArguments(bundle);
                }
                // Index 0 is passed to init and then selected, so the first class is the starting
                // tab.
                tabLive.init(0, fragments, strings, fManager);
                tabLive.reflex(this);
                tabLive.select(0);
            } else {
                rlNodata.setVisibility(View.VISIBLE);
                tabLive.setVisibility(View.GONE);
            }
        } else if ("reqLiveAdvertisMent".equals(arg)) {
            // The float is hidden before the check, so a missing ad or an empty image URL leaves
            // it hidden with no click action.
            ivFloat.setVisibility(View.GONE);
            final ADBean shareBean = presenter.model.getAdBean();
            if (shareBean == null || BBCUtil.isEmpty(presenter.model.getAdBean().getImgUrl())) {
                ivFloat.setOnClickListener(null);
            } else {
                ivFloat.setVisibility(View.VISIBLE);
                ImageLoadUtils.doLoadImageUrl(ivFloat, shareBean.getImgUrl());
                ivFloat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A click with an empty link does nothing.
                        if (!BBCUtil.isEmpty(shareBean.getLinkUrl())) {
                            SDJumpUtil.goWhere(SDLiveHome.this, shareBean.getLinkUrl());
                        }
                    }
                });
            }
        }
    }

    @Override
    public void refreshNet() {
        super.refreshNet();
        // Each fragment's refreshData still checks its own visibility, so only the shown tab sends
        // a request again.
        if (fragments != null && fragments.length > 0) {
            for (int i = 0; i < fragments.length; i++) {
                LiveListFragment listFragment = (LiveListFragment) fragments[i];
                if (listFragment != null) {
                    listFragment.refreshData();
                }
            }
        } else {
            // Before any tabs exist, both home requests are repeated.
            initData();
        }
    }
}
