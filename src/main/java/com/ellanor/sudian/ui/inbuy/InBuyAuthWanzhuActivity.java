/*
 * Screen for granting VIP authorization quota to another user by a 9-character invitation code,
 * and for transferring the remaining quota. Each action shows a wait dialog and calls the
 * presenter; the presenter later calls update with a string tag naming the finished request, and
 * update reads the matching bean from the presenter's model to refresh counts or open a dialog.
 * The dialogs are given the shared handler, whose message codes 1 to 3 become further presenter
 * requests. A finished grant, exchange or transfer, or a RESULT_OK from the apply screen, reloads
 * the init data so the shown counts stay current.
 */
package com.ellanor.sudian.ui.inbuy;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.ToastUtil;
import com.example.test.andlang.widget.editview.CleanableEditText;
import com.ellanor.sudian.R;
import com.ellanor.sudian.model.api.AuthInitBean;
import com.ellanor.sudian.model.api.InBuyAuthUserBean;
import com.ellanor.sudian.model.api.InbuyAuthWanzhuBean;
import com.ellanor.sudian.model.local.InbuyModel;
import com.ellanor.sudian.myinterface.ConfirmOKI;
import com.ellanor.sudian.presenter.InbuyPresenter;
import com.ellanor.sudian.ui.widget.dialog.InBuyAuthChangeDialog;
import com.ellanor.sudian.ui.widget.dialog.WanzhuAuthDialog;
import com.ellanor.sudian.ui.widget.dialog.WanzhuAuthExchangeDialog;
import com.ellanor.sudian.util.BBCUtil;

import java.util.Map;
import java.util.Observable;

/**
 * 玩主授权
 */
public class InBuyAuthWanzhuActivity extends BaseLangActivity<InbuyPresenter>{

