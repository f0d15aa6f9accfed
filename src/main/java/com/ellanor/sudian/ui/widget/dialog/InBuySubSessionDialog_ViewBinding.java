/*
 * Connects an InBuySubSessionDialog to its inflated layout. The constructor stores the title text
 * view, the background image view and the name field into the dialog. It sends clicks on four
 * controls (the change-image button, both cancel controls and the confirm button) to onViewClicked
 * along with the clicked view. unbind() clears the fields and listeners and drops the target.
 */
package com.ellanor.sudian.ui.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;

public class InBuySubSessionDialog_ViewBinding<T extends InBuySubSessionDialog> implements Unbinder {
	protected T target;

	/**
	 * Each of these fields holds one clickable control so that unbind() can remove its listener.
	 */
	private View view2131296359;
	private View view2131297144;
	private View view2131296503;
	private View view2131296505;

	@UiThread
	public InBuySubSessionDialog_ViewBinding(final T target, View source) {
		this.target = target;

		target.tvTextTitle = Utils.findRequiredViewAsType(source, R.id.tv_TextTitle, "field 'tvTextTitle'", TextView.class);
		target.ivSubSessionBg = Utils.findRequiredViewAsType(source, R.id.iv_sub_session_bg, "field 'ivSubSessionBg'", ImageView.class);
		target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
		// findRequiredView fails with the quoted method description if the control is missing from
		// the layout.
		view2131296359 = Utils.findRequiredView(source, R.id.btn_change_img, "method 'onViewClicked'");
		view2131296359.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				// The clicked view is passed through, and onViewClicked picks its action from that
				// view's id.
				target.onViewClicked(p0);
			}
		});
		view2131297144 = Utils.findRequiredView(source, R.id.ll_cancel_btn, "method 'onViewClicked'");
		view2131297144.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view2131296503 = Utils.findRequiredView(source, R.id.dialog_cancel_btn, "method 'onViewClicked'");
		view2131296503.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view2131296505 = Utils.findRequiredView(source, R.id.dialog_ok_btn, "method 'onViewClicked'");
		view2131296505.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// Calling unbind() twice throws, because the first call nulls target.
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");

		target.tvTextTitle = null;
		target.ivSubSessionBg = null;
		target.etName = null;

		view2131296359.setOnClickListener(null);
		view2131296359 = null;
		view2131297144.setOnClickListener(null);
		view2131297144 = null;
		view2131296503.setOnClickListener(null);
		view2131296503 = null;
		view2131296505.setOnClickListener(null);
		view2131296505 = null;

		this.target = null;
	}
}
