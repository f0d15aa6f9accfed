/*
 * Shows tracking details for a refund's return shipment. initData reads "refundId", shows a wait
 * dialog and asks OrderPresenter.reqLogisticsRefund for the data, and refreshNet repeats the same
 * request. When the observer reports "reqLogisticsRefund", refreshData reads the first
 * RefundLogistics from the model. It fills the courier name, tracking number, status, step list
 * and a dial row, or shows an empty-state panel when there are no steps. The dial and copy buttons
 * act on the phone number and first step from that data.
 */
package com.ellanor.sudian.ui.orderefund;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ToastUtil;
import com.ellanor.sudian.R;
import com.ellanor.sudian.adapter.RefundLogisticsAdapter;
import com.ellanor.sudian.model.api.LogisticsBean;
import com.ellanor.sudian.model.api.RefundLogistics;
import com.ellanor.sudian.model.local.OrderModel;
import com.ellanor.sudian.presenter.OrderPresenter;
import com.ellanor.sudian.ui.widget.CustomListView;
import com.ellanor.sudian.util.BBCUtil;

import java.util.List;
import java.util.Observable;

public class RefundPostDetialActivity extends BaseLangActivity<OrderPresenter> {


    @BindView(R.id.sv_main)
    ScrollView svMain;
    @BindView(R.id.tv_logistics_state)
    TextView tvLogisticsState;
    @BindView(R.id.ll_logistics_state)
    LinearLayout llLogisticsState;
    @BindView(R.id.tv_logistics_name)
    TextView tvLogisticsName;
    @BindView(R.id.ll_logistics_name)
    LinearLayout llLogisticsName;
    @BindView(R.id.tv_logistics_no)
    TextView tvLogisticsNo;
    @BindView(R.id.ll_logistics_no)
    LinearLayout llLogisticsNo;
    @BindView(R.id.lv_logistics)
    CustomListView lvLogistics;
    @BindView(R.id.rl_nodata)
    RelativeLayout rl_nodata;
    @BindView(R.id.iv_no_data)
    ImageView iv_no_data;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;
    @BindView(R.id.tv_tel)
    TextView tv_tel;
    @BindView(R.id.ll_bohao)
    LinearLayout ll_bohao;
    private RefundLogisticsAdapter logisticsAdapter;
    /**
     * Steps from the first RefundLogistics record; element 0 is the one used for the status text.
     */
    private List<LogisticsBean> logisticsBeanList;
    private LogisticsBean logistics;
    private String refundId;
    /**
     * Courier phone from the latest refresh; empty or null hides the dial row and makes goBohao do
     * nothing.
     */
    private String logisticsMobile;

    @Override
    public void initView() {
        initTitleBar("物流详情");


        initLoading();

    }

