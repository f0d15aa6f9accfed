/*
 * Butter Knife view binding for GroupAdapter.ViewHolder: the constructor looks up each child of
 * one inflated item view by its id and stores it in the matching holder field, and unbind sets
 * those fields back to null. The binding keeps the holder in target until unbind, so unbind can
 * run only once after construction.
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

public class GroupAdapter$ViewHolder_ViewBinding<T extends GroupAdapter.ViewHolder> implements Unbinder {
  /**
   * Holds the bound holder; unbind sets it to null, which is how a second unbind call is detected.
   */
  protected T target;

  @UiThread
  public GroupAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not in source or the view is not of the given
    // class, and the quoted field name goes into that error message.
    target.ivProductImg = Utils.findRequiredViewAsType(source, R.id.iv_product_img, "field 'ivProductImg'", ImageView.class);
    target.ivGroupBq = Utils.findRequiredViewAsType(source, R.id.iv_group_bq, "field 'ivGroupBq'", ImageView.class);
    // viewShadow is declared as a plain View, so only the id lookup is needed here and no type
    // check.
    target.viewShadow = Utils.findRequiredView(source, R.id.view_shadow, "field 'viewShadow'");
    target.ivProductStatus = Utils.findRequiredViewAsType(source, R.id.iv_product_status, "field 'ivProductStatus'", ImageView.class);
    target.rlImage = Utils.findRequiredViewAsType(source, R.id.rl_image, "field 'rlImage'", RelativeLayout.class);
    target.tvWzGroup = Utils.findRequiredViewAsType(source, R.id.tv_wz_group, "field 'tvWzGroup'", TextView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.plTaglist = Utils.findRequiredViewAsType(source, R.id.pl_taglist, "field 'plTaglist'", PredicateLayout.class);
    target.tvGroupNum = Utils.findRequiredViewAsType(source, R.id.tv_group_num, "field 'tvGroupNum'", TextView.class);
    target.tvGroupPrice = Utils.findRequiredViewAsType(source, R.id.tv_group_price, "field 'tvGroupPrice'", TextView.class);
    target.tvSingleBuyPrice = Utils.findRequiredViewAsType(source, R.id.tv_single_buy_price, "field 'tvSingleBuyPrice'", TextView.class);
    target.btnBuy = Utils.findRequiredViewAsType(source, R.id.btn_buy, "field 'btnBuy'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind, or one after the bindings were cleared, fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivProductImg = null;
    target.ivGroupBq = null;
    target.viewShadow = null;
    target.ivProductStatus = null;
    target.rlImage = null;
    target.tvWzGroup = null;
    target.tvProductName = null;
    target.tvDesc = null;
    target.plTaglist = null;
    target.tvGroupNum = null;
    target.tvGroupPrice = null;
    target.tvSingleBuyPrice = null;
    target.btnBuy = null;
    target.llContent = null;

    // Clearing target last lets the null check above reject any later call.
    this.target = null;
  }
}
