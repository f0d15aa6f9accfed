/*
 * Runs a phone check before binding or replacing the account's WeChat login. It sends an SMS code,
 * checks the typed code, then asks the Umeng share SDK for WeChat authorization and submits the
 * returned profile. Every server call goes through SettingPresenter, and results come back to
 * update as string tags in a fixed order: sendUpdateCode starts a 60-second resend countdown,
 * validateUpdateMobile swaps signStr for the model's new signature and starts authorization, and
 * updateWx closes the screen with RESULT_OK. signStr is the state shared across these steps: it
 * arrives in the intent and is replaced once the code is accepted.
 */
package com.ellanor.sudian.ui.mine;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.http.ExecutorServiceUtil;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.ButtonUtil;
import com.example.test.andlang.util.PreferencesUtil;
import com.example.test.andlang.util.ToastUtil;
import com.example.test.andlang.widget.editview.CleanableEditText;
import com.ellanor.sudian.ui.safe.SafeImgPwdActivity;
import com.ellanor.sudian.R;
import com.ellanor.sudian.model.local.SettingModel;
import com.ellanor.sudian.presenter.SettingPresenter;
import com.ellanor.sudian.util.BBCUtil;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;
import java.util.Observable;

/**
 * 安全校验(绑定/更换微信)：给绑定的手机发验证码，校验通过后微信授权并绑定，成功返回RESULT_OK
 * signStr、cardNo：上一步校验的签名和证件号；fromBindWx：从微信绑定页进来(更换微信)
 */
public class SalfCodeActivity extends BaseLangActivity<SettingPresenter> {

    private TextView tv_safe_phonetip;
    private TextView tv_yycode;
    private View view_right_line;
    private Button btn_register_send_code;
    private CleanableEditText ce_login_code;
    private Button btn_login;

