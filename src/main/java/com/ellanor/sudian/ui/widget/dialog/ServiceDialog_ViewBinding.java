/*
 * Binds ServiceDialog to its layout. The info TextView goes into TextTip, and the OK and exit
 * views get debounced listeners that call clickOk and clickExit. Both views are kept so that
 * unbind can remove their listeners. unbind clears the field, the listeners and the target, and
 * throws IllegalStateException if it is called again.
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

public class ServiceDialog_ViewBinding<T extends ServiceDialog> implements Unbinder {
  protected T target;

  /**
   * This field and the next keep the OK and exit views, so unbind can later detach their
   * listeners.
   */
  private View view2131298147;

  private View view2131298146;

  @UiThread
  public ServiceDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.TextTip = Utils.findRequiredViewAsType(source, R.id.TextTip, "field 'TextTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_dialog_ok, "method 'clickOk'");
    view2131298147 = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap does not run clickOk twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOk();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dialog_exit, "method 'clickExit'");
    view2131298146 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickExit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.TextTip = null;

    view2131298147.setOnClickListener(null);
    view2131298147 = null;
    view2131298146.setOnClickListener(null);
    view2131298146 = null;

    this.target = null;
  }
}
