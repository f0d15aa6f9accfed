/*
 * Builds a general confirm dialog, shows it during construction, and lets callers adjust it
 * afterwards. initView looks up the views, hides the optional parts, and hides any button whose
 * label is empty. It wires OK to executeOk and cancel to executeCancel, with both then dismissing,
 * while the corner close button only dismisses. The public setters act on the already visible
 * dialog, toggling visibility, text, colour, size or background on the views found in initView.
 */
package com.ellanor.sudian.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ellanor.sudian.R;
import com.ellanor.sudian.myinterface.ConfirmOKI;
import com.ellanor.sudian.util.BBCUtil;

/**
 * 通用确认框：内容、确定、取消，构造时就显示。
 * 确定回调 executeOk，取消回调 executeCancel，两者之后都关闭。按钮文字为空串时不显示该按钮。
 * 标题、副标题、两行内购提示、右上角关闭按钮默认不显示，由调用方按需打开。
 */
public class ConfirmDialog {
    private Activity context;
    private Dialog overdialog;
    private ConfirmOKI oki;
    private String content;
    private String okText;
    private String cancelText;

    private TextView tvTitle;// 内容
    private TextView tv_TextTitle;
    private TextView tv_TextTitle2;
    private TextView tv_common_tip1;
    private TextView tv_common_tip2;
    private ImageView iv_close;
    private LinearLayout ll_cancel_btn;
    private Button dialogCancelBtn;
    private Button dialogOkBtn;

    public ConfirmDialog(Activity context, String content, ConfirmOKI oki) {
        // Supplies the default labels, so this form always shows both buttons.
        this(context, content, "确定", "取消", oki);
    }

    public ConfirmDialog(Activity context, String content, String okText, String cancelText, ConfirmOKI oki) {
        this.context = context;
        this.content = content;
        this.okText = okText;
        this.cancelText = cancelText;
        this.oki = oki;
        initView();
    }

