/*
 * Lets the user pick which goods of an order to refund, then hands the picks to
 * ApplyRefundTypeActivity and passes its OK result back to this screen's caller. initData reads
 * the trade status, trade id and goods list from the launching Intent and gives the list and the
 * handler to RefundGoodSelAdapter. Messages sent to the handler set the check-all box, and tapping
 * the check-all row pushes the box's state down to the adapter through setCheckAll. The presenter
 * is created, but update does nothing.
 */
package com.ellanor.sudian.ui.orderefund;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.ToastUtil;
import com.ellanor.sudian.R;
import com.ellanor.sudian.adapter.orderefund.RefundGoodSelAdapter;
import com.ellanor.sudian.model.api.OrderGoodBean;
import com.ellanor.sudian.model.local.RefundModel;
import com.ellanor.sudian.presenter.RefundPresenter;

import java.util.List;
import java.util.Observable;

@Deprecated
public class RefundGoodSelActivity extends BaseLangActivity<RefundPresenter> {

    /**
     * Request code for ApplyRefundTypeActivity; onActivityResult acts only on results that carry
     * it.
     */
    private final int REQ_REFUND = 100;

    private int tradeStatus;
    private long tradeId;
    private List<OrderGoodBean> orderGoodBeanList;

    @BindView(R.id.lv_good)
    ListView lv_good;
    private RefundGoodSelAdapter adapter;

    @BindView(R.id.ll_check_all)
    LinearLayout ll_check_all;
    @BindView(R.id.cb_check_all)
    CheckBox cb_check_all;

    /**
     * A what of 0 unchecks the box and 1 checks it; any other value leaves it as is. Setting the
     * box here does not call setCheckAll, so it only mirrors state and never changes the adapter's
     * picks.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 0:
                    cb_check_all.setChecked(false);
                    break;
                case 1:
                    cb_check_all.setChecked(true);
                    break;
            }

            super.handleMessage(msg);
        }
    };

    @Override
    public void initView() {
        initTitleBar(true, "选择商品列表");

        ll_check_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the box first and then reads it, so the adapter receives the new state.
                cb_check_all.setChecked(!cb_check_all.isChecked());
                if (adapter != null)
                    adapter.setCheckAll(cb_check_all.isChecked());
            }
        });
    }

    @Override
    public void initPresenter() {
        presenter = new RefundPresenter(this, RefundModel.class);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // Without an intent the fields keep 0, the list stays null, and the adapter is built with
        // null.
        if (intent != null){
            tradeStatus = intent.getIntExtra("tradeStatus", 0);
            tradeId = intent.getLongExtra("tradeId", 0);
            orderGoodBeanList = (List<OrderGoodBean>) intent.getSerializableExtra("orderGoodBeanList");
        }

        adapter = new RefundGoodSelAdapter(this, orderGoodBeanList, handler);
        lv_good.setAdapter(adapter);
    }

    @OnClick(R.id.tv_sure)
    public void goNext(){
        // adapter is null only before initData has run.
        if (adapter == null) return;

        // With nothing picked, a toast is shown and the screen stays open.
        if (adapter.getRefundList().size() == 0){
            ToastUtil.show(this, "请选择商品");
            return;
        }

        Intent intent = new Intent(this, ApplyRefundTypeActivity.class);
        intent.putExtra("tradeStatus", tradeStatus);
        intent.putExtra("tradeId", tradeId);
        Bundle bundle = new Bundle();
        bundle.putSerializable("orderGoodBeanList", adapter.getRefundList());
        intent.putExtras(bundle);
        ActivityUtil.getInstance().startResult(this, intent, REQ_REFUND);
    }

    @Override
    public void update(Observable o, Object arg) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result for REQ_REFUND is passed on, with its data, through exitResult. A
        // cancelled result leaves this screen open.
        if (resultCode == RESULT_OK && requestCode == REQ_REFUND){
            ActivityUtil.getInstance().exitResult(this, data, RESULT_OK);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_refund_good_sel;
    }
}
