/*
 * Butter Knife binder for WheelAddrOnline. The constructor looks up the province, city and
 * district wheels and stores them in the target's fields. It also routes both confirm and cancel
 * clicks to the target's single onClick. unbind reverses this, and a cleared target marks the
 * binding as spent.
 */
package com.ellanor.sudian.ui.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;
import com.ellanor.sudian.ui.widget.wheel.WheelView;

public class WheelAddrOnline_ViewBinding<T extends WheelAddrOnline> implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings are already cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can detach its click listener.
   */
  private View btnConfirm;

  private View btnCancel;

  @UiThread
  public WheelAddrOnline_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view is not a WheelView; the description string names the
    // field in that error.
    target.mViewProvince = Utils.findRequiredViewAsType(source, R.id.id_province, "field 'mViewProvince'", WheelView.class);
    target.mViewCity = Utils.findRequiredViewAsType(source, R.id.id_city, "field 'mViewCity'", WheelView.class);
    target.mViewDistrict = Utils.findRequiredViewAsType(source, R.id.id_district, "field 'mViewDistrict'", WheelView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    this.btnConfirm = view;
    // The debouncing listener ignores a second click that arrives before the first one has been
    // processed.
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
    // Calling unbind twice throws here instead of failing on already-nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mViewProvince = null;
    target.mViewCity = null;
    target.mViewDistrict = null;

    // Removing the listeners stops the buttons from holding references to the target after unbind.
    btnConfirm.setOnClickListener(null);
    btnConfirm = null;
    btnCancel.setOnClickListener(null);
    btnCancel = null;

    this.target = null;
  }
}
