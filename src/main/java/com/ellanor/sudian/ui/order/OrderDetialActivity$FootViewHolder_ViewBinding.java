/*
 * Binds the footer view holder of OrderDetialActivity to its layout. It fills 33 view fields that
 * hold the order's fee breakdown, totals, order and logistics numbers, and coupon-share items. It
 * attaches debounced click listeners to the two help icons, which call showTaxTip and showFreeTip.
 * unbind nulls every field and detaches both listeners so the holder and its views stop
 * referencing each other. The constructor must be given a view that contains every listed id,
 * since each lookup is required.
 */
package com.ellanor.sudian.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;

public class OrderDetialActivity$FootViewHolder_ViewBinding<T extends OrderDetialActivity.FootViewHolder> implements Unbinder {
  /**
   * Holds the footer holder until unbind. A null value means the bindings were already cleared.
   */
  protected T target;

  /**
   * The two icon views that carry listeners, kept only so unbind can remove those listeners.
   */
  private View view2131297019;

  private View view2131297043;

  @UiThread
  public OrderDetialActivity$FootViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each row pairs a TextView for the amount with a container layout. The holder receives both,
    // presumably so it can fill the amount and also show or hide the row.
    target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tvProductPrice'", TextView.class);
    target.tvWzProfit = Utils.findRequiredViewAsType(source, R.id.tv_wz_profit, "field 'tvWzProfit'", TextView.class);
    target.llProductPrice = Utils.findRequiredViewAsType(source, R.id.ll_product_price, "field 'llProductPrice'", LinearLayout.class);
    target.tvActivityDiscount = Utils.findRequiredViewAsType(source, R.id.tv_activity_discount, "field 'tvActivityDiscount'", TextView.class);
    target.llActivityDiscount = Utils.findRequiredViewAsType(source, R.id.ll_activity_discount, "field 'llActivityDiscount'", LinearLayout.class);
    target.tvCouponDiscount = Utils.findRequiredViewAsType(source, R.id.tv_coupon_discount, "field 'tvCouponDiscount'", TextView.class);
    target.llCouponDiscount = Utils.findRequiredViewAsType(source, R.id.ll_coupon_discount, "field 'llCouponDiscount'", LinearLayout.class);
    target.tvPostFee = Utils.findRequiredViewAsType(source, R.id.tv_post_fee, "field 'tvPostFee'", TextView.class);
    target.llPostFee = Utils.findRequiredViewAsType(source, R.id.ll_post_fee, "field 'llPostFee'", LinearLayout.class);
    target.tvTaxFee = Utils.findRequiredViewAsType(source, R.id.tv_tax_fee, "field 'tvTaxFee'", TextView.class);
    // llTaxFee is looked up as a RelativeLayout, unlike the other fee rows. If the layout changes
    // its type, the lookup fails at bind time.
    target.llTaxFee = Utils.findRequiredViewAsType(source, R.id.ll_tax_fee, "field 'llTaxFee'", RelativeLayout.class);
    // This id is both a field and a click target. One findRequiredView result is cast into the
    // field and also receives the listener, so the view is looked up once.
    view = Utils.findRequiredView(source, R.id.iv_tax_help, "field 'iv_tax_help' and method 'showTaxTip'");
    target.iv_tax_help = Utils.castView(view, R.id.iv_tax_help, "field 'iv_tax_help'", ImageView.class);
    view2131297019 = view;
    // Debounced, so a rapid double tap on the tax help icon calls showTaxTip once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showTaxTip();
      }
    });
    target.tvTotalFee = Utils.findRequiredViewAsType(source, R.id.tv_total_fee, "field 'tvTotalFee'", TextView.class);
    target.llTotalFee = Utils.findRequiredViewAsType(source, R.id.ll_total_fee, "field 'llTotalFee'", LinearLayout.class);
    target.tvPayDetial = Utils.findRequiredViewAsType(source, R.id.tv_pay_detial, "field 'tvPayDetial'", TextView.class);
    target.tvExchangeGiftFee = Utils.findRequiredViewAsType(source, R.id.tv_exchange_gift_fee, "field 'tvExchangeGiftFee'", TextView.class);
    target.llExchangeGiftFee = Utils.findRequiredViewAsType(source, R.id.ll_exchange_gift_fee, "field 'llExchangeGiftFee'", LinearLayout.class);
    target.tvWithdrawBalance = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_balance, "field 'tvWithdrawBalance'", TextView.class);
    target.llWithdrawBalance = Utils.findRequiredViewAsType(source, R.id.ll_withdraw_balance, "field 'llWithdrawBalance'", LinearLayout.class);
    target.tvMustTotalFee = Utils.findRequiredViewAsType(source, R.id.tv_must_total_fee, "field 'tvMustTotalFee'", TextView.class);
    target.tv_order_jifen = Utils.findRequiredViewAsType(source, R.id.tv_order_jifen, "field 'tv_order_jifen'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    // The two copy buttons are bound only as TextView fields. No click handler is attached to them
    // here.
    target.btnCopyOrderNo = Utils.findRequiredViewAsType(source, R.id.btn_copy_order_no, "field 'btnCopyOrderNo'", TextView.class);
    target.tvOrderCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_order_create_time, "field 'tvOrderCreateTime'", TextView.class);
    target.tvGroupComplateTime = Utils.findRequiredViewAsType(source, R.id.tv_group_complate_time, "field 'tvGroupComplateTime'", TextView.class);
    target.tvLogisticCompany = Utils.findRequiredViewAsType(source, R.id.tv_logistic_company, "field 'tvLogisticCompany'", TextView.class);
    target.tvLogisticNo = Utils.findRequiredViewAsType(source, R.id.tv_logistic_no, "field 'tvLogisticNo'", TextView.class);
    target.btnCopyLogisticNo = Utils.findRequiredViewAsType(source, R.id.btn_copy_logistic_no, "field 'btnCopyLogisticNo'", TextView.class);
    target.ll_order_coupon_share = Utils.findRequiredViewAsType(source, R.id.ll_order_coupon_share, "field 'll_order_coupon_share'", LinearLayout.class);
    target.iv_order_coupon_share = Utils.findRequiredViewAsType(source, R.id.iv_order_coupon_share, "field 'iv_order_coupon_share'", ImageView.class);
    target.tv_yuan = Utils.findRequiredViewAsType(source, R.id.tv_yuan, "field 'tv_yuan'", TextView.class);
    // Same single-lookup pattern as the tax help icon: the view becomes the iv_yfze_help field and
    // the showFreeTip click target.
    view = Utils.findRequiredView(source, R.id.iv_yfze_help, "field 'iv_yfze_help' and method 'showFreeTip'");
    target.iv_yfze_help = Utils.castView(view, R.id.iv_yfze_help, "field 'iv_yfze_help'", ImageView.class);
    view2131297043 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showFreeTip();
      }
    });
    target.tv_fandian_tip = Utils.findRequiredViewAsType(source, R.id.tv_fandian_tip, "field 'tv_fandian_tip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind call by throwing IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the bindings count as released even though the
    // target is used locally below.
    this.target = null;

    // All 33 fields set in the constructor are nulled, including the two help icons that also have
    // listeners.
    target.tvProductPrice = null;
    target.tvWzProfit = null;
    target.llProductPrice = null;
    target.tvActivityDiscount = null;
    target.llActivityDiscount = null;
    target.tvCouponDiscount = null;
    target.llCouponDiscount = null;
    target.tvPostFee = null;
    target.llPostFee = null;
    target.tvTaxFee = null;
    target.llTaxFee = null;
    target.iv_tax_help = null;
    target.tvTotalFee = null;
    target.llTotalFee = null;
    target.tvPayDetial = null;
    target.tvExchangeGiftFee = null;
    target.llExchangeGiftFee = null;
    target.tvWithdrawBalance = null;
    target.llWithdrawBalance = null;
    target.tvMustTotalFee = null;
    target.tv_order_jifen = null;
    target.tvOrderNo = null;
    target.btnCopyOrderNo = null;
    target.tvOrderCreateTime = null;
    target.tvGroupComplateTime = null;
    target.tvLogisticCompany = null;
    target.tvLogisticNo = null;
    target.btnCopyLogisticNo = null;
    target.ll_order_coupon_share = null;
    target.iv_order_coupon_share = null;
    target.tv_yuan = null;
    target.iv_yfze_help = null;
    target.tv_fandian_tip = null;

    // Removing the listeners breaks the reference from each icon view back to the holder through
    // the captured target.
    view2131297019.setOnClickListener(null);
    view2131297019 = null;
    view2131297043.setOnClickListener(null);
    view2131297043 = null;
  }
}
