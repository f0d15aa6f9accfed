/*
 * Binds BaoguanHelpActivity's two LinearLayout panels. The constructor finds ll_wx_help and
 * ll_zfb_help in source and fails if either is missing or has another type. unbind nulls both
 * panels and then target, and a second call throws.
 */
package com.ellanor.sudian.ui.settlement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;

public class BaoguanHelpActivity_ViewBinding<T extends BaoguanHelpActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BaoguanHelpActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.ll_wx_help = Utils.findRequiredViewAsType(source, R.id.ll_wx_help, "field 'll_wx_help'", LinearLayout.class);
    target.ll_zfb_help = Utils.findRequiredViewAsType(source, R.id.ll_zfb_help, "field 'll_zfb_help'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_wx_help = null;
    target.ll_zfb_help = null;

    this.target = null;
  }
}