    /**
     * Request code for the apply screen; onActivityResult checks it before reloading.
     */
    public static final int APPLY_REQUEST = 100;

    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_auth_less_count)
    TextView tvAuthLessCount;
    @BindView(R.id.tv_auth_complate_num)
    TextView tvAuthComplateNum;
    @BindView(R.id.tv_apply_auth_num)
    TextView tvApplyAuthNum;
    @BindView(R.id.ll_apply_auth_num)
    LinearLayout llApplyAuthNum;
    @BindView(R.id.et_auth_user)
    CleanableEditText etAuthUser;
    @BindView(R.id.tv_auth_change_point)
    TextView tv_auth_change_point;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.view_bg)
    View view_bg;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.sv_main)
    ScrollView sv_main;

    private InBuyAuthChangeDialog authChangeDialog;

    /**
     * Latest init response, null until the first reqAuthWanzhuInit result arrives. The transfer
     * click depends on it, so that button does nothing before then.
     */
    private AuthInitBean authInitBean;
    /**
     * Set only when an init bean arrives, so a null response keeps the previous value.
     */
    private boolean isShowApply;
    @Override
    public void initView() {
        initLoading();
        // The title bar's right-hand action opens the quota record screen.
        initTitleBar(true,"授权玩主", "名额记录",new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(InBuyAuthWanzhuActivity.this,InBuyAuthRecordActivity.class);
                ActivityUtil.getInstance().start(InBuyAuthWanzhuActivity.this,intent);
            }
        });

        // Integer arithmetic gives alpha 76 of 255, a dimmed button for the empty field. It only
        // changes the look; the tv_ok click rejects empty input on its own.
        tvOk.getBackground().setAlpha(30 * 255/100);

        etAuthUser.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Switches between alpha 255 and 76 on every edit, so clearing the field in update
            // dims the button again.
            @Override
            public void afterTextChanged(Editable editable) {
                if(editable.length()>0){
                    tvOk.getBackground().setAlpha(100 * 255/100);
                }else{
                    tvOk.getBackground().setAlpha(30 * 255/100);
                }
            }
        });

        // Started for a result so that onActivityResult can reload the counts when the apply
        // screen returns RESULT_OK.
        llApplyAuthNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(InBuyAuthWanzhuActivity.this,InBuyApplyAuthActivity.class);
                ActivityUtil.getInstance().startResult(InBuyAuthWanzhuActivity.this,intent,APPLY_REQUEST);
            }
        });
    }

    @Override
    public void initPresenter() {
        presenter = new InbuyPresenter(this, InbuyModel.class);
    }

    @Override
    public void initData() {
        showWaitDialog();
        presenter.reqAuthWanzhuInit();
    }

    @Override
    public void update(Observable o, Object arg) {
        // These tags must match the strings the presenter passes to observers, or the branch never
        // runs.
        if ("reqAuthWanzhuInit".equals(arg)){
            authInitBean = ((InbuyPresenter)presenter).model.getAuthInitBean();
            if(authInitBean!=null){
                isShowApply = authInitBean.getStatistics()!=null && authInitBean.getStatistics().isIfShowScore();// 玩主是否显示申请

                tvInfo.setText(authInitBean.getTITLE_MSG());
                if(authInitBean.getStatistics()!=null) {
                    tvAuthLessCount.setText(String.valueOf(authInitBean.getStatistics().getRemainNum()));
                    // Math.abs shows a negative used count as positive, e.g. -3 is displayed as 3.
                    tvAuthComplateNum.setText(String.valueOf(Math.abs(authInitBean.getStatistics().getHaveUseNum())));
                }else{
                    // Without statistics, both counters show 0 rather than keeping stale values.
                    tvAuthLessCount.setText(String.valueOf(0));
                    tvAuthComplateNum.setText(String.valueOf(0));
                }
            }
            if(isShowApply){
                llApplyAuthNum.setVisibility(View.VISIBLE);
                tv_auth_change_point.setVisibility(View.GONE);
                // isShowApply can only be true when statistics were non-null, so getStatistics()
                // here is not null whenever authInitBean is set.
                if(authInitBean!=null) tvApplyAuthNum.setText(""+authInitBean.getStatistics().getApplyUserNum());
            }else{
                llApplyAuthNum.setVisibility(View.GONE);
                tv_auth_change_point.setVisibility(View.GONE);
            }

            // Content is revealed once the init tag arrives, even if the bean was null.
            view_bg.setVisibility(View.VISIBLE);
            sv_main.setVisibility(View.VISIBLE);
        }else if ("reqAuthWanzhuPoint".equals(arg)){
            InbuyAuthWanzhuBean inbuyAuthWanzhuBean = ((InbuyPresenter)presenter).model.getInbuyAuthWanzhuBean();
            if(inbuyAuthWanzhuBean!=null){
                // The dialog gets the shared handler, whose case 1 turns its message into
                // exchangeGrantVip.
                new WanzhuAuthExchangeDialog(this,inbuyAuthWanzhuBean,handler);
            }
        }else if ("exchangeGrantVip".equals(arg)){
            // After an exchange the quota counts have changed, so the init data is fetched again.
            showWaitDialog();
            presenter.reqAuthWanzhuInit();
        }else if ("grantUserVip".equals(arg)){
            // Clearing the code also dims tvOk through the text watcher.
            etAuthUser.setText("");
            showWaitDialog();
            presenter.reqAuthWanzhuInit();
        }else if ("getUserInfo".equals(arg)){
            InBuyAuthUserBean inBuyAuthUserBean =   ((InbuyPresenter)presenter).model.getInBuyAuthUserBean();
            if(inBuyAuthUserBean!=null){
                if(inBuyAuthUserBean.getUserInfo()!=null) {
                    tvNoData.setVisibility(View.GONE);
                    // On confirm, the grant goes to the looked-up user's id; its result returns as
                    // the grantUserVip tag, which clears the input and reloads.
                    new WanzhuAuthDialog(this, inBuyAuthUserBean.getUserInfo(), new ConfirmOKI() {
                        @Override
                        public void executeOk() {
                            showWaitDialog();
                            presenter.grantUserVip(inBuyAuthUserBean.getUserInfo().getUserId());
                        }

                        @Override
                        public void executeCancel() {

                        }
                    });
                } else {
                    // The user was not found, so the server's message is shown in place of the
                    // dialog.
                    tvNoData.setText(inBuyAuthUserBean.getMessage());
                    tvNoData.setVisibility(View.VISIBLE);
                }
            }else{
                // A null bean gets a fixed "invalid invitation code" message.
                tvNoData.setVisibility(View.VISIBLE);
                tvNoData.setText("邀请码有误，查询不到该用户");
            }
        }else if ("reqAuthChange".equals(arg)){
            // The transfer dialog is closed before reloading so that it does not show old counts.
            if(authChangeDialog!=null){
                authChangeDialog.cancelDialog();
            }
            initData();
        }else if ("getAuthChangeUserInfo".equals(arg)){
            InBuyAuthUserBean authChangeUserBean =   ((InbuyPresenter)presenter).model.getInBuyAuthUserBean();
            // The looked-up user is passed on only while the transfer dialog is still open;
            // otherwise the result is dropped.
            if(authChangeDialog!=null && authChangeDialog.isShowing()){
                authChangeDialog.setIsCheck(authChangeUserBean);
            }

        }
    }


    @OnClick({R.id.tv_auth_change_point,R.id.tv_transfer_auth_num,R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_auth_change_point: // 玩主积分兑换
                showWaitDialog();
                presenter.reqAuthWanzhuPoint();
                break;
            case R.id.tv_ok: // 授权
                // Empty or blank input is ignored without a message.
                if(BBCUtil.isEmpty(etAuthUser.getText().toString().trim())){
                    return;
                }
                // The trimmed length must be exactly 9; " 12345678 " trims to 8 characters and
                // shows the toast.
                if(etAuthUser.getText().toString().trim().length()!=9){
                    ToastUtil.show(this,"请输入9位邀请码");
                    return;
                }
                showWaitDialog();
                presenter.getUserInfo(etAuthUser.getText().toString().trim());
                // The keyboard is hidden after the lookup is sent, so it does not cover the result
                // dialog.
                hideInput(this,etAuthUser);
                break;
            case R.id.tv_transfer_auth_num://转移名额
                // Nothing happens until init data with statistics has loaded.
                if(authInitBean ==null || authInitBean.getStatistics() ==null){
                    return;
                }
                if(authInitBean.getStatistics().getRemainNum() ==0){
                    ToastUtil.show(this,"您当前可授权名额不足无法转移");
                    return;
                }
                // The reference is kept so that update can pass the looked-up user to this dialog
                // and close it after the transfer.
                authChangeDialog = new InBuyAuthChangeDialog(this,authInitBean.getStatistics(),handler);
                break;
        }
    }

    /**
     * Receives the dialogs' results. Cases 1 and 2 expect msg.obj to give a usable string (a
     * code); case 3 expects a Map of transfer parameters. Every case starts a presenter request
     * whose result comes back through update.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 1://积分兑换
                    showWaitDialog();
                    presenter.exchangeGrantVip(msg.obj.toString());
                    break;
                case 2://获取转移用户信息
                    showWaitDialog();
                    presenter.getAuthChangeUserInfo(msg.obj.toString());
                    break;
                case 3://转移名额
                    Map map = (Map) msg.obj ;
                    showWaitDialog();
                    presenter.reqAuthChange(map);
                    break;
            }
        }
    };
    /**
     * 隐藏键盘
     */
    public void hideInput(Context context,View v){
        // Uses the view's window token to close the soft keyboard that belongs to that window.
        InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(),0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the apply screen reloads; a cancel leaves the screen
        // unchanged.
        if(APPLY_REQUEST == requestCode && RESULT_OK == resultCode){
            initData();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wanzhu_auth;
    }
}
