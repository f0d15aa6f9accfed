/*
 * Connects an AnonymousOrderActivity to its views and clicks, then releases them on unbind. The
 * constructor looks up each view by id in the given root and stores it in the activity's fields.
 * Three views get debouncing click listeners, and all three forward to target.onViewClicked. The
 * binding keeps its own references to those three views so unbind can remove their listeners.
 * unbind works once: it nulls target at the end, so a second call throws IllegalStateException.
 */
package com.ellanor.sudian.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;

public class AnonymousOrderActivity_ViewBinding<T extends AnonymousOrderActivity> implements Unbinder {
  /**
   * The activity whose fields are filled in; unbind sets it to null, which marks this binding as
   * cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can remove this view's click listener; the same holds for the two fields
   * below.
   */
  private View btnCopyLogisticNoView;

  private View btnCopyOrderNoView;

  private View llOrderServiceView;

  @UiThread
  public AnonymousOrderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup names its field in the description string, which ends up in the error if the id
    // is missing from the layout or the view has another type.
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvOrderStatusDesc = Utils.findRequiredViewAsType(source, R.id.tv_order_status_desc, "field 'tvOrderStatusDesc'", TextView.class);
    target.tvUserInfo = Utils.findRequiredViewAsType(source, R.id.tv_user_info, "field 'tvUserInfo'", TextView.class);
    target.tvSum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'tvSum'", TextView.class);
    target.tvSumPrice = Utils.findRequiredViewAsType(source, R.id.tv_sum_price, "field 'tvSumPrice'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvOrderCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_order_create_time, "field 'tvOrderCreateTime'", TextView.class);
    target.tvLogisticCompany = Utils.findRequiredViewAsType(source, R.id.tv_logistic_company, "field 'tvLogisticCompany'", TextView.class);
    target.tvLogisticNo = Utils.findRequiredViewAsType(source, R.id.tv_logistic_no, "field 'tvLogisticNo'", TextView.class);
    target.tvGroupComplateTime = Utils.findRequiredViewAsType(source, R.id.tv_group_complate_time, "field 'tvGroupComplateTime'", TextView.class);
    // This view is both a field and a click target, so it is found once untyped, cast for the
    // field, and kept untyped for the listener.
    view = Utils.findRequiredView(source, R.id.btn_copy_logistic_no, "field 'btnCopyLogisticNo' and method 'onViewClicked'");
    target.btnCopyLogisticNo = Utils.castView(view, R.id.btn_copy_logistic_no, "field 'btnCopyLogisticNo'", Button.class);
    btnCopyLogisticNoView = view;
    // The debouncing listener drops clicks that come right after one it just handled, so a rapid
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three click targets share this one handler, so onViewClicked must tell them apart by
        // the view it is passed.
        target.onViewClicked(p0);
      }
    });
    target.tv_order_jifen = Utils.findRequiredViewAsType(source, R.id.tv_order_jifen, "field 'tv_order_jifen'", TextView.class);
    target.tv_group_tag = Utils.findRequiredViewAsType(source, R.id.tv_group_tag, "field 'tv_group_tag'", TextView.class);
    // This one is only a click target; it fills no field on the activity.
    view = Utils.findRequiredView(source, R.id.btn_copy_order_no, "method 'onViewClicked'");
    btnCopyOrderNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order_service, "method 'onViewClicked'");
    llOrderServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind after the fields were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvOrderStatus = null;
    target.tvOrderStatusDesc = null;
    target.tvUserInfo = null;
    target.tvSum = null;
    target.tvSumPrice = null;
    target.tvOrderNo = null;
    target.tvOrderCreateTime = null;
    target.tvLogisticCompany = null;
    target.tvLogisticNo = null;
    target.tvGroupComplateTime = null;
    target.btnCopyLogisticNo = null;
    target.tv_order_jifen = null;
    target.tv_group_tag = null;

    // Removing the listeners stops these views from holding the anonymous listeners, which capture
    // the activity.
    btnCopyLogisticNoView.setOnClickListener(null);
    btnCopyLogisticNoView = null;
    btnCopyOrderNoView.setOnClickListener(null);
    btnCopyOrderNoView = null;
    llOrderServiceView.setOnClickListener(null);
    llOrderServiceView = null;

    // Cleared last, so any later unbind hits the guard above.
    this.target = null;
  }
}
