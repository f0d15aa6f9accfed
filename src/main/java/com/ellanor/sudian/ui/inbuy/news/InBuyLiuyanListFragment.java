/*
 * Shows the replies for one withinBuyUserId in a RecyclerView, with an empty-state panel when
 * there are none. initData asks InbuyPresenter for the list. The presenter's model then calls
 * update() with a tag: "reqLiuyanList" fills or refreshes the adapter, and "replyLiuyan" reloads
 * the list. The adapter gets this fragment's handler, and a message with what == 0 on it requests
 * more entries only while the presenter reports haveMore.
 */
package com.ellanor.sudian.ui.inbuy.news;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangFragment;
import com.example.test.andlang.util.ActivityUtil;
import com.ellanor.sudian.R;
import com.ellanor.sudian.adapter.InBuyLiuyanAdapter;
import com.ellanor.sudian.model.api.InBuyReplyBean;
import com.ellanor.sudian.model.local.SearchModel;
import com.ellanor.sudian.presenter.InbuyPresenter;

import java.util.List;
import java.util.Observable;

public class InBuyLiuyanListFragment extends BaseLangFragment<InbuyPresenter> {

    @BindView(R.id.rv_list)
    RecyclerView rvList;

    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.rl_nodata)
    RelativeLayout rlNodata;

    @BindView(R.id.btn_add_liuyan)
    TextView btnAddLiuyan;

    public static final int SUBMIT_MESSAGE = 100;

    private String withinBuyUserId;
    /**
     * Read from the "type" argument, which defaults to 1, and left at 0 when the fragment has no
     * arguments. Only type 2 shows the add button and scrolls to the top when the list refreshes.
     */
    private int type;

    private InBuyLiuyanAdapter adapter;
    @Override
    public void initView() {
        if (getArguments() != null) {
            withinBuyUserId = getArguments().getString("withinBuyUserId");
            type = getArguments().getInt("type", 1);
        }
        rlNodata.setBackgroundResource(R.color.transparent);
        tvNoData.setVisibility(View.VISIBLE);
        tvNoData.setText("还没有留言消息～");
        ivNoData.setImageResource(R.mipmap.nonews);

        rvList.setLayoutManager(new LinearLayoutManager(activity));
        if (type == 2) {
            btnAddLiuyan.setVisibility(View.VISIBLE);
        } else {
            btnAddLiuyan.setVisibility(View.GONE);
        }
    }

    @Override
    public void initPresenter() {
        presenter = new InbuyPresenter(this, activity, SearchModel.class);
    }

    @Override
    public void initData() {
        activity.showWaitDialog();
        // Passes false here, while the handler passes true when it asks for more.
        presenter.reqLiuyanList(withinBuyUserId, false);
    }

    @Override
    public void update(Observable o, Object arg) {
        if ("reqLiuyanList".equals(arg)) {
            List<InBuyReplyBean> replyList = ((SearchModel) presenter.model).getReplyList();
            // The adapter is built once, with the list read on the first result. Later results
            // call notifyDataSetChanged without handing over the newly read replyList.
            if (adapter == null) {
                adapter = new InBuyLiuyanAdapter(activity, replyList, type, handler);
                rvList.setAdapter(adapter);
            } else {
                if (type == 2) {
                    rvList.scrollToPosition(0);
                }
                adapter.notifyDataSetChanged();
            }

            // The empty-state panel follows the list size: 0 entries shows it, and one or more
            // hide it.
            if (replyList.size() > 0) {
                rlNodata.setVisibility(View.GONE);
            } else {
                rlNodata.setVisibility(View.VISIBLE);
            }
        } else if ("replyLiuyan".equals(arg)) {
            initData();
        }
    }

    public void refreshNet() {
        initData();
    }

    @OnClick(R.id.btn_add_liuyan)
    public void onViewClicked() {
        Intent intent = new Intent(activity, InBuySubmitMessageActivity.class);
        intent.putExtra("withinBuyUserId", withinBuyUserId);
        // Started for a result with request code SUBMIT_MESSAGE. The same withinBuyUserId is
        // passed on, and that screen uses it for addLiuyan.
        ActivityUtil.getInstance().startResult(activity, intent, SUBMIT_MESSAGE);
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // A more request is sent only while the presenter says more remain. Other what
                    // values are ignored.
                    if (presenter.haveMore) {
                        presenter.reqLiuyanList(withinBuyUserId, true);
                    }
                    break;
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_inbuy_liuyan;
    }
}
