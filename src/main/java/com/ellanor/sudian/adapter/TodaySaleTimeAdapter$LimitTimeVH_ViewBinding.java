/*
 * Fills a LimitTimeVH's five view fields by looking each one up by id in the given source view,
 * and unbind empties those fields again. The holder is kept in target, so each binding can be
 * unbound only once.
 */
package com.ellanor.sudian.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;

public class TodaySaleTimeAdapter$LimitTimeVH_ViewBinding<T extends TodaySaleTimeAdapter.LimitTimeVH> implements Unbinder {
  protected T target;

  @UiThread
  public TodaySaleTimeAdapter$LimitTimeVH_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent from the source view; the AsType
    // calls also check the view's class.
    target.ll_saletime_time = Utils.findRequiredViewAsType(source, R.id.ll_saletime_time, "field 'll_saletime_time'", LinearLayout.class);
    target.view_limitime_top = Utils.findRequiredView(source, R.id.view_limitime_top, "field 'view_limitime_top'");
    target.view_limitime_bottom = Utils.findRequiredView(source, R.id.view_limitime_bottom, "field 'view_limitime_bottom'");
    target.tv_limite_time = Utils.findRequiredViewAsType(source, R.id.tv_limite_time, "field 'tv_limite_time'", TextView.class);
    target.tv_limite_tip = Utils.findRequiredViewAsType(source, R.id.tv_limite_tip, "field 'tv_limite_tip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_saletime_time = null;
    target.view_limitime_top = null;
    target.view_limitime_bottom = null;
    target.tv_limite_time = null;
    target.tv_limite_tip = null;

    this.target = null;
  }
}
