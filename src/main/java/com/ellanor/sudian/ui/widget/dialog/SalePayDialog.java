/*
 * Wraps an Android Dialog that the constructor inflates, binds and shows at once, and forwards its
 * three actions to the caller's SalePayI as sendCode, commit with the typed code, and clickClose.
 * The dialog never sends the SMS itself: after the page's request succeeds, the page must call
 * startDownTime. That method owns the single CountDownTimer, which close() cancels.
 */
package com.ellanor.sudian.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.CountDownTimer;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.test.andlang.util.ToastUtil;
import com.example.test.andlang.widget.editview.CleanableEditText;
import com.ellanor.sudian.R;
import com.ellanor.sudian.myinterface.SalePayI;
import com.ellanor.sudian.util.BBCUtil;

/**
 * 现金订单的短信验证框：显示下单手机号（中间打码），“获取验证码”回调 sendCode，
 * 页面发送成功后调 startDownTime 开始 60 秒倒计时；“确定”把验证码交给 commit；
 * 关闭回调 clickClose。点外面和返回键不关。构造时就显示。
 */
public class SalePayDialog {
    /**
     * Countdown length in seconds; it is multiplied by 1000L so the millisecond value is computed
     * as a long.
     */
    private static final int DOWN_TIME = 60;

    private Activity context;
    private Dialog overdialog;
    private String mobile;
    private SalePayI salePayI;
    private CountDownTimer countDownTimer;

    @BindView(R.id.ce_pay_mobile)
    CleanableEditText ce_pay_mobile;
    @BindView(R.id.ce_pay_code)
    CleanableEditText ce_pay_code;
    @BindView(R.id.btn_pay_send_code)
    Button btn_pay_send_code;
    @BindView(R.id.btn_safephone)
    Button btn_safephone;

    public SalePayDialog(Activity context, String mobile, SalePayI salePayI) {
        this.context = context;
        this.mobile = mobile;
        this.salePayI = salePayI;
        initView();
    }

    private void initView() {
        View view = View.inflate(context, R.layout.dialog_sale_pay, null);
        // Binding must happen before the @BindView fields are used below, because they stay null
        // until then.
        ButterKnife.bind(this, view);
        overdialog = new Dialog(context, R.style.dialog_lhp);
        overdialog.setContentView(view);
        // Back key and outside touch do not close the dialog, so close() is the only dismissal
        // here, and it always stops the timer and calls clickClose.
        overdialog.setCancelable(false);
        overdialog.setCanceledOnTouchOutside(false);
        // The masked number is shown read-only so it cannot be edited.
        ce_pay_mobile.setText(BBCUtil.isEmpty(mobile) ? "" : BBCUtil.getHideMobile(mobile));
        ce_pay_mobile.setEnabled(false);
        btn_pay_send_code.setText("获取验证码");
        btn_safephone.setText("确定");
        showDialog();
    }

    public void showDialog() {
        // Skips showing on a finishing Activity, because adding a window for it can throw.
        if (overdialog != null && !context.isFinishing()) {
            overdialog.show();
            Window window = overdialog.getWindow();
            Display d = context.getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams lp = window.getAttributes();
            window.getDecorView().setPadding(0, 0, 0, 0);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // Width is 85% of the display width, e.g. 1080 px gives 918 px.
            lp.width = (int) (d.getWidth() * 0.85);
            window.setAttributes(lp);
        }
    }

    /**
     * 短信已发出，按钮倒计时，结束后可重新获取
     */
    public void startDownTime() {
        // Cancelling the previous timer lets a second call restart from 60 seconds instead of two
        // timers both writing the button text.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // The button stays disabled until onFinish, so sendCode cannot fire again during the
        // countdown.
        btn_pay_send_code.setEnabled(false);
        countDownTimer = new CountDownTimer(DOWN_TIME * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up, e.g. 59,400 ms left gives (59,400 + 999) / 1000 = 60, so a tick never
                // shows 0 before onFinish.
                btn_pay_send_code.setText("重新获取(" + ((millisUntilFinished + 999) / 1000) + "s)");
            }

            @Override
            public void onFinish() {
                btn_pay_send_code.setEnabled(true);
                btn_pay_send_code.setText("重新获取");
            }
        };
        countDownTimer.start();
    }

    @OnClick(R.id.btn_pay_send_code)
    public void sendCode() {
        if (salePayI != null) {
            salePayI.sendCode();
        }
    }

    @OnClick(R.id.btn_safephone)
    public void commit() {
        // The code is trimmed first, so surrounding spaces never reach commit.
        String code = ce_pay_code.getText().toString().trim();
        // With an empty code, a toast is shown and commit is not called.
        if (BBCUtil.isEmpty(code)) {
            ToastUtil.show(context, "请输入验证码");
            return;
        }
        if (salePayI != null) {
            salePayI.commit(code);
        }
    }

    @OnClick(R.id.iv_coupon_close)
    public void close() {
        // Stops the timer first so it no longer updates the button of a dismissed dialog.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (overdialog != null) {
            overdialog.dismiss();
        }
        if (salePayI != null) {
            salePayI.clickClose();
        }
    }
}
