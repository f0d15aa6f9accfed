/*
 * Lets a user reset a password with a mobile number, an SMS code and a new password entered twice.
 * Edits in any input re-check which buttons are enabled. Sending a code asks the presenter to send
 * it, and the presenter's "sendCode" notification starts a 60-second countdown thread that posts
 * ticks to a main-thread handler. Submitting validates the form and first requests an RSA key. The
 * "getRSA" notification encrypts the new password and sends the reset, and the "reqFindPwd"
 * notification stores a local flag and leaves. Results from SafeImgPwdActivity are passed on to
 * the model.
 */
package com.ellanor.sudian.ui.login;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.http.ExecutorServiceUtil;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.ButtonUtil;
import com.example.test.andlang.util.MMKVUtil;
import com.example.test.andlang.util.ToastUtil;
import com.example.test.andlang.widget.editview.CleanableEditText;
import com.ellanor.sudian.ui.safe.SafeImgPwdActivity;
import com.ellanor.sudian.R;
import com.ellanor.sudian.model.api.RsaBean;
import com.ellanor.sudian.model.local.LoginModel;
import com.ellanor.sudian.presenter.LoginPresenter;
import com.ellanor.sudian.util.BBCUtil;

import java.util.Observable;

public class FindPwdActivity extends BaseLangActivity<LoginPresenter> {

    @BindView(R.id.ce_findpwd_mobile)
    CleanableEditText ce_findpwd_mobile;

    @BindView(R.id.ce_findpwd_code)
    CleanableEditText ce_findpwd_code;

    @BindView(R.id.btn_findpwd_send_code)
    Button btn_findpwd_send_code;

    @BindView(R.id.ce_findpwd)
    CleanableEditText ce_findpwd;

    @BindView(R.id.ce_findpwd2)
    CleanableEditText ce_findpwd2;

    @BindView(R.id.btn_findpwd)
    Button btn_findpwd;


    @Override
    public int getLayoutId() {
        return R.layout.activity_find_pwd;
    }

    @Override
    public void initView() {
        initLoading();
        //添加监听
        ce_findpwd_mobile.addTextChangedListener(changeTextListener);
        // All four inputs share one watcher, so an edit in any of them re-evaluates both buttons
        // through changeButtonState.
        ce_findpwd_code.addTextChangedListener(changeTextListener);

        ce_findpwd.addTextChangedListener(changeTextListener);
        ce_findpwd2.addTextChangedListener(changeTextListener);
    }//end initView

    @Override
    public void initData() {

    }//end initData

    @Override
    public void initPresenter() {
        presenter = new LoginPresenter(this, LoginModel.class);
    }

