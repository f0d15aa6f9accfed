/*
 * Attaches the nine views of a refund goods row to the fields of its ViewHolder, and later
 * detaches them. The constructor looks up each field by ID in the row's root view and requires
 * that the view exist and have the given type. unbind clears every field and then its own target
 * reference.
 */
package com.ellanor.sudian.adapter.orderefund;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;

public class OrderefundItemGoods$ViewHolder_ViewBinding<T extends OrderefundItemGoods.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public OrderefundItemGoods$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an ID is missing or its view has another class, so the
    // inflated layout must hold all nine IDs with these types.
    target.ll_order_good = Utils.findRequiredViewAsType(source, R.id.ll_order_good, "field 'll_order_good'", LinearLayout.class);
    target.ll_order_hidegood = Utils.findRequiredViewAsType(source, R.id.ll_order_hidegood, "field 'll_order_hidegood'", LinearLayout.class);
    target.iv_goods_image = Utils.findRequiredViewAsType(source, R.id.iv_goods_image, "field 'iv_goods_image'", ImageView.class);
    target.tv_orderitemitem_name = Utils.findRequiredViewAsType(source, R.id.tv_orderitemitem_name, "field 'tv_orderitemitem_name'", TextView.class);
    target.tv_orderitemitem_nametip = Utils.findRequiredViewAsType(source, R.id.tv_orderitemitem_nametip, "field 'tv_orderitemitem_nametip'", TextView.class);
    target.tv_goodprice = Utils.findRequiredViewAsType(source, R.id.tv_goodprice, "field 'tv_goodprice'", TextView.class);
    target.tv_ysprice = Utils.findRequiredViewAsType(source, R.id.tv_ysprice, "field 'tv_ysprice'", TextView.class);
    target.tv_orderitemitem_num = Utils.findRequiredViewAsType(source, R.id.tv_orderitemitem_num, "field 'tv_orderitemitem_num'", TextView.class);
    target.tv_goods_hidenum = Utils.findRequiredViewAsType(source, R.id.tv_goods_hidenum, "field 'tv_goods_hidenum'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so a second call fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_order_good = null;
    target.ll_order_hidegood = null;
    target.iv_goods_image = null;
    target.tv_orderitemitem_name = null;
    target.tv_orderitemitem_nametip = null;
    target.tv_goodprice = null;
    target.tv_ysprice = null;
    target.tv_orderitemitem_num = null;
    target.tv_goods_hidenum = null;

    // Dropping target means this binding no longer keeps the holder and its views reachable.
    this.target = null;
  }
}
