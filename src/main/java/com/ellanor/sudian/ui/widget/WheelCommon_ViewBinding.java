/*
 * Butter Knife binder for WheelCommon. The constructor fills the wheel and title fields from the
 * inflated layout and sends both button clicks to the target's onClick. unbind detaches those
 * listeners and clears the fields and the target, so a second unbind throws.
 */
package com.ellanor.sudian.ui.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;
import com.ellanor.sudian.ui.widget.wheel.WheelView;

public class WheelCommon_ViewBinding<T extends WheelCommon> implements Unbinder {
  /**
   * Becomes null after unbind; that is what the already-cleared check tests.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the confirm listener.
   */
  private View btnConfirm;

  private View btnCancel;

  @UiThread
  public WheelCommon_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the view is missing or of the wrong type; the quoted text names the field in that
    // error.
    target.wv_common = Utils.findRequiredViewAsType(source, R.id.wv_common, "field 'wv_common'", WheelView.class);
    target.tv_dialog_title = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tv_dialog_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    this.btnConfirm = view;
    // Repeated clicks arriving before the first is processed are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
    this.btnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields releases the views.
    target.wv_common = null;
    target.tv_dialog_title = null;

    // Detaching the listeners stops the buttons from holding references to the target after
    // unbind.
    btnConfirm.setOnClickListener(null);
    btnConfirm = null;
    btnCancel.setOnClickListener(null);
    btnCancel = null;

    this.target = null;
  }
}
