/*
 * Wires SellTipDialog to its inflated layout. The constructor looks up the list and bottom text
 * views and stores them in the dialog's fields, then attaches a debounced click listener to the
 * close icon that calls clickClose. unbind reverses this by clearing the fields and the listener.
 * It can run only once, since a second call finds target null and throws IllegalStateException.
 */
package com.ellanor.sudian.ui.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;

public class SellTipDialog_ViewBinding<T extends SellTipDialog> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the close icon's listener.
   */
  private View view2131296774;

  @UiThread
  public SellTipDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.lv_dialog_selltip = Utils.findRequiredViewAsType(source, R.id.lv_dialog_selltip, "field 'lv_dialog_selltip'", ListView.class);
    target.tv_selltip_bottom = Utils.findRequiredViewAsType(source, R.id.tv_selltip_bottom, "field 'tv_selltip_bottom'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'clickClose'");
    view2131296774 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lv_dialog_selltip = null;
    target.tv_selltip_bottom = null;

    view2131296774.setOnClickListener(null);
    view2131296774 = null;

    this.target = null;
  }
}
