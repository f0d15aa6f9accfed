/*
 * Runs a security-check screen that asks for an SMS code before completing a password login for a
 * mobile number passed in the launching intent. initData requests a code straight away. The
 * presenter reports results by calling update with a tag string, and each tag drives the next
 * step. A sent code starts a countdown on a worker thread that posts ticks to the UI handler, and
 * a voice code changes the hint link. A login tap first fetches an RSA key, then encrypts the
 * stored password and logs in. After login succeeds, the user's details go to preferences and the
 * screen exits with result 200.
 */
package com.ellanor.sudian.ui.login;

import android.content.Intent;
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
import com.example.test.andlang.cockroach.CrashLog;
import com.example.test.andlang.http.ExecutorServiceUtil;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.ButtonUtil;
import com.example.test.andlang.util.ToastUtil;
import com.example.test.andlang.widget.editview.CleanableEditText;
import com.ellanor.sudian.ui.safe.SafeImgPwdActivity;
import com.ellanor.sudian.R;
import com.ellanor.sudian.SuDianApp;
import com.ellanor.sudian.model.api.RsaBean;
import com.ellanor.sudian.model.api.UserAccount;
import com.ellanor.sudian.model.local.LoginModel;
import com.ellanor.sudian.myinterface.ConfirmOKI;
import com.ellanor.sudian.presenter.LoginPresenter;
import com.ellanor.sudian.ui.widget.dialog.ConfirmDialog;
import com.ellanor.sudian.util.BBCUtil;

import java.util.Observable;

/**
 * 安全校验页面
 */
public class LoginSalfActivity extends BaseLangActivity<LoginPresenter> {

    @BindView(R.id.tv_safe_phonetip)
    TextView tv_safe_phonetip;
    @BindView(R.id.tv_yycode)
    TextView tv_yycode;
    @BindView(R.id.view_right_line)
    View view_right_line;
    @BindView(R.id.btn_register_send_code)
    Button btn_register_send_code;
    @BindView(R.id.ce_login_code)
    CleanableEditText ce_login_code;
    @BindView(R.id.btn_login)
    Button btn_login;

    private final String tipStr = "请注意接听电话";
    /**
     * Both come from the launching intent and stay null if it had no extras. The password is used
     * only to build the encrypted login value.
     */
    private String mobile;
    private String password;

