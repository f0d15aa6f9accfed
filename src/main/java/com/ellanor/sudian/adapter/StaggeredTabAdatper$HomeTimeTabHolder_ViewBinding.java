/*
 * Binds the two view fields of a StaggeredTabAdatper tab holder to views looked up by id inside
 * one tab's custom view, and later clears them. The constructor fills both fields at once. unbind
 * nulls them and then drops its own target, so it works once per binding.
 */
package com.ellanor.sudian.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;

public class StaggeredTabAdatper$HomeTimeTabHolder_ViewBinding<T extends StaggeredTabAdatper.HomeTimeTabHolder>
    implements Unbinder {
  protected T target;

  @UiThread
  public StaggeredTabAdatper$HomeTimeTabHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_limite_tip = Utils.findRequiredViewAsType(source, R.id.tv_limite_tip, "field 'tv_limite_tip'", TextView.class);
    target.view_indicator = Utils.findRequiredView(source, R.id.view_indicator, "field 'view_indicator'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_limite_tip = null;
    target.view_indicator = null;

    // Clearing target is what makes any later unbind call fail at the null check above instead of
    // silently doing nothing.
    this.target = null;
  }
}
