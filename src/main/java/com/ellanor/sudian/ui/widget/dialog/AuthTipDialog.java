/*
 * Shows a centred dialog in which the user must tick a consent checkbox before confirming, and
 * reports the result to a Confirm2OKI callback. The constructor inflates the layout, binds the
 * checkbox and two click handlers through ButterKnife, builds the Dialog and shows it at once, so
 * creating an instance is enough to display it.
 */
package com.ellanor.sudian.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.test.andlang.util.ToastUtil;
import com.ellanor.sudian.R;
import com.ellanor.sudian.myinterface.Confirm2OKI;

public class AuthTipDialog {

    private Dialog overdialog;
    private Activity context;
    @BindView(R.id.cb_auth)
    CheckBox cb_auth;

    private Confirm2OKI confirm2OKI;

    /**
     * The callback may be null; both click handlers skip it in that case.
     */
    public AuthTipDialog(Activity contest, Confirm2OKI confirm2OKI) {
        this.context = contest;
        this.confirm2OKI = confirm2OKI;
        initView();
    }

    public void initView() {
        View view = View.inflate(context, R.layout.dialog_authtip, null);
        // Binding has to happen before any click, because clickOk reads cb_auth, which stays null
        // until ButterKnife fills it.
        ButterKnife.bind(this, view);
        overdialog = new Dialog(context, R.style.dialog_lhp2);
        overdialog.setContentView(view);
        showDialog();
    }

    public void showDialog() {
        if (overdialog != null) {
            overdialog.show();
            // The window is sized after show(): width is 85% of the display, e.g. (int)(1080 *
            // 0.85) = 918 px on a 1080 px wide screen, and height wraps the content.
            Window dialogWindow = overdialog.getWindow();
            Display aDisplay = context.getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
            View view = dialogWindow.getDecorView();
            view.setPadding(0, 0, 0, 0);
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.width = (int) (aDisplay.getWidth() * 0.85);
            dialogWindow.setAttributes(layoutParams);
        }
    }

    @OnClick(R.id.dialog_ok_btn)
    public void clickOk() {
        // If the box is unchecked, the dialog stays open and only a toast appears. If it is
        // checked, the dialog is cancelled before executeOk runs.
        if (!cb_auth.isChecked()) {
            ToastUtil.show(context, "请先阅读并同意账户实名认证说明服务条款");
        } else {
            overdialog.cancel();
            if (confirm2OKI != null) {
                confirm2OKI.executeOk();
            }
        }
    }

    @OnClick(R.id.iv_close)
    public void closeDialog() {
        // Closing always cancels the dialog and then calls the callback's cancel, whereas the OK
        // path requires the checkbox.
        overdialog.cancel();
        if (confirm2OKI != null) {
            confirm2OKI.cancel();
        }
    }
}
