/*
 * Lists users who have applied for authorization and lets the adapter act on each entry through
 * InbuyPresenter. initData loads the first page, and the handler passed to
 * InBuyApplyAuthUserAdapter asks for the next one while presenter.haveMore is true. update either
 * refreshes the list or, after an agree or reject result, removes the entry at the model's tag
 * position. Once any entry has been removed, goBack returns RESULT_OK to the caller instead of
 * closing normally.
 */
package com.ellanor.sudian.ui.inbuy;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.ellanor.sudian.R;
import com.ellanor.sudian.adapter.InBuyApplyAuthUserAdapter;
import com.ellanor.sudian.model.api.UserAccount;
import com.ellanor.sudian.model.api.UserDetail;
import com.ellanor.sudian.model.local.InbuyModel;
import com.ellanor.sudian.model.local.SearchModel;
import com.ellanor.sudian.presenter.InbuyPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

public class InBuyApplyAuthActivity extends BaseLangActivity<InbuyPresenter> {
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.rl_nodata)
    RelativeLayout rlNodata;
    @BindView(R.id.rl_list)
    RecyclerView rlList;
    /**
     * Set after the first successful agree or reject and never cleared, so goBack reports a result
     * from then on.
     */
    private boolean needExitResult;
    private InBuyApplyAuthUserAdapter adapter;

    public void initView() {
        initTitleBar("申请授权");
        rlList.setLayoutManager(new LinearLayoutManager(this));
        initLoading();
        // The no-data text and image are set up front; the whole block is only shown or hidden
        // later in update.
        tvNoData.setVisibility(View.VISIBLE);
        tvNoData.setText("暂无用户申请授权噢～");
        ivNoData.setImageResource(R.mipmap.no_apply_auth);
    }

    @Override
    public void initPresenter() {
        presenter = new InbuyPresenter((BaseLangActivity) this, InbuyModel.class);
    }

    public void initData() {
        showWaitDialog();
        presenter.reqApplyAuthList(false);
    }

    private List<UserDetail> getData() {
        List<UserDetail> list = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            UserDetail detail = new UserDetail();
            detail.setNickName("用户昵称" + i);
            detail.setHeadUrl("http://img10.3lian.com/edu120730/photoshop/pshecheng/201206/a6a110ad413251fc0967f1d26bafc688.jpg");
            detail.setInviteCode("111111111");
            list.add(detail);
        }
        return list;
    }

    /**
     * The adapter posts message 0 to this handler to ask for more; other message codes are passed
     * to the base handler unchanged.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0://加载更多
                    if (presenter.haveMore) {
                        presenter.reqApplyAuthList(true);
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public void update(Observable observable, Object o) {
        if ("reqApplyAuthList".equals(o)) {
            // As in the other list screens, the adapter is created on the first result and only
            // notified on later ones.
            List<UserAccount> data = ((SearchModel) (presenter.model)).getApplyAuthUserList();
            if (adapter == null) {
                adapter = new InBuyApplyAuthUserAdapter(this, data, presenter, handler);
                rlList.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
            if (data.size() > 0) {
                rlNodata.setVisibility(View.GONE);
            } else {
                rlNodata.setVisibility(View.VISIBLE);
            }
        } else if ("reqAgreeApplyVipGrant".equals(o) || "reqRejectApplyVipGrant".equals(o)) {
            // The index to remove comes from the model's tag position rather than from the
            // notification object.
            int index = presenter.model.getTagPostion();
            if (adapter != null) {
                adapter.removeItem(index);
                needExitResult = true;
                // When the last entry is removed, the no-data block is shown without fetching
                // again.
                if (adapter.getItemCount() == 0) {
                    rlNodata.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * The back action is overridden so that a caller opening this screen for a result learns that
     * entries were handled.
     */
    @Override
    protected void goBack() {
        if (needExitResult) {
            ActivityUtil.getInstance().exitResult(this, getIntent(), Activity.RESULT_OK);
        } else {
            super.goBack();
        }
    }

    public int getLayoutId() {
        return R.layout.activity_inbuy_apply_auth;

    }
}
