/*
 * Builds and shows the dialog in the constructor, then at once starts a CountDownTimer of `second`
 * seconds that ticks every second. tvTime is looked up by id rather than bound. When the count
 * ends, onFinish dismisses through cancelDialog before calling timerI.timeOver, so the callback
 * runs after the window is gone.
 */
package com.ellanor.sudian.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.CountDownTimer;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ellanor.sudian.R;
import com.ellanor.sudian.myinterface.TimerI;

/**
 * 下单后排队等待的倒计时框：显示剩余秒数，不能手动关闭；到 0 时自己关闭并回调 timeOver。
 */
public class TimerDialog {
    private Activity context;
    private Dialog overdialog;
    private int second;
    private TimerI timerI;
    private TextView tvTime;
    private CountDownTimer countDownTimer;

    public TimerDialog(Activity context, int second, TimerI timerI) {
        this.context = context;
        this.second = second;
        this.timerI = timerI;
        initView();
    }

    private void initView() {
        View view = View.inflate(context, R.layout.dialog_timer, null);
        tvTime = (TextView) view.findViewById(R.id.tv_time);
        overdialog = new Dialog(context, R.style.dialog_lhp);
        overdialog.setContentView(view);
        // Back key and outside touch are blocked, so only the timer or an outside call to
        // cancelDialog closes it.
        overdialog.setCancelable(false);
        overdialog.setCanceledOnTouchOutside(false);
        // Sets the first value before the first tick arrives.
        tvTime.setText(second + "s");
        showDialog();
        // Computed as a long, so large second values do not overflow int. A zero or negative value
        // goes straight to onFinish.
        countDownTimer = new CountDownTimer(second * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up, e.g. 2,300 ms left shows 3s, so the last tick shows at least 1s.
                tvTime.setText(((millisUntilFinished + 999) / 1000) + "s");
            }

            @Override
            public void onFinish() {
                // Needed because onTick never shows 0s.
                tvTime.setText("0s");
                cancelDialog();
                if (timerI != null) {
                    timerI.timeOver();
                }
            }
        };
        countDownTimer.start();
    }

    public void showDialog() {
        if (overdialog != null && !context.isFinishing()) {
            overdialog.show();
            Window window = overdialog.getWindow();
            Display d = context.getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams lp = window.getAttributes();
            window.getDecorView().setPadding(0, 0, 0, 0);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.width = (int) (d.getWidth() * 0.7);
            window.setAttributes(lp);
        }
    }

    public void cancelDialog() {
        // The isShowing check makes a second call do nothing.
        if (overdialog != null && overdialog.isShowing()) {
            overdialog.dismiss();
        }
    }
}
