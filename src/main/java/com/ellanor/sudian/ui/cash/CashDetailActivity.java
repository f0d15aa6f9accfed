/*
 * Shows one withdrawal record. initData reads the "id" extra and asks CashPresenter for its
 * details. update, on "getWithdrawDetailsById", copies the model's CashHistoryBean into the views,
 * and refreshNet repeats the request with the same id. Status and channel codes become Chinese
 * labels, and the service fee and reason rows appear only when they have content.
 */
package com.ellanor.sudian.ui.cash;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.DateUtil;
import com.ellanor.sudian.R;
import com.ellanor.sudian.model.api.CashHistoryBean;
import com.ellanor.sudian.model.local.CashModel;
import com.ellanor.sudian.presenter.CashPresenter;
import com.ellanor.sudian.util.BBCUtil;
import com.ellanor.sudian.util.SDJumpUtil;

import java.util.Observable;

public class CashDetailActivity extends BaseLangActivity<CashPresenter> {


    @BindView(R.id.tv_cash_money)
    TextView tv_cash_money;
    @BindView(R.id.tv_cash_state)
    TextView tv_cash_state;
    @BindView(R.id.tv_cash_time)
    TextView tv_cash_time;
    @BindView(R.id.tv_cash_whree)
    TextView tv_cash_whree;
    @BindView(R.id.tv_cash_kou)
    TextView tv_cash_kou;
    @BindView(R.id.tv_cash_reason)
    TextView tv_cash_reason;
    @BindView(R.id.rl_cash_reason)
    RelativeLayout rl_cash_reason;
    @BindView(R.id.btn_lxkf)
    Button btn_lxkf;


    @BindView(R.id.tv_service_fee)
    TextView tv_service_fee;
    @BindView(R.id.rl_service_fee)
    RelativeLayout rl_service_fee;

    /**
     * Set only from the launching intent and reused by refreshNet, so it stays null when there was
     * no intent.
     */
    private String id;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cash_detail;
    }

    @Override
    public void initView() {
        initTitleBar(true, "提现详情");
        initLoading();
    }

    @Override
    public void initData() {
        Intent intent=getIntent();
        // Without an intent no request is made and the views keep their layout contents.
        if(intent!=null){
            id=intent.getStringExtra("id");
            showWaitDialog();
            presenter.getWithdrawDetailsById(id);
        }
    }

    @Override
    public void initPresenter() {
        presenter=new CashPresenter(this, CashModel.class);
    }

    @OnClick(R.id.btn_lxkf)
    public void goLXKF(){
        SDJumpUtil.goZXKF(this);
    }

    @Override
    public void update(Observable o, Object arg) {
        if("getWithdrawDetailsById".equals(arg)){
            CashHistoryBean  bean=presenter.model.getCashHistoryBean();
            if(bean!=null){
                // surplusMoney and fee both go through the two-decimal formatter.
                tv_cash_money.setText(BBCUtil.getDoubleFormat2(bean.getSurplusMoney()));

                tv_cash_kou.setText(BBCUtil.getDoubleFormat2(bean.getFee()));

                // States 1 and 3 both read as failure and show the customer service button. State
                // 0 is success and 2 is waiting for payout. Any other state leaves the text
                // unchanged.
                int state=bean.getState();
                if(state==0){
                    tv_cash_state.setText("提现成功");
                }else if(state==1){
                    tv_cash_state.setText("提现失败");
                    btn_lxkf.setVisibility(View.VISIBLE);//失败时才有的选项
                }else if(state==2){
                    tv_cash_state.setText("等待打款");
                }else if(state==3){
                    tv_cash_state.setText("提现失败");
                    btn_lxkf.setVisibility(View.VISIBLE);//失败时才有的选项
                }

                // Multiplying by the long literal 1000L makes the product a long even when
                // getUpdateTime returns an int, so 2000000000 becomes 2000000000000 without
                // overflow. The result is passed as a decimal string.
                tv_cash_time.setText(DateUtil.timeStamp2Date(""+bean.getUpdateTime()*1000L,"yyyy-MM-dd HH:mm:ss"));
                // Type codes here run from 1 (1 Alipay, 2 WeChat, 3 bank card), unlike the card
                // types 0 to 2 used in CashActivity. Any other code leaves the layout text in
                // place.
                int wherestr=bean.getType();
                if(wherestr==1){
                    tv_cash_whree.setText("支付宝");
                }else if(wherestr==2){
                    tv_cash_whree.setText("微信");
                }else if(wherestr==3){
                    tv_cash_whree.setText("银行卡");
                }
                // The fee row is hidden for zero or negative charges, so it never shows 0.00.
                if(bean.getIntSerCharge()>0){
                    rl_service_fee.setVisibility(View.VISIBLE);
                    tv_service_fee.setText(BBCUtil.getDoubleFormat2(bean.getIntSerCharge()));
                }else{
                    rl_service_fee.setVisibility(View.GONE);
                }

                // The reason row appears for any non-empty message, whatever the state.
                if(!BBCUtil.isEmpty(bean.getMessage())){
                    rl_cash_reason.setVisibility(View.VISIBLE);
                    tv_cash_reason.setText(bean.getMessage());
                }else{
                    rl_cash_reason.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void refreshNet() {
        // Retries with the intent's id after the base class's own refresh handling.
        super.refreshNet();
        showWaitDialog();
        presenter.getWithdrawDetailsById(id);
    }
}
