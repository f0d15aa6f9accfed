/*
 * Binds a RefundDetailActivity's view fields to the views found under a source view and forwards
 * taps on tv_copy and iv_lxkf to the activity's goCopy and goLXKF. The constructor does every
 * lookup in one pass. unbind nulls each field, detaches both listeners and then clears target, so
 * a second unbind call throws. The two stored views exist only so that unbind can reach the
 * clicked views again to remove their listeners.
 */
package com.ellanor.sudian.ui.orderefund;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;
import com.ellanor.sudian.ui.widget.CustomListView;

public class RefundDetailActivity_ViewBinding<T extends RefundDetailActivity> implements Unbinder {
  /**
   * Activity whose fields this binding fills. It is null after unbind, which is how a repeated
   * unbind is detected.
   */
  protected T target;

  /**
   * Holds the tv_copy view so unbind can remove its click listener.
   */
  private View view2131690204;

  /**
   * Holds the iv_lxkf view so unbind can remove its click listener.
   */
  private View view2131690110;

  /**
   * Every lookup here is required: findRequiredViewAsType throws if the id is absent under source
   * or the view is not of the given class, and the quoted string names the field in that error. A
   * layout missing any of these ids therefore fails when binding, not later through a null field.
   */
  @UiThread
  public RefundDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for both click targets; each view is copied into its own field before the local is
    // overwritten.
    View view;
    target.lv_refund_product_list = Utils.findRequiredViewAsType(source, R.id.lv_refund_product_list, "field 'lv_refund_product_list'", CustomListView.class);
    target.tv_refund_status = Utils.findRequiredViewAsType(source, R.id.tv_refund_status, "field 'tv_refund_status'", TextView.class);
    target.tv_refund_detial = Utils.findRequiredViewAsType(source, R.id.tv_refund_detial, "field 'tv_refund_detial'", TextView.class);
    target.ll_refund_money = Utils.findRequiredViewAsType(source, R.id.ll_refund_money, "field 'll_refund_money'", LinearLayout.class);
    target.ll_refund_reject = Utils.findRequiredViewAsType(source, R.id.ll_refund_reject, "field 'll_refund_reject'", LinearLayout.class);
    target.tv_refund_allprice = Utils.findRequiredViewAsType(source, R.id.tv_refund_allprice, "field 'tv_refund_allprice'", TextView.class);
    target.rl_refund_crash = Utils.findRequiredViewAsType(source, R.id.rl_refund_crash, "field 'rl_refund_crash'", RelativeLayout.class);
    target.tv_refund_crashtip = Utils.findRequiredViewAsType(source, R.id.tv_refund_crashtip, "field 'tv_refund_crashtip'", TextView.class);
    target.tv_refund_crashprice = Utils.findRequiredViewAsType(source, R.id.tv_refund_crashprice, "field 'tv_refund_crashprice'", TextView.class);
    target.rl_refund_paythree = Utils.findRequiredViewAsType(source, R.id.rl_refund_paythree, "field 'rl_refund_paythree'", RelativeLayout.class);
    target.tv_refund_paythreetip = Utils.findRequiredViewAsType(source, R.id.tv_refund_paythreetip, "field 'tv_refund_paythreetip'", TextView.class);
    target.tv_refund_paythreep = Utils.findRequiredViewAsType(source, R.id.tv_refund_paythreep, "field 'tv_refund_paythreep'", TextView.class);
    target.tv_rejuct_time = Utils.findRequiredViewAsType(source, R.id.tv_rejuct_time, "field 'tv_rejuct_time'", TextView.class);
    target.tv_rejuct_reason = Utils.findRequiredViewAsType(source, R.id.tv_rejuct_reason, "field 'tv_rejuct_reason'", TextView.class);
    target.ll_refund_tip1 = Utils.findRequiredViewAsType(source, R.id.ll_refund_tip1, "field 'll_refund_tip1'", LinearLayout.class);
    target.tv_refund_tip1 = Utils.findRequiredViewAsType(source, R.id.tv_refund_tip1, "field 'tv_refund_tip1'", TextView.class);
    target.ll_refund_tip2 = Utils.findRequiredViewAsType(source, R.id.ll_refund_tip2, "field 'll_refund_tip2'", LinearLayout.class);
    target.tv_refund_tip2 = Utils.findRequiredViewAsType(source, R.id.tv_refund_tip2, "field 'tv_refund_tip2'", TextView.class);
    target.tv_refund_reason = Utils.findRequiredViewAsType(source, R.id.tv_refund_reason, "field 'tv_refund_reason'", TextView.class);
    target.tv_refund_remark = Utils.findRequiredViewAsType(source, R.id.tv_refund_remark, "field 'tv_refund_remark'", TextView.class);
    target.tv_refund_amount = Utils.findRequiredViewAsType(source, R.id.tv_refund_amount, "field 'tv_refund_amount'", TextView.class);
    target.tv_refund_apply_date = Utils.findRequiredViewAsType(source, R.id.tv_refund_apply_date, "field 'tv_refund_apply_date'", TextView.class);
    target.tv_order_no = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tv_order_no'", TextView.class);
    target.tv_refund_no = Utils.findRequiredViewAsType(source, R.id.tv_refund_no, "field 'tv_refund_no'", TextView.class);
    target.bt_cancel_apply = Utils.findRequiredViewAsType(source, R.id.bt_cancel_apply, "field 'bt_cancel_apply'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'goCopy'");
    view2131690204 = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the re-enable it posts
    // to the main thread has run, so a fast double tap calls goCopy once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is the captured constructor parameter, not this.target, so this listener still
        // reaches the activity after unbind unless it is removed from the view.
        target.goCopy();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_lxkf, "method 'goLXKF'");
    view2131690110 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goLXKF();
      }
    });
  }

  /**
   * Throws IllegalStateException when called a second time. CallSuper requires any override to
   * call this method.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lv_refund_product_list = null;
    target.tv_refund_status = null;
    target.tv_refund_detial = null;
    target.ll_refund_money = null;
    target.ll_refund_reject = null;
    target.tv_refund_allprice = null;
    target.rl_refund_crash = null;
    target.tv_refund_crashtip = null;
    target.tv_refund_crashprice = null;
    target.rl_refund_paythree = null;
    target.tv_refund_paythreetip = null;
    target.tv_refund_paythreep = null;
    target.tv_rejuct_time = null;
    target.tv_rejuct_reason = null;
    target.ll_refund_tip1 = null;
    target.tv_refund_tip1 = null;
    target.ll_refund_tip2 = null;
    target.tv_refund_tip2 = null;
    target.tv_refund_reason = null;
    target.tv_refund_remark = null;
    target.tv_refund_amount = null;
    target.tv_refund_apply_date = null;
    target.tv_order_no = null;
    target.tv_refund_no = null;
    target.bt_cancel_apply = null;

    // Listeners are detached before the references are dropped. Otherwise the views would keep the
    // anonymous listeners, which hold the activity, and clicks could still reach an unbound
    // activity.
    view2131690204.setOnClickListener(null);
    view2131690204 = null;
    view2131690110.setOnClickListener(null);
    view2131690110 = null;

    // Cleared last, so the null check above fails on any later call.
    this.target = null;
  }
}
