/*
 * Builds and shows a confirm dialog with a title and OK and cancel buttons as soon as it is
 * constructed. Each button reports to ConfirmOKI, when one was given, and then dismisses the
 * dialog. show, cancel and setOnDismissListener let QueueDialog callers drive the same dialog.
 */
package com.ellanor.videolab.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.example.test.andlang.util.BaseLangUtil;
import com.ellanor.videolab.R;
import com.ellanor.videolab.myinteface.ConfirmOKI;
import com.ellanor.videolab.myinteface.QueueDialog;

public class Confirm2Dialog extends QueueDialog {

	private String title ;

	private Dialog overdialog;
	private ConfirmOKI oki;
	private Activity context;
	private TextView tvTextTitle;
	private Button dialogOkBtn;
	private Button dialogCancelBtn;

	public Confirm2Dialog(Activity context, String title, ConfirmOKI oki) {
		this.context = context;
		this.oki = oki;
		this.title = title ;
		initView();
	}

	private void initView() {
		View view = View.inflate(context, R.layout.dialog_confirm2, null);
		tvTextTitle= (TextView) view.findViewById(R.id.tv_TextTitle);
		dialogOkBtn = (Button) view.findViewById(R.id.dialog_ok_btn);
		dialogCancelBtn= (Button) view.findViewById(R.id.dialog_cancel_btn);
		overdialog = new Dialog(context, R.style.dialog_lhp);

		// A null or empty title falls back to a default prompt before it is set on the view.
		if( BaseLangUtil.isEmpty(title)){
			title = "是否需要关闭直播?";
		}		
		dialogOkBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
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
		tvTextTitle.setText(title);
		overdialog.setContentView(view);
		showDialog();
	}


	/**
	 * Passing true lets a tap outside the dialog cancel it.
	 */
	public void setCancelOutside(boolean flag){
		if( overdialog != null){
			overdialog.setCanceledOnTouchOutside(flag);
		}
	}

	/**
	 * The dialog is already showing by now, so a new label appears at once.
	 */
	public void setDialogOkBtnText(String s){
		dialogOkBtn .setText(s);
	}

	public void setDialogCancelBtnText(String s){
		dialogCancelBtn.setText(s);
	}


	public void showDialog() {
		if (overdialog != null) {
			overdialog.show();
			Window window = overdialog.getWindow();
			Display d = context.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
			// Attributes are read and set after show, on the window the shown dialog uses; the
			// height wraps the content. For example, a 1080 px wide display gives a width of 756
			// px.
			WindowManager.LayoutParams lp = window.getAttributes();
			window.getDecorView().setPadding(0, 0, 0, 0);
			lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
			lp.width = (int) (d.getWidth()*0.7); // 宽度为屏幕宽度的70%
			window.setAttributes(lp);
		} else {
			overdialog.show();
		}
	}

	public void cancelDialog() {
		if (overdialog != null) {
			overdialog.dismiss();
		}
	}

	@Override
	public void show() {
		showDialog();
	}


	@Override
	public void cancel() {
		cancelDialog();
	}

	@Override
	public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
		if( overdialog != null){
			overdialog.setOnDismissListener(listener);
		}
	}
}
