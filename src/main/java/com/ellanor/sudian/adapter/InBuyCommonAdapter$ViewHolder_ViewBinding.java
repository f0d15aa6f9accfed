/*
 * Binds each view field of an InBuyCommonAdapter row holder to its view in an inflated row, and
 * clears those fields again. The constructor looks up every field by resource id under the source
 * view and writes it straight into the holder. unbind nulls the same fields and drops the held
 * target, so a binding can be cleared only once.
 */
package com.ellanor.sudian.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;
import com.ellanor.sudian.ui.widget.PredicateLayout;

/**
 * The type parameter lets a holder subclass be bound through the same code. target is the holder
 * being filled, and a null target after unbind marks this binding as cleared.
 */
public class InBuyCommonAdapter$ViewHolder_ViewBinding<T extends InBuyCommonAdapter.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Must run on the UI thread with source being the inflated row. Each required lookup throws an
   * exception naming the field when its id is missing under source or its view is not of the
   * expected class, so the row layout and the holder's field types must agree.
   */
  @UiThread
  public InBuyCommonAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    // viewShadow uses the untyped lookup because the holder declares it as a plain View, so no
    // class check is made.
    target.viewShadow = Utils.findRequiredView(source, R.id.view_shadow, "field 'viewShadow'");
    target.ivProductStatus = Utils.findRequiredViewAsType(source, R.id.iv_product_status, "field 'ivProductStatus'", ImageView.class);
    target.rlImage = Utils.findRequiredViewAsType(source, R.id.rl_image, "field 'rlImage'", RelativeLayout.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvProductDesc = Utils.findRequiredViewAsType(source, R.id.tv_product_desc, "field 'tvProductDesc'", TextView.class);
    target.plTaglist = Utils.findRequiredViewAsType(source, R.id.pl_taglist, "field 'plTaglist'", PredicateLayout.class);
    target.tvInbuyPrice = Utils.findRequiredViewAsType(source, R.id.tv_inbuy_price, "field 'tvInbuyPrice'", TextView.class);
    target.tvSalesVolume = Utils.findRequiredViewAsType(source, R.id.tv_sales_volume, "field 'tvSalesVolume'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvInbuyCommission = Utils.findRequiredViewAsType(source, R.id.tv_inbuy_commission, "field 'tvInbuyCommission'", TextView.class);
    target.ivXiangmai = Utils.findRequiredViewAsType(source, R.id.iv_xiangmai, "field 'ivXiangmai'", ImageView.class);
    target.tvXiangmai = Utils.findRequiredViewAsType(source, R.id.tv_xiangmai, "field 'tvXiangmai'", TextView.class);
    target.rlXiangmai = Utils.findRequiredViewAsType(source, R.id.rl_xiangmai, "field 'rlXiangmai'", RelativeLayout.class);
    target.tvAddToLib = Utils.findRequiredViewAsType(source, R.id.tv_add_to_lib, "field 'tvAddToLib'", TextView.class);
    target.tvIsAddToLib = Utils.findRequiredViewAsType(source, R.id.tv_is_add_to_lib, "field 'tvIsAddToLib'", TextView.class);
    target.tvCancelAddToInbuy = Utils.findRequiredViewAsType(source, R.id.tv_cancel_add_to_inbuy, "field 'tvCancelAddToInbuy'", TextView.class);
    target.tvAddToInbuy = Utils.findRequiredViewAsType(source, R.id.tv_add_to_inbuy, "field 'tvAddToInbuy'", TextView.class);
    target.llInbuykGood = Utils.findRequiredViewAsType(source, R.id.ll_inbuyk_good, "field 'llInbuykGood'", LinearLayout.class);
    target.tv_inbuy_price_label = Utils.findRequiredViewAsType(source, R.id.tv_inbuy_price_label, "field 'tv_inbuy_price_label'", TextView.class);
    target.iv_inbuy_tip = Utils.findRequiredViewAsType(source, R.id.iv_inbuy_tip, "field 'iv_inbuy_tip'", ImageView.class);
    target.tv_good_kcjz = Utils.findRequiredViewAsType(source, R.id.tv_good_kcjz, "field 'tv_good_kcjz'", TextView.class);
    target.iv_inbuy_jjtm = Utils.findRequiredViewAsType(source, R.id.iv_inbuy_jjtm, "field 'iv_inbuy_jjtm'", ImageView.class);
  }

  /**
   * Nulls every field that the constructor set, so the holder stops referencing the row's views.
   * Any field added to the constructor needs a matching line here, or it keeps its view after
   * unbinding.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Reading target into a local first means a second call to unbind fails here with a clear
    // message, before any of the field writes below are reached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivImage = null;
    target.viewShadow = null;
    target.ivProductStatus = null;
    target.rlImage = null;
    target.tvProductName = null;
    target.tvProductDesc = null;
    target.plTaglist = null;
    target.tvInbuyPrice = null;
    target.tvSalesVolume = null;
    target.tvPrice = null;
    target.tvInbuyCommission = null;
    target.ivXiangmai = null;
    target.tvXiangmai = null;
    target.rlXiangmai = null;
    target.tvAddToLib = null;
    target.tvIsAddToLib = null;
    target.tvCancelAddToInbuy = null;
    target.tvAddToInbuy = null;
    target.llInbuykGood = null;
    target.tv_inbuy_price_label = null;
    target.iv_inbuy_tip = null;
    target.tv_good_kcjz = null;
    target.iv_inbuy_jjtm = null;

    // Clearing target last is what makes the check above trip on any later call.
    this.target = null;
  }
}
