/*
 * Builds and at once shows a coupon dialog from a SaveLoveBean. The constructor stores the
 * activity and bean, and initView inflates the layout, binds the three TextViews through
 * ButterKnife, fills them by coupon type and tips, then calls showDialog. The only bound click, on
 * tv_know, dismisses the dialog.
 */
package com.ellanor.sudian.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellanor.sudian.R;
import com.ellanor.sudian.model.api.SaveLoveBean;
import com.ellanor.sudian.util.BBCUtil;

public class ADCoupon2Dialog {
	private Activity activity;
	private Dialog adDialog;

	@BindView(R.id.tv_value)
	TextView tv_value;
	@BindView(R.id.tv_value_tip)
	TextView tv_value_tip;
	@BindView(R.id.tv_content)
	TextView tv_content;
	private SaveLoveBean saveLoveBean;

	public ADCoupon2Dialog(Activity activity, SaveLoveBean saveLoveBean) {
		this.activity = activity;
		this.saveLoveBean = saveLoveBean;
		initView();
	}

	private void initView() {
		// A destroyed activity cannot host the dialog, so nothing is inflated and adDialog stays
		// null.
		if (activity.isDestroyed()) {
			return;
		}
		View convertView = View.inflate(activity, R.layout.dialog_adcoupon2, null);
		ButterKnife.bind(this, convertView);
		adDialog = new Dialog(activity, R.style.dialog_lhp2);
		adDialog.setContentView(convertView);

		int type = saveLoveBean.getType();
		// Type 1 shows the value with the unit 元 and type 3 with 折, both at the number-size dimen;
		// any other type shows the value alone at the text-size dimen and hides the unit view.
		if (type == 1) {
			tv_value.setText(saveLoveBean.getValue());
			tv_value.setTextSize(TypedValue.COMPLEX_UNIT_PX,activity.getResources().getDimension(R.dimen.zhongjiang_num_size));
			tv_value_tip.setText("元");
			tv_value_tip.setVisibility(View.VISIBLE);
		} else if (type == 3) {
			tv_value.setText(saveLoveBean.getValue());
			tv_value.setTextSize(TypedValue.COMPLEX_UNIT_PX,activity.getResources().getDimension(R.dimen.zhongjiang_num_size));
			tv_value_tip.setText("折");
			tv_value_tip.setVisibility(View.VISIBLE);
		} else {
			tv_value.setText(saveLoveBean.getValue());
			tv_value.setTextSize(TypedValue.COMPLEX_UNIT_PX,activity.getResources().getDimension(R.dimen.zhongjiang_text_size));
			tv_value_tip.setVisibility(View.GONE);
		}
		// Null or empty tips, as BBCUtil.isEmpty decides, leave the content text blank.
		if(!BBCUtil.isEmpty(saveLoveBean.getTips())){
			tv_content.setText(saveLoveBean.getTips());
		}else{
			tv_content.setText("");
		}
		showDialog();
	}

	private void showDialog() {
		// Skips showing when the activity is finishing or initView never built the dialog.
		if (activity.isFinishing() || adDialog == null) {
			return;
		}
		adDialog.show();

		Window dialogWindow = adDialog.getWindow();
		Display d = activity.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用

		WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
		dialogWindow.getDecorView().setPadding(0, 0, 0, 0); // 把父控件的左右上下padding值清零
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		// Width is 85% of the display width, truncated: a 1080 px display gives 918 px.
		lp.width = (int) (d.getWidth() * 0.85);
		dialogWindow.setAttributes(lp);
	}

	@OnClick({ R.id.tv_know })
	public void clickClose() {
		adDialog.dismiss();
	}

}
