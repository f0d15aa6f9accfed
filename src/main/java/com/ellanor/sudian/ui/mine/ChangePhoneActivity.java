/*
 * Runs a two-step phone number change. In step one the screen shows the stored number masked,
 * sends a code to it and checks the code the user enters. In step two the user enters a new
 * number, requests a code for it and submits the pair. The presenter reports each finished request
 * through update() with a string key, which moves the screen forward. After each code is sent, a
 * background countdown posts messages to a main-thread Handler that locks and later unlocks the
 * send button.
 */
package com.ellanor.sudian.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.http.ExecutorServiceUtil;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.PreferencesUtil;
import com.example.test.andlang.util.ToastUtil;
import com.example.test.andlang.widget.editview.CleanableEditText;
import com.ellanor.sudian.ui.safe.SafeImgPwdActivity;
import com.ellanor.sudian.R;
import com.ellanor.sudian.SuDianApp;
import com.ellanor.sudian.model.local.LoginModel;
import com.ellanor.sudian.myinterface.ConfirmOKI;
import com.ellanor.sudian.presenter.LoginPresenter;
import com.ellanor.sudian.ui.widget.dialog.ConfirmDialog;
import com.ellanor.sudian.util.BBCUtil;

import java.util.Observable;

/**
 * The state fields type, firstCode, signStr, cardNo and time carry data from one step and one
 * callback to the next.
 */
public class ChangePhoneActivity extends BaseLangActivity<LoginPresenter> {

    @BindView(R.id.ce_bind_mobile)
    CleanableEditText ce_bind_mobile;
    @BindView(R.id.ce_bind_code)
    CleanableEditText ce_bind_code;
    @BindView(R.id.btn_register_send_code)
    Button btn_register_send_code;
    @BindView(R.id.btn_changephone)
    Button btn_changephone;
    @BindView(R.id.iv_step1)
    ImageView iv_step1;
    @BindView(R.id.tv_step1)
    TextView tv_step1;
    @BindView(R.id.iv_step2)
    ImageView iv_step2;
    @BindView(R.id.tv_step2)
    TextView tv_step2;
    private ConfirmDialog confirmDialog;
    /**
     * Request code matched in onActivityResult; a result for it supplies signStr and cardNo and
     * closes the confirm dialog.
     */
    public final int REQ_SAFEPEOPLE = 100;
    /**
     * Taken from the "ifAuth" intent extra and false when the extra is absent.
     */
    private boolean ifAuth;

    /**
     * Starts at 1 and becomes 2 only when update() receives "validateUpdateMobile"; goSendCode and
     * goNext branch on it.
     */
    private int type = 1;//页面类型,用于区分是第一个页面还是第二个页面    1就是第一个 2 就是第二个
    /**
     * Saved in step one just before validation and sent again in step two when a code for the new
     * number is requested.
     */
    private String firstCode;

