/*
 * Runs a phone-binding screen where the user enters a mobile number and an SMS or voice
 * verification code, and each request goes through LoginPresenter. The presenter reports back
 * through update() with a string tag. On a successful bind, update() saves the returned account to
 * shared preferences and then takes one of several paths: it finishes with result 200, continues
 * to profile completion, opens the new-user gift page, or opens a further check screen. After an
 * SMS is sent, a worker thread runs a countdown and posts one message per second to the
 * main-thread handler. The handler locks the send button and reveals the voice-code link. The
 * extra map read in initData supplies wxOpenid and the other values used later by the follow-up
 * requests.
 */
package com.ellanor.sudian.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.http.ExecutorServiceUtil;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.ButtonUtil;
import com.example.test.andlang.util.ToastUtil;
import com.example.test.andlang.widget.editview.CleanableEditText;
import com.ellanor.sudian.ui.safe.SafeImgPwdActivity;
import com.ellanor.sudian.R;
import com.ellanor.sudian.SuDianApp;
import com.ellanor.sudian.model.api.UserAccount;
import com.ellanor.sudian.model.local.LoginModel;
import com.ellanor.sudian.myinterface.ConfirmOKI;
import com.ellanor.sudian.presenter.LoginPresenter;
import com.ellanor.sudian.ui.mine.AAuthActivity;
import com.ellanor.sudian.ui.web.WebViewActivity;
import com.ellanor.sudian.ui.widget.dialog.ConfirmDialog;
import com.ellanor.sudian.ui.widget.dialog.LoginTipDialog;
import com.ellanor.sudian.util.BBCUtil;
import com.ellanor.sudian.util.Constants;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Observable;

/**
 * 绑定手机号
 */
public class BindPhoneActivity extends BaseLangActivity<LoginPresenter> {
    /**
     * Link for requesting a voice code. Its text switches between the prompt and tipStr, and that
     * text doubles as the flag telling sendVoidCode whether a voice code was already sent.
     */
    @BindView(R.id.tv_yycode)
    TextView tv_yycode;
    /**
     * Divider beside the voice link, made visible only together with it.
     */
    @BindView(R.id.view_right_line)
    View view_right_line;
    @BindView(R.id.ce_bind_mobile)
    CleanableEditText ce_bind_mobile;
    @BindView(R.id.ce_bind_code)
    CleanableEditText ce_bind_code;
    @BindView(R.id.btn_register_send_code)
    Button btn_register_send_code;
    @BindView(R.id.btn_bindphone)
    Button btn_bindphone;
    @BindView(R.id.tv_tip)
    TextView tv_tip;

    /**
     * Shown on the voice link after a voice code is sent successfully. sendVoidCode compares
     * against it to ignore further taps.
     */
    private final String tipStr = "请注意接听电话";
    /**
     * Set only by the "updateMobile" branch of update(). goNext and the "updateNickName" branch
     * read it, so they rely on that branch having run first.
     */
    private UserAccount userAccount;
    /**
     * Stays null when the activity has no intent. goBindPhone passes it to the presenter
     * unchanged.
     */
    private Map<String, String> data;//页面传入参数
    /**
     * Assigned only in the "updateNickName" branch. The "updateWxCheck" branch, reached from this
     * dialog's OK button, calls cancelDialog on it.
     */
    private LoginTipDialog loginTipDialog;//登录提示弹窗

