/*
 * Connects an ADCouponDialog to its inflated layout. The constructor fills rl_coupon_content,
 * iv_adimg and lv_ad_coupon from the source view and wires iv_adimg to clickADimg and iv_close to
 * clickClose; unbind reverses this. A missing id or a view of another type makes the lookup fail.
 */
package com.ellanor.sudian.ui.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;

public class ADCouponDialog_ViewBinding<T extends ADCouponDialog> implements Unbinder {
  protected T target;

  private View ivAdimgView;

  private View ivCloseView;

  @UiThread
  public ADCouponDialog_ViewBinding(final T target, View source) {
    this.target = target;

    target.rl_coupon_content = Utils.findRequiredViewAsType(source, R.id.rl_coupon_content, "field 'rl_coupon_content'", RelativeLayout.class);
    View view;
    // iv_adimg is both a field and a click source, so one lookup is cast into the field and also
    // kept in ivAdimgView for unbind.
    view = Utils.findRequiredView(source, R.id.iv_adimg, "field 'iv_adimg' and method 'clickADimg'");
    target.iv_adimg = Utils.castView(view, R.id.iv_adimg, "field 'iv_adimg'", ImageView.class);
    ivAdimgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickADimg();
      }
    });
    target.lv_ad_coupon = Utils.findRequiredViewAsType(source, R.id.lv_ad_coupon, "field 'lv_ad_coupon'", ListView.class);
    // iv_close has no field; the view is kept only so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'clickClose'");
    ivCloseView = view;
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
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rl_coupon_content = null;
    target.iv_adimg = null;
    target.lv_ad_coupon = null;

    ivAdimgView.setOnClickListener(null);
    ivAdimgView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;

    this.target = null;
  }
}
