/*
 * Binds HomeCouponBonusDialog's title text and routes clicks on the open icon to onViewClicked.
 * unbind clears the field and the listener, and throws if it runs twice.
 */
package com.ellanor.sudian.ui.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;

public class HomeCouponBonusDialog_ViewBinding<T extends HomeCouponBonusDialog> implements Unbinder {
  protected T target;

  private View view2131296950;

  @UiThread
  public HomeCouponBonusDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_open, "method 'onViewClicked'");
    view2131296950 = view;
    // This debounce sits in front of the 500 ms check inside onViewClicked, so both layers filter
    // repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;

    // Clearing the listener drops the view's reference back to the dialog object.
    view2131296950.setOnClickListener(null);
    view2131296950 = null;

    this.target = null;
  }
}
