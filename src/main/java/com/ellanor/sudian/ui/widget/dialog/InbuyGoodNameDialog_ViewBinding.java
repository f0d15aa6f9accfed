/*
 * Connects an InbuyGoodNameDialog to its inflated layout. The constructor fills eight view fields
 * on the target and wires three of those controls (the cancel button, the ok button and the close
 * icon) to its cancel(), ok() and close() methods. The two LinearLayouts, both title views and the
 * list view are only stored, with no listener attached here. unbind() nulls all eight fields,
 * removes the three listeners and drops the target.
 */
package com.ellanor.sudian.ui.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;

public class InbuyGoodNameDialog_ViewBinding<T extends InbuyGoodNameDialog> implements Unbinder {
	protected T target;

	/**
	 * There is one field per clickable control, kept so that unbind() can detach its listener.
	 */
	private View view2131296503;
	private View view2131296505;
	private View view2131296774;

	@UiThread
	public InbuyGoodNameDialog_ViewBinding(final T target, View source) {
		this.target = target;

		// ll_cancel_btn is bound as a field only; this binding does not forward its clicks to any
		// method.
		target.ll_cancel_btn = Utils.findRequiredViewAsType(source, R.id.ll_cancel_btn, "field 'll_cancel_btn'", LinearLayout.class);
		// A control that is both a field and a click target is found once, type-checked with
		// castView and then given its listener.
		view2131296503 = Utils.findRequiredView(source, R.id.dialog_cancel_btn, "field 'dialogCancelBtn' and method 'cancel'");
		target.dialogCancelBtn = Utils.castView(view2131296503, R.id.dialog_cancel_btn, "field 'dialogCancelBtn'", Button.class);
		view2131296503.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.cancel();
			}
		});
		view2131296505 = Utils.findRequiredView(source, R.id.dialog_ok_btn, "field 'dialogOkBtn' and method 'ok'");
		target.dialogOkBtn = Utils.castView(view2131296505, R.id.dialog_ok_btn, "field 'dialogOkBtn'", Button.class);
		view2131296505.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.ok();
			}
		});
		view2131296774 = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'close'");
		target.iv_close = Utils.castView(view2131296774, R.id.iv_close, "field 'iv_close'", ImageView.class);
		view2131296774.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.close();
			}
		});
		// These views are looked up after the click wiring; any that is missing or of the wrong
		// type makes construction fail with its quoted description.
		target.ll_confirm = Utils.findRequiredViewAsType(source, R.id.ll_confirm, "field 'll_confirm'", LinearLayout.class);
		target.tv_TextTitle = Utils.findRequiredViewAsType(source, R.id.tv_TextTitle, "field 'tv_TextTitle'", TextView.class);
		target.tv_TextTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_TextTitle2, "field 'tv_TextTitle2'", TextView.class);
		target.lv_goodname = Utils.findRequiredViewAsType(source, R.id.lv_goodname, "field 'lv_goodname'", ListView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// A second unbind() throws, because the first one nulls target.
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");

		target.ll_cancel_btn = null;
		target.dialogCancelBtn = null;
		target.dialogOkBtn = null;
		target.iv_close = null;
		target.ll_confirm = null;
		target.tv_TextTitle = null;
		target.tv_TextTitle2 = null;
		target.lv_goodname = null;

		view2131296503.setOnClickListener(null);
		view2131296503 = null;
		view2131296505.setOnClickListener(null);
		view2131296505 = null;
		view2131296774.setOnClickListener(null);
		view2131296774 = null;

		this.target = null;
	}
}
