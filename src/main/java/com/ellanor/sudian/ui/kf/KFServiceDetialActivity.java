/*
 * Shows the progress of one service request, loaded by the "id" extra of the launching intent, and
 * lets the user cancel it. initData shows the wait dialog and asks KFPresenster for the details.
 * update with "reqProblemDetial" then fills the screen from the model's ServiceProgress: the
 * address-change section when the service type is 1, the other-service section otherwise. A
 * ConfirmDialog built with this activity as its callback routes OK to executeOk, which requests
 * cancellation; "cancelProblem" hides the button and finishes with result 200. refreshNet reruns
 * the load.
 */
package com.ellanor.sudian.ui.kf;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.ToastUtil;
import com.ellanor.sudian.R;
import com.ellanor.sudian.adapter.KFImageAdapter;
import com.ellanor.sudian.model.api.ADBean;
import com.ellanor.sudian.model.api.ServiceProgress;
import com.ellanor.sudian.model.local.KFModel;
import com.ellanor.sudian.myinterface.ConfirmOKI;
import com.ellanor.sudian.presenter.KFPresenster;
import com.ellanor.sudian.ui.widget.CustomGridView;
import com.ellanor.sudian.ui.widget.dialog.ConfirmDialog;
import com.ellanor.sudian.util.BBCUtil;
import com.ellanor.sudian.util.SDJumpUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

public class KFServiceDetialActivity extends BaseLangActivity<KFPresenster> implements ConfirmOKI{

    @BindView(R.id.tv_order_status_desc)
    TextView tvOrderStatusDesc;

    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;

    @BindView(R.id.tv_problem_no)
    TextView tvProblemNo;

    @BindView(R.id.tv_submit_time)
    TextView tvSubmitTime;

    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;

    @BindView(R.id.ll_order_no)
    LinearLayout llOrderNo;

    @BindView(R.id.tv_send_to_phone)
    TextView tvSendToPhone;

    @BindView(R.id.tv_addr)
    TextView tvAddr;

    @BindView(R.id.bt_order_cancel)
    Button btOrderCancel;

    @BindView(R.id.feedback_content)
    TextView feedbackContent;

    @BindView(R.id.gv_image)
    CustomGridView gvImage;

    @BindView(R.id.ll_image)
    LinearLayout llImage;

    @BindView(R.id.scroll_view)
    ScrollView scrollView;

    @BindView(R.id.ll_modify_address)
    LinearLayout llModifyAddress;

    @BindView(R.id.ll_other_service)
    LinearLayout llOtherService;

    /**
     * Filled from the "id" extra, which KFOtherServiceActivity sets after a successful submit.
     */
    private String id;
    /**
     * Null until details load. The value "1" picks the address-change layout in update and the
     * stronger warning in the cancel prompt.
     */
    private String type;
    /**
     * Latest loaded detail, which the copy buttons read later.
     */
    private ServiceProgress service;
    private KFImageAdapter adapter;

    @Override
    public void initView() {
        initLoading();
        id=getIntent().getStringExtra("id");
    }

    @Override
    public void initPresenter() {
        presenter=new KFPresenster(this, KFModel.class);
    }

    @Override
    public void initData() {
        showWaitDialog();
        presenter.reqProblemDetial(id);
    }

