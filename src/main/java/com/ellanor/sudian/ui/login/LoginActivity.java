/*
 * Signs a user in by phone number with either an SMS or voice code, or with a password, or through
 * WeChat authorization followed by phone binding. Clicks validate input and call LoginPresenter.
 * Every reply comes back through update as a string tag that drives the next step, so password
 * login is a chain of getRSA and then loginAndRegist with the encrypted value. A background
 * countdown posts one message per second to handler, which locks the send button and later reveals
 * the voice-code link. After success, loginSuccess stores the account locally and goNext decides
 * where to go.
 */
package com.ellanor.sudian.ui.login;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.ellanor.sudian.model.api.UserAccount;
import com.ellanor.sudian.model.local.LoginModel;
import com.ellanor.sudian.myinterface.ConfirmOKI;
import com.ellanor.sudian.presenter.LoginPresenter;
import com.ellanor.sudian.ui.web.WebViewActivity;
import com.ellanor.sudian.ui.web.WebViewSingleActivity;
import com.ellanor.sudian.ui.widget.dialog.ConfirmDialog;
import com.ellanor.sudian.util.BBCUtil;
import com.ellanor.sudian.util.Constants;
import com.ellanor.sudian.util.SDJumpUtil;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;
import java.util.Observable;

/**
 * 登录：手机号+短信(语音)验证码，或手机号+密码；微信登录后去绑定手机号
 * 登录成功返回结果码200；target为"play"去玩首页，"inbuyTheme"去玩主专题；backHome或goHome为"1"时回首页
 */
public class LoginActivity extends BaseLangActivity<LoginPresenter> {

    @BindView(R.id.ce_login_mobile)
    CleanableEditText ceLoginMobile;
    @BindView(R.id.ce_login_code)
    CleanableEditText ce_login_code;
    @BindView(R.id.btn_register_send_code)
    Button btn_register_send_code;
    @BindView(R.id.btn_login)
    Button btn_login;
    @BindView(R.id.tv_login_top_tip)
    TextView tv_login_top_tip;
    @BindView(R.id.tv_change_type)
    TextView tv_change_type;
    @BindView(R.id.tv_yycode)
    TextView tv_yycode;
    @BindView(R.id.ll_send_code)
    LinearLayout ll_send_code;
    @BindView(R.id.ll_mima)
    LinearLayout ll_mima;
    @BindView(R.id.iv_open_see)
    ImageView iv_open_see;
    @BindView(R.id.view_right_line)
    View view_right_line;
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    @BindView(R.id.cb_agree_xy)
    CheckBox cb_agree_xy;

    //绑定手机号(微信登录)
    private final int REQ_BINDPHONE = 101;

    /**
     * Also works as a marker: while tv_yycode shows this text, a voice code has already been sent
     * and taps are ignored. A new SMS request resets the text.
     */
    private final String tipStr = "请注意接听电话";
    private boolean isPwdLogin;//是否密码登录
    private boolean isOpenSee;//密码是否明文
    private String target;//登录后去的页面
    private boolean goHome;//登录后回首页
    /**
     * mobile and password are held between login() and the asynchronous getRSA reply, which needs
     * both to build the encrypted request.
     */
    private String mobile;
    private String password;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initPresenter() {
        presenter = new LoginPresenter(this, LoginModel.class);
    }