    @Override
    public void initPresenter() {
        presenter = new OrderPresenter(this, OrderModel.class);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // Without an intent no request is made and the screen keeps its initial state.
        if (intent != null) {
            refundId = intent.getStringExtra("refundId");
            showWaitDialog();
            presenter.reqLogisticsRefund(refundId);
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        if ("reqLogisticsRefund".equals(arg)) {
            refreshData();
        }
    }

    public void refreshData() {
        // Only element 0 is read; a null or empty list returns without touching any view.
        List<RefundLogistics> refundLogisticsList = ((OrderModel) (presenter.model)).getRefundLogistics();
        if (refundLogisticsList != null && refundLogisticsList.size() > 0) {
            logisticsBeanList = refundLogisticsList.get(0).getList();
            logisticsMobile = refundLogisticsList.get(0).getLogisticsMobile();
            // Name and number are overwritten only when non-empty, so blanks keep whatever the
            // layout or a previous refresh showed.
            if (!BBCUtil.isEmpty(refundLogisticsList.get(0).getLogisticsName())) {
                tvLogisticsName.setText(refundLogisticsList.get(0).getLogisticsName());
            }
            if (!BBCUtil.isEmpty(refundLogisticsList.get(0).getPostId())) {
                tvLogisticsNo.setText(refundLogisticsList.get(0).getPostId());
            }

            if (logisticsBeanList != null && logisticsBeanList.size() > 0) {
                logistics = logisticsBeanList.get(0);
                // A missing status or an unlisted code leaves the status text as it
                // was.
                switch (String.valueOf(logistics.getStatustxt())) {
                    // 0=在途；1=已揽收；2=疑难；3=已签收；4=退签；5=同城派送中；6=退回；7=转单
                    case "0":
                        tvLogisticsState.setText("在途中");
                        break;
                    case "1":
                        tvLogisticsState.setText("已揽收");
                        break;
                    case "2":
                        tvLogisticsState.setText("疑难");
                        break;
                    case "3":
                        tvLogisticsState.setText("已签收");
                        break;
                    case "4":
                        tvLogisticsState.setText("退签");
                        break;
                    case "5":
                        tvLogisticsState.setText("同城派送中");
                        break;
                    case "6":
                        tvLogisticsState.setText("退回");
                        break;
                    case "7":
                        tvLogisticsState.setText("转单");
                        break;
                }


                // A new adapter is built on each refresh instead of updating the old one.
                logisticsAdapter = new RefundLogisticsAdapter(RefundPostDetialActivity.this,
                        logisticsBeanList);
                lvLogistics.setAdapter(logisticsAdapter);
                // Focusing the ScrollView and scrolling it to 0,0 brings it back to the top once
                // the list is filled.
                svMain.setFocusable(true);
                svMain.setFocusableInTouchMode(true);
                svMain.requestFocus();
                svMain.scrollTo(0, 0);

            } else {
                // No steps: the status says so, the list is hidden, and the empty panel shows its
                // image and text.
                tvLogisticsState.setText("暂无物流");
                lvLogistics.setVisibility(View.GONE);
                rl_nodata.setVisibility(View.VISIBLE);
                tv_no_data.setText("暂无相关物流信息～");
                iv_no_data.setImageResource(R.mipmap.no_refund_post);
                tv_no_data.setVisibility(View.VISIBLE);

            }
            // Dial row visibility is set on every refresh, so it follows the latest phone value.
            if (!BBCUtil.isEmpty(logisticsMobile)) {
                tv_tel.setText(logisticsMobile);
                ll_bohao.setVisibility(View.VISIBLE);
            } else {
                ll_bohao.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_refund_post_detial;
    }

    @OnClick(R.id.tv_bohao)
    public void goBohao() {
        // With logisticsMobile empty nothing happens; with a number N the dialer opens pre-filled
        // from the URI "tel:N", and ACTION_DIAL needs no call permission.
        if (BBCUtil.isEmpty(logisticsMobile))
            return;
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // 构造Uri对象
        Uri data = Uri.parse("tel:" + logisticsMobile);
        // 设置Data属性
        intent.setData(data);
        // 启动Activity
        startActivity(intent);
    }
    @Override
    public void refreshNet() {
        // Retries the same request with the stored refundId.
        super.refreshNet();
        showWaitDialog();
        presenter.reqLogisticsRefund(refundId);
    }

    @OnClick(R.id.tv_copy_logistics)
    public void onViewClicked() {
        // Copies the post id of the first step of the first record, not the number shown in
        // tvLogisticsNo; each level is checked for null and size, so a partial response shows the
        // failure toast.
        if (((OrderModel)presenter.model).getRefundLogistics()!=null && ((OrderModel)presenter.model).getRefundLogistics().size()>0
                && ((OrderModel)presenter.model) .getRefundLogistics().get(0)!=null
                && ((OrderModel)presenter.model).getRefundLogistics().get(0).getList()!=null
                && ((OrderModel)presenter.model).getRefundLogistics().get(0).getList().size()>0
                && ((OrderModel)presenter.model).getRefundLogistics().get(0).getList().get(0)!=null
                && !BBCUtil.isEmpty(((OrderModel)presenter.model).getRefundLogistics().get(0).getList().get(0).getPostId())){
            BBCUtil.copy(((OrderModel)presenter.model) .getRefundLogistics().get(0).getList().get(0).getPostId(),this);
            ToastUtil.show(this,"复制成功");
        }else{
            ToastUtil.show(this,"无法获取物流id");
        }
    }
}