    @Override
    public void initView() {
        initTitleBar(true, "安全校验");
        // Cancel leaves the screen through ActivityUtil; OK takes no action of its own, and
        // onActivityResult closes the dialog after verification returns.
        confirmDialog = new ConfirmDialog(this, "更换手机号后，原来的手机号将无法登录使用，且无法收到验证码",
                "确认更换", "我再想想", new ConfirmOKI() {
            @Override
            public void executeCancel() {
                ActivityUtil.getInstance().exit(ChangePhoneActivity.this);
            }

            @Override
            public void executeOk() {
            }
        });
        // Each edit in either field runs changeButtonState again, so the submit button follows the
        // current contents.
        ce_bind_mobile.addTextChangedListener(new TextWatcher() {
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

        SuDianApp.getInstance().getSpUtil();
        String phoneStr = PreferencesUtil.getString(this, "phoneNumber");
        // Only numbers longer than 4 characters are masked, e.g. "13812345678" becomes
        // "138****5678". For 5 or 6 characters the head and tail overlap, e.g. "12345" becomes
        // "123****2345".
        if (!BBCUtil.isEmpty(phoneStr) && phoneStr.length() > 4) {
            ce_bind_mobile.setText(phoneStr.substring(0, 3) + "****" + phoneStr.substring(phoneStr.length() - 4));
        }
        ce_bind_mobile.hiddenRightDraw();
    }

    /**
     * Turns the submit button on only when both trimmed fields are non-empty, and swaps the
     * background to match. In step one the mobile field holds the masked number, so in practice
     * only the code field decides.
     */
    public void changeButtonState() {
        String temMobile = ce_bind_mobile.getText().toString().trim();
        String temCode = ce_bind_code.getText().toString().trim();
        if (BBCUtil.isEmpty(temMobile) || BBCUtil.isEmpty(temCode)) {
            btn_changephone.setBackgroundResource(R.drawable.bg_rect_new3);
            btn_changephone.setEnabled(false);
        } else {
            btn_changephone.setBackgroundResource(R.drawable.bg_rect_new);
            btn_changephone.setEnabled(true);
        }
    }

    @OnClick(R.id.btn_register_send_code)
    public void goSendCode() {
        // Step one asks for a code using cardNo and signStr, which stay empty strings until a
        // verification result sets them.
        if (type == 1) {
            presenter.sendUpdateCode(cardNo, signStr);
        } else if (type == 2) {
            String tempPhone = ce_bind_mobile.getText().toString().trim();
            // Step two checks the new number's format before any request is made.
            if (!BaseLangUtil.isMobile(tempPhone)) {
                ToastUtil.show(this, "请输入正确的手机号码");
                return;
            }
            // Combines the step-one code, the new number and the sign string kept in the
            // presenter's model.
            presenter.semdMsgUpdateNewMobile(firstCode, tempPhone, ((LoginPresenter) presenter).model.getSignStr());
        }


    }
    @OnClick(R.id.btn_changephone)
    public void goNext() {
        if (type == 1) {
            // Stored before the request so that step two can reuse it after validation succeeds.
            firstCode = ce_bind_code.getText().toString().trim();
            presenter.validateUpdateMobile(firstCode);
        } else if (type == 2) {
            String mobile = ce_bind_mobile.getText().toString().trim();
            if (!BaseLangUtil.isMobile(mobile)) {
                ToastUtil.show(this, "请输入正确的手机号码");
                return;
            }
            String inputCode = ce_bind_code.getText().toString().trim();
            // Submits the new number together with the code sent to it; success comes back as
            // "updateCellByCell".
            presenter.updateCellByCell(mobile, inputCode);
        }

    }

    @Override
    public void initPresenter() {
        //设置登录主控制器Presenter 和 Model层
        presenter = new LoginPresenter(this, LoginModel.class);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            ifAuth = intent.getBooleanExtra("ifAuth", false);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_phone;
    }

    /**
     * 通知界面更新数据的方法
     */

    @Override
    public void update(Observable observable, Object o) {
        // Both "sendUpdateCode" and "semdMsgUpdateNewMobile" start the same countdown on an
        // executor thread.
        if ("sendUpdateCode".equals(o)) {
            btn_register_send_code.setBackgroundResource(R.drawable.bg_rect_stroke_new3);
            ToastUtil.show(this, "发送成功");
            ExecutorServiceUtil.getInstence().execute(timeTask);
        } else if ("validateUpdateMobile".equals(o)) {
            // Switches the step indicators and opens the mobile field for editing a new number.
            iv_step1.setVisibility(View.GONE);
            tv_step1.setTextColor(getResources().getColor(R.color.colorBlackText2));
            iv_step2.setVisibility(View.VISIBLE);
            tv_step2.setTextColor(getResources().getColor(R.color.colorWhite));
            // Clearing both fields makes the text watchers turn the submit button off until new
            // input arrives.
            ce_bind_mobile.setText("");
            ce_bind_mobile.setEnabled(true);
            ce_bind_mobile.setFocusable(true);
            ce_bind_mobile.setFocusableInTouchMode(true);
            ce_bind_mobile.requestFocus();
            ce_bind_code.setText("");
            btn_changephone.setText("完成");
            // Setting time to 0 makes a running countdown take one more pass: it drops to -1,
            // posts -1, which resets the button, and then the loop ends.
            type = 2;
            time = 0;
        } else if ("semdMsgUpdateNewMobile".equals(o)) {
            btn_register_send_code.setBackgroundResource(R.drawable.bg_rect_stroke_new3);
            ToastUtil.show(this, "发送成功");
            ExecutorServiceUtil.getInstence().execute(timeTask);
        } else if ("updateCellByCell".equals(o)) {
            // Saves the new number under the same "phoneNumber" key that initView reads and masks.
            String mobile = ce_bind_mobile.getText().toString().trim();
            SuDianApp.getInstance().getSpUtil();
            PreferencesUtil.putString(this, "phoneNumber", mobile);
            ActivityUtil.getInstance().exit(this);
        }
    }

    /**
     * Countdown seconds, written by the executor thread in timeTask and by update() on the main
     * thread.
     */
    private int time = 0;
    /**
     * signStr and cardNo come from the REQ_SAFEPEOPLE result and are sent with the step-one code
     * request.
     */
    private String signStr = "";
    private String cardNo = "";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored; only RESULT_OK is handled.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQ_SAFEPEOPLE) {
                if (data != null) {
                    // getStringExtra returns null when the result carries no such extra, so these
                    // can become null.
                    signStr = data.getStringExtra("signStr");
                    cardNo = data.getStringExtra("cardNo");
                }
                if (confirmDialog != null) confirmDialog.cancelDialog();
            } else if (requestCode == SafeImgPwdActivity.REQ_SAFEIMG) {
                if (data != null) {
                    // The returned tag is passed to the model's notifyData.
                    String tag = data.getStringExtra("tag");
                    ((LoginPresenter) presenter).model.notifyData(tag);
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /*
        计时器
     */
    private Runnable timeTask = new Runnable() {
        @Override
        public void run() {
            // Decrements before posting, so the messages carry 59 down to -1, one per second: 61
            // messages, about 61 seconds.
            time = 60;
            while (time >= 0) {
                try {
                    time--;
                    Message message = new Message();
                    message.what = 1;
                    message.arg1 = time;
                    handler.sendMessage(message);
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Built during activity construction on the main thread, so handleMessage runs there and may
     * update views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // Skips the update when the button field is null, since the countdown thread can
                // outlive the bound views.
                if (btn_register_send_code != null) {
                    // A positive value keeps the button unclickable and shows the seconds left,
                    // e.g. "59S". A value of 0 or -1 restores the label and makes it clickable
                    // again.
                    if (msg.arg1 > 0) {
                        btn_register_send_code.setTextColor(getResources().getColor(R.color.colorBlackHint));
                        btn_register_send_code.setBackgroundResource(R.drawable.bg_rect_stroke_new3);

                        btn_register_send_code.setClickable(false);
                        btn_register_send_code.setText(msg.arg1 + "S");
                    } else {
                        btn_register_send_code.setTextColor(getResources().getColor(R.color.colorBlackText));
                        btn_register_send_code.setBackgroundResource(R.drawable.bg_rect_stroke_new);
                        btn_register_send_code.setText("获取验证码");
                        btn_register_send_code.setClickable(true);
                    }
                }

            }
        }
    };


}