    @Override
    public void initView() {
        // Each edit re-evaluates both buttons, so clearing the code field disables login at once.
        ce_login_code.addTextChangedListener(new TextWatcher() {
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

    }

    /**
     * The login button is enabled only while the trimmed code is non-empty. The send-code button
     * is re-enabled only when its label is the initial or the retry text. While the countdown
     * shows a label such as "45S", this call therefore leaves it disabled.
     */
    public void changeButtonState() {
        if (!BBCUtil.isEmpty(ce_login_code.getText().toString().trim())) {
            btn_login.setBackgroundResource(R.drawable.bg_rect_new_25dp);
            btn_login.setEnabled(true);
        } else {
            btn_login.setBackgroundResource(R.drawable.bg_rect_new3_25dp);
            btn_login.setEnabled(false);
        }
        if ("获取验证码".equals(btn_register_send_code.getText().toString()) || "重新获取".equals(btn_register_send_code.getText().toString())) {
            btn_register_send_code.setTextColor(getResources().getColor(R.color.colorBlackText));
            btn_register_send_code.setEnabled(true);
        }
    }

    @Override
    public void initPresenter() {
        this.presenter = new LoginPresenter(this, LoginModel.class);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            this.mobile = intent.getStringExtra("mobile");
            this.password = intent.getStringExtra("password");
        }
        // The phone hint is filled in only when a mobile number was supplied; otherwise the
        // layout's text stays.
        if (!BBCUtil.isEmpty(mobile)) {
            tv_safe_phonetip.setText("已向" + mobile + "发送了验证码");
        }
        // Requests a code with the same arguments that sendCode uses below, so the countdown can
        // start without a tap.
        presenter.sendCode(mobile, 2);
        tv_yycode.setText("没收到短信?");
        tv_yycode.setTextColor(getResources().getColor(R.color.colorBlackText3));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_salf;
    }

    /**
     * Dispatches on the tag that the presenter passes as data. A tag matching none of the four
     * branches is ignored.
     */
    @Override
    public void update(Observable observable, Object data) {
        // The countdown starts only when this tag arrives, not when the request is made.
        if ("sendCode".equals(data)) {
            //发送验证码
            ExecutorServiceUtil.getInstence().execute(timeTask);
        } else if ("sendVoiceCode".equals(data)) {
            ToastUtil.show(this, "发送成功");
            // This text is also the guard in sendVoidCode: while it is shown, further taps on the
            // link do nothing.
            tv_yycode.setText("请注意接听电话");
            tv_yycode.setTextColor(getResources().getColor(R.color.colorOrageText5));
            view_right_line.setVisibility(View.INVISIBLE);
        } else if ("loginAndRegist".equals(data)) {

            UserAccount ua = ((LoginPresenter) presenter).model.getUserAccount();
            if (ua != null) {
                // The stored display name is the nickname, with the user name as the fallback when
                // the nickname is empty.
                if (BBCUtil.isEmpty(ua.getNickName())) {
                    SuDianApp.getInstance().getSpUtil().putString(this, "userName", ua.getUserName());
                } else {
                    SuDianApp.getInstance().getSpUtil().putString(this, "userName", ua.getNickName());
                }
                SuDianApp.getInstance().getSpUtil().putString(this, "headImage", ua.getHeadUrl());
                SuDianApp.getInstance().getSpUtil().putInt(this, "ifBillVip", ua.getIfBillVip());
                SuDianApp.getInstance().getSpUtil().putBoolean(this, "isLogin", true);
                SuDianApp.getInstance().getSpUtil().putBoolean(this, "isLoginFirst", true);

                //同步登录
                BBCUtil.syncLogin(this);
                // Exits with result code 200, passing this screen's own intent.
                ActivityUtil.getInstance().exitResult(this, this.getIntent(), 200);
            }
        } else if ("getRSA".equals(data)) {
            RsaBean rsaBean = ((LoginPresenter) presenter).model.getRsaBean();
            String code = ce_login_code.getText().toString().trim();
            // The intent's password is encrypted with the fetched key. An empty result counts as a
            // failure: no login request is sent, and the error is reported and toasted.
            String pwd2 = BBCUtil.getRSAPwd(this.password, rsaBean);
            if (!BBCUtil.isEmpty(pwd2)) {
                // new Handler() binds to the looper of the thread running update, so the dialog is
                // shown from that thread's queue rather than inline.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        showWaitDialog();
                    }
                });
                presenter.loginAndRegist(this.mobile, code, pwd2, "pwd");
            } else {
                CrashLog.postBuglyException(false, new Exception("密码加密失败：安全校验页面"), "安全校验页面密码加密失败");
                ToastUtil.show(this, "密码加密失败");
            }
        }
    }

    /**
     * Counts i from 60 down to 0, sending one message per value and sleeping a second after each,
     * so 61 ticks span about 61 seconds. An interruption only cuts one sleep short; the loop
     * carries on.
     */
    private Runnable timeTask = new Runnable() {
        public void run() {
            for (int i = 60; i >= 0; i--) {
                try {
                    Message msg = new Message();
                    msg.what = 1;
                    msg.arg1 = i;//秒
                    handler.sendMessage(msg);
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Created along with the activity, so tick messages sent from the worker thread are handled on
     * the main looper.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The null check skips ticks that arrive after the views have been unbound.
            if (msg.what == 1 && btn_register_send_code != null) {
                if (msg.arg1 > 0) {
                    btn_register_send_code.setTextColor(getResources().getColor(R.color.colorBlackHint));
                    btn_register_send_code.setEnabled(false);
                    btn_register_send_code.setText(msg.arg1 + "S");
                    // From 40 seconds left, which is 20 ticks after 60, the voice-code link and
                    // its divider are shown if they are still hidden.
                    if (msg.arg1 <= 40) {
                        if (tv_yycode.getVisibility() != View.VISIBLE) {
                            tv_yycode.setVisibility(View.VISIBLE);
                            view_right_line.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    // At 0 the label becomes the retry text. That is one of the two labels
                    // changeButtonState accepts, so this call re-enables the button.
                    btn_register_send_code.setText("重新获取");
                    changeButtonState();
                }
            }
        }
    };

    /**
     * A tap inside the fast-click window only shows a toast. Otherwise it requests a new code and
     * resets the voice link to its SMS prompt, showing the divider only if the link is already
     * visible.
     */
    @OnClick({R.id.btn_register_send_code})
    public void sendCode() {
        //快速点击
        if (ButtonUtil.isFastDoubleClick(R.id.btn_register_send_code)) {
            ToastUtil.show(this, R.string.tip_btn_fast);
            return;
        }
        showWaitDialog();
        presenter.sendCode(mobile, 2);
        tv_yycode.setText("没收到短信?");
        tv_yycode.setTextColor(getResources().getColor(R.color.colorBlackText3));
        if (tv_yycode.getVisibility() == View.VISIBLE) {
            view_right_line.setVisibility(View.VISIBLE);
        } else {
            view_right_line.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Once the voice-code notice text is showing, the link does nothing. Otherwise a dialog asks
     * for confirmation, and only its OK path checks the mobile number and fast-click state before
     * requesting a voice code.
     */
    @OnClick({R.id.tv_yycode})
    public void sendVoidCode() {
        if ("请注意接听电话".equals(tv_yycode.getText().toString())) {
            return;
        }
        ConfirmDialog ad = new ConfirmDialog(this, "素店将以电话形式告知您验证码\n请放心接听", "立即接听", "不用了", new ConfirmOKI() {
            @Override
            public void executeOk() {
                if (!BaseLangUtil.isMobile(mobile)) {
                    ToastUtil.show(LoginSalfActivity.this, "请输入正确的手机号码");
                    return;
                }
                //快速点击
                if (ButtonUtil.isFastDoubleClick(R.id.tv_yycode)) {
                    ToastUtil.show(LoginSalfActivity.this, R.string.tip_btn_fast);
                    return;
                }
                showWaitDialog();
                presenter.sendVoiceCode(mobile);
            }

            @Override
            public void executeCancel() {
            }
        });
        ad.setOkBtnRedStyle();
        ad.setDialogTitle("语音验证码");
    }

    /**
     * Login takes two requests. This one fetches the RSA key; update's getRSA branch then encrypts
     * the password and sends the login with the typed code.
     */
    @OnClick({R.id.btn_login})
    public void clickSure() {
        //快速点击
        if (ButtonUtil.isFastDoubleClick(R.id.btn_login)) {
            ToastUtil.show(this, R.string.tip_btn_fast);
            return;
        }
        String code = ce_login_code.getText().toString().trim();
        showWaitDialog();
        presenter.getRSA(this.mobile);
    }

    @OnClick({R.id.iv_login_close})
    public void close() {
        this.goBack();
    }

    /**
     * Only an OK result from SafeImgPwdActivity that carries data is handled, and its tag extra
     * goes to the model's notifyData. The superclass is called in every case.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            if (requestCode == SafeImgPwdActivity.REQ_SAFEIMG) {
                if (data != null) {
                    String tag = data.getStringExtra("tag");
                    ((LoginPresenter) presenter).model.notifyData(tag);
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
