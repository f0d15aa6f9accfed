/*
 * Shows the user's withdrawable balance and bound payout accounts, checks an entered amount, and
 * submits a withdrawal through CashPresenter. Each onResume, refreshNet and RESULT_OK activity
 * result asks the presenter for the balance. update() receives "getUserWithDrawableAmount", stores
 * cashBean and rebuilds the account list, and most actions return early until that has happened.
 * goCommit picks a branch by the selected account's card type and bind status: it either submits,
 * or shows a dialog that may submit, open customer service or post message 2 to the handler to
 * open the bank card screen. A "withDrawByUser" update then opens the result screen for
 * REQ_SUCCESS.
 */
package com.ellanor.sudian.ui.cash;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.ToastUtil;
import com.example.test.andlang.widget.editview.CleanableEditText;
import com.ellanor.sudian.R;
import com.ellanor.sudian.adapter.CashTypeAdapter;
import com.ellanor.sudian.model.api.CashBean;
import com.ellanor.sudian.model.api.PayTypeBean;
import com.ellanor.sudian.model.local.CashModel;
import com.ellanor.sudian.myinterface.ConfirmOKI;
import com.ellanor.sudian.presenter.CashPresenter;
import com.ellanor.sudian.ui.widget.dialog.ConfirmDialog;
import com.ellanor.sudian.ui.widget.swipe.SwipeListView;
import com.ellanor.sudian.util.BBCUtil;
import com.ellanor.sudian.util.SDJumpUtil;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;
import java.util.Map;
import java.util.Observable;

/**
 * 提现
 */

public class CashActivity extends BaseLangActivity<CashPresenter> {

    public final static int REQ_BINDALI=100;//添加支付宝
    public final static int REQ_BINDCARD=101;//添加银行卡
    public final static int REQ_SUCCESS=102;//提现成功提交
    /**
     * Created on the activity's thread and also handed to CashTypeAdapter. Message 1 starts WeChat
     * authorization. Message 2, which goCommit's dialogs also post, opens BankNewActivity for
     * REQ_BINDCARD, so a RESULT_OK return reloads the balance.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Without a usable WeChat client it only shows a toast and returns before
                    // super.handleMessage.
                    if(BBCUtil.isWXAppInstalledAndSupported(CashActivity.this)){
                        ToastUtil.show(CashActivity.this,"授权绑定中，请稍候...");
                        // An existing authorization is deleted first and umAuthListener2 then
                        // requests the platform info. Both paths therefore end in
                        // umAuthListener.onComplete and presenter.bindWx with a fresh grant.
                        if(UMShareAPI.get(CashActivity.this).isAuthorize(CashActivity.this, SHARE_MEDIA.WEIXIN)){
                            UMShareAPI.get(CashActivity.this).deleteOauth(CashActivity.this, SHARE_MEDIA.WEIXIN,umAuthListener2);
                        }else{
                            UMShareAPI.get(CashActivity.this).getPlatformInfo(CashActivity.this, SHARE_MEDIA.WEIXIN, umAuthListener);
                        }
                    }else{
                        ToastUtil.show(CashActivity.this,"未检测到微信客户端，请安装");
                        return;
                    }
                    break;
                case 2://绑定银行卡
                    // Passes the real number of the first bank card, taken from getBankCard, along
                    // with cashBean's update flag, pop message, real name and card number.
                    // goCommit posts this message only after its cashBean null check.
                    Intent intent=new Intent(CashActivity.this, BankNewActivity.class);
                    intent.putExtra("accountNumberReal",getBankCard());
                    intent.putExtra("isUpdate",cashBean.isUpdate());

                    intent.putExtra("popCashMsg",cashBean.getPopCashMsg());

                    intent.putExtra("realName",cashBean.getRealName());
                    intent.putExtra("cardNo",cashBean.getCardNo());
                    ActivityUtil.getInstance().startResult(CashActivity.this,intent,REQ_BINDCARD);
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @BindView(R.id.lv_cashtype)
    SwipeListView lv_cashtype;
    @BindView(R.id.tv_cash_tip)
    TextView tv_cash_tip;
    @BindView(R.id.et_unionash_cash)
    CleanableEditText et_unionash_cash;

    @BindView(R.id.tv_cashtip_bottom)
    TextView tv_cashtip_bottom;
    @BindView(R.id.ll_cash_tip)
    LinearLayout ll_cash_tip;
    @BindView(R.id.tv_cash_overtip)
    TextView tv_cash_overtip;

    /**
     * Null until the first "getUserWithDrawableAmount" update. goCommit, goAllCash and the text
     * watcher return early while it is null.
     */
    private CashBean cashBean;
    /**
     * Rebuilt from cashBean's bound accounts each time the balance loads. goCommit reads the
     * selected account from it.
     */
    private CashTypeAdapter adapter;

