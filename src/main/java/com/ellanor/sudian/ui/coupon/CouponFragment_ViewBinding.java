/*
 * Finds the fragment's exchange input, exchange container, coupon list and no-data views in the
 * source view and stores them in the target's fields. Clicks on the exchange input and the
 * exchange button both go to the target's onViewClicked, which receives the clicked view. Unbind
 * nulls every bound field, detaches both click listeners and drops the target, so it can run only
 * once.
 */
package com.ellanor.sudian.ui.coupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.test.andlang.widget.editview.CleanableEditText;
import com.ellanor.sudian.R;

public class CouponFragment_ViewBinding<T extends CouponFragment> implements Unbinder {
  protected T target;

  private View view2131296548;

  private View view2131296368;

  @UiThread
  public CouponFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fails with the quoted field and method description if the id is absent from the source view.
    view = Utils.findRequiredView(source, R.id.et_exchange, "field 'etExchange' and method 'onViewClicked'");
    // The same view is then checked against the expected editable-text type before it is assigned
    // to the field.
    target.etExchange = Utils.castView(view, R.id.et_exchange, "field 'etExchange'", CleanableEditText.class);
    // Kept so unbind can remove this listener later.
    view2131296548 = view;
    // The debouncing base class lets rapid repeated taps trigger doClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llCouponExchange = Utils.findRequiredViewAsType(source, R.id.ll_coupon_exchange, "field 'llCouponExchange'", LinearLayout.class);
    target.lvCoupons = Utils.findRequiredViewAsType(source, R.id.lv_coupons, "field 'lvCoupons'", ListView.class);
    target.rl_nodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rl_nodata'", RelativeLayout.class);
    target.iv_no_data = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'iv_no_data'", ImageView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    // This button is wired only for clicks and has no target field.
    view = Utils.findRequiredView(source, R.id.btn_exchange, "method 'onViewClicked'");
    view2131296368 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etExchange = null;
    target.llCouponExchange = null;
    target.lvCoupons = null;
    target.rl_nodata = null;
    target.iv_no_data = null;
    target.tv_no_data = null;

    // Detaching the listeners releases the anonymous classes' captured reference to the target.
    view2131296548.setOnClickListener(null);
    view2131296548 = null;
    view2131296368.setOnClickListener(null);
    view2131296368 = null;

    // Clearing the target is what makes a repeated unbind throw above.
    this.target = null;
  }
}