    @Override
    public void update(Observable observable, Object data) {
        if("reqProblemDetial".equals(data)){
            service=presenter.model.getProgressDetial();

            // Concatenation with "" turns the service type into a string, e.g. 1 becomes "1".
            type=service.getServiceType()+"";
            if("1".equals(type)){
                initTitleBar("修改订单地址");
            }else{
                initTitleBar("其他服务");
            }
            tvOrderStatusDesc.setText(service.getDescTitle());

            // Schedules 0 and 1 keep the cancel button visible and 4 hides it; any other value
            // leaves the status text and the button as they were.
            switch (service.getSchedule()){
                case 0:
                    tvOrderStatus.setText("申请已提交");
                    btOrderCancel.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    tvOrderStatus.setText("申请处理中");
                    btOrderCancel.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    tvOrderStatus.setText("申请已完结");
                    btOrderCancel.setVisibility(View.GONE);
                    break;
            }
            tvProblemNo.setText(service.getTradeProblemNo());
            tvSubmitTime.setText(service.getCreateTimeStr());

            if("1".equals(type)){
                llModifyAddress.setVisibility(View.VISIBLE);
                llOtherService.setVisibility(View.GONE);
                // Name and phone are separated by a full-width space, and the address parts by
                // single spaces, e.g. province P, city C, town T, street A gives "P C T A".
                tvSendToPhone.setText(service.getTradeUpdateAdr().getSndTo()+"　"+service.getTradeUpdateAdr().getTel());
                tvAddr.setText(service.getTradeUpdateAdr().getProvince()+" "+
                        service.getTradeUpdateAdr().getCity()+" "+
                        service.getTradeUpdateAdr().getTown()+" "+
                        service.getTradeUpdateAdr().getAdr());
            }else{
                llModifyAddress.setVisibility(View.GONE);
                llOtherService.setVisibility(View.VISIBLE);
                feedbackContent.setText(service.getDescription());
                // getImgList must return non-null for this loop. The adapter here gets null in
                // place of a handler, and with no images the whole image section is hidden.
                List<String> images=new ArrayList<>();
                for(ADBean adBean:service.getImgList()){
                    images.add(adBean.getImgUrl());
                }
                if(images.size()>0){
                    adapter=new KFImageAdapter(this,images,null);
                    gvImage.setAdapter(adapter);
                    llImage.setVisibility(View.VISIBLE);
                }else{
                    llImage.setVisibility(View.GONE);
                }

            }

            // The order number row shows only when the detail carries a non-empty trade number.
            if(!BBCUtil.isEmpty(service.getTradeNo())){
                llOrderNo.setVisibility(View.VISIBLE);
                tvOrderNo.setText(service.getTradeNo());
            }else{
                llOrderNo.setVisibility(View.GONE);
            }
            // Returns to the top after the contents change.
            scrollView.smoothScrollTo(0,0);

        }else if("cancelProblem".equals(data)){
            btOrderCancel.setVisibility(View.GONE);
            ToastUtil.show(this,"取消成功");
            // Finishes with result code 200 and the original intent, so the caller can see that a
            // cancel happened.
            ActivityUtil.getInstance().exitResult(this,getIntent(),200);
        }
    }
    @Override
    public void refreshNet() {
        super.refreshNet();
        initData();
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_kfservice_detial;
    }

    @OnClick({R.id.bt_order_cancel, R.id.iv_order_service, R.id.tv_copy_order_no, R.id.tv_copy_problem_no})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_order_cancel:
                // Type "1" gets a warning that the request cannot be made again; other types get a
                // plain confirmation. Either way OK reaches executeOk.
                if("1".equals(type))
                    new ConfirmDialog(this,"取消申请后将无法再次申请，请悉知！",this);
                else
                    new ConfirmDialog(this,"是否确定取消申请",this);


                break;
            case R.id.iv_order_service:
                SDJumpUtil.goZXKF(this);
                break;
            case R.id.tv_copy_order_no:
                // Copies from the loaded detail, so it reads service as set by the last
                // "reqProblemDetial".
                BBCUtil.copy(service.getTradeNo(),this);
                ToastUtil.show(this,"已经复制到剪切板");
                break;
            case R.id.tv_copy_problem_no:
                BBCUtil.copy(service.getTradeProblemNo(),this);
                ToastUtil.show(this,"已经复制到剪切板");
                break;
        }
    }

    @Override
    public void executeOk() {
        showWaitDialog();
        presenter.cancelProblem(id);
    }

    @Override
    public void executeCancel() {

    }
}
