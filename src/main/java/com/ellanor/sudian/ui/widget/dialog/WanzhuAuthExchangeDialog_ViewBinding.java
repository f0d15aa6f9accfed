/*
 * Binds the dialog's title, content and input views into the target's package-visible fields and
 * routes clicks on the exchange button to onViewClicked. unbind reverses every assignment, and
 * after that the binding can no longer be used.
 */
package com.ellanor.sudian.ui.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;

public class WanzhuAuthExchangeDialog_ViewBinding<T extends WanzhuAuthExchangeDialog> implements Unbinder {
  protected T target;

  private View tvExchange;

  @UiThread
  public WanzhuAuthExchangeDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with a message naming the field when the view is missing from the layout
    // or has the wrong type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.etExchange = Utils.findRequiredViewAsType(source, R.id.et_exchange, "field 'etExchange'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_exchange, "method 'onViewClicked'");
    tvExchange = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so one tap sends one Message.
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
    // A second call to unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvContent = null;
    target.etExchange = null;

    // Removing the listener stops the button from keeping a reference to the dialog object.
    tvExchange.setOnClickListener(null);
    tvExchange = null;

    this.target = null;
  }
}
