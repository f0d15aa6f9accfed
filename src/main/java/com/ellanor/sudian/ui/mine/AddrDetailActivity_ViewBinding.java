/*
 * Binds an AddrDetailActivity's four form views and two click handlers to views found under a
 * source view, and unbind reverses that wiring. The constructor keeps the target and both
 * clickable views so that unbind can later clear the fields and listeners.
 */
package com.ellanor.sudian.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.test.andlang.widget.editview.CleanableEditText;
import com.ellanor.sudian.R;

public class AddrDetailActivity_ViewBinding<T extends AddrDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the location icon's listener.
   */
  private View view2131296738;

  private View view2131297377;

  @UiThread
  public AddrDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if source has no view with this id or it is not of the given type.
    target.et_real_name = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'et_real_name'", CleanableEditText.class);
    target.et_phone_number = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'et_phone_number'", CleanableEditText.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", CleanableEditText.class);
    target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_addr_location, "method 'clickAddrLocation'");
    view2131296738 = view;
    // The debouncing listener drops repeat clicks that come in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickAddrLocation();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_area, "method 'selectArea'");
    view2131297377 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectArea();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call ends here, because the last step nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_real_name = null;
    target.et_phone_number = null;
    target.et_address = null;
    target.tv_area = null;

    // Detaching the listeners stops them from holding onto target after unbind.
    view2131296738.setOnClickListener(null);
    view2131296738 = null;
    view2131297377.setOnClickListener(null);
    view2131297377 = null;

    this.target = null;
  }
}
