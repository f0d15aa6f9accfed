/*
 * Screen for changing the login password of the phone number stored under "phoneNumber". The user
 * requests a verification code, enters it, types a new password twice and submits. Submitting
 * takes two presenter round trips: clickFindPwd validates the input and asks for an RSA key, then
 * update with "getRSA" encrypts the password and calls reqFindPwd, and "reqFindPwd" reports
 * success and exits. A "sendCode" result starts a 60-second countdown on a background thread,
 * which posts each remaining second to handler to relabel the code button.
 */
package com.ellanor.sudian.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.TextView;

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

public class UpdatePwdActivity extends BaseLangActivity<LoginPresenter> {
	@BindView(R.id.ce_update_mobile)
	TextView ce_update_mobile;//手机号
	@BindView(R.id.ce_findpwd_code)
	CleanableEditText ce_findpwd_code;
	@BindView(R.id.btn_findpwd_send_code)
	Button btn_findpwd_send_code;
	@BindView(R.id.ce_findpwd)
	CleanableEditText ce_findpwd;
	@BindView(R.id.ce_findpwd2)
	CleanableEditText ce_findpwd2;
	@BindView(R.id.btn_updatepwd)
	Button btn_updatepwd;
	/**
	 * Phone number read once in initData. It is used for sendCode, getRSA and reqFindPwd, and
	 * rechecked with isMobile before submitting.
	 */
	private String mobile;
	@Override
	public int getLayoutId() {
		return R.layout.activity_update_pwd;
	}

	@Override
	public void initView() {
		initLoading();
		initTitleBar(true, "修改登录密码");
		// All three inputs share one watcher, so any edit re-evaluates both buttons.
		ce_findpwd_code.addTextChangedListener(changeTextListener);
		ce_findpwd.addTextChangedListener(changeTextListener);
		ce_findpwd2.addTextChangedListener(changeTextListener);
	}

	@Override
	public void initPresenter() {
		presenter = new LoginPresenter(this, LoginModel.class);
	}

	@Override
	public void initData() {
        mobile = MMKVUtil.getString("phoneNumber");
		ce_update_mobile.setText(mobile);
	}

	@Override
	public void update(Observable o, Object arg) {
		if ("sendCode".equals(arg)) {
			ToastUtil.show(this, "发送成功");
			// Runs the countdown on an executor thread; timeTask only sleeps and posts messages,
			// and handler does every UI change.
			ExecutorServiceUtil.getInstence().execute(timeTask);
		} else if ("getRSA".equals(arg)) {
			// The key comes from the model after the getRSA request. The password and code are
			// read again here, so whatever the fields hold when the key arrives is what gets sent.
			RsaBean rsaBean = ((LoginPresenter) presenter).model.getRsaBean();
			String pwd = ce_findpwd.getText().toString().trim();
			String code = ce_findpwd_code.getText().toString().trim();
			String miCode = BBCUtil.getRSAPwd(pwd, rsaBean);
			// An empty result from getRSAPwd counts as an encryption failure, and then no request
			// is sent.
			if (!BBCUtil.isEmpty(miCode)) {
				// new Handler() binds to the looper of the thread running update, so posting
				// through it reaches the main thread only when update itself runs there.
				new Handler().post(new Runnable() {
					@Override
					public void run() {
						showWaitDialog(); //只能在主线程上执行
					}
				});
				presenter.reqFindPwd(mobile, code, miCode);
			} else {
				ToastUtil.show(this, "密码加密失败");
			}
		} else if ("reqFindPwd".equals(arg)) {
			ToastUtil.show(this, "修改成功");
			ActivityUtil.getInstance().exit(this);
		}
	}

	/**
	 * 输入框文本变化监听,改变按钮的可点击状态
	 */
	private TextWatcher changeTextListener = new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {

		}

