/*
 * Shows the user's cash withdrawal history as a pull-to-refresh list and opens a detail screen for
 * a tapped entry. The presenter's reqCashList call fills CashModel. update reacts to the value
 * "reqCashList" by reading the model's list, building or refreshing the adapter, and toggling the
 * empty-state panel. Loading starts from initData, from a pull on the refresh layout, and from a
 * network retry in refreshNet.
 */
package com.ellanor.sudian.ui.cash;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnItemClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.ellanor.sudian.R;
import com.ellanor.sudian.adapter.CashListAdapter;
import com.ellanor.sudian.model.api.CashHistoryBean;
import com.ellanor.sudian.model.local.CashModel;
import com.ellanor.sudian.presenter.CashPresenter;
import com.ellanor.sudian.ui.widget.MyListView;
import com.ellanor.sudian.ui.widget.swipe.RefreshLayout;

import java.util.List;
import java.util.Observable;

public class CashListActivity extends BaseLangActivity<CashPresenter> {

    @BindView(R.id.m_refersh)
    RefreshLayout mRefersh;
    @BindView(R.id.lv_crash)
    MyListView lv_crash;
    @BindView(R.id.rl_nodata)
    RelativeLayout rl_nodata;
    @BindView(R.id.iv_no_data)
    ImageView iv_no_data;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;

    private CashListAdapter adapter;
    /**
     * Spins the refresh header's loading icon through a full turn. It starts on a pull and stops a
     * fixed delay after results arrive.
     */
    private ObjectAnimator animator;

    @Override
    public void initView() {
        initTitleBar(true, "提现明细");
        initLoading();
        // The header is inflated without a parent so that the refresh layout can attach it itself.
        View headView = LayoutInflater.from(this).inflate(R.layout.include_loading, null);
        animator = ObjectAnimator.ofFloat(headView.findViewById(R.id.iv_loading_top), "rotation", 0f, 360f);
        mRefersh.setRefreshHeader(headView);
        if (mRefersh != null) {
            mRefersh.setRefreshListener(new RefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    mRefersh.startAnim(animator);
                    if (presenter != null) {
                        presenter.reqCashList(false);
                    }
                }
            });
        }

        // The empty-state text and image are set once here, and update only shows or hides their
        // panel.
        tv_no_data.setVisibility(View.VISIBLE);
        tv_no_data.setText("暂无明细记录噢～");
        iv_no_data.setImageResource(R.mipmap.nodetail);
    }

    @Override
    public void initPresenter() {
        presenter = new CashPresenter(this, CashModel.class);
    }

    @Override
    public void initData() {
        showWaitDialog();
        presenter.reqCashList(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cash_list;
    }

    @OnItemClick(R.id.lv_crash)
    public void goCashDetail(int position) {
        if (adapter == null) return;
        Intent intent = new Intent(this, CashDetailActivity.class);
        CashHistoryBean bean = adapter.getSelectItem(position);
        if (bean != null) intent.putExtra("id", "" + bean.getId());
        ActivityUtil.getInstance().start(this, intent);
    }

    @Override
    public void update(Observable observable, Object v) {
        // Every notification ends the refresh gesture. The spin is stopped 3000 ms later through a
        // Handler on the calling thread's looper, so the icon keeps turning briefly after the data
        // lands.
        mRefersh.refreshComplete();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mRefersh.stopAnim(animator);
            }
        }, 3000);

        if ("reqCashList".equals(v)) {
            List<CashHistoryBean> list = ((CashModel) presenter.model).getCashHistoryBeanList();
            // The adapter is created once with the model's list, and later results only notify it.
            // A list of size 0 shows the no-data panel, and a list with any entry hides it.
            if (adapter == null) {
                adapter = new CashListAdapter(this, list, presenter);
                lv_crash.setAdapter(adapter);
            } else adapter.notifyDataSetChanged();
            if (list.size() <= 0) rl_nodata.setVisibility(View.VISIBLE);
            else rl_nodata.setVisibility(View.GONE);
        }
    }

    @Override
    public void refreshNet() {
        super.refreshNet();
        showWaitDialog();
        // A network retry asks for the history list again.
        presenter.reqCashList(false);
    }
}
