/*
 * Wires RefundGoodSelDialog's list field and routes clicks on the confirm and cancel buttons to
 * its ok and cancel methods. unbind reverses every step.
 */
package com.ellanor.sudian.ui.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;

public class RefundGoodSelDialog_ViewBinding<T extends RefundGoodSelDialog> implements Unbinder {
  protected T target;

  /**
   * The clicked views are kept so unbind can remove their listeners later.
   */
  private View view2131296505;

  private View view2131296503;

  @UiThread
  public RefundGoodSelDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id or the view is not a ListView, so the layout must contain
    // the list.
    target.lv_refundgood_sel = Utils.findRequiredViewAsType(source, R.id.lv_refundgood_sel, "field 'lv_refundgood_sel'", ListView.class);
    view = Utils.findRequiredView(source, R.id.dialog_ok_btn, "method 'ok'");
    view2131296505 = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap does not run ok twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ok();
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_cancel_btn, "method 'cancel'");
    view2131296503 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Bindings can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lv_refundgood_sel = null;

    view2131296505.setOnClickListener(null);
    view2131296505 = null;
    view2131296503.setOnClickListener(null);
    view2131296503 = null;

    this.target = null;
  }
}
