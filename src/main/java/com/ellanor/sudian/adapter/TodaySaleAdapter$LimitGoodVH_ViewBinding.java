/*
 * Resolves the eleven views of a TodaySaleAdapter.LimitGoodVH product card. For each id under the
 * row view, the constructor casts the view to the declared widget type and writes it onto the
 * holder. unbind writes null back to every one of them before dropping the holder. The lookups run
 * in order, so the first missing view stops the constructor and leaves the later fields unset.
 */
package com.ellanor.sudian.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;
import com.ellanor.sudian.ui.widget.PredicateLayout;

public class TodaySaleAdapter$LimitGoodVH_ViewBinding<T extends TodaySaleAdapter.LimitGoodVH> implements Unbinder {
  protected T target;

  @UiThread
  public TodaySaleAdapter$LimitGoodVH_ViewBinding(T target, View source) {
    this.target = target;

    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.tv_product_name = Utils.findRequiredViewAsType(source, R.id.tv_product_sale_price, "field 'tv_product_name'", TextView.class);
    target.tv_product_desc = Utils.findRequiredViewAsType(source, R.id.tv_product_desc, "field 'tv_product_desc'", TextView.class);
    target.tv_sale_volume = Utils.findRequiredViewAsType(source, R.id.tv_sale_volume, "field 'tv_sale_volume'", TextView.class);
    // pl_taglist must be a PredicateLayout. The adapter's loadLimitGood empties it and refills it
    // with tag TextViews on every bind.
    target.pl_taglist = Utils.findRequiredViewAsType(source, R.id.pl_taglist, "field 'pl_taglist'", PredicateLayout.class);
    // The two price containers and the three buttons bound next are the five views whose
    // visibility loadLimitGood switches by user type.
    target.ll_guest_price = Utils.findRequiredViewAsType(source, R.id.ll_guest_price, "field 'll_guest_price'", LinearLayout.class);
    target.ll_host_price = Utils.findRequiredViewAsType(source, R.id.ll_host_price, "field 'll_host_price'", LinearLayout.class);
    target.btn_guest_buy = Utils.findRequiredViewAsType(source, R.id.btn_guest_buy, "field 'btn_guest_buy'", TextView.class);
    target.btn_buy = Utils.findRequiredViewAsType(source, R.id.btn_buy, "field 'btn_buy'", TextView.class);
    target.btn_share = Utils.findRequiredViewAsType(source, R.id.btn_share, "field 'btn_share'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run. This check turns a repeated call into an
    // IllegalStateException rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_image = null;
    target.tv_product_name = null;
    target.tv_product_desc = null;
    target.tv_sale_volume = null;
    target.pl_taglist = null;
    target.ll_guest_price = null;
    target.ll_host_price = null;
    target.btn_guest_buy = null;
    target.btn_buy = null;
    target.btn_share = null;
    target.tv_price = null;

    this.target = null;
  }
}