    @Override
    public void update(Observable o, Object arg) {
        if ("sendCode".equals(arg)) {
            // The countdown starts only when this tag arrives, not when the button is pressed.
            ToastUtil.show(this, "发送成功");
            //启动定时器
            ExecutorServiceUtil.getInstence().execute(timeTask);
        } else if ("getRSA".equals(arg)) {
            // The key comes from the getRSA request made in clickFindPwd; the inputs are read
            // again here, so whatever they hold now is what gets sent.
            RsaBean rsaBean = ((LoginPresenter) presenter).model.getRsaBean();
            String mobile = ce_findpwd_mobile.getText().toString().trim();
            String newPwd = ce_findpwd.getText().toString().trim();
            String mobileCode = ce_findpwd_code.getText().toString().trim();

            // An empty result means encryption failed, so no reset request is made and the user is
            // told instead.
            String rsaPwd = BBCUtil.getRSAPwd(newPwd, rsaBean);
            if (!BBCUtil.isEmpty(rsaPwd)) {
                // The dialog is shown through a post on a Handler created here, so it runs later
                // on the looper of the thread that called update.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        //开始执行网络请求 显示网络加载框
                        showWaitDialog();
                    }
                });
                //请求找回密码
                presenter.reqFindPwd(mobile, mobileCode, rsaPwd);
            } else {
                ToastUtil.show(this, "密码加密失败");
            }
        } else if ("reqFindPwd".equals(arg)) {
            ToastUtil.show(this, "找回成功");
            //找回成功 修改本地标志
            MMKVUtil.putBoolean("isInitUsePwd", true);
            ActivityUtil.getInstance().exit(FindPwdActivity.this);
        }
    }

    /**
     * 处理页面返回结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results carrying data from SafeImgPwdActivity are forwarded; every
        // result still reaches super afterwards.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case SafeImgPwdActivity.REQ_SAFEIMG:
                    if (data != null) {
                        String tag = data.getStringExtra("tag");
                        ((LoginPresenter) presenter).model.notifyData(tag);
                    }
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 输入框内容变化时更新按钮状态
     */
    private TextWatcher changeTextListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Only afterTextChanged does any work; the other two callbacks are left empty.
            changeButtonState();
        }
    };

    /**
     * 改变按钮状态
     */
    private void changeButtonState() {
        String mobile = ce_findpwd_mobile.getText().toString().trim();
        String code = ce_findpwd_code.getText().toString().trim();
        String newPwd = ce_findpwd.getText().toString().trim();
        String rePwd = ce_findpwd2.getText().toString().trim();

        // The submit button needs a valid mobile and three non-empty fields; password length and
        // matching are checked only on click.
        if (BaseLangUtil.isMobile(mobile) && !BBCUtil.isEmpty(code)
                && !BBCUtil.isEmpty(newPwd) && !BBCUtil.isEmpty(rePwd)) {
            btn_findpwd.setBackgroundResource(R.drawable.bg_rect_new_25dp);
            btn_findpwd.setEnabled(true);
        } else {
            btn_findpwd.setBackgroundResource(R.drawable.bg_rect_new3_25dp);
            btn_findpwd.setEnabled(false);
        }
        // The send-code button is touched only while it shows one of its idle labels, so during a
        // countdown such as "42S" typing cannot re-enable it.
        if ("获取验证码".equals(btn_findpwd_send_code.getText().toString())
                || "重新获取".equals(btn_findpwd_send_code.getText().toString())) {
            if (BaseLangUtil.isMobile(ce_findpwd_mobile.getText().toString().trim())) {
                btn_findpwd_send_code.setTextColor(getResources().getColor(R.color.colorBlackText));
                btn_findpwd_send_code.setEnabled(true);
            } else {
                btn_findpwd_send_code.setTextColor(getResources().getColor(R.color.colorBlackHint));
                btn_findpwd_send_code.setEnabled(false);
            }
        }
    }


    /**
     * 定时器数据变量
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // what 1 is the only message timeTask sends, and arg1 is the seconds left.
            if (msg.what == 1) {
                // The countdown thread keeps running after the field is cleared by unbind, so late
                // ticks are dropped here.
                if (btn_findpwd_send_code != null) {
                    if (msg.arg1 > 0) {
                        //改变颜色
                        btn_findpwd_send_code.setTextColor(getResources().getColor(R.color.colorBlackHint));
                        btn_findpwd_send_code.setEnabled(false);
                        btn_findpwd_send_code.setText(msg.arg1 + "S");
                    } else {
                        //倒计时结束，恢复按钮
                        btn_findpwd_send_code.setText("重新获取");
                        // With the label reset, changeButtonState re-enables the button if the
                        // mobile is still valid.
                        changeButtonState();
                    }
                }

            }
        }
    };
    /**
     * 定时器Task
     */
    private Runnable timeTask = new Runnable() {
        @Override
        public void run() {
            // Sends 61 ticks, one per second: 60 through 1 show "60S" to "1S", and the final 0
            // restores the button.
            int second = 60;
            while (second >= 0) {
                try {
                    Message msg = new Message();
                    msg.what = 1;
                    msg.arg1 = second;
                    handler.sendMessage(msg);
                    second--;
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    // An interrupt only cuts the current sleep short; the loop continues and the
                    // next tick is sent at once.
                    e.printStackTrace();
                }
            }
        }
    };


    /**
     * 发送验证码
     */
    @OnClick(R.id.btn_findpwd_send_code)
    public void sendCode() {
        String mobile = ce_findpwd_mobile.getText().toString().trim();
        if (!BaseLangUtil.isMobile(mobile)) {
            ToastUtil.show(this, "请输入正确的手机号码");
            return;
        }
        // The fast-click check runs only after the mobile is valid, so an invalid number always
        // shows its own message.
        if (ButtonUtil.isFastDoubleClick(btn_findpwd_send_code.getId())) {
            ToastUtil.show(this, R.string.tip_btn_fast);
            return;
        }
        //网络请求验证码
        showWaitDialog();
        presenter.sendCode(mobile, 1);
    }

    /**
     * 关闭当前界面
     */
    @OnClick(R.id.iv_login_close)
    public void close() {
        goBack();
    }

    /**
     * 点击找回密码
     */
    @OnClick(R.id.btn_findpwd)
    public void clickFindPwd() {
        if (ButtonUtil.isFastDoubleClick(btn_findpwd.getId())) {
            ToastUtil.show(this, R.string.tip_btn_fast);
            return;
        }
        String mobile = ce_findpwd_mobile.getText().toString().trim();
        String code = ce_findpwd_code.getText().toString().trim();
        String newPwd = ce_findpwd.getText().toString().trim();
        String rePwd = ce_findpwd2.getText().toString().trim();
        if (!BaseLangUtil.isMobile(mobile)) {
            ToastUtil.show(this, "请输入正确的手机号码");
            return;
        }
        // The length is taken after trimming, so "  abc12 " counts as 5 and is rejected.
        if (newPwd.length() < 6 || newPwd.length() > 16) {
            ToastUtil.show(this, "请设置6～16位新密码");
            return;
        }
        if (!newPwd.equals(rePwd)) {
            ToastUtil.show(this, "您两次填写的密码不一致");
            return;
        }
        showWaitDialog();
        // The password is not sent yet; the reset continues in update when the "getRSA"
        // notification arrives with the key.
        presenter.getRSA(mobile);
    }
}
