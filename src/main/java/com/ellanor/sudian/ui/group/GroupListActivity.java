/*
 * Lists group-buy products in a vertical RecyclerView through GroupAdapter. initData and
 * refreshNet show a wait dialog and request the list from GroupPresenter, and pull-to-refresh
 * requests it again while spinning the loading header. The presenter's "reqGroupList" notification
 * either fills the adapter or shows the empty-state view. A local "SD_TIME_TASK" receiver calls
 * adapter.settime on each broadcast so the rows' countdowns advance. It is registered in initView
 * and removed in onDestroy, and TimeService is started on every resume.
 */
package com.ellanor.sudian.ui.group;

import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.ellanor.sudian.R;
import com.ellanor.sudian.adapter.GroupAdapter;
import com.ellanor.sudian.model.local.GroupModel;
import com.ellanor.sudian.presenter.GroupPresenter;
import com.ellanor.sudian.service.TimeService;
import com.ellanor.sudian.ui.widget.swipe.RefreshLayout;

import java.util.Observable;

/**
 * @Description:拼团列表
 */
public class GroupListActivity extends BaseLangActivity<GroupPresenter> {

    @BindView(R.id.rv_group_list)
    RecyclerView rvGroupList;
    @BindView(R.id.sw_group)
    RefreshLayout sw_group;
    @BindView(R.id.rl_nodata)
    RelativeLayout rl_nodata;
    @BindView(R.id.iv_no_data)
    ImageView iv_no_data;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;

    private GroupAdapter adapter;

    /**
     * Spins the loading header's top image from 0 to 360 degrees. RefreshLayout.startAnim runs it
     * on each pull.
     */
    private ObjectAnimator animator;

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_list;
    }

    @Override
    public void initView() {
        initTitleBar("超值拼团");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(GroupListActivity.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvGroupList.setLayoutManager(linearLayoutManager);
        rvGroupList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds 10dp below every item, including the last one.
                outRect.bottom = (int) getResources().getDimension(R.dimen.design_10dp);
            }
        });

        LayoutInflater inflaterHead = LayoutInflater.from(this);
        View loadingView = inflaterHead.inflate(R.layout.include_loading, null);
        animator = ObjectAnimator.ofFloat(loadingView.findViewById(R.id.iv_loading_top), "rotation", 0f, 360f);
        sw_group.setRefreshHeader(loadingView);
        //下拉刷新
        if (sw_group != null) {
            sw_group.setRefreshListener(new RefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    sw_group.startAnim(animator);
                    presenter.reqGroupList();
                }
            });
        }

        // The empty-state text and image are set once here. update only toggles rl_nodata's
        // visibility.
        tv_no_data.setVisibility(View.VISIBLE);
        tv_no_data.setText("暂无拼团商品～");
        iv_no_data.setImageResource(R.mipmap.order_no_data);

        LocalBroadcastManager.getInstance(this).registerReceiver(timeReceiver, new IntentFilter("SD_TIME_TASK"));
    }

    private BroadcastReceiver timeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Ticks that arrive before the first list loads are skipped, because the adapter is
            // created only in update.
            if(adapter!=null){
                adapter.settime();
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        try {
            startService(new Intent(this, TimeService.class));
        } catch (Exception e) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(timeReceiver);
    }

    @Override
    public void initPresenter() {
        presenter = new GroupPresenter(this, GroupModel.class);
    }

    @Override
    public void initData() {
        showWaitDialog();
        presenter.reqGroupList();
    }


    @Override
    public void update(Observable observable, Object o) {
        // Called on every notification, whatever its tag, so the pull-to-refresh header stops even
        // when the finished request was not the list.
        sw_group.refreshComplete();
        if ("reqGroupList".equals(o)) {
            if (presenter.model.getGroupList() != null && presenter.model.getGroupList().size() > 0) {
                rl_nodata.setVisibility(View.GONE);

                // The adapter is created once and keeps the presenter, and later loads pass the
                // new list through setData. A null or empty list leaves the adapter untouched and
                // only shows rl_nodata.
                if (adapter == null) {
                    adapter = new GroupAdapter(this, presenter.model.getGroupList(), presenter);
                    rvGroupList.setAdapter(adapter);
                } else {
                    adapter.setData(presenter.model.getGroupList());
                }
            } else {
                rl_nodata.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returning activity result redraws every row, whatever the request or result code.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void refreshNet() {
        // Runs the base implementation first, then shows the wait dialog and requests the list
        // again.
        super.refreshNet();
        showWaitDialog();
        presenter.reqGroupList();
    }
}
