/*
 * Fills the view fields of a coupon row holder from its inflated layout and clears them on unbind,
 * the same way the other holder bindings do. The coupon name field tvName is bound from the id
 * tv_coupon_name, so here the field and id names differ.
 */
package com.ellanor.sudian.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;

public class HotSellAdapter$ViewHolder3_ViewBinding<T extends HotSellAdapter.ViewHolder3> implements Unbinder {
  protected T target;

  @UiThread
  public HotSellAdapter$ViewHolder3_ViewBinding(T target, View source) {
    this.target = target;

    // Every id here is required. A missing one, or a typed view of another class, fails during
    // binding with the quoted field text in the message.
    target.tv_yuan_tag = Utils.findRequiredViewAsType(source, R.id.tv_yuan_tag, "field 'tv_yuan_tag'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.tv_dicount_tag = Utils.findRequiredViewAsType(source, R.id.tv_dicount_tag, "field 'tv_dicount_tag'", TextView.class);
    // The divider is kept as an untyped View, so any widget with this id will do.
    target.verticalLine = Utils.findRequiredView(source, R.id.vertical_line, "field 'verticalLine'");
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_coupon_name, "field 'tvName'", TextView.class);
    target.tvDeadline = Utils.findRequiredViewAsType(source, R.id.tv_deadline, "field 'tvDeadline'", TextView.class);
    target.btnGet = Utils.findRequiredViewAsType(source, R.id.btn_get, "field 'btnGet'", TextView.class);
    target.ivCouponState = Utils.findRequiredViewAsType(source, R.id.iv_coupon_state, "field 'ivCouponState'", ImageView.class);
    target.tvCouponScope = Utils.findRequiredViewAsType(source, R.id.tv_coupon_scope, "field 'tvCouponScope'", TextView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing the field before touching the holder means a repeated unbind throws instead of
    // running twice.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_yuan_tag = null;
    target.tvDiscount = null;
    target.tv_dicount_tag = null;
    target.verticalLine = null;
    target.tvName = null;
    target.tvDeadline = null;
    target.btnGet = null;
    target.ivCouponState = null;
    target.tvCouponScope = null;
    target.tv_amount = null;
  }
}
