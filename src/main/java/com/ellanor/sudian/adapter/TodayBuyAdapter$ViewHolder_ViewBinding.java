/*
 * Binds the fourteen view fields of a TodayBuyAdapter.ViewHolder to views found by id in one
 * inflated item view, and nulls them all on unbind. Each lookup is required, so the item layout
 * must contain every id listed in the constructor. After the constructor fills the fields, unbind
 * clears them and then drops target. That makes a second unbind call throw.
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
import com.ellanor.sudian.ui.widget.CircleImageView;

public class TodayBuyAdapter$ViewHolder_ViewBinding<T extends TodayBuyAdapter.ViewHolder>
    implements Unbinder {
  protected T target;

  @UiThread
  public TodayBuyAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Most views are fetched with a type check against the field's class. iv_end and iv_start are
    // fetched as plain View, matching their View-typed fields.
    target.ivProductImg = Utils.findRequiredViewAsType(source, R.id.iv_product_img, "field 'ivProductImg'", ImageView.class);
    target.ivCountry = Utils.findRequiredViewAsType(source, R.id.iv_country, "field 'ivCountry'", CircleImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvHostPrice = Utils.findRequiredViewAsType(source, R.id.tv_host_price, "field 'tvHostPrice'", TextView.class);
    target.tvZhuan = Utils.findRequiredViewAsType(source, R.id.tv_zhuan, "field 'tvZhuan'", TextView.class);
    target.tvHostGetPrice = Utils.findRequiredViewAsType(source, R.id.tv_host_get_price, "field 'tvHostGetPrice'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.iv_end = Utils.findRequiredView(source, R.id.iv_end, "field 'iv_end'");
    target.iv_start = Utils.findRequiredView(source, R.id.iv_start, "field 'iv_start'");
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.rl_image = Utils.findRequiredViewAsType(source, R.id.rl_image, "field 'rl_image'", RelativeLayout.class);
    target.iv_product_status = Utils.findRequiredViewAsType(source, R.id.iv_product_status, "field 'iv_product_status'", ImageView.class);
    target.iv_zb_tag_top2 = Utils.findRequiredViewAsType(source, R.id.iv_zb_tag_top2, "field 'iv_zb_tag_top2'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind lands here, because the first call already set target to null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivProductImg = null;
    target.ivCountry = null;
    target.tvProductName = null;
    target.tvHostPrice = null;
    target.tvZhuan = null;
    target.tvHostGetPrice = null;
    target.tvDiscount = null;
    target.rlContent = null;
    target.iv_end = null;
    target.iv_start = null;
    target.ll_content = null;
    target.rl_image = null;
    target.iv_product_status = null;
    target.iv_zb_tag_top2 = null;

    // Dropping target last means the field clearing above still had the object to work on.
    this.target = null;
  }
}