    @Override
    public void initView() {
        initLoading();
        // One watcher serves both fields, so an edit to either one re-evaluates both buttons.
        TextWatcher watcher = new TextWatcher() {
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
        };
        ceLoginMobile.addTextChangedListener(watcher);
        ce_login_code.addTextChangedListener(watcher);
        btn_register_send_code.setText("获取验证码");
        tv_yycode.setText("没收到短信?");
        tv_yycode.setTextColor(getResources().getColor(R.color.colorBlackText3));
        //语音验证码在发送短信20秒后出现
        tv_yycode.setVisibility(View.GONE);
        // INVISIBLE keeps the divider's layout space while it is hidden.
        view_right_line.setVisibility(View.INVISIBLE);
        // Builds the code-login layout first, since isPwdLogin starts false.
        changeLoginView();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            target = intent.getStringExtra("target");
            // Either extra set to "1" is enough. Any other value, or both extras missing, leaves
            // goHome false.
            goHome = "1".equals(intent.getStringExtra("backHome")) || "1".equals(intent.getStringExtra("goHome"));
        }
        // A phone number saved under "phoneNumber" is prefilled. Setting it fires the watcher,
        // which updates the buttons.
        String phone = SuDianApp.getInstance().getSpUtil().getString(this, "phoneNumber");
        if (!BBCUtil.isEmpty(phone)) {
            ceLoginMobile.setText(phone);
        }
        presenter.reqLoginTip();
    }

    /**
     * 手机号和验证码(密码)都有才能登录；倒计时中不恢复发送按钮
     */
    public void changeButtonState() {
        String inputPhone = ceLoginMobile.getText().toString().trim();
        String inputCode = ce_login_code.getText().toString().trim();
        // A phone with an empty code keeps login disabled. Both fields non-empty enables it even
        // before the phone is valid, because login() checks the format itself.
        if (!BBCUtil.isEmpty(inputPhone) && !BBCUtil.isEmpty(inputCode)) {
            btn_login.setBackgroundResource(R.drawable.bg_rect_new_25dp);
            btn_login.setEnabled(true);
        } else {
            btn_login.setBackgroundResource(R.drawable.bg_rect_new3_25dp);
            btn_login.setEnabled(false);
        }
        // The button text tells idle from counting down: during the countdown it reads like "45S",
        // matches neither string, and this block leaves the button disabled.
        if ("获取验证码".equals(btn_register_send_code.getText().toString()) || "重新获取".equals(btn_register_send_code.getText().toString())) {
            // When idle, the send button is enabled only for a phone that passes
            // BaseLangUtil.isMobile.
            if (BaseLangUtil.isMobile(inputPhone)) {
                btn_register_send_code.setTextColor(getResources().getColor(R.color.colorBlackText));
                btn_register_send_code.setEnabled(true);
            } else {
                btn_register_send_code.setTextColor(getResources().getColor(R.color.colorBlackHint));
                btn_register_send_code.setEnabled(false);
            }
        }
    }

    /**
     * 按登录方式切换输入框：验证码登录显示发送验证码，密码登录显示明文开关
     */
    private void changeLoginView() {
        // The field is cleared on every switch, so a typed code is never carried over as a
        // password or the reverse. The empty field then disables login through changeButtonState.
        ce_login_code.setText("");
        if (isPwdLogin) {
            tv_login_top_tip.setText("密码登录");
            tv_change_type.setText("验证码登录");
            ce_login_code.setHint("请输入密码");
            ll_send_code.setVisibility(View.GONE);
            tv_yycode.setVisibility(View.GONE);
            view_right_line.setVisibility(View.INVISIBLE);
            ll_mima.setVisibility(View.VISIBLE);
            // Each switch to password mode starts with the password hidden.
            isOpenSee = false;
            setPwdInputType();
        } else {
            tv_login_top_tip.setText("验证码登录");
            tv_change_type.setText("密码登录");
            ce_login_code.setHint("请输入验证码");
            // Code mode uses a numeric keyboard, replacing any password input type left from an
            // earlier switch.
            ce_login_code.setInputType(InputType.TYPE_CLASS_NUMBER);
            ll_send_code.setVisibility(View.VISIBLE);
            ll_mima.setVisibility(View.GONE);
        }
        changeButtonState();
    }

    private void setPwdInputType() {
        if (isOpenSee) {
            ce_login_code.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            ce_login_code.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        //睁眼/闭眼图标由选中状态切换
        iv_open_see.setSelected(isOpenSee);
        // Puts the cursor back at the end of the text after the input type changes.
        ce_login_code.setSelection(ce_login_code.getText().length());
    }

    /**
     * 发送短信验证码
     */
    @OnClick(R.id.btn_register_send_code)
    public void sendCode() {
        String phoneInput = ceLoginMobile.getText().toString().trim();
        if (!BaseLangUtil.isMobile(phoneInput)) {
            ToastUtil.show(this, "请输入正确的手机号码");
            return;
        }
        // The format is checked before the double-click guard, so an invalid number always shows
        // its own message.
        if (ButtonUtil.isFastDoubleClick(R.id.btn_register_send_code)) {
            ToastUtil.show(this, R.string.tip_btn_fast);
            return;
        }
        showWaitDialog();
        // The countdown does not start here. It starts only when the "sendCode" reply arrives in
        // update.
        presenter.sendCode(phoneInput, 2);
        // A new SMS request re-arms the voice link by replacing the tipStr marker, and the divider
        // follows the link's current visibility.
        tv_yycode.setText("没收到短信?");
        tv_yycode.setTextColor(getResources().getColor(R.color.colorBlackText3));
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
        if (tipStr.equals(tv_yycode.getText().toString())) {
            return;
        }
        // Nothing is sent until the user confirms. The phone and double-click checks run inside
        // the confirm callback and read the field as it is at that moment.
        ConfirmDialog dialog = new ConfirmDialog(this, "素店将以电话形式告知您验证码\n请放心接听",
                "立即接听", "不用了", new ConfirmOKI() {
            @Override
            public void executeOk() {
                String phoneInput = ceLoginMobile.getText().toString().trim();
                if (!BaseLangUtil.isMobile(phoneInput)) {
                    ToastUtil.show(LoginActivity.this, "请输入正确的手机号码");
                    return;
                }
                if (ButtonUtil.isFastDoubleClick(R.id.tv_yycode)) {
                    ToastUtil.show(LoginActivity.this, R.string.tip_btn_fast);
                    return;
                }
                showWaitDialog();
                presenter.sendVoiceCode(phoneInput);
            }

            @Override
            public void executeCancel() {

            }
        });
        dialog.setOkBtnRedStyle();
        dialog.setDialogTitle("语音验证码");
    }

    /**
     * 登录：验证码登录直接提交，密码登录先取公钥加密
     */
    @OnClick(R.id.btn_login)
    public void login() {
        // Checks run in this order: double click, phone format, empty code or password, then the
        // agreement box. The first failure shows a toast and stops.
        if (ButtonUtil.isFastDoubleClick(R.id.btn_login)) {
            ToastUtil.show(this, R.string.tip_btn_fast);
            return;
        }
        String phoneInput = ceLoginMobile.getText().toString().trim();
        String codeInput = ce_login_code.getText().toString().trim();
        if (!BaseLangUtil.isMobile(phoneInput)) {
            ToastUtil.show(this, "请输入正确的手机号码");
            return;
        }
        if (BBCUtil.isEmpty(codeInput)) {
            ToastUtil.show(this, isPwdLogin ? "请输入密码" : "请输入验证码");
            return;
        }
        if (!cb_agree_xy.isChecked()) {
            ToastUtil.show(this, "请先阅读并同意服务协议和隐私政策");
            return;
        }
        mobile = phoneInput;
        showWaitDialog();
        // Password login cannot send directly. The password is kept, the public key is requested
        // first, and the "getRSA" branch of update finishes the login.
        if (isPwdLogin) {
            password = codeInput;
            presenter.getRSA(mobile);
        } else {
            // The fourth argument selects the login kind: "code" here and "pwd" after encryption.
            // The unused credential is passed as an empty string.
            presenter.loginAndRegist(mobile, codeInput, "", "code");
        }
    }

    @OnClick(R.id.tv_change_type)
    public void changeLoginType() {
        isPwdLogin = !isPwdLogin;
        changeLoginView();
    }

    @OnClick(R.id.iv_open_see)
    public void clickOpenSee() {
        isOpenSee = !isOpenSee;
        setPwdInputType();
    }

    @OnClick(R.id.iv_login_close)
    public void close() {
        goBack();
    }

    /**
     * 微信登录：授权后去绑定手机号
     */
    @OnClick(R.id.ll_auth_wx)
    public void onClick(View view) {
        // The agreement must be accepted before WeChat authorization starts, the same as for phone
        // login.
        if (!cb_agree_xy.isChecked()) {
            ToastUtil.show(this, "请先阅读并同意服务协议和隐私政策");
            return;
        }
        if (BBCUtil.isWXAppInstalledAndSupported(this)) {
            ToastUtil.show(this, "授权中，请稍候...");
            // The result arrives in umAuthListener. onActivityResult forwards results to
            // UMShareAPI so this can complete.
            UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, umAuthListener);
        } else {
            ToastUtil.show(this, "未检测到微信客户端，请安装");
        }
    }

    //服务协议
    @OnClick(R.id.tv_ffxy)
    public void goFFXY() {
        Intent intent = new Intent(this, WebViewSingleActivity.class);
        intent.putExtra("url", "https://static.shop.example/static/web/protocol/register-protocol.html?title=服务协议");
        ActivityUtil.getInstance().start(this, intent);
    }

    //隐私政策
    @OnClick(R.id.tv_yszc)
    public void goYSZC() {
        Intent intent = new Intent(this, WebViewSingleActivity.class);
        intent.putExtra("url", "https://static.shop.example/static/web/protocol/privacy-protocol.html?title=隐私政策");
        ActivityUtil.getInstance().start(this, intent);
    }

    //管理制度
    @OnClick(R.id.tv_glzd)
    public void goGLZD() {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("url", Constants.H5HOST + Constants.MANAGER_INFO);
        ActivityUtil.getInstance().start(this, intent);
    }

    @Override
    public void update(Observable observable, Object data) {
        if ("loginAndRegist".equals(data)) {
            UserAccount ua = presenter.model.getUserAccount();
            // A null account from the model ends here with no message.
            if (ua != null) {
                loginSuccess(ua);
            }
        } else if ("getRSA".equals(data)) {
            // Encrypts the kept password with the key data the model just received. An empty
            // result means encryption failed.
            String pwd2 = BBCUtil.getRSAPwd(password, presenter.model.getRsaBean());
            if (!BBCUtil.isEmpty(pwd2)) {
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        showWaitDialog();
                    }
                });
                presenter.loginAndRegist(mobile, "", pwd2, "pwd");
            } else {
                // On failure no login request is sent. The problem is reported to the crash log
                // and shown as a toast.
                CrashLog.postBuglyException(false, new Exception("密码加密失败：登录页面"), "登录页面密码加密失败");
                ToastUtil.show(this, "密码加密失败");
            }
        } else if ("sendCode".equals(data)) {
            ToastUtil.show(this, "发送成功");
            // Runs the 60-second countdown on a pool thread. That thread only posts messages; the
            // UI is changed in handler.
            ExecutorServiceUtil.getInstence().execute(timeTask);
        } else if ("sendVoiceCode".equals(data)) {
            ToastUtil.show(this, "发送成功");
            // Sets the marker text that makes further taps on the voice link return early.
            tv_yycode.setText(tipStr);
            tv_yycode.setTextColor(getResources().getColor(R.color.colorOrageText5));
            view_right_line.setVisibility(View.INVISIBLE);
        } else if ("reqLoginTip".equals(data)) {
            if (!BBCUtil.isEmpty(presenter.model.getTip())) {
                tv_tip.setText(presenter.model.getTip());
                tv_tip.setVisibility(View.VISIBLE);
            } else {
                tv_tip.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 保存登录信息并同步，再按传入的参数离开
     */
    private void loginSuccess(UserAccount ua) {
        // The stored display name falls back to the account user name when the nickname is empty.
        if (BBCUtil.isEmpty(ua.getNickName())) {
            SuDianApp.getInstance().getSpUtil().putString(this, "userName", ua.getUserName());
        } else {
            SuDianApp.getInstance().getSpUtil().putString(this, "userName", ua.getNickName());
        }
        SuDianApp.getInstance().getSpUtil().putString(this, "headImage", ua.getHeadUrl());
        SuDianApp.getInstance().getSpUtil().putInt(this, "ifBillVip", ua.getIfBillVip());
        SuDianApp.getInstance().getSpUtil().putBoolean(this, "isLogin", true);
        // isLogin and isLoginFirst are both set true on every successful login.
        SuDianApp.getInstance().getSpUtil().putBoolean(this, "isLoginFirst", true);
        //同步登录
        BBCUtil.syncLogin(this);
        //首页和我的页面重新加载
        SDJumpUtil.refreshHomeData();
        goNext();
    }

    private void goNext() {
        // Checked in order, so a target wins over goHome. Only "inbuyTheme" both jumps and returns
        // result 200; "play" only jumps.
        if ("play".equals(target)) {
            SDJumpUtil.goWhere(this, "sudian://app?gotype=95");
        } else if ("inbuyTheme".equals(target)) {
            SDJumpUtil.goWhere(this, "sudian://app?gotype=42");
            ActivityUtil.getInstance().exitResult(this, getIntent(), 200);
        } else if (goHome) {
            SDJumpUtil.goHomeActivity(this, 0);
        } else {
            // By default, result 200 is returned to the caller.
            ActivityUtil.getInstance().exitResult(this, getIntent(), 200);
        }
    }

    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            // A null map ends the flow silently, with no toast.
            if (map == null) {
                return;
            }
            // These static fields outlive this screen. SexActivity reads otherNickName to prefill
            // the nickname.
            SuDianApp.gender = map.get("gender");
            SuDianApp.otherHeadImg = map.get("iconurl");
            SuDianApp.otherNickName = map.get("name");
            // Data for the binding screen. Keys missing from the map are stored as null.
            HashMap<String, String> data = new HashMap<>();
            data.put("wxOpenid", map.get("openid"));
            data.put("unionid", map.get("unionid"));
            data.put("nickName", map.get("name"));
            data.put("headUrl", map.get("iconurl"));
            Intent intent = new Intent(LoginActivity.this, BindPhoneActivity.class);
            intent.putExtra("data", data);
            ActivityUtil.getInstance().startResult(LoginActivity.this, intent, REQ_BINDPHONE);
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

    private Runnable timeTask = new Runnable() {
        @Override
        public void run() {
            // Counts from 60 down to 0 inclusive, which is 61 messages one second apart. An
            // interrupt only skips that one sleep, and the loop goes on.
            for (int i = 60; i >= 0; i--) {
                try {
                    Message msg = new Message();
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

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1 && btn_register_send_code != null) {
                if (msg.arg1 > 0) {
                    btn_register_send_code.setTextColor(getResources().getColor(R.color.colorBlackHint));
                    btn_register_send_code.setEnabled(false);
                    btn_register_send_code.setText(msg.arg1 + "S");
                    //20秒后可以用语音验证码
                    if (msg.arg1 <= 40 && !isPwdLogin) {
                        if (tv_yycode.getVisibility() != View.VISIBLE) {
                            tv_yycode.setVisibility(View.VISIBLE);
                            view_right_line.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    // At 0, the text "重新获取" is what lets changeButtonState re-enable the button,
                    // provided the phone is still valid.
                    btn_register_send_code.setText("重新获取");
                    changeButtonState();
                }
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is passed to the share SDK first, so WeChat authorization callbacks can
        // arrive.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // Binding returns 200 after a WeChat login. Only the home data is refreshed here; the
        // local account fields are not written as they are in loginSuccess.
        if (requestCode == REQ_BINDPHONE && resultCode == 200) {
            //微信登录并绑定了手机号
            SDJumpUtil.refreshHomeData();
            goNext();
        } else if (resultCode == RESULT_OK && requestCode == SafeImgPwdActivity.REQ_SAFEIMG && data != null) {
            String tag = data.getStringExtra("tag");
            presenter.model.notifyData(tag);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
