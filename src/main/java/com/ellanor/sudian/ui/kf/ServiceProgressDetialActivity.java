/*
 * Shows the processing timeline of one service request, identified by the "id" extra, and lets the
 * user rate it once it is finished. initData asks the presenter for the detail, and the reply
 * arrives in update under the tag "reqProblemPrograssDetial". That reply refills the list and
 * decides whether the rating row appears. Text submitted from OpinionDialog goes through handler
 * to evalService, and the "evalService" reply returns result 200 to the caller.
 */
package com.ellanor.sudian.ui.kf;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.ToastUtil;
import com.ellanor.sudian.R;
import com.ellanor.sudian.adapter.ServiceProgressDetialAdapter;
import com.ellanor.sudian.model.api.ServiceProgress;
import com.ellanor.sudian.model.local.KFModel;
import com.ellanor.sudian.presenter.KFPresenster;
import com.ellanor.sudian.ui.widget.dialog.OpinionDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

/**
 * 服务进度详情：处理进度时间线，已完结的可以评价；评价后返回200让列表刷新
 */
public class ServiceProgressDetialActivity extends BaseLangActivity<KFPresenster> {

    @BindView(R.id.lv_list)
    ListView lvList;
    @BindView(R.id.ll_eval)
    LinearLayout llEval;

    //评价满意度：评价弹窗只有文字，按满意提交
    private static final int EVAL_SATISFIED = 1;

    private String id;
    /**
     * The adapter is handed this same list on the first load, so later loads clear and refill it
     * in place rather than replacing it.
     */
    private List<ServiceProgress> progressList = new ArrayList<>();
    private ServiceProgressDetialAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_service_progress_detial;
    }

    @Override
    public void initPresenter() {
        presenter = new KFPresenster(this, KFModel.class);
    }

    @Override
    public void initView() {
        initTitleBar(true, "服务进度");
        initLoading();
        llEval.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        // The same id is reused when the rating is sent, so a rating only targets the request this
        // screen loaded.
        id = getIntent().getStringExtra("id");
        showWaitDialog();
        presenter.reqProblemPrograssDetial(id);
    }

    @OnClick(R.id.ll_eval)
    public void onViewClicked() {
        new OpinionDialog(this, handler);
    }

    @Override
    public void update(Observable o, Object arg) {
        if ("reqProblemPrograssDetial".equals(arg)) {
            ServiceProgress detial = presenter.model.getProgressDetial();
            progressList.clear();
            // A null detail or a null process list leaves the timeline empty instead of failing.
            if (detial != null && detial.getProcessList() != null) {
                progressList.addAll(detial.getProcessList());
            }
            if (adapter == null) {
                adapter = new ServiceProgressDetialAdapter(this, progressList);
                lvList.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
            //已完结的可以评价
            if (detial != null && detial.getSchedule() == 4) {
                llEval.setVisibility(View.VISIBLE);
            } else {
                llEval.setVisibility(View.GONE);
            }
        } else if ("evalService".equals(arg)) {
            ToastUtil.show(this, "评价成功");
            llEval.setVisibility(View.GONE);
            // Result 200 is what the list screen checks before reloading both tabs.
            ActivityUtil.getInstance().exitResult(this, getIntent(), 200);
        }
    }

    @Override
    public void refreshNet() {
        super.refreshNet();
        // Retrying after a network error repeats the whole detail request.
        initData();
    }

    /**
     * 评价弹窗提交的内容(what 4)
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only messages with what 4 and non-null text submit. The score is always
            // EVAL_SATISFIED, so the user's text is the only input that varies.
            if (msg.what == 4 && msg.obj != null) {
                showWaitDialog();
                presenter.evalService(id, EVAL_SATISFIED, msg.obj.toString());
            }
        }
    };
}