		@Override
		public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
		}

		@Override
		public void afterTextChanged(Editable editable) {
			changeButtonState();
		}
	};

	/**
	 * 改变按钮状态
	 */
	private void changeButtonState() {
		// Enable rule: the code, the new password and the confirmation must each be non-empty
		// after trimming. The 6–16 length and the match between the two passwords are checked only
		// on click.
		if (!BBCUtil.isEmpty(ce_findpwd_code.getText().toString().trim())
				&& !BBCUtil.isEmpty(ce_findpwd.getText().toString().trim())
				&& !BBCUtil.isEmpty(ce_findpwd2.getText().toString().trim())) {
			btn_updatepwd.setBackgroundResource(R.drawable.bg_rect_new_25dp);
			btn_updatepwd.setEnabled(true);
		} else {
			btn_updatepwd.setBackgroundResource(R.drawable.bg_rect_new3_25dp);
			btn_updatepwd.setEnabled(false);
		}

		// The code button is re-enabled only when it shows one of the two idle labels. A text edit
		// during the countdown, while the label reads "42S", leaves the button disabled.
		if ("获取验证码".equals(btn_findpwd_send_code.getText().toString()) || "重新获取".equals(btn_findpwd_send_code.getText().toString())) {
			//验证码按钮还原为可用状态
			btn_findpwd_send_code.setTextColor(getResources().getColor(R.color.colorBlackText));
			btn_findpwd_send_code.setEnabled(true);
		}

	}

	@OnClick(R.id.btn_findpwd_send_code)
	public void sendCode() {
		// A fast second tap shows a tip and sends nothing.
		if (ButtonUtil.isFastDoubleClick(R.id.btn_findpwd_send_code)) {
			ToastUtil.show(this, R.string.tip_btn_fast);
			return;
		}
		showWaitDialog();
		presenter.sendCode(mobile, 1);
	}

	/**
	 * 定义计时任务，每秒执行一次
	 */
	private Runnable timeTask = new Runnable() {
		public void run() {
			// Counts from 60 down to 0 inclusive, which is 61 messages about a second apart; the
			// final message, with arg1 0, restores the button.
			for (int i = 60; i >= 0; i--) {
				try {
					Message msg = new Message();
					msg.what = 1;
					msg.arg1 = i;
					handler.sendMessage(msg);
					// An interrupt during sleep is only printed, and the loop goes on to the next
					// value.
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
	};

	/**
	 * Created with no Looper argument, so it binds to the thread that constructs the activity;
	 * handleMessage runs on that thread and updates the button there.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 1:
					// Ticks can still arrive after the bindings are cleared, because the countdown
					// thread has no stop condition other than reaching zero.
					if(btn_findpwd_send_code == null){
						return;
					}
					// For example, arg1 42 shows "42S" and keeps the button disabled. arg1 0 sets
					// "重新获取", which changeButtonState then recognises and re-enables.
					if (msg.arg1 > 0) {
						btn_findpwd_send_code.setTextColor(getResources().getColor(R.color.colorBlackHint));//设置按钮不可点击时的字体颜色
						btn_findpwd_send_code.setEnabled(false);
						btn_findpwd_send_code.setText(msg.arg1 + "S");
					} else {
						btn_findpwd_send_code.setText("重新获取");
						changeButtonState();
					}
					break;
			}
		}
	};

	@OnClick(R.id.btn_updatepwd)
	public void clickFindPwd() {
		if (ButtonUtil.isFastDoubleClick(R.id.btn_updatepwd)) {
			ToastUtil.show(this, R.string.tip_btn_fast);
			return;
		}
		String pwd = ce_findpwd.getText().toString().trim();
		String pwdConfirm = ce_findpwd2.getText().toString().trim();
		// The checks run in order (number, length, match), and the first failure shows its message
		// and stops.
		if (!BaseLangUtil.isMobile(mobile)) {
			ToastUtil.show(this, "请输入正确的手机号码");
			return;
		}
		// Length is counted after trimming, so "  12345 " counts as 5 and is rejected.
		if (pwd.length() < 6 || pwd.length() > 16) {
			ToastUtil.show(this, "请设置6～16位新密码");
			return;
		}
		if (!pwd.equals(pwdConfirm)) {
			ToastUtil.show(this, "您两次填写的密码不一致");
			return;
		}
		// Only the RSA key is requested here; the change request itself is sent from update once
		// the key arrives.
		showWaitDialog();
		presenter.getRSA(mobile);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a successful result from SafeImgPwdActivity that carries data is forwarded; its
		// "tag" extra goes to the model's notifyData.
		if (resultCode == Activity.RESULT_OK && requestCode == SafeImgPwdActivity.REQ_SAFEIMG && data != null){
			String tag = data.getStringExtra("tag");
			((LoginPresenter) presenter).model.notifyData(tag);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
}
