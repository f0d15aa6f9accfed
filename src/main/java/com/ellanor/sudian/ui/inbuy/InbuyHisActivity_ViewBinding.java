/*
 * Binds InbuyHisActivity's annotated fields to views in the given source by id and routes grid
 * item taps to clickItem. unbind undoes this: it nulls the fields, removes the click listener and
 * clears the target, so a second unbind throws IllegalStateException.
 */
package com.ellanor.sudian.ui.inbuy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;

public class InbuyHisActivity_ViewBinding<T extends InbuyHisActivity> implements Unbinder {
	protected T target;

	/**
	 * The grid is kept here so unbind can still remove the listener after the target's field has
	 * been nulled.
	 */
	private View gvInbuyHisView;

	@UiThread
	public InbuyHisActivity_ViewBinding(final T target, View source) {
		this.target = target;

		target.lang_tv_right = Utils.findRequiredViewAsType(source, R.id.lang_tv_right, "field 'lang_tv_right'", TextView.class);
		View view;
		// Required lookups throw if the id is missing, and the message names both the field and
		// the method that depend on it.
		view = Utils.findRequiredView(source, R.id.gv_inbuy_his, "field 'gv_inbuy_his' and method 'clickItem'");
		target.gv_inbuy_his = Utils.castView(view, R.id.gv_inbuy_his, "field 'gv_inbuy_his'", GridView.class);
		gvInbuyHisView = view;
		((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
				// Only the position is passed on; the parent, the row view and the row id are
				// dropped.
				target.clickItem(position);
			}
		});
		target.rl_nodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rl_nodata'", RelativeLayout.class);
		target.iv_no_data = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'iv_no_data'", ImageView.class);
		target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
	}

	@CallSuper
	@Override
	public void unbind() {
		T target = this.target;
		// A null target means unbind already ran.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.lang_tv_right = null;
		target.gv_inbuy_his = null;
		target.rl_nodata = null;
		target.iv_no_data = null;
		target.tv_no_data = null;

		((AdapterView<?>) gvInbuyHisView).setOnItemClickListener(null);
		gvInbuyHisView = null;

		this.target = null;
	}
}
