/*
 * Connects a TaxListDialog to its inflated layout. The constructor finds each required view in
 * source, casts it and writes it into the target's fields, and wires the cancel button to
 * target.cancel(). unbind reverses all of this. The constructor must run before the target's
 * fields are used, and unbind may run only once.
 */
package com.ellanor.sudian.ui.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.test.andlang.widget.CustomListView;
import com.ellanor.sudian.R;

public class TaxListDialog_ViewBinding<T extends TaxListDialog> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can remove the cancel button's click listener.
   */
  private View view2131296503;

  @UiThread
  public TaxListDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming this description when the id is absent, so a
    // layout without the button breaks binding at once.
    view = Utils.findRequiredView(source, R.id.dialog_cancel_btn, "field 'dialogCancelBtn' and method 'cancel'");
    target.dialogCancelBtn = Utils.castView(view, R.id.dialog_cancel_btn, "field 'dialogCancelBtn'", Button.class);
    view2131296503 = view;
    // The debouncing listener ignores taps that come in quick succession, so one burst of taps
    // calls cancel() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    target.ll_confirm = Utils.findRequiredViewAsType(source, R.id.ll_confirm, "field 'll_confirm'", LinearLayout.class);
    // tvTitle is filled from the TextTip view, not from a view named after the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.TextTip, "field 'tvTitle'", TextView.class);
    target.lv_dialog_tax = Utils.findRequiredViewAsType(source, R.id.lv_dialog_tax, "field 'lv_dialog_tax'", CustomListView.class);
    target.dialog_content = Utils.findRequiredViewAsType(source, R.id.dialog_content, "field 'dialog_content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dialogCancelBtn = null;
    target.ll_confirm = null;
    target.tvTitle = null;
    target.lv_dialog_tax = null;
    target.dialog_content = null;

    view2131296503.setOnClickListener(null);
    view2131296503 = null;

    this.target = null;
  }
}
