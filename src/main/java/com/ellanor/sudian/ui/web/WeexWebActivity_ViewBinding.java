/*
 * Binds WeexWebActivity's two views by id. The constructor looks up cl_weex and ll_zg_bottom in
 * source and throws if either is missing or of the wrong type. unbind sets both fields to null and
 * drops target, so a second call throws IllegalStateException.
 */
package com.ellanor.sudian.ui.web;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;
import com.ellanor.sudian.ui.widget.zg.ZgBottom;

public class WeexWebActivity_ViewBinding<T extends WeexWebActivity> implements Unbinder {
  protected T target;

  @UiThread
  public WeexWebActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.cl_weex = Utils.findRequiredViewAsType(source, R.id.cl_weex, "field 'cl_weex'", ConstraintLayout.class);
    target.llZgBottom = Utils.findRequiredViewAsType(source, R.id.ll_zg_bottom, "field 'llZgBottom'", ZgBottom.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cl_weex = null;
    target.llZgBottom = null;

    this.target = null;
  }
}
