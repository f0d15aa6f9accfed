/*
 * Finds the required dialog_weex LinearLayout in the source view and stores it on the target;
 * unbind clears that field and the target reference.
 */
package com.ellanor.sudian.ui.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;

/**
 * Binds the weex container of the weex dialog.
 */
public class WeexDialog_ViewBinding<T extends WeexDialog> implements Unbinder {
  protected T target;

  @UiThread
  public WeexDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.dialog_weex = Utils.findRequiredViewAsType(source, R.id.dialog_weex, "field 'dialog_weex'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dialog_weex = null;

    this.target = null;
  }
}
