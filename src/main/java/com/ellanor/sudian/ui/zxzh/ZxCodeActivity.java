/*
 * Verifies the user with a code sent to the stored phone number before account cancellation moves
 * on to ZxConfActivity. The phone number comes from preferences and is shown masked. Tapping the
 * send button asks the presenter for an SMS code; when the model reports "sendCode", a 60-second
 * countdown runs on an executor thread and posts one message per second to the main-thread handler
 * that updates the button. Once the count reaches 40, a voice-code link appears, and it opens a
 * confirm dialog offering a phone call instead. The next button submits the typed code through
 * cancelStepOne, and the "cancelStepOne" tag opens the confirmation screen.
 */
package com.ellanor.sudian.ui.zxzh;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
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
import com.example.test.andlang.util.PreferencesUtil;
import com.example.test.andlang.util.ToastUtil;
import com.example.test.andlang.widget.editview.CleanableEditText;
import com.ellanor.sudian.ui.safe.SafeImgPwdActivity;
import com.ellanor.sudian.R;
import com.ellanor.sudian.SuDianApp;
import com.ellanor.sudian.model.local.ZxModel;
import com.ellanor.sudian.myinterface.ConfirmOKI;
import com.ellanor.sudian.presenter.ZxPresenter;
import com.ellanor.sudian.ui.widget.dialog.ConfirmDialog;
import com.ellanor.sudian.util.BBCUtil;

import java.util.Observable;

public class ZxCodeActivity extends BaseLangActivity<ZxPresenter> {

    @BindView(R.id.tv_zx_phone)
    TextView tv_zx_phone;
    @BindView(R.id.ce_login_code)
    CleanableEditText ce_login_code;
    @BindView(R.id.btn_next)
    Button btn_next;
    @BindView(R.id.btn_register_send_code)
    Button btn_register_send_code;
    @BindView(R.id.tv_yycode)
    TextView tv_yycode;
    @BindView(R.id.view_right_line)
    View view_right_line;
    /**
     * Set by the handler when the countdown first reaches 40; initCodeView reads it to decide
     * whether the voice-code link should show.
     */
    private boolean isHaveAfter40; //是否走到40s
    /**
     * True after a voice code was sent and false after an SMS code; it picks between the call tip
     * and the "didn't get SMS?" link.
     */
    private boolean isSendVoice;  //是否是语音验证

