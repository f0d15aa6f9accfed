/*
 * Connects an InBuyTipDialog to its inflated layout. The constructor stores the heading and
 * content text views and the ok button into the dialog, then routes ok clicks to clickOk() and
 * close-icon clicks to close(). unbind() undoes both.
 */
package com.ellanor.sudian.ui.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;

public class InBuyTipDialog_ViewBinding<T extends InBuyTipDialog> implements Unbinder {
	protected T target;

	private View view2131296505;
	private View view2131296774;

	@UiThread
	public InBuyTipDialog_ViewBinding(final T target, View source) {
		this.target = target;

		target.TextTip = Utils.findRequiredViewAsType(source, R.id.TextTip, "field 'TextTip'", TextView.class);
		target.tv_common_tip = Utils.findRequiredViewAsType(source, R.id.tv_common_tip, "field 'tv_common_tip'", TextView.class);
		// The ok button is looked up once and serves both as the click source and as the dialog's
		// field, after castView checks that it is a Button.
		view2131296505 = Utils.findRequiredView(source, R.id.dialog_ok_btn, "field 'dialog_ok_btn' and method 'clickOk'");
		target.dialog_ok_btn = Utils.castView(view2131296505, R.id.dialog_ok_btn, "field 'dialog_ok_btn'", Button.class);
		view2131296505.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.clickOk();
			}
		});
		view2131296774 = Utils.findRequiredView(source, R.id.iv_close, "method 'close'");
		view2131296774.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.close();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");

		target.TextTip = null;
		target.tv_common_tip = null;
		target.dialog_ok_btn = null;

		// Listeners are removed before the view references are dropped, and target is then nulled,
		// so a second unbind() throws.
		view2131296505.setOnClickListener(null);
		view2131296505 = null;
		view2131296774.setOnClickListener(null);
		view2131296774 = null;

		this.target = null;
	}
}