    @Override
    public void initView() {
        initLoading();
        ce_bind_mobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both inputs re-run changeButtonState after every edit, so the button states
                // always follow the current text.
                changeButtonState();
            }
        });

        ce_bind_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                changeButtonState();
            }
        });
        // The voice link starts on its prompt text, the same text sendCode restores.
        tv_yycode.setText("没收到短信?");
        tv_yycode.setTextColor(getResources().getColor(R.color.colorBlackText3));
    }

    /**
     * Enables the bind button only when both trimmed inputs are non-empty. It toggles the
     * send-code button only while that button shows its idle or retry label, by whether the number
     * passes isMobile. During a countdown the label reads, for example, "45S", which matches
     * neither label, so typing cannot re-enable the button mid-countdown.
     */
    public void changeButtonState() {
        String inputPhone = ce_bind_mobile.getText().toString().trim();
        String inputCode = ce_bind_code.getText().toString().trim();

        if (!BBCUtil.isEmpty(inputPhone) && !BBCUtil.isEmpty(inputCode)) {
            btn_bindphone.setBackgroundResource(R.drawable.bg_rect_new_25dp);
            btn_bindphone.setEnabled(true);
        } else {
            btn_bindphone.setBackgroundResource(R.drawable.bg_rect_new3_25dp);
            btn_bindphone.setEnabled(false);
        }

        if ("获取验证码".equals(btn_register_send_code.getText().toString()) || "重新获取".equals(btn_register_send_code.getText().toString())) {
            if (BaseLangUtil.isMobile(ce_bind_mobile.getText().toString().trim())) {
                btn_register_send_code.setTextColor(getResources().getColor(R.color.colorBlackText));
                btn_register_send_code.setEnabled(true);
            } else {
                btn_register_send_code.setTextColor(getResources().getColor(R.color.colorBlackHint));
                btn_register_send_code.setEnabled(false);
            }
        }
    }


    @Override
    public void initPresenter() {
        presenter = new LoginPresenter(this, LoginModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    /**
     * The extra is cast unchecked to a String map. reqLoginTip is answered through the
     * "reqLoginTip" branch of update().
     */
    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            data = (Map<String, String>) intent.getSerializableExtra("data");
        }
        presenter.reqLoginTip();
    }

    /**
     * The bind button is disabled while either input is empty, so this handler checks only the
     * phone before showing the wait dialog and calling updateMobile.
     */
    @OnClick(R.id.btn_bindphone)
    public void goBindPhone() {
        if (ButtonUtil.isFastDoubleClick(R.id.btn_bindphone)) {
            ToastUtil.show(this, R.string.tip_btn_fast);
            return;
        }
        String phoneInput = ce_bind_mobile.getText().toString().trim();
        String codeInput = ce_bind_code.getText().toString().trim();
        if (BBCUtil.isEmpty(phoneInput)) {
            ToastUtil.show(this, "请输入手机号码");
            return;
        }
        showWaitDialog();
        presenter.updateMobile(phoneInput, codeInput, data);
    }

    /**
     * 发送短信验证码
     */
    @OnClick(R.id.btn_register_send_code)
    public void sendCode() {
        String phoneInput = ce_bind_mobile.getText().toString().trim();
        // The number format is checked before the double-click guard, so an invalid number always
        // gets its toast.
        if (!BaseLangUtil.isMobile(phoneInput)) {
            ToastUtil.show(this, "请输入正确的手机号码");
            return;
        }
        if (ButtonUtil.isFastDoubleClick(R.id.btn_register_send_code)) {
            ToastUtil.show(this, R.string.tip_btn_fast);
            return;
        }

        showWaitDialog();
        presenter.sendCode(phoneInput, 2);

        // Restores the voice link to its prompt so a new voice request is allowed after a fresh
        // SMS request.
        tv_yycode.setText("没收到短信?");
        tv_yycode.setTextColor(getResources().getColor(R.color.colorBlackText3));


        // The divider follows the link's visibility. The handler shows the link once the countdown
        // reaches 40.
        if (tv_yycode.getVisibility() == View.VISIBLE) {
            view_right_line.setVisibility(View.VISIBLE);
        } else {
            view_right_line.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 发送语音验证码
     */
    @OnClick(R.id.tv_yycode)
    public void sendVoidCode() {
        // Returns early while the link shows tipStr, meaning a voice code already went out, until
        // sendCode resets the text.
        if (tipStr.equals(tv_yycode.getText().toString())) {
            return;
        }
        // Number validation and the double-click guard run only after the user confirms in this
        // dialog.
        ConfirmDialog dialog = new ConfirmDialog(this, "素店将以电话形式告知您验证码\n请放心接听",
                "立即接听", "不用了", new ConfirmOKI() {
            @Override
            public void executeOk() {
                String phoneCode = ce_bind_mobile.getText().toString().trim();
                if (!BaseLangUtil.isMobile(phoneCode)) {
                    ToastUtil.show(BindPhoneActivity.this, "请输入正确的手机号码");
                    return;
                }
                if (ButtonUtil.isFastDoubleClick(R.id.tv_yycode)) {
                    ToastUtil.show(BindPhoneActivity.this, R.string.tip_btn_fast);
                    return;
                }
                showWaitDialog();
                presenter.sendVoiceCode(phoneCode);
            }

            @Override
            public void executeCancel() {

            }
        });
        dialog.setOkBtnRedStyle();
        dialog.setDialogTitle("语音验证码");
    }


    @Override
    public void update(Observable observable, Object data) {
        // Dispatches presenter notifications by tag. Any tag not matched here is ignored.
        if ("updateMobile".equals(data)) {
            userAccount = ((LoginPresenter) presenter).model.getUserAccount();
            if (userAccount != null) {
                // The stored display name prefers the nickname and falls back to the user name.
                if (BBCUtil.isEmpty(userAccount.getNickName())) {
                    SuDianApp.getInstance().getSpUtil().putString(this, "userName", userAccount.getUserName());
                } else {
                    SuDianApp.getInstance().getSpUtil().putString(this, "userName", userAccount.getNickName());
                }
                SuDianApp.getInstance().getSpUtil().putString(this, "headImage", userAccount.getHeadUrl());
                int ifVip = userAccount.getIfBillVip();
                SuDianApp.getInstance().getSpUtil().putInt(this, "ifBillVip", ifVip);
                SuDianApp.getInstance().getSpUtil().putBoolean(this, "isLogin", true);
                SuDianApp.getInstance().getSpUtil().putBoolean(this, "isLoginFirst", true);
                BBCUtil.syncLogin(this);

                // Accounts that need a parent user continue into goNext. All others close this
                // screen through exitResult with result code 200.
                if (userAccount.isNeedBindParentUser()) {
                    goNext();
                } else {
                    ActivityUtil.getInstance().exitResult(this, this.getIntent(), 200);
                }
            }
        } else if ("sendCode".equals(data)) {
            ToastUtil.show(this, "发送成功");
            // The 60-second countdown starts only once the SMS send is confirmed, not on the
            // click, so a failed send leaves the button usable.
            ExecutorServiceUtil.getInstence().execute(timeTask);
        } else if ("sendVoiceCode".equals(data)) {
            ToastUtil.show(this, "发送成功");
            // Switching to tipStr blocks further voice requests in sendVoidCode, and the divider
            // is hidden with it.
            tv_yycode.setText(tipStr);
            tv_yycode.setTextColor(getResources().getColor(R.color.colorOrageText5));
            view_right_line.setVisibility(View.INVISIBLE);
        } else if ("updateNickName".equals(data)) {
            // The gift tip dialog appears only when the account and extras exist and regGiveAmount
            // parses above zero. For "0" the flow goes straight to goNewGift.
            if (userAccount != null && this.data != null &&
                    !BBCUtil.isEmpty(userAccount.getRegGiveAmount())
                    && (Double.parseDouble(userAccount.getRegGiveAmount()) > 0)) {
                // A non-zero withdraw amount makes OK request updateWxCheck with wxOpenid.
                // Otherwise OK does nothing, and only cancelling leads to the gift page.
                if (!BBCUtil.isEmpty(userAccount.getRegWithdrawAmount()) &&
                        Double.parseDouble(userAccount.getRegWithdrawAmount()) != 0) {
                    loginTipDialog = new LoginTipDialog(this, userAccount, new ConfirmOKI() {
                        @Override
                        public void executeOk() {
                            showWaitDialog();
                            presenter.updateWxCheck(BindPhoneActivity.this.data.get("wxOpenid"));
                        }

                        @Override
                        public void executeCancel() {
                            goNewGift();
                        }
                    }, false);
                } else {
                    loginTipDialog = new LoginTipDialog(this, userAccount, new ConfirmOKI() {
                        @Override
                        public void executeOk() {

                        }

                        @Override
                        public void executeCancel() {
                            goNewGift();
                        }
                    }, false);
                }

            } else {
                goNewGift();
            }
        } else if ("reqLoginTip".equals(data)) {
            //显示登录提示文字
            if (!BBCUtil.isEmpty(((LoginPresenter) presenter).model.getTip())) {
                tv_tip.setText(((LoginPresenter) presenter).model.getTip());
                tv_tip.setVisibility(View.VISIBLE);
            } else {
                tv_tip.setVisibility(View.GONE);
            }
        } else if ("updateWxCheck".equals(data)) {
            // Acts only when a drawType exists and requires an ID card. It then opens
            // AAuthActivity with the profile values from data, the gender, drawType and
            // needGoGift. In any other case nothing happens.
            if (((LoginPresenter) presenter).model.getDrawType() != null) {
                if (((LoginPresenter) presenter).model.getDrawType().isCheckIfNeedIdCard()) {
                    Intent intent = new Intent(BindPhoneActivity.this, AAuthActivity.class);
                    Bundle bundle = new Bundle();
                    Map<String, Object> userData = new HashMap<>();
                    userData.put("unoinId", this.data.get("unionid"));
                    userData.put("openId", this.data.get("wxOpenid"));
                    userData.put("nickName", this.data.get("nickName"));
                    userData.put("headUrl", this.data.get("headUrl"));
                    // Gender becomes 1 only for the stored value 男. Every other value, including
                    // 女, leaves it at 0.
                    int gender = 0;
                    if ("男".equals(SuDianApp.gender)) {
                        gender = 1;
                    } else if ("女".equals(SuDianApp.gender)) {
                        gender = 0;
                    }
                    userData.put("ifWxLogin", true);
                    userData.put("sex", gender);
                    bundle.putSerializable("params", (Serializable) userData);
                    bundle.putInt("drawType", ((LoginPresenter) presenter).model.getDrawType().getDrawType());
                    intent.putExtra("needGoGift", true);
                    intent.putExtras(bundle);
                    loginTipDialog.cancelDialog();
                    ActivityUtil.getInstance().start(BindPhoneActivity.this, intent);
                }
            }
        }
    }

    /**
     * Opens the H5 new-user gift page in WebViewActivity. The query carries gotype 100 and a
     * title, and the intent adds backTarget 1.
     */
    private void goNewGift() {
        Intent newIntent = new Intent(BindPhoneActivity.this, WebViewActivity.class);
        //新人礼专享区页面
        newIntent.putExtra("url", Constants.H5HOST + "/#/share/newUserGift" + "?gotype=" + 100 + "&title=新人礼专享区");
        newIntent.putExtra("backTarget", 1);
        ActivityUtil.getInstance().start(BindPhoneActivity.this, newIntent);
    }


    /**
     * On a worker thread, sends 61 messages whose arg1 runs from 60 down to 0, sleeping one second
     * after each. An interrupt is caught, and the loop carries on with the next value. Each
     * confirmed SMS send starts a new run.
     */
    private Runnable timeTask = new Runnable() {
        @Override
        public void run() {
            for (int i = 60; i >= 0; i--) {
                try {
                    Message msg = new Message();
                    // 识别码
                    msg.what = 1;
                    msg.arg1 = i;
                    handler.sendMessage(msg);
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Created with the no-argument constructor during activity construction, so it processes the
     * countdown on the main thread's looper.
     */
    private Handler handler = new Handler() {
        // 处理子线程发送过来的倒计时消息
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // The null check skips messages that arrive after unbind has cleared the views.
                if (btn_register_send_code != null) {
                    if (msg.arg1 > 0) {
                        btn_register_send_code.setTextColor(getResources().getColor(R.color.colorBlackHint));
                        btn_register_send_code.setEnabled(false);
                        btn_register_send_code.setText(msg.arg1 + "S");
                        // The voice link appears once 20 seconds have passed, that is, from arg1
                        // 40 downward.
                        if (msg.arg1 <= 40) {
                            if (tv_yycode.getVisibility() != View.VISIBLE) {
                                tv_yycode.setVisibility(View.VISIBLE);
                                view_right_line.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        // At 0 the label becomes the retry text, which changeButtonState
                        // recognises, so it re-enables the button if the number is valid.
                        btn_register_send_code.setText("重新获取");
                        changeButtonState();
                    }
                }
            }
        }
    };

    /**
     * 跳下一步
     */
    public void goNext() {
        // Reads the profile from static app fields. An unknown gender ("0" or 未知) or a missing
        // head image opens SexActivity with the account. Otherwise it submits updateNickName
        // directly, with gender 1 for "1" or 男 and 0 for anything else, and the reply arrives as
        // "updateNickName".
        String sex = SuDianApp.gender;
        String head_url = SuDianApp.otherHeadImg;
        if (("0".equals(sex) || "未知".equals(sex)) || BBCUtil.isEmpty(head_url)) {
            Intent intent = new Intent(this, SexActivity.class);
            intent.putExtra("user", userAccount);
            ActivityUtil.getInstance().start(this, intent);
        } else {
            String nick_name = SuDianApp.otherNickName;
            int gender = 0;
            if ("1".equals(sex) || "男".equals(sex)) {
                gender = 1;
            }
            // Posting defers showWaitDialog to a later pass of this thread's message loop, after
            // updateNickName has been called.
            Handler handler = new Handler();
            handler.post(new Runnable() {
                public void run() {
                    showWaitDialog();
                }
            });
            presenter.updateNickName(head_url, nick_name, "", "", gender);
        }
    }

    @OnClick(R.id.iv_login_close)
    public void close() {
        goBack();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            // Only an OK result from SafeImgPwdActivity that carries data is handled. Its "tag"
            // extra goes to the model's notifyData.
            if (requestCode == SafeImgPwdActivity.REQ_SAFEIMG && data != null) {
                String wxLoginTag = data.getStringExtra("tag");
                ((LoginPresenter) presenter).model.notifyData(wxLoginTag);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