    private void initView() {
        View view = View.inflate(context, R.layout.dialog_confirm, null);
        tvTitle = (TextView) view.findViewById(R.id.TextTip);
        tv_TextTitle = (TextView) view.findViewById(R.id.tv_TextTitle);
        tv_TextTitle2 = (TextView) view.findViewById(R.id.tv_TextTitle2);
        tv_common_tip1 = (TextView) view.findViewById(R.id.tv_common_tip1);
        tv_common_tip2 = (TextView) view.findViewById(R.id.tv_common_tip2);
        iv_close = (ImageView) view.findViewById(R.id.iv_close);
        ll_cancel_btn = (LinearLayout) view.findViewById(R.id.ll_cancel_btn);
        dialogCancelBtn = (Button) view.findViewById(R.id.dialog_cancel_btn);
        dialogOkBtn = (Button) view.findViewById(R.id.dialog_ok_btn);
        overdialog = new Dialog(context, R.style.dialog_lhp);
        overdialog.setContentView(view);

        // These views start hidden on every instance. Only setDialogTitle, setDialogTitle2,
        // setInbuytip, showClose and showClose2 make them visible.
        tv_TextTitle.setVisibility(View.GONE);
        tv_TextTitle2.setVisibility(View.GONE);
        tv_common_tip1.setVisibility(View.GONE);
        tv_common_tip2.setVisibility(View.GONE);
        iv_close.setVisibility(View.GONE);
        // An empty content hides the content line, for example for a dialog that only has a title.
        if (BBCUtil.isEmpty(content)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setText(content);
        }
        // An empty label hides the button instead of showing a blank one. For example, new
        // ConfirmDialog(a, "x", "确定", "", oki) leaves only the OK button.
        if (BBCUtil.isEmpty(okText)) {
            dialogOkBtn.setVisibility(View.GONE);
        } else {
            dialogOkBtn.setText(okText);
        }
        if (BBCUtil.isEmpty(cancelText)) {
            // The container and the button are hidden together, so no empty cancel area is left
            // behind. hiddenCancelBtn does the same.
            ll_cancel_btn.setVisibility(View.GONE);
            dialogCancelBtn.setVisibility(View.GONE);
        } else {
            dialogCancelBtn.setText(cancelText);
        }
        dialogOkBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismissal, whether or not a listener was given.
                if (oki != null) {
                    oki.executeOk();
                }
                cancelDialog();
            }
        });
        dialogCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (oki != null) {
                    oki.executeCancel();
                }
                cancelDialog();
            }
        });
        // The close icon calls no ConfirmOKI method, so the caller gets neither executeOk nor
        // executeCancel.
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelDialog();
            }
        });
        // Shown at the end of construction. Any customisation therefore happens after the dialog
        // is visible.
        showDialog();
    }

    public void showDialog() {
        if (overdialog != null && !context.isFinishing()) {
            overdialog.show();
            Window window = overdialog.getWindow();
            Display d = context.getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams lp = window.getAttributes();
            window.getDecorView().setPadding(0, 0, 0, 0);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // The width is 75% of the display width. It is applied to the window attributes after
            // show().
            lp.width = (int) (d.getWidth() * 0.75);
            window.setAttributes(lp);
        }
    }

    /**
     * Dismisses only. A dialog closed this way does not report to oki.
     */
    public void cancelDialog() {
        if (overdialog != null) {
            overdialog.dismiss();
        }
    }

    /** 只留取消按钮 */
    public void hiddenOkBtn() {
        dialogOkBtn.setVisibility(View.GONE);
    }

    /** 只留确定按钮 */
    public void hiddenCancelBtn() {
        ll_cancel_btn.setVisibility(View.GONE);
        dialogCancelBtn.setVisibility(View.GONE);
    }

    /** 内容左对齐（长文字） */
    public void textLeft() {
        tvTitle.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
    }

    /**
     * Makes the title visible even if the text passed in is empty.
     */
    public void setDialogTitle(String title) {
        tv_TextTitle.setVisibility(View.VISIBLE);
        tv_TextTitle.setText(title);
    }

    public void setDialogTitle2(String title2) {
        tv_TextTitle2.setVisibility(View.VISIBLE);
        tv_TextTitle2.setText(title2);
    }

    /** 内容文字颜色 */
    public void setTvTitleColor(int color) {
        tvTitle.setTextColor(color);
    }

    /** 内容文字大小，单位 sp */
    public void setTvTitleSize(int size) {
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    /** 内购发布时的两行提示，空的那行不显示 */
    public void setInbuytip(String tip1, String tip2) {
        if (!BBCUtil.isEmpty(tip1)) {
            tv_common_tip1.setVisibility(View.VISIBLE);
            tv_common_tip1.setText(tip1);
        }
        if (!BBCUtil.isEmpty(tip2)) {
            tv_common_tip2.setVisibility(View.VISIBLE);
            tv_common_tip2.setText(tip2);
        }
    }

    /** 右上角显示关闭按钮，点了只关闭 */
    public void showClose() {
        iv_close.setVisibility(View.VISIBLE);
    }

    /** 右上角显示关闭按钮（图片 resId），点了只关闭 */
    public void showClose2(int resId) {
        iv_close.setImageResource(resId);
        iv_close.setVisibility(View.VISIBLE);
    }

    /** 确定按钮文字标红 */
    public void setOkBtnRedStyle() {
        // The colour is read from the app resources through the activity's Resources.
        dialogOkBtn.setTextColor(context.getResources().getColor(R.color.colorRedMain));
    }

    /**
     * Both buttons get the same background resource.
     */
    public void setButtonBackground(int resId) {
        dialogOkBtn.setBackgroundResource(resId);
        dialogCancelBtn.setBackgroundResource(resId);
    }

    /**
     * Sets one colour on both buttons. Called after setOkBtnRedStyle, it replaces the red.
     */
    public void setButtonTextColor(int color) {
        dialogOkBtn.setTextColor(color);
        dialogCancelBtn.setTextColor(color);
    }
}
