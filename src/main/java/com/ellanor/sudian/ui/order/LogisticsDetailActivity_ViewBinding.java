/*
 * Puts the tab layout view into LogisticsDetailActivity's field, taken from the root view, and
 * nulls it on unbind.
 */
package com.ellanor.sudian.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmevik.mytablayout.CustomeTablayout;
import com.ellanor.sudian.R;

public class LogisticsDetailActivity_ViewBinding<T extends LogisticsDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public LogisticsDetailActivity_ViewBinding(T target, View source) {
    this.target = target;
    target.ct_logistics_layout = Utils.findRequiredViewAsType(source, R.id.ct_logistics_layout, "field 'ct_logistics_layout'", CustomeTablayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so unbinding twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.ct_logistics_layout = null;

    this.target = null;
  }
}
