/*
 * Connects an InBuyPriceTipDailog to its inflated layout. The constructor looks up the four text
 * views, stores them in the dialog's fields and routes clicks on the close icon to close();
 * unbind() reverses all of this.
 */
package com.ellanor.sudian.ui.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;

public class InBuyPriceTipDailog_ViewBinding<T extends InBuyPriceTipDailog> implements Unbinder {
	protected T target;

	private View view2131296774;

	@UiThread
	public InBuyPriceTipDailog_ViewBinding(final T target, View source) {
		this.target = target;

		// Each lookup fails with the quoted field description if the view is missing or has
		// another type.
		target.TextTip = Utils.findRequiredViewAsType(source, R.id.TextTip, "field 'TextTip'", TextView.class);
		target.tv_common_tip1 = Utils.findRequiredViewAsType(source, R.id.tv_common_tip1, "field 'tv_common_tip1'",
				TextView.class);
		target.tv_common_tip2 = Utils.findRequiredViewAsType(source, R.id.tv_common_tip2, "field 'tv_common_tip2'",
				TextView.class);
		target.tv_common_tip3 = Utils.findRequiredViewAsType(source, R.id.tv_common_tip3, "field 'tv_common_tip3'",
				TextView.class);
		view2131296774 = Utils.findRequiredView(source, R.id.iv_close, "method 'close'");
		// The debouncing listener drops repeat clicks that arrive before the previous one has
		// finished.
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
		// A second unbind call finds target already null and throws.
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");

		target.TextTip = null;
		target.tv_common_tip1 = null;
		target.tv_common_tip2 = null;
		target.tv_common_tip3 = null;

		view2131296774.setOnClickListener(null);
		view2131296774 = null;

		this.target = null;
	}
}
