/*
 * Looks up the required iv_no_data ImageView in the source view and stores it in the target
 * activity's field when the binding is built. unbind() clears that field and the stored target.
 */
package com.ellanor.sudian.ui.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;

/**
 * Binds the empty-state image of the empty screen.
 */
public class BaseEmptyActivity_ViewBinding<T extends BaseEmptyActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BaseEmptyActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.iv_no_data = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'iv_no_data'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_no_data = null;

    this.target = null;
  }
}
