/*
 * Shows a full-width dialog anchored to the bottom, built from dialog_opinion with a text field
 * and a submit button, created and displayed by the constructor. When submit is tapped, clickOk
 * rejects blank input with a toast. Otherwise it cancels the dialog and sends the trimmed text to
 * handler as a message with what set to 4, which is the only way the text leaves the dialog.
 */
package com.ellanor.sudian.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.test.andlang.util.ToastUtil;
import com.ellanor.sudian.R;
import com.ellanor.sudian.util.BBCUtil;

public class OpinionDialog {
    private Dialog overdialog;
    private Activity context;
    /**
     * May be null; the text is then dropped after the dialog closes.
     */
    private Handler handler;
    @BindView(R.id.et_suggestion)
    EditText etSuggestion;
    public OpinionDialog(Activity context,Handler handler) {
        this.context = context;
        this.handler = handler;
        initView();
    }

    public void initView() {
        View view = null;
        view = View.inflate(context, R.layout.dialog_opinion, null);
        ButterKnife.bind(this, view);
        overdialog = new Dialog(context,
                R.style.dialog_lhp2);
        overdialog.setContentView(view);
        overdialog.setCanceledOnTouchOutside(true);// 设置点击Dialog外部任意区域关闭Dialog
        showDialog();
    }

    public void showDialog() {
        if (overdialog != null) {
            overdialog.show();
            Window dialogWindow = overdialog.getWindow();
            Display d = context.getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams p = dialogWindow
                    .getAttributes();
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            p.height = WindowManager.LayoutParams.WRAP_CONTENT;
            p.width = WindowManager.LayoutParams.MATCH_PARENT;
            // BOTTOM gravity plus MATCH_PARENT width makes the dialog a sheet across the bottom
            // edge.
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.setAttributes(p);
        }
    }


    @OnClick(R.id.btn_submit)
    public void clickOk(){

        // Null if the bound field was cleared by unbind; the click then does nothing.
        if (etSuggestion==null){
            return;
        }
        // Trimming first makes whitespace-only input count as empty. For example, "   " shows the
        // toast and keeps the dialog open.
        if (BBCUtil.isEmpty(etSuggestion.getText().toString().trim())) {
            ToastUtil.show(context,"评价内容不能为空");
            return;
        }

        if (etSuggestion!=null&&  !BBCUtil.isEmpty(etSuggestion.getText().toString().trim())) {
            // The dialog is cancelled before the message is sent; msg.obj reads and trims the
            // field again.
            overdialog.cancel();
            if (handler != null) {
                Message msg = handler.obtainMessage();
                // The receiving Handler must match on what == 4 to get the text.
                msg.what =4;
                msg.obj = etSuggestion.getText().toString().trim();
                handler.sendMessage(msg);

            }
        }
    }
}
