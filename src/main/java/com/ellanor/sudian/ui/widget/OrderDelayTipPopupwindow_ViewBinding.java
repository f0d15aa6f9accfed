/*
 * On construction, binds the popup's tvTip field to the tv_tip view of the given source; unbind
 * clears the field again.
 */
package com.ellanor.sudian.ui.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;

/**
 * Binds the tip text of the order delay popup.
 */
public class OrderDelayTipPopupwindow_ViewBinding<T extends OrderDelayTipPopupwindow> implements Unbinder {
  protected T target;

  @UiThread
  public OrderDelayTipPopupwindow_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the source has no such view or it is not a TextView, so a layout without tv_tip
    // fails at bind time.
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTip = null;

    this.target = null;
  }
}
