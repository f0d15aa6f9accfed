/*
 * Binds a SelectAddressDialog to its view. The constructor looks up the province, city and
 * district WheelViews by id into the dialog's fields and routes confirm and cancel clicks to the
 * dialog's onClick through debouncing listeners. unbind reverses this by nulling those fields,
 * detaching both click listeners and dropping the target.
 */
package com.ellanor.sudian.ui.widget.wheel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;

public class SelectAddressDialog_ViewBinding<T extends SelectAddressDialog> implements Unbinder {
  protected T target;

  private View confirmView;

  private View cancelView;

  @UiThread
  public SelectAddressDialog_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the view is missing or is not a WheelView; the quoted text
    // names the field in that error.
    target.mViewProvince = Utils.findRequiredViewAsType(source, R.id.id_province, "field 'mViewProvince'", WheelView.class);
    target.mViewCity = Utils.findRequiredViewAsType(source, R.id.id_city, "field 'mViewCity'", WheelView.class);
    target.mViewDistrict = Utils.findRequiredViewAsType(source, R.id.id_district, "field 'mViewDistrict'", WheelView.class);
    confirmView = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    confirmView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    cancelView = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
    cancelView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mViewProvince = null;
    target.mViewCity = null;
    target.mViewDistrict = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;

    this.target = null;
  }
}
