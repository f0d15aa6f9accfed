/*
 * Shows an explanation dialog with a join button whose look and effect depend on status. The
 * constructor stores its inputs, and initView fills a fixed heading and the content, styles the
 * button and shows a window 85 percent of the display wide. Both the close icon and the button
 * cancel the dialog, but only the button can trigger the confirm callback.
 */
package com.ellanor.sudian.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellanor.sudian.R;
import com.ellanor.sudian.myinterface.Confirm2OKI;
import com.ellanor.sudian.util.BBCUtil;

public class InBuyTipDialog {
	private Activity context;
	private Dialog overdialog;
	@BindView(R.id.TextTip)
	TextView TextTip;
	@BindView(R.id.tv_common_tip)
	TextView tv_common_tip;
	@BindView(R.id.dialog_ok_btn)
	Button dialog_ok_btn;
	private int status;
	private String content;
	private Confirm2OKI confirm2OKI;
	
	/**
	 * @param context
	 * @param content 说明内容
	 * @param status 0 可加入内购 1 已加入内购 其他 不可加入
	 * @param confirm2OKI 加入内购回调
	 */
	public InBuyTipDialog(Activity context,String content,int status,Confirm2OKI confirm2OKI) {
		this.context=context;
		this.confirm2OKI=confirm2OKI;
		this.content=content;
		this.status=status;
		initView();
	}
	
	public void initView() {
		View view = View.inflate(context, R.layout.dialog_inbuy_tip, null);
		ButterKnife.bind(this,view);
		TextTip.setText("内购说明");
		if(!BBCUtil.isEmpty(content)){
			tv_common_tip.setText(content);
		}
		overdialog = new Dialog(context, R.style.dialog_lhp2);
		overdialog.setContentView(view);
		// Status 1 and any status other than 0 both dim the button but use different labels; only
		// status 0 draws it fully opaque.
		if(status==1){//已加入内购
			// setAlpha acts on the button's background drawable, so the label text keeps its full
			// opacity.
			dialog_ok_btn.getBackground().setAlpha(76);
			dialog_ok_btn.setText("已加入内购");
		}else if(status==0){//可处理 待加入内购
			dialog_ok_btn.getBackground().setAlpha(255);
			dialog_ok_btn.setText("加入内购");
		}else{//不可处理 加入内购
			dialog_ok_btn.getBackground().setAlpha(76);//76 0.3f
			dialog_ok_btn.setText("加入内购");
		}
		showDialog();
	}
	public void showDialog() {
		if (overdialog != null) {
			overdialog.show();
			Window window = overdialog.getWindow();
			Display d = context.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
			WindowManager.LayoutParams lp = window.getAttributes();
			window.getDecorView().setPadding(0, 0, 0, 0);
			lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
			lp.width = (int) (d.getWidth() * 0.85);
			window.setAttributes(lp);
		}
	}
	
	/** 叉叉 关闭 */
	@OnClick({ R.id.iv_close })
	public void close() {
		overdialog.cancel();
	}
	
	/** 加入内购 */
	@OnClick({ R.id.dialog_ok_btn })
	public void clickOk() {
		// The dialog is cancelled before the status check, so a click on a dimmed button still
		// closes it without calling executeOk.
		overdialog.cancel();
		if(confirm2OKI!=null){
			if(status==0){
				confirm2OKI.executeOk();
			}
		}
	}
}
