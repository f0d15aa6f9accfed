/*
 * Shows one user's live videos, with the user and class id taken from the launching intent and the
 * header filled with that user's nickname, avatar and optional pendant. Pull-to-refresh or a
 * network retry calls initData, which asks the presenter for the list. The presenter's model
 * answers through update with a tag string. "reqLiveVideoList" fills or extends a single adapter
 * created from the first non-empty page, and "checkLiveWatch" opens the chosen replay through that
 * adapter or shows the refusal text. The header animator starts on refresh and stops three seconds
 * after each update.
 */
package com.ellanor.sudian.ui.live;

import android.animation.ObjectAnimator;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.miratro.library.media.ToastUtil;
import com.ellanor.sudian.R;
import com.ellanor.sudian.adapter.NewLiveVideoListAdapter;
import com.ellanor.sudian.model.api.CheckLiveWatch;
import com.ellanor.sudian.model.api.UserDetail;
import com.ellanor.sudian.model.local.LiveModel;
import com.ellanor.sudian.model.local.LiveVideoListModel;
import com.ellanor.sudian.presenter.LivePresenter;
import com.ellanor.sudian.ui.widget.swipe.RefreshLayout;
import com.ellanor.sudian.util.BBCUtil;
import com.ellanor.videolab.bean.LiveVideoBean;
import com.ellanor.videolab.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

