/*
 * Asks the user to confirm customs declaration details before submitting them. The constructor
 * binds the layout with ButterKnife, fills in the title, the content text and both button labels,
 * then shows the dialog right away. Each button forwards to ConfirmOKI and then dismisses the
 * dialog. Callers therefore get exactly one of executeOk or executeCancel per button tap.
 */
package com.ellanor.sudian.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellanor.sudian.R;
import com.ellanor.sudian.myinterface.ConfirmOKI;

/**
 * 报关信息确认框：显示填写的“姓名 身份证号”，确认后回调 executeOk 去提交，取消回调 executeCancel。
 * 构造时就显示。
 */
public class BaoguanDialog {
    private Activity context;
    private Dialog overdialog;
    private String content;
    private ConfirmOKI oki;

    @BindView(R.id.ll_cancel_btn)
    LinearLayout ll_cancel_btn;
    @BindView(R.id.dialog_cancel_btn)
    Button dialogCancelBtn;
    @BindView(R.id.dialog_ok_btn)
    Button dialogOkBtn;
    @BindView(R.id.ll_confirm)
    LinearLayout ll_confirm;
    @BindView(R.id.TextTip)
    TextView tvTitle;
    @BindView(R.id.tv_TextTitle)
    TextView tv_TextTitle;

    public BaoguanDialog(Activity context, String content, ConfirmOKI oki) {
        this.context = context;
        this.content = content;
        this.oki = oki;
        initView();
    }

    private void initView() {
        View view = View.inflate(context, R.layout.dialog_baoguan, null);
        ButterKnife.bind(this, view);
        overdialog = new Dialog(context, R.style.dialog_lhp);
        overdialog.setContentView(view);
        // The layout's texts are replaced here, so the title and button labels never depend on the
        // layout defaults.
        tv_TextTitle.setText("请确认报关信息");
        tvTitle.setText(content);
        dialogOkBtn.setText("确认提交");
        dialogCancelBtn.setText("返回修改");
        // The dialog is shown from the constructor, so a caller only needs to construct it.
        showDialog();
    }

    /**
     * This method is public and checks for null, so it can show the same instance again after
     * cancelDialog.
     */
    public void showDialog() {
        if (overdialog != null) {
            overdialog.show();
            Window window = overdialog.getWindow();
            Display d = context.getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams lp = window.getAttributes();
            window.getDecorView().setPadding(0, 0, 0, 0);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // The width is 75% of the display width. It is set after show() and applied to the
            // window attributes.
            lp.width = (int) (d.getWidth() * 0.75);
            window.setAttributes(lp);
        }
    }

    /**
     * Dismisses the dialog only. Unlike the buttons, it calls no ConfirmOKI method.
     */
    public void cancelDialog() {
        if (overdialog != null) {
            overdialog.dismiss();
        }
    }

    /**
     * Calls executeCancel before dismissing, so the callback runs while the dialog is still on
     * screen.
     */
    @OnClick(R.id.dialog_cancel_btn)
    public void cancel() {
        if (oki != null) {
            oki.executeCancel();
        }
        cancelDialog();
    }

    /**
     * Calls executeOk first and then dismisses. The submit action belongs entirely to the caller.
     */
    @OnClick(R.id.dialog_ok_btn)
    public void ok() {
        if (oki != null) {
            oki.executeOk();
        }
        cancelDialog();
    }
}