    private String signStr;
    private String cardNo;
    private boolean fromBindWx;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_salf;
    }

    @Override
    public void initPresenter() {
        presenter = new SettingPresenter(this, SettingModel.class);
    }

    @Override
    public void initView() {
        tv_safe_phonetip = findViewById(R.id.tv_safe_phonetip);
        tv_yycode = findViewById(R.id.tv_yycode);
        view_right_line = findViewById(R.id.view_right_line);
        btn_register_send_code = findViewById(R.id.btn_register_send_code);
        ce_login_code = findViewById(R.id.ce_login_code);
        btn_login = findViewById(R.id.btn_login);
        initLoading();
        //这里只用短信验证码
        tv_yycode.setVisibility(View.GONE);
        view_right_line.setVisibility(View.GONE);
        btn_login.setText("确定");
        btn_register_send_code.setText("获取验证码");
        // Re-checks the confirm button after every edit, so the button is enabled exactly while
        // the trimmed code is non-empty.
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
        btn_register_send_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendCode();
            }
        });
        btn_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickSure();
            }
        });
        findViewById(R.id.iv_login_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
        // Runs once at setup so the confirm button starts disabled and grey while the code box is
        // empty.
        changeButtonState();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // Signature and ID number from the previous step are both sent with the code request;
        // signStr is later replaced by the one returned after the code is accepted.
        signStr = intent.getStringExtra("signStr");
        cardNo = intent.getStringExtra("cardNo");
        fromBindWx = intent.getBooleanExtra("fromBindWx", false);
        // The bound phone comes from preferences and goes through BBCUtil.getHideMobile before
        // display; when none is saved the tip keeps its layout text.
        String mobile = PreferencesUtil.getString(this, "phoneNumber");
        if (!BBCUtil.isEmpty(mobile)) {
            tv_safe_phonetip.setText("为了您的账户安全，" + (fromBindWx ? "更换" : "绑定") + "微信前需要验证手机" + BBCUtil.getHideMobile(mobile));
        }
    }

    /**
     * Because the text is trimmed, a code made only of spaces keeps the button disabled and grey.
     */
    public void changeButtonState() {
        if (!BBCUtil.isEmpty(ce_login_code.getText().toString().trim())) {
            btn_login.setBackgroundResource(R.drawable.bg_rect_new_25dp);
            btn_login.setEnabled(true);
        } else {
            btn_login.setBackgroundResource(R.drawable.bg_rect_new3_25dp);
            btn_login.setEnabled(false);
        }
    }

    /**
     * 给绑定的手机发验证码
     */
    public void sendCode() {
        // The debounce is keyed by button id, so the send and confirm buttons are throttled
        // separately; a quick second tap only shows a toast and sends nothing.
        if (ButtonUtil.isFastDoubleClick(R.id.btn_register_send_code)) {
            ToastUtil.show(this, R.string.tip_btn_fast);
            return;
        }
        showWaitDialog();
        presenter.sendUpdateCode(cardNo, signStr);
    }

    /**
     * 校验验证码
     */
    public void clickSure() {
        if (ButtonUtil.isFastDoubleClick(R.id.btn_login)) {
            ToastUtil.show(this, R.string.tip_btn_fast);
            return;
        }
        showWaitDialog();
        // Sends the trimmed code; the wait dialog shown just before stays until the presenter
        // answers.
        presenter.validateUpdateMobile(ce_login_code.getText().toString().trim());
    }

    @Override
    public void update(Observable o, Object arg) {
        // Each tag names the presenter call that completed, and the steps run in order: send,
        // validate, authorize, updateWx.
        if ("sendUpdateCode".equals(arg)) {
            ToastUtil.show(this, "发送成功");
            // The countdown runs on a pool thread so its one-second sleeps never block the UI;
            // each tick reaches the button through handler.
            ExecutorServiceUtil.getInstence().execute(timeTask);
        } else if ("validateUpdateMobile".equals(arg)) {
            // The accepted signature replaces the one from the intent, and updateWx sends this new
            // one.
            signStr = presenter.model.getSignStr();
            //校验通过，微信授权
            if (BBCUtil.isWXAppInstalledAndSupported(this)) {
                ToastUtil.show(this, "授权绑定中，请稍候...");
                UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, umAuthListener);
            } else {
                ToastUtil.show(this, "未检测到微信客户端，请安装");
            }
        } else if ("updateWx".equals(arg)) {
            ToastUtil.show(this, "绑定成功");
            // Returns the launching intent with RESULT_OK so the caller can refresh its binding
            // state.
            ActivityUtil.getInstance().exitResult(this, getIntent(), RESULT_OK);
        }
    }

    /**
     * Receives the result of getPlatformInfo; these callbacks fire only because onActivityResult
     * forwards every result to UMShareAPI.
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            // A null profile map ends the flow with no message.
            if (map == null) {
                return;
            }
            // Maps the SDK's profile keys (openid, unionid, name, iconurl) to the keys the bind
            // request expects; a missing key is stored with a null value.
            Map<String, String> data = new HashMap<>();
            data.put("wxOpenid", map.get("openid"));
            data.put("unionid", map.get("unionid"));
            data.put("nickName", map.get("name"));
            data.put("headUrl", map.get("iconurl"));
            showWaitDialog();
            presenter.updateWx(data, signStr);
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
     * Posts 61 messages one second apart, with arg1 going 60, 59, …, 0, so the button reads "60S"
     * down to "1S" and is enabled again on the message with 0.
     */
    private Runnable timeTask = new Runnable() {
        @Override
        public void run() {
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

    /**
     * Created on the main thread along with the activity, so handleMessage runs on the UI thread
     * where the button may be changed; the null check covers messages that arrive before initView
     * has bound the button.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1 && btn_register_send_code != null) {
                // Example: arg1 = 12 shows "12S" in the hint colour with the button disabled; arg1
                // = 0 restores the normal colour, enables the button and shows the resend text.
                if (msg.arg1 > 0) {
                    btn_register_send_code.setTextColor(getResources().getColor(R.color.colorBlackHint));
                    btn_register_send_code.setEnabled(false);
                    btn_register_send_code.setText(msg.arg1 + "S");
                } else {
                    btn_register_send_code.setTextColor(getResources().getColor(R.color.colorBlackText));
                    btn_register_send_code.setEnabled(true);
                    btn_register_send_code.setText("重新获取");
                }
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarded first so the Umeng SDK can finish WeChat authorization and call
        // umAuthListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // A successful return from SafeImgPwdActivity with data hands its "tag" extra to the
        // model's notifyData.
        if (resultCode == RESULT_OK && requestCode == SafeImgPwdActivity.REQ_SAFEIMG && data != null) {
            presenter.model.notifyData(data.getStringExtra("tag"));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