//用户直播列表
public class UserLiveListActivity extends BaseLangActivity<LivePresenter> {
    @BindView(R.id.m_refersh)
    RefreshLayout mRefersh;
    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.iv_guajian)
    ImageView iv_guajian;
    @BindView(R.id.lang_tv_title)
    TextView langTvTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.rl_nodata)
    RelativeLayout rlNodata;
    private NewLiveVideoListAdapter adapter;
    /**
     * Read from the intent extras under "user"; while it is null initData sends no request.
     */
    private UserDetail userDetail;
    /**
     * Read from the intent extras; forwarded with each list request and copied into every row
     * model.
     */
    private String classId;
    /**
     * Spins the refresh header's loading icon; onRefresh starts it and update stops it.
     */
    private ObjectAnimator animator;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_live_list;
    }

    @Override
    public void initView() {
        tvNoData.setText("暂无直播");
        ivNoData.setImageResource(R.mipmap.no_live);
        tvNoData.setVisibility(View.VISIBLE);
        initLoading();
        initTitleBar(true, "");
        // The list's layout manager, the refresh header and the refresh listener are set up only
        // when extras are present and hold a user.
        if (getIntent().getExtras() != null) {
            userDetail = (UserDetail) getIntent().getExtras().get("user");
            classId = getIntent().getStringExtra("classId");
            if (userDetail != null) {
                langTvTitle.setText(userDetail.getNickName());
                ImageLoadUtils.doLoadCircleImageUrl(civHead, userDetail.getHeadUrl());
                String usedPendantUrl = userDetail.getUsedPendantUrl();
                // With a pendant image the avatar border is set to 0. Without one the pendant view
                // is INVISIBLE, so it keeps its space, and the border is 1.
                if (!BBCUtil.isEmpty(usedPendantUrl)) {
                    iv_guajian.setVisibility(View.VISIBLE);
                    ImageLoadUtils.doLoadImageUrl(iv_guajian, usedPendantUrl);
                    civHead.setBorderWidth(0);
                } else {
                    iv_guajian.setVisibility(View.INVISIBLE);
                    civHead.setBorderWidth(1);
                }
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                rvList.setLayoutManager(linearLayoutManager);
                View inflate = LayoutInflater.from(this).inflate(R.layout.include_loading, null);
                // Turns the header's top loading icon through a full rotation, 0 to 360 degrees.
                animator = ObjectAnimator.ofFloat(inflate.findViewById(R.id.iv_loading_top), "rotation", 0, 360);
                mRefersh.setRefreshHeader(inflate);
                if (mRefersh != null) {
                    mRefersh.setRefreshListener(new RefreshLayout.OnRefreshListener() {
                        @Override
                        public void onRefresh() {
                            mRefersh.startAnim(animator);
                            if (presenter != null) {
                                initData();
                            }
                        }
                    });
                }

            }
        }
    }

    @Override
    public void initPresenter() {
        presenter = new LivePresenter(this, LiveModel.class);
    }

    @Override
    public void initData() {
        // The wait dialog is shown even when no user is set and so no request goes out.
        showWaitDialog();
        if (userDetail != null) {
            presenter.reqLiveVideoList(classId, userDetail.getUserId(), false);
        }
    }


    @Override
    public void update(Observable observable, Object o) {
        // Runs for every notification, whatever its tag. The refresh ends at once, and the header
        // animation stops 3000 ms later on the thread that created this Handler.
        mRefersh.refreshComplete();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mRefersh.stopAnim(animator);
            }
        }, 3000);
        if ("reqLiveVideoList".equals(o)) {
            List<LiveVideoBean> liveVideoList = ((LiveModel) presenter.model).getLiveVideoList();
            // A null or empty first page shows the no-data view; an empty load-more page keeps
            // the rows already shown.
            if (liveVideoList != null && liveVideoList.size() > 0) {
                // The adapter is built once, from the first non-empty page. After that, a
                // load-more page is appended and any other page replaces the rows.
                if (adapter == null) {
                    adapter = new NewLiveVideoListAdapter(UserLiveListActivity.this, createLiveModels(liveVideoList), presenter);
                    rvList.setAdapter(adapter);
                } else {
                    if (presenter.model.isLoadMore()) {
                        adapter.addModels(createLiveModels(liveVideoList));
                    } else {
                        adapter.setModels(createLiveModels(liveVideoList));
                    }
                }
                rlNodata.setVisibility(View.GONE);
            } else if (!presenter.model.isLoadMore()) {
                rlNodata.setVisibility(View.VISIBLE);
            }
        } else if ("checkLiveWatch".equals(o)) {
            // Nothing happens on a null result, and nothing happens when a permitted watch arrives
            // before any adapter exists. Otherwise a permitted watch opens the replay with the key
            // when one is needed, or with an empty string when none is. A refusal shows the
            // result's content as a toast.
            CheckLiveWatch checkLiveWatch = presenter.model.getCheckLiveWatch();
            if (checkLiveWatch != null) {
                if (checkLiveWatch.isCanWatchLive()) {
                    if (adapter != null) {
                        if (checkLiveWatch.isNeedKey()) {
                            adapter.goReplayDetial(checkLiveWatch.getKey());
                        } else {
                            adapter.goReplayDetial("");
                        }
                    }
                } else {
                    ToastUtil.show(this, checkLiveWatch.getContent());
                }
            }
        }
    }

    /**
     * Wraps each bean in a row model of type 0 that carries this activity's classId, keeping the
     * input order; for example, three beans give three models in the same order.
     */
    private List<LiveVideoListModel> createLiveModels(List<LiveVideoBean> liveVideoBeanList) {
        List<LiveVideoListModel> liveVideoListModels = new ArrayList<>();
        for (int i = 0; i < liveVideoBeanList.size(); i++) {
            LiveVideoListModel model = new LiveVideoListModel();
            model.setType(0);
            model.setClassId(classId);
            model.setLiveVideoBean(liveVideoBeanList.get(i));
            liveVideoListModels.add(model);
        }
        return liveVideoListModels;
    }

    @OnClick(R.id.lang_ll_back)
    public void onViewClicked() {
        // Leaves through ActivityUtil with RESULT_OK and the intent this activity was started
        // with.
        ActivityUtil.getInstance().exitResult(this, getIntent(), RESULT_OK);
    }

    @Override
    public void refreshNet() {
        // After the base class's retry handling, the list is requested again.
        super.refreshNet();
        initData();
    }
}
