/*
 * Builds and immediately shows a price tip dialog over an activity. The constructor stores a title
 * and up to three text lines, then initView inflates the layout, binds the views through
 * ButterKnife, fills them and calls showDialog to size the window. The second and third lines are
 * hidden when empty; otherwise every price character in them is drawn in the main red color. The
 * close icon cancels the dialog through the bound close handler.
 */
package com.ellanor.sudian.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellanor.sudian.R;
import com.ellanor.sudian.util.BBCUtil;

public class InBuyPriceTipDailog {
	private Activity context;
	private Dialog overdialog;
	@BindView(R.id.TextTip)
	TextView TextTip;
	@BindView(R.id.tv_common_tip1)
	TextView tv_common_tip1;
	@BindView(R.id.tv_common_tip2)
	TextView tv_common_tip2;
	@BindView(R.id.tv_common_tip3)
	TextView tv_common_tip3;
	private String title;
	private String content1;
	private String content2;
	private String content3;

	public InBuyPriceTipDailog(Activity context, String title, String content1, String content2, String content3) {
		this.context = context;
		this.title = title;
		this.content1 = content1;
		this.content2 = content2;
		this.content3 = content3;
		initView();
	}

	public void initView() {
		View view = View.inflate(context, R.layout.dialog_inbuyprice_tip, null);
		ButterKnife.bind(this, view);
		// When the title or first line is empty, that view keeps whatever text the layout already
		// holds.
		if (!BBCUtil.isEmpty(title)) {
			TextTip.setText(title);
		}
		if (!BBCUtil.isEmpty(content1)) {
			tv_common_tip1.setText(content1);
		}
		if (!BBCUtil.isEmpty(content2)) {
			tv_common_tip2.setVisibility(View.VISIBLE);
			tv_common_tip2.setText(handlerStr(content2));
		} else {
			tv_common_tip2.setVisibility(View.GONE);
		}
		if (!BBCUtil.isEmpty(content3)) {
			tv_common_tip3.setVisibility(View.VISIBLE);
			tv_common_tip3.setText(handlerStr(content3));
		} else {
			tv_common_tip3.setVisibility(View.GONE);
		}
		overdialog = new Dialog(context, R.style.dialog_lhp2);
		overdialog.setContentView(view);
		showDialog();
	}

	public void showDialog() {
		if (overdialog != null) {
			overdialog.show();
			Window window = overdialog.getWindow();
			Display d = context.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
			WindowManager.LayoutParams lp = window.getAttributes();
			// Zeroing the decor view padding lets the layout fill the full computed width.
			window.getDecorView().setPadding(0, 0, 0, 0);
			lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
			// The width is 85 percent of the display width, truncated to int, so a 1080-pixel-wide
			// display gives 918; the height follows the content.
			lp.width = (int) (d.getWidth() * 0.85);
			window.setAttributes(lp);
		}
	}

	/** 叉叉 关闭 */
	@OnClick({ R.id.iv_close })
	public void close() {
		overdialog.cancel();
	}

	private SpannableString handlerStr(String content) {
		if (BBCUtil.isEmpty(content)) {
			content = "";
		}
		SpannableString style = new SpannableString(content);
		// Each character is checked on its own, so every digit, '.' and '¥' gets its own
		// one-character span. For "价格¥9.9" the spans cover indices 2 to 5 and the first two
		// characters stay uncolored. Input that BBCUtil.isEmpty accepts is replaced by an empty
		// string, which gives no spans.
		for (int i = 0; i < content.length(); i++) {
			char charAt = content.charAt(i);
			if ((charAt >= '0' && charAt <= '9') || charAt == '.' || charAt == '¥') {
				style.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.colorRedMain)), i, i + 1,
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}
		return style;
	}
}