    /**
     * Captured in goCommit and read again in update when "withDrawByUser" arrives, so the result
     * screen gets the amount that was submitted rather than the current field text.
     */
    private String amount;//本次提现金额
    /**
     * Account chosen at the last goCommit call. update uses its card type to label the result
     * screen and does nothing while it is null.
     */
    private PayTypeBean payTypeBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cash;
    }

    @Override
    public void initView() {
        // The right-hand title action opens CashListActivity, the withdrawal record list.
        initTitleBar(true, "提现", "提现记录", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(CashActivity.this, CashListActivity.class);
                ActivityUtil.getInstance().start(CashActivity.this,intent);
            }
        });

        //输入框改变事件
        et_unionash_cash.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                // Reads the field rather than s, trimmed. An empty field returns before the tip
                // views are touched, so they keep their last visibility.
                String money = et_unionash_cash.getText().toString().trim();
                if(BBCUtil.isEmpty(money)){
                    return ;
                }
                // A leading dot clears the whole field. Clearing fires the watcher again, which
                // then returns on the empty check.
                if (s.toString().startsWith(".")) {
                    s.clear();
                    return;
                }
                if (s.toString().contains(".")) {
                    int index = s.toString().indexOf(".");
                    int length = s.length();
                    // Keeps at most two decimals: for "12.345", index 2 and length 6 give 4 > 3,
                    // so the character at 5 is deleted, giving "12.34". The removed character is
                    // the last one. The edit fires the watcher
                    // again.
                    if (length - index > 3) {
                        s.delete(s.length() - 1, s.length());
                        return ;
                    }
                }

                // Before the balance has loaded there is no limit to compare against.
                if(cashBean==null){
                    return;
                }
                // Swaps the normal tip for the over-limit tip. With a cash amount of 100.0,
                // "100.01" shows tv_cash_overtip, while "100" keeps ll_cash_tip because equality
                // is allowed.
                if(Double.parseDouble(money)>cashBean.getCashAmount()){
                    ll_cash_tip.setVisibility(View.GONE);
                    tv_cash_overtip.setVisibility(View.VISIBLE);
                }else{
                    ll_cash_tip.setVisibility(View.VISIBLE);
                    tv_cash_overtip.setVisibility(View.GONE);
                }
            }
        });

        initLoading();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initPresenter() {
        // update reads results back from this presenter's model field.
        presenter = new CashPresenter(this, CashModel.class);
    }

    /**
     * Checks run in order: balance loaded, an account selected with an id above zero, a non-empty
     * amount, and an amount not over cashAmount. Each failure shows a toast except the first,
     * which returns silently. Card types 0 and 1 then check bigAmount. Card type 2 is handled
     * entirely through dialogs. Any other card type submits directly.
     */
    @OnClick(R.id.tv_commit)
    public void goCommit(){
        if(cashBean==null){
            return;
        }

        // A negative selected position means nothing is chosen. The null-item and id checks below
        // cover a selection whose data is incomplete.
        if(adapter==null||adapter.getSelectPosition()<0){
            ToastUtil.show(this,"请选择提现方式");
            return;
        }
        amount = et_unionash_cash.getText().toString().trim();
        PayTypeBean payBean = adapter.getSelectItem();
        payTypeBean=payBean;
        if(payBean==null){
            ToastUtil.show(this,"请选择提现方式");
            return;
        }
        // Final so the bind-status-3 dialog callback can still send it when the user answers
        // later.
        final long id = payBean.getId();
        if (id <= 0){
            ToastUtil.show(this,"请选择提现方式");
            return;
        }
        if(BBCUtil.isEmpty(amount)){
            ToastUtil.show(this,"请输入提现金额");
            return;
        }
        // The text watcher limits the value to two decimals, and an amount equal to cashAmount
        // passes.
        double dets=Double.parseDouble(amount);
        if(dets>cashBean.getCashAmount()){
            ToastUtil.show(this,"金额已超过可提金额");
            return;
        }
        if(payBean.getCardType() == 0 || payBean.getCardType() == 1){
            // A bigAmount of zero or less turns the limit off. With bigAmount 5000, an amount of
            // 6000 on card type 0 or 1 shows the information-only dialog and returns, while 4000
            // falls through to submission. Card type 2 never gets this check.
            if(cashBean.getBigAmount()>0&&dets>cashBean.getBigAmount()){
                new ConfirmDialog(this, "大额提现请选择银行卡", "", "确定", new ConfirmOKI() {
                    @Override
                    public void executeOk() {

                    }

                    @Override
                    public void executeCancel() {

                    }
                }).hiddenOkBtn();
                return ;
            }
        }else if (payBean.getCardType() == 2){

            if(payBean.getBindStatus()==3){//绑定状态为3时，确认打款信息
                // Builds the payout text, adding the bank line only when a bank name is present.
                // In this dialog executeOk opens customer service and executeCancel submits the
                // withdrawal.
                String content="";
                if(!BBCUtil.isEmpty(payBean.getBankName())){
                    content="该笔提现将打款至\n银行："+payBean.getBankName()+"\n";
                }else{
                    content="该笔提现将打款至\n";
                }
                content+="卡号："+payBean.getAccountNumber();
                new ConfirmDialog(this, content, "联系客服", "确定", new ConfirmOKI() {
                    @Override
                    public void executeOk() {
                        SDJumpUtil.goZXKF(CashActivity.this);
                    }

                    @Override
                    public void executeCancel() {
                        showWaitDialog();
                        presenter.withDrawByUser(amount,""+id);
                    }
                }).showClose();

                return;
            }
            // Other bind statuses never submit. With a pop message, statuses 0, 1 and 2 offer to
            // open the bank card screen through handler message 2, and any other status only shows
            // the message. Without a pop message a generic retry notice appears.
            if(!BBCUtil.isEmpty(cashBean.getPopMsg())) {
                //验证卡
                if (payBean.getBindStatus() == 0||payBean.getBindStatus() == 1) {
                    //展示弹框
                    new ConfirmDialog(this, cashBean.getPopMsg(), "马上完善", "知道了", new ConfirmOKI() {
                        @Override
                        public void executeOk() {
                            if (handler != null){
                                handler.sendEmptyMessage(2);
                            }
                        }

                        @Override
                        public void executeCancel() {
                        }
                    });
                } else if(payBean.getBindStatus() == 2){
                    new ConfirmDialog(this, cashBean.getPopMsg(), "去修改", "知道了", new ConfirmOKI() {
                        @Override
                        public void executeOk() {
                            if (handler != null){
                                handler.sendEmptyMessage(2);
                            }
                        }

                        @Override
                        public void executeCancel() {
                        }
                    });
                }else{
                    new ConfirmDialog(this, cashBean.getPopMsg(), "", "知道了", new ConfirmOKI() {
                        @Override
                        public void executeOk() {

                        }

                        @Override
                        public void executeCancel() {

                        }
                    }).hiddenOkBtn();
                }
            }else{
                new ConfirmDialog(this, "暂时无法提现，请稍后重试。", "", "知道了", new ConfirmOKI() {
                    @Override
                    public void executeOk() {

                    }

                    @Override
                    public void executeCancel() {

                    }
                }).hiddenOkBtn();
            }
            // Returns so card type 2 never reaches the direct submission below.
            return;
        }
        // Reached for card types 0 and 1 under the large-amount limit, and for any card type other
        // than 0, 1 and 2. The id is sent as a decimal string.
        showWaitDialog();
        presenter.withDrawByUser(amount,""+id);
    }

    @Override
    public void update(Observable o, Object arg) {
        if ("getUserWithDrawableAmount".equals(arg)) {
            //获取提现信息
            cashBean = presenter.model.getCashBean();
            // Builds a new adapter around the handler on every load, then sizes the list to the
            // height of its rows.
            adapter=new CashTypeAdapter(this,cashBean.getBindAccRecodes(),handler);
            lv_cashtype.setAdapter(adapter);
            BaseLangUtil.setListViewHeightBasedOnChildren(lv_cashtype);
            // Uses the same two-decimal formatter that goAllCash writes into the field.
            tv_cash_tip.setText("可提现金额"+ BBCUtil.getDoubleFormat2(cashBean.getCashAmount())+"元");
            // The bottom tip keeps its layout text when withdrawMsg is empty.
            if(!BBCUtil.isEmpty(cashBean.getWithdrawMsg())){
                tv_cashtip_bottom.setText(cashBean.getWithdrawMsg());
            }
        }else if ("bindWx".equals(arg)) {
                // A completed WeChat binding reloads the balance so the account list shows the new
                // binding.
                showWaitDialog();
                presenter.getUserWithDrawableAmount();
            } else if ("withDrawByUser".equals(arg)) {
            // Stops here when goCommit never recorded an account.
            if(payTypeBean == null) return;
            Intent intent=new Intent(this,CashResultActivity.class);
            intent.putExtra("explanMsg",cashBean.getExplanMsg());
            intent.putExtra("amount",amount);
            String name = "";
            String account = "";
            // Card type 0 is labelled Alipay with its account number, 1 WeChat with its account
            // holder, and 2 bank card with its account number. Any other type sends empty strings.
            if(payTypeBean.getCardType() == 0){
                name = "支付宝";
                account = payTypeBean.getAccountNumber();
            }else if(payTypeBean.getCardType() == 1){
                name = "微信";
                account = payTypeBean.getAccounTholder();
            }else if(payTypeBean.getCardType() == 2){
                name = "银行卡";
                account = payTypeBean.getAccountNumber();
            }
            intent.putExtra("name",name);
            intent.putExtra("account",account);
            // Started for REQ_SUCCESS, so a RESULT_OK return reloads the balance.
            ActivityUtil.getInstance().startResult(this,intent,REQ_SUCCESS);
        }
    }

    @OnClick(R.id.tv_cash_all)
    public void goAllCash(){
        if(cashBean==null){
            return;
        }
        // Writing the field fires the text watcher, which re-runs the decimal and limit checks on
        // the formatted value.
        et_unionash_cash.setText(BBCUtil.getDoubleFormat2(cashBean.getCashAmount()));
    }

    /**
     * Receives the WeChat profile map from getPlatformInfo and hands it to presenter.bindWx. An
     * error or cancel only shows a toast.
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            showWaitDialog();
            presenter.bindWx(map);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            ToastUtil.show(getApplicationContext(), "授权失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            ToastUtil.show(getApplicationContext(), "授权取消");
        }
    };

    /**
     * Used only for deleteOauth. Once the old authorization is removed it requests the platform
     * info again. On error or cancel nothing further happens.
     */
    private UMAuthListener umAuthListener2 = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            UMShareAPI.get(CashActivity.this).getPlatformInfo(CashActivity.this, SHARE_MEDIA.WEIXIN, umAuthListener);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {

        }
    };

    /**
     * Returns the real account number of the first card-type-2 account that has one. It returns an
     * empty string when cashBean, its list or such an entry is missing.
     */
    public String getBankCard(){
        String ba="";

        if(cashBean!=null){
            List<PayTypeBean> list=cashBean.getBindAccRecodes();
            if(list!=null){
                for(PayTypeBean  bean:list){
                    if(bean.getCardType()==2&&!BBCUtil.isEmpty(bean.getAccountNumberReal())){
                        ba=bean.getAccountNumberReal();
                        break;
                    }
                }
            }
        }
        return ba;
    }

    /**
     * Any RESULT_OK result reloads the balance, whatever the request code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(resultCode==RESULT_OK){
                showWaitDialog();
                presenter.getUserWithDrawableAmount();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void refreshNet() {
        super.refreshNet();
        showWaitDialog();
        presenter.getUserWithDrawableAmount();
    }

    /**
     * Reloads on every resume, so returning from any screen shows the current balance and
     * accounts.
     */
    @Override
    protected void onResume() {
        super.onResume();
        showWaitDialog();
        presenter.getUserWithDrawableAmount();
    }
}
