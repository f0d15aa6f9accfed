/*
 * Shows one tab of live content as a pull-to-refresh list whose rows come from the LivePresenter
 * and LiveModel pair. The arguments pick the mode. In mode 0 it asks for the video list directly.
 * In mode 1 it first asks for the followed-user list, which becomes a single header row, and then
 * chains a video-list request for the same classId. Every request goes through refreshData, which
 * sends nothing while the fragment is hidden. The presenter reports back through update with a
 * string key naming the finished request, and update builds or extends the adapter, toggles the
 * empty view and ends the refresh animation.
 */
package com.ellanor.sudian.ui.live;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.andlangutil.BaseLangFragment;
import com.miratro.library.media.ToastUtil;
import com.ellanor.sudian.R;
import com.ellanor.sudian.adapter.NewLiveVideoListAdapter;
import com.ellanor.sudian.model.api.CheckLiveWatch;
import com.ellanor.sudian.model.api.UserDetail;
import com.ellanor.sudian.model.local.LiveModel;
import com.ellanor.sudian.model.local.LiveVideoListModel;
import com.ellanor.sudian.presenter.LivePresenter;
import com.ellanor.sudian.ui.widget.swipe.RefreshLayout;
import com.ellanor.videolab.bean.LiveVideoBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

public class LiveListFragment extends BaseLangFragment<LivePresenter> {
    @BindView(R.id.m_refersh)
    RefreshLayout mRefersh;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.rl_nodata)
    RelativeLayout rlNodata;

    /**
     * Created on the first non-empty response and reused afterwards, so later pages either append
     * to or replace its rows instead of building a new adapter.
     */
    private NewLiveVideoListAdapter adapter;

    private int type;//0 直播列表 1 关注的达人列表
    /**
     * Passed unchanged to every video-list request and copied into each row model; it stays null
     * when no arguments were given.
     */
    private String classId;
    /**
     * Spins the loading icon in the refresh header; it is started on pull and stopped from update.
     */
    private ObjectAnimator animator;

    private boolean isVisibleToUser;//只在可见时刷新数据

    @Override
    public int getLayoutId() {
        return R.layout.fragment_live_list;
    }

    @Override
    public void initView() {
        ivNoData.setImageResource(R.mipmap.no_live);
        tvNoData.setVisibility(View.VISIBLE);

        Bundle bundle = getArguments();

        rlNodata.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        // Without arguments, type stays 0 and classId stays null, so the fragment acts as a plain
        // video list.
        if (bundle != null) {
            type = bundle.getInt("type", 0);
            classId = bundle.getString("classId");
        }

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        rvList.setLayoutManager(manager);

        // The header view is inflated with no parent because the refresh layout takes it as its
        // header and places it itself.
        View loadingView = LayoutInflater.from(getContext()).inflate(R.layout.include_loading, null);
        animator = ObjectAnimator.ofFloat(loadingView.findViewById(R.id.iv_loading_top), "rotation", 0.0f, 360f);
        mRefersh.setRefreshHeader(loadingView);
        if (mRefersh != null) {
            // A pull starts the spinner before the request is sent, so the header animates while
            // waiting; update ends it.
            mRefersh.setRefreshListener(new RefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    mRefersh.startAnim(animator);
                    if (presenter != null) {
                        refreshData();
                    }
                }
            });
        }


    }

    @Override
    public void initPresenter() {
        presenter = new LivePresenter(this, activity, LiveModel.class);
    }

    @Override
    public void initData() {
        // Shows the activity's wait dialog, then loads through refreshData, which still requires
        // the tab to be visible.
        activity.showWaitDialog();
        refreshData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The flag is stored before refreshData so the visibility check inside it sees the new
        // value; becoming hidden also calls refreshData, which then returns without a request.
        this.isVisibleToUser = isVisibleToUser;
        refreshData();
    }

    @Override
    public void update(Observable o, Object arg) {
        // The header is closed on every callback whatever its key, and the spinner keeps turning
        // for 3000 ms more before it stops.
        mRefersh.refreshComplete();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mRefersh.stopAnim(animator);
            }
        }, 3000);
        if ("reqLiveVideoList".equals(arg)) {
            List<LiveVideoBean> liveVideoList = ((LiveModel) presenter.model).getLiveVideoList();
            // An empty or null first page falls through to the empty view; an empty load-more
            // page keeps the rows already shown.
            if (liveVideoList != null && liveVideoList.size() > 0) {
                if (adapter == null) {
                    adapter = new NewLiveVideoListAdapter((BaseLangActivity) getActivity(), createLiveModels(liveVideoList), presenter);
                    rvList.setAdapter(adapter);
                } else {
                    // A load-more page is appended; any other page replaces the list and scrolls
                    // back to the top so a fresh first page starts at its first row.
                    if (presenter.model.isLoadMore()) {
                        adapter.addModels(createLiveModels(liveVideoList));
                    } else {
                        adapter.setModels(createLiveModels(liveVideoList));
                        rvList.scrollToPosition(0);
                    }


                }
                rlNodata.setVisibility(View.GONE);
            } else if (!presenter.model.isLoadMore()) {
                // When the first adapter row holds a non-empty user list, the empty view is pushed
                // down by height_110dp so that row stays visible above it; otherwise it sits flush
                // at the top. Example: a mode 1 tab with followed users but no videos keeps its
                // user header and shows the empty view beneath it.
                if (adapter == null || adapter.getItem(0) == null || adapter.getItem(0).getUserList() == null || adapter.getItem(0).getUserList().size() <= 0)
                    ((RelativeLayout.LayoutParams) rlNodata.getLayoutParams()).setMargins(0, 0, 0, 0);
                else
                    ((RelativeLayout.LayoutParams) rlNodata.getLayoutParams()).setMargins(0, (int) getResources().getDimension(R.dimen.height_110dp), 0, 0);
                tvNoData.setText("暂无直播");
                rlNodata.setVisibility(View.VISIBLE);
            }
        } else if ("reqLiveUserList".equals(arg)) {
            List<UserDetail> userList = ((LiveModel) presenter.model).getUserList();
            if (userList != null && userList.size() > 0) {
                // The user list becomes one type-1 row; on load-more the users are added to that
                // row, otherwise they replace the ones it has.
                if (adapter == null) {
                    adapter = new NewLiveVideoListAdapter((BaseLangActivity) getActivity(), createUserModels(userList), presenter);
                    rvList.setAdapter(adapter);
                } else {
                    if (presenter.model.isLoadMore()) {
                        adapter.addUsers(userList);
                    } else {
                        adapter.setUsers(userList);
                    }
                }
                // Once users are shown, the video list for this classId is requested with false,
                // so the header row and the video rows come from two responses in sequence.
                activity.showWaitDialog();
                presenter.reqLiveVideoList(classId, "", false);
            } else {
                tvNoData.setText("暂无关注");
                rlNodata.setVisibility(View.VISIBLE);
            }
        } else if ("checkLiveWatch".equals(arg)) {
            CheckLiveWatch checkLiveWatch = presenter.model.getCheckLiveWatch();
            if (checkLiveWatch != null) {
                // Only an allowed result opens the replay, and the key is passed only when one is
                // needed, otherwise an empty string; a refusal shows the returned content text in
                // a toast.
                if (checkLiveWatch.isCanWatchLive()) {
                    if (adapter != null) {
                        if (checkLiveWatch.isNeedKey()) {//需要口令
                            adapter.goReplayDetial(checkLiveWatch.getKey());
                        } else {
                            adapter.goReplayDetial("");
                        }
                    }

                } else {
                    ToastUtil.show(activity, checkLiveWatch.getContent());
                }
            }
        }
    }

    /**
     * Wraps the whole user list in a single type-1 model, so it forms one row however many users
     * it holds.
     */
    private List<LiveVideoListModel> createUserModels(List<UserDetail> userList) {
        List<LiveVideoListModel> models = new ArrayList<>();
        LiveVideoListModel model = new LiveVideoListModel();
        model.setClassId(classId);
        model.setType(1);
        model.setUserList(userList);
        models.add(model);
        return models;
    }

    /**
     * Builds one type-0 model per video in the same order, each tagged with this tab's classId; an
     * empty input gives an empty list.
     */
    private List<LiveVideoListModel> createLiveModels(List<LiveVideoBean> liveVideoList) {
        List<LiveVideoListModel> models = new ArrayList<>();
        for (int i = 0; i < liveVideoList.size(); i++) {
            LiveVideoListModel model = new LiveVideoListModel();
            model.setType(0);
            model.setClassId(classId);
            model.setLiveVideoBean(liveVideoList.get(i));
            models.add(model);
        }
        return models;
    }


    /**
     * Sends nothing unless the tab is visible and both activity and presenter exist; mode 1 starts
     * with the user list, and any other type starts with the video list.
     */
    public void refreshData() {
        if (isVisibleToUser && activity != null && presenter != null) {
            if (type == 1) {
                presenter.reqLiveUserList(false);
            } else {
                presenter.reqLiveVideoList(classId, "", false);
            }
        }
    }

    /**
     * Network-retry hook; it goes through the same visibility and null guards as refreshData.
     */
    public void refreshNet() {
        refreshData();
    }
}
