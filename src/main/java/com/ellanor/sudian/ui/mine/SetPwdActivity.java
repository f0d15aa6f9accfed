/*
 * Lets the user set a login password for the phone number stored in MMKV under "phoneNumber". The
 * submit button is enabled only while both entries are non-empty after trimming. On a click, the
 * first entry must be 6 to 16 characters and equal to the second. Submission takes two presenter
 * round trips: getRSA fetches a key, the "getRSA" callback in update encrypts the first entry and
 * calls reqSetPwd, and the "reqSetPwd" callback records that a password is now in use and closes
 * the screen. The underlined link closes the screen without setting anything.
 */
package com.ellanor.sudian.ui.mine;

import android.graphics.Paint;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.ButtonUtil;
import com.example.test.andlang.util.MMKVUtil;
import com.example.test.andlang.util.ToastUtil;
import com.example.test.andlang.widget.editview.CleanableEditText;
import com.ellanor.sudian.R;
import com.ellanor.sudian.model.api.RsaBean;
import com.ellanor.sudian.model.local.LoginModel;
import com.ellanor.sudian.presenter.LoginPresenter;
import com.ellanor.sudian.util.BBCUtil;

import java.util.Observable;

public class SetPwdActivity extends BaseLangActivity<LoginPresenter> {
    @BindView(R.id.tv_next_say)
    TextView tv_next_say;
    @BindView(R.id.ce_findpwd)
    CleanableEditText ce_findpwd;
    @BindView(R.id.ce_findpwd2)
    CleanableEditText ce_findpwd2;
    @BindView(R.id.btn_setpwd)
    Button btn_setpwd;

    @Override
    public void initView() {
        initLoading();
        initTitleBar(true, "设置登录密码");
        // setFlags replaces every paint flag with the underline flag alone, so anti-aliasing has
        // to be switched back on afterwards.
        tv_next_say.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_next_say.getPaint().setAntiAlias(true);

        // Both fields share one watcher, so editing either one re-evaluates the button state from
        // both values.
        ce_findpwd.addTextChangedListener(changeTextListener);
        ce_findpwd2.addTextChangedListener(changeTextListener);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initPresenter() {
        presenter = new LoginPresenter(this, LoginModel.class);
    }

    @OnClick(R.id.tv_next_say)
    public void clickNextSay() {
        ActivityUtil.getInstance().exit(this);
    }

    @OnClick(R.id.btn_setpwd)
    public void clickSetPwd() {
        // A second tap on the same button id within the utility's interval only shows a toast, so
        // a quick double tap does not start a second key request.
        if(ButtonUtil.isFastDoubleClick(R.id.btn_setpwd)) {
            ToastUtil.show(this, R.string.tip_btn_fast);
            return;
        }
        String phoneNo = MMKVUtil.getString("phoneNumber");
        String pwd1 = ce_findpwd.getText().toString().trim();
        String pwd2 = ce_findpwd2.getText().toString().trim();

        // The length is measured after trimming, so "  12345 " counts as 5 characters and is
        // rejected, and a 17-character entry is rejected too.
        if (pwd1.length() < 6 || pwd1.length() > 16) {
            ToastUtil.show(SetPwdActivity.this, "请设置6～16位新密码");
            return;
        }

        // The second entry only serves as confirmation; only the first one is ever encrypted and
        // sent.
        if (!pwd1.equals(pwd2)) {
            ToastUtil.show(SetPwdActivity.this, "您两次填写的密码不一致");
            return;
        }

        showWaitDialog();
        // Only the key is requested here; the set-password request is sent from update after the
        // "getRSA" result arrives.
        presenter.getRSA(phoneNo);

    }

    @Override
    public void update(Observable observable, final Object data) {
        // data holds the name of the presenter call that finished, and each branch handles one of
        // them.
        if ("getRSA".equals(data)) {
            RsaBean rsaBean = ((LoginPresenter) presenter).model.getRsaBean();
            String phoneNo = MMKVUtil.getString("phoneNumber");
            // The field is read again when the key arrives, so the text encrypted is whatever the
            // field holds at that moment.
            String oldpwd = ce_findpwd.getText().toString().trim();
            String passwd = BBCUtil.getRSAPwd(oldpwd, rsaBean);
            // An empty result from getRSAPwd counts as an encryption failure, and nothing is sent
            // to the server.
            if (!BBCUtil.isEmpty(passwd)) {
                // A Handler built with no arguments uses the looper of the current thread, so the
                // wait dialog is shown after this callback returns, on that same thread.
                Handler handler = new Handler();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        showWaitDialog();
                    }
                });
                presenter.reqSetPwd(phoneNo, passwd);
            } else {
                ToastUtil.show(SetPwdActivity.this, "密码加密失败");
            }
        } else if ("reqSetPwd".equals(data)) {
            ToastUtil.show(SetPwdActivity.this, "设置成功");
            // SettingActivity also sets this flag when the account reports that a password exists.
            MMKVUtil.putBoolean("isInitUsePwd", true);
            ActivityUtil.getInstance().exit(this);
        }
    }

    private TextWatcher changeTextListener = new TextWatcher() {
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

    /**
     * The button is enabled when both trimmed entries are non-empty, and its background is swapped
     * to match; the length and match rules are checked only when it is clicked.
     */
    private void changeButtonState() {
        String pwd1 = ce_findpwd.getText().toString().trim();
        String pwd2 = ce_findpwd2.getText().toString().trim();

        if (!BBCUtil.isEmpty(pwd1) && !BBCUtil.isEmpty(pwd2)) {
            btn_setpwd.setBackgroundResource(R.drawable.bg_rect_new_25dp);
            btn_setpwd.setEnabled(true);
        } else {
            btn_setpwd.setBackgroundResource(R.drawable.bg_rect_new3_25dp);
            btn_setpwd.setEnabled(false);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_pwd;
    }

}
