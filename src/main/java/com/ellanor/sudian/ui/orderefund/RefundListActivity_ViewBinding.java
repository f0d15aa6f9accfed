/*
 * Fills five view fields of a RefundListActivity from a source view and nulls them on unbind. No
 * click handlers are bound, so there are no listeners to detach.
 */
package com.ellanor.sudian.ui.orderefund;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;
import com.ellanor.sudian.ui.widget.MyListView;
import com.ellanor.sudian.ui.widget.swipe.RefreshLayout;

public class RefundListActivity_ViewBinding<T extends RefundListActivity> implements Unbinder {
  /**
   * Becomes null after unbind, which marks the bindings as cleared.
   */
  protected T target;

  @UiThread
  public RefundListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required and throws if the id is missing or the view is of another type.
    target.mRefersh = Utils.findRequiredViewAsType(source, R.id.m_refersh, "field 'mRefersh'", RefreshLayout.class);
    target.lv_order = Utils.findRequiredViewAsType(source, R.id.lv_order, "field 'lv_order'", MyListView.class);
    target.rl_nodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rl_nodata'", RelativeLayout.class);
    target.iv_no_data = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'iv_no_data'", ImageView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRefersh = null;
    target.lv_order = null;
    target.rl_nodata = null;
    target.iv_no_data = null;
    target.tv_no_data = null;

    this.target = null;
  }
}
