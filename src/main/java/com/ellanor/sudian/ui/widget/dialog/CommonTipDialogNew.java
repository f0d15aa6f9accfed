/*
 * Shows a titled explanation dialog with scrollable text and a single acknowledge button. initView
 * fills in the texts, hides the layout's list, wires the button to cancelDialog, and shows the
 * dialog immediately. Closing through cancelDialog also notifies cancelDialogI when one was given.
 */
package com.ellanor.sudian.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ellanor.sudian.R;

/**
 * 说明弹窗：标题、可滚动的说明文字、“我知道了”。构造时就显示，可留着再次 showDialog。
 * 关闭时回调 cancelDialogI（可为空）。
 */
public class CommonTipDialogNew {
    private Activity context;
    private Dialog overdialog;
    private String title;
    private String content;
    private CancelDialogI cancelDialogI;

    public CommonTipDialogNew(Activity context, String title, String content, CancelDialogI cancelDialogI) {
        this.context = context;
        this.title = title;
        this.content = content;
        this.cancelDialogI = cancelDialogI;
        initView();
    }

    private void initView() {
        View view = View.inflate(context, R.layout.dialog_common_tip_new, null);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
        tvTitle.setText(title);
        tvContent.setText(content);
        // The layout contains a list this dialog does not use, so it is hidden and only the text
        // shows.
        view.findViewById(R.id.lv_list).setVisibility(View.GONE);
        view.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button goes through cancelDialog rather than calling dismiss directly, so
                // the cancelDialogI callback also fires.
                cancelDialog();
            }
        });
        overdialog = new Dialog(context, R.style.dialog_lhp);
        overdialog.setContentView(view);
        showDialog();
    }

    public void showDialog() {
        // Skips showing while the activity is finishing. The dialog can still be shown again later
        // on the same instance.
        if (overdialog != null && !context.isFinishing()) {
            overdialog.show();
            Window window = overdialog.getWindow();
            Display d = context.getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams lp = window.getAttributes();
            window.getDecorView().setPadding(0, 0, 0, 0);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // The width is 80% of the display width. It is applied to the window attributes after
            // show().
            lp.width = (int) (d.getWidth() * 0.8);
            window.setAttributes(lp);
        }
    }

    /**
     * Any caller of this method also triggers the callback. A dismissal that does not pass through
     * here does not trigger it.
     */
    public void cancelDialog() {
        if (overdialog != null) {
            overdialog.dismiss();
        }
        if (cancelDialogI != null) {
            cancelDialogI.cancelDialog();
        }
    }
}
