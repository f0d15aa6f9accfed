/*
 * Shows a pull-to-refresh list of service progress records for a type taken from the fragment
 * arguments. initData stores that type, shows a wait dialog and calls refresh, which asks the
 * presenter for the problem list. A pull-down does the same while spinning a loading header. The
 * presenter answers through update, which ends the wait and refresh state, copies the model's list
 * into the shown list and switches the empty-state views.
 */
package com.ellanor.sudian.ui.kf;

import android.animation.ObjectAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.andlangutil.BaseLangFragment;
import com.ellanor.sudian.R;
import com.ellanor.sudian.adapter.ServiceProgressAdapter;
import com.ellanor.sudian.model.api.ServiceProgress;
import com.ellanor.sudian.model.local.KFModel;
import com.ellanor.sudian.presenter.KFPresenster;
import com.ellanor.sudian.ui.widget.MyListView;
import com.ellanor.sudian.ui.widget.swipe.RefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

public class ServiceProgressFragment extends BaseLangFragment<KFPresenster> {

    @BindView(R.id.m_refersh)
    RefreshLayout mRefersh;
    @BindView(R.id.rl_nodata)
    RelativeLayout rl_nodata;
    @BindView(R.id.iv_no_data)
    ImageView iv_no_data;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;
    @BindView(R.id.lv_list)
    MyListView lvList;

    /**
     * Current query type, read from the arguments in initData and reused by every pull-to-refresh.
     */
    private int type;
    private List<ServiceProgress> progressList;
    private ServiceProgressAdapter adapter;

    private ObjectAnimator animator;


    @Override
    public void initPresenter() {
        presenter = new KFPresenster(this, (BaseLangActivity) getActivity(), KFModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_service_progress;
    }

    @Override
    public void initView() {

        progressList = new ArrayList<>();

        // Inflated with no parent because it is handed to the refresh layout as its header.
        View view = LayoutInflater.from(activity).inflate(R.layout.include_loading, null);

        animator = ObjectAnimator.ofFloat(view.findViewById(R.id.iv_loading_top), "rotation",
                0f,
                360f);

        mRefersh.setRefreshHeader(view);

        if (mRefersh != null) {
            mRefersh.setRefreshListener(new RefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // Starts the header rotation; update ends the refresh with refreshComplete
                    // when the response arrives.
                    mRefersh.startAnim(animator);
                    if (presenter != null) {
                        refresh(type);
                    }
                }
            });
        }

        iv_no_data.setImageResource(R.mipmap.progress_no_data);
    }

    public void refresh(int type) {
        this.type = type;

        if (presenter != null) {
            ((KFPresenster) presenter).reqProblemList(type, false);
        }

    }

    @Override
    public void initData() {

        // The arguments must be present, or this throws; a missing "type" key reads as 0.
        type = getArguments().getInt("type");
        if (activity != null) {
            activity.showWaitDialog();
            refresh(type);
        }
    }

    @Override
    public void update(Observable observable, Object data) {
        // Runs for every notification, whatever its data, so the refresh and the wait dialog also
        // end for other events.
        mRefersh.refreshComplete();
        activity.dismissWaitDialog();

        if ("reqProblemList".equals(data)) {

            // Cleared and refilled in place, which keeps the same list instance that was given to
            // the adapter.
            progressList.clear();
            progressList.addAll(((KFModel) ((KFPresenster) presenter).model).getProgressList());

            // The adapter is built once, on the first response, with the type current at that
            // moment; later responses only notify it, so a later type change does not reach the
            // adapter.
            if (adapter == null) {
                adapter = new ServiceProgressAdapter(getActivity(), progressList, presenter, type);
                lvList.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }

            // An empty result shows the no-data panel with its message; a non-empty one hides both
            // views.
            if (progressList.size() > 0) {

                rl_nodata.setVisibility(View.GONE);
                tv_no_data.setVisibility(View.GONE);
            } else {

                tv_no_data.setText("  　暂无服务进度记录\n如有疑问请联系在线客服");
                tv_no_data.setVisibility(View.VISIBLE);
                rl_nodata.setVisibility(View.VISIBLE);
            }

        }
    }


}