    private String mobile;
    /**
     * Also serves as a marker: sendVoidCode compares the link text with it to ignore taps while
     * the tip is shown.
     */
    private final String tipStr = "请注意接听电话";
    /**
     * Runs off the main thread and sends 61 messages, counting from 60 down to 0 one second apart.
     * An interrupt only cuts that second's sleep short, and the loop goes on.
     */
    private Runnable timeTask = new Runnable() {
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
     * Its messages are handled on the main thread, which lets it change views based on the counts
     * timeTask posts.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Skips the message once the bound button field has been set to null, as
                    // unbind does.
                    if (btn_register_send_code == null) {
                        return;
                    }
                    // While counts remain, the button is greyed out, disabled and shows the
                    // seconds left, e.g. "37S".
                    if (msg.arg1 > 0) {
                        btn_register_send_code.setTextColor(getResources().getColor(R.color.colorBlackHint));
                        btn_register_send_code.setEnabled(false);
                        btn_register_send_code.setText(msg.arg1 + "S");
                        // The visibility check makes the link and divider appear once, on the
                        // first tick at or below 40, which is about 20 seconds after sending.
                        if (msg.arg1 <= 40 && tv_yycode.getVisibility() != View.VISIBLE) {
                            isHaveAfter40 = true;
                            tv_yycode.setVisibility(View.VISIBLE);
                            view_right_line.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // At zero the text becomes the retry label, which changeButtonState
                        // recognises as an idle state in which the send button may be enabled
                        // again.
                        btn_register_send_code.setText("重新获取");
                        changeButtonState();
                    }
                    break;
            }
        }

    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_zx_code;
    }

    @Override
    public void initView() {
        initTitleBar(true, "验证身份信息");
        initLoading();

        SuDianApp.getInstance().getSpUtil();
        mobile = PreferencesUtil.getString(this, "phoneNumber");
        if (!BBCUtil.isEmpty(mobile)) {
            // Keeps the first three and last four characters around "****", so an 11-digit number
            // shows 3 digits, the mask and 4 digits. Numbers of four characters or fewer leave the
            // view unchanged.
            if (mobile.length() > 4) {
                tv_zx_phone.setText("手机号码：" + mobile.substring(0, 3) + "****"
                        + mobile.substring(mobile.length() - 4));
            }
        }
        // Recalculates the button state after every edit, so next is enabled as soon as non-blank
        // text is typed.
        ce_login_code.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            // editText -- text改变后的处理
            @Override
            public void afterTextChanged(Editable s) {
                changeButtonState();
            }
        });
        initCodeView();
    }

    @Override
    public void initData() {

    }

    /**
     * Resets the input to an empty numeric field and hides the voice-code link. It shows the link
     * again only if the 40-second point was already reached, as the call tip or as the link
     * depending on isSendVoice.
     */
    public void initCodeView() {
        // Clearing the text fires afterTextChanged, because the watcher is added before this runs,
        // so changeButtonState disables next here.
        ce_login_code.setText("");
        ce_login_code.setHint("请输入验证码");
        ce_login_code
                .setTransformationMethod(HideReturnsTransformationMethod
                        .getInstance());
        ce_login_code.setInputType(InputType.TYPE_CLASS_NUMBER);
        tv_yycode.setText("没收到短信?");
        tv_yycode.setTextColor(getResources().getColor(R.color.colorBlackText3));
        view_right_line.setVisibility(View.GONE);
        tv_yycode.setVisibility(View.GONE);
        if (isHaveAfter40) {
            if (isSendVoice) {
                tv_yycode.setText(tipStr);
                tv_yycode.setTextColor(getResources().getColor(R.color.colorOrageText5));
                tv_yycode.setVisibility(View.VISIBLE);
                view_right_line.setVisibility(View.GONE);
            } else {
                view_right_line.setVisibility(View.VISIBLE);
                tv_yycode.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Enables next only when the trimmed code is non-empty. The send button is changed only when
     * its text is one of the two idle labels, so during a countdown (text such as "37S") it stays
     * as the handler set it. When idle, it is enabled only if BaseLangUtil.isMobile accepts the
     * stored number.
     */
    public void changeButtonState() {
        if (!BBCUtil.isEmpty(ce_login_code.getText().toString().trim())) {
            btn_next.setBackgroundResource(R.drawable.bg_rect_new_25dp);
            btn_next.setEnabled(true);
        } else {
            btn_next.setBackgroundResource(R.drawable.bg_rect_new3_25dp);
            btn_next.setEnabled(false);
        }
        if ("获取验证码".equals(btn_register_send_code.getText().toString()) || "重新获取".equals(btn_register_send_code.getText().toString())) {
            if (BaseLangUtil.isMobile(mobile)) {
                btn_register_send_code.setTextColor(getResources().getColor(R.color.colorRedMain));
                btn_register_send_code.setEnabled(true);
            } else {
                btn_register_send_code.setTextColor(getResources().getColor(R.color.colorBlackHint));
                btn_register_send_code.setEnabled(false);
            }
        }
    }

    @Override
    public void initPresenter() {
        presenter = new ZxPresenter(this, ZxModel.class);
    }

    @Override
    public void update(Observable o, Object arg) {
        // Each tag names the presenter call that finished. A successful SMS send clears
        // isSendVoice and starts a new countdown task.
        if ("sendCode".equals(arg)) {
            isSendVoice = false;
            ToastUtil.show(this, "发送成功");
            ExecutorServiceUtil.getInstence().execute(timeTask);
        } else if ("sendVoiceCode".equals(arg)) {
            // A voice send replaces the link with the call tip and hides the divider, without
            // starting a countdown.
            isSendVoice = true;
            ToastUtil.show(this, "发送成功");
            tv_yycode.setText(tipStr);
            tv_yycode.setTextColor(getResources().getColor(R.color.colorOrageText5));
            view_right_line.setVisibility(View.GONE);
        } else if ("cancelStepOne".equals(arg)) {
            Intent intent = new Intent(this, ZxConfActivity.class);
            ActivityUtil.getInstance().start(this, intent);
        }
    }

    /**
     * Shows the wait dialog and requests an SMS code for the stored number, then puts back the SMS
     * prompt on the link. The divider follows the link's current visibility, so it appears only
     * beside a visible link.
     */
    @OnClick(R.id.btn_register_send_code)
    public void sendCode() {
        if (ButtonUtil.isFastDoubleClick(R.id.btn_register_send_code)) {
            ToastUtil.show(this, R.string.tip_btn_fast);
            return;
        }
        showWaitDialog();
        presenter.sendCode(mobile, 4);
        tv_yycode.setText("没收到短信?");
        tv_yycode.setTextColor(getResources().getColor(R.color.colorBlackText3));
        if (tv_yycode.getVisibility() == View.VISIBLE) {
            view_right_line.setVisibility(View.VISIBLE);
        } else {
            view_right_line.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.btn_next)
    public void clickNext() {
        if (ButtonUtil.isFastDoubleClick(R.id.btn_next)) {
            ToastUtil.show(this, R.string.tip_btn_fast);
            return;
        }
        // The code is checked again here even though next is normally disabled while the field is
        // blank.
        String code = ce_login_code.getText().toString().trim();
        if (BBCUtil.isEmpty(code)) {
            ToastUtil.show(this, "请输入验证码");
            return;
        }
        showWaitDialog();
        presenter.cancelStepOne(code);
    }

    @OnClick(R.id.tv_yycode)
    public void sendVoidCode() {
        // While the call tip is shown the link does nothing, so a second voice request can't be
        // made from it.
        if (tipStr.equals(tv_yycode.getText().toString())) {
            return;
        }
        ConfirmDialog confirmDialog =
                new ConfirmDialog(this, "素店将以电话形式告知您验证码\n请放心接听", "立即接听", "不用了",
                        new ConfirmOKI() {

                            @Override
                            public void executeOk() {
                                // These checks run only when the user confirms, so the dialog
                                // opens even when the stored number is not a valid mobile number.
                                if (!BaseLangUtil.isMobile(mobile)) {
                                    ToastUtil.show(ZxCodeActivity.this, "请输入正确的手机号码");
                                    return;
                                }
                                if (ButtonUtil.isFastDoubleClick(R.id.tv_yycode)) {
                                    ToastUtil.show(ZxCodeActivity.this, R.string.tip_btn_fast);
                                    return;
                                }
                                showWaitDialog();
                                presenter.sendVoiceCode(mobile);
                            }

                            @Override
                            public void executeCancel() {
                            }
                        });
        confirmDialog.setOkBtnRedStyle();
        confirmDialog.setDialogTitle("语音验证码");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only an OK result for SafeImgPwdActivity's request code; it passes the returned
        // "tag" extra to the model's notifyData, and a null intent is ignored.
        if (resultCode == RESULT_OK && SafeImgPwdActivity.REQ_SAFEIMG == requestCode) {
            if (data == null) {
                return;
            }
            String tag = data.getStringExtra("tag");
            ((ZxModel) presenter.model).notifyData(tag);
        }
    }
}
