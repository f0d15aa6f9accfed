/*
 * Shows a full-width confirmation sheet at the bottom of the screen as soon as it is constructed,
 * and passes the user's choice to a ConfirmOKI callback. The constructor stores the activity and
 * callback, then initView inflates the layout, wires both buttons and calls showDialog. Each
 * button runs its callback first and dismisses afterwards.
 */
package com.ellanor.sudian.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.ellanor.sudian.R;
import com.ellanor.sudian.myinterface.ConfirmOKI;

/**
 * 底部弹出的删除确认（删除素材）：“删除”回调 executeOk，“取消”回调 executeCancel。构造时就显示。
 */
public class DeleteConfirmDialog {
    private Activity context;
    private Dialog overdialog;
    private ConfirmOKI oki;

    /**
     * oki may be null; both buttons then only close the dialog.
     */
    public DeleteConfirmDialog(Activity context, ConfirmOKI oki) {
        this.context = context;
        this.oki = oki;
        initView();
    }

    private void initView() {
        View view = View.inflate(context, R.layout.dialog_delete_confirm, null);
        view.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (oki != null) {
                    oki.executeOk();
                }
                cancelDialog();
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (oki != null) {
                    oki.executeCancel();
                }
                cancelDialog();
            }
        });
        overdialog = new Dialog(context, R.style.dialog_lhp);
        overdialog.setContentView(view);
        showDialog();
    }

    public void showDialog() {
        // A finishing activity gets no dialog. Layout is applied after show(): zero decor padding,
        // MATCH_PARENT width and BOTTOM gravity make the sheet span the screen edge to edge at the
        // bottom.
        if (overdialog != null && !context.isFinishing()) {
            overdialog.show();
            Window dialogWindow = overdialog.getWindow();
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.setAttributes(lp);
        }
    }

    /**
     * Only dismisses; no callback runs here, so calling it directly skips executeOk and
     * executeCancel.
     */
    public void cancelDialog() {
        if (overdialog != null) {
            overdialog.dismiss();
        }
    }
}
