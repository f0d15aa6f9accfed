/*
 * Binds the withdrawal result screen's four text views with Butter Knife and sends taps on the
 * commit view to goCommit. unbind clears the fields and the listener, and may be called only once.
 */
package com.ellanor.sudian.ui.cash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;

public class CashResultActivity_ViewBinding<T extends CashResultActivity> implements Unbinder {
  protected T target;

  /**
   * The commit view has no field on the target, so this reference is the only handle unbind has
   * for removing its listener.
   */
  private View commitView;

  @UiThread
  public CashResultActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tv_success_tip = Utils.findRequiredViewAsType(source, R.id.tv_success_tip, "field 'tv_success_tip'", TextView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    target.tv_cash_type = Utils.findRequiredViewAsType(source, R.id.tv_cash_type, "field 'tv_cash_type'", TextView.class);
    target.tv_cash_name = Utils.findRequiredViewAsType(source, R.id.tv_cash_name, "field 'tv_cash_name'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'goCommit'");
    commitView = view;
    // Debounced so that a rapid second tap is dropped rather than calling goCommit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goCommit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second call, because the target is cleared at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_success_tip = null;
    target.tv_amount = null;
    target.tv_cash_type = null;
    target.tv_cash_name = null;

    commitView.setOnClickListener(null);
    commitView = null;

    this.target = null;
  }
}
