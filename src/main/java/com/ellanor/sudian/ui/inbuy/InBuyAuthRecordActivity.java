/*
 * Shows the quota record list in a ListView, loaded through InbuyPresenter. initData shows a wait
 * dialog and asks only for the first page, then update either shows the no-data block or fills the
 * list. refreshNet runs the base refresh first and then repeats initData.
 */
package com.ellanor.sudian.ui.inbuy;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.ellanor.sudian.R;
import com.ellanor.sudian.adapter.InBuyAuthRecordAdapter;
import com.ellanor.sudian.model.local.InbuyModel;
import com.ellanor.sudian.model.local.SearchModel;
import com.ellanor.sudian.presenter.InbuyPresenter;

import java.util.Observable;

public class InBuyAuthRecordActivity extends BaseLangActivity<InbuyPresenter> {
    @BindView(R.id.lv_list)
    ListView lvList;
    @BindView(R.id.rl_nodata)
    RelativeLayout rlNodata;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    private InBuyAuthRecordAdapter adapter;

    @Override
    public void initView() {
        initTitleBar("名额记录");
        // The no-data block gets the screen's background colour.
        rlNodata.setBackgroundResource(R.color.colorBackGroud);
        tvNoData.setVisibility(View.VISIBLE);
        tvNoData.setText("暂无名额记录噢～");
        ivNoData.setImageResource(R.mipmap.nodetail);
        initLoading();
    }

    @Override
    public void initPresenter() {
        presenter = new InbuyPresenter((BaseLangActivity) this, InbuyModel.class);
    }

    public void initData() {
        showWaitDialog();
        presenter.reqAuthRecordList(false);
    }

    @Override
    public void update(Observable observable, Object o) {
        if ("reqAuthRecordList".equals(o)) {
            // A null list and an empty list are treated alike: the no-data block is shown and the
            // adapter is left untouched.
            if (((SearchModel) (presenter.model)).getAuthRecordList() == null
                    || ((SearchModel) (presenter.model)).getAuthRecordList().size() <= 0) {
                rlNodata.setVisibility(View.VISIBLE);
            } else {
                rlNodata.setVisibility(View.GONE);
                // The adapter is built with the list the model holds at the first result; later
                // results only call notifyDataSetChanged.
                if (adapter == null) {
                    adapter = new InBuyAuthRecordAdapter(this,
                            ((SearchModel) (presenter.model)).getAuthRecordList(),
                            presenter);
                    lvList.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Retry path: the base refresh runs first, then the first page is requested again with a wait
     * dialog.
     */
    @Override
    public void refreshNet() {
        super.refreshNet();
        initData();
    }

    public int getLayoutId() {
        return R.layout.activity_auth_record;

    }
}
