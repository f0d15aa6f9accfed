/*
 * Connects each view field of a MyViewHolder to a child of the item view, and later disconnects
 * them. The constructor looks up seventeen fields in source by resource id and casts each one to
 * its declared widget type. unbind sets the same fields to null and then drops target, so the
 * holder no longer points at the views. unbind may run once per binding: a second call finds
 * target null and throws.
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

public class HomeBannerGoodAdapter$MyViewHolder_ViewBinding<T extends HomeBannerGoodAdapter.MyViewHolder> implements Unbinder {
  /**
   * This is the holder whose fields are filled in. It is kept so unbind can clear them, and it is
   * null once unbind has run.
   */
  protected T target;

  @UiThread
  public HomeBannerGoodAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each required lookup throws if source has no view with that id, naming the quoted field. A
    // layout that lacks any of these views therefore fails here, at bind time, instead of later
    // when the field is used.
    target.ll_guest_price = Utils.findRequiredViewAsType(source, R.id.ll_guest_price, "field 'll_guest_price'", LinearLayout.class);
    target.ll_host_price = Utils.findRequiredViewAsType(source, R.id.ll_host_price, "field 'll_host_price'", LinearLayout.class);
    target.ivProductImg = Utils.findRequiredViewAsType(source, R.id.iv_product_img, "field 'ivProductImg'", ImageView.class);
    target.rl_image = Utils.findRequiredViewAsType(source, R.id.rl_image, "field 'rl_image'", RelativeLayout.class);
    // tvProductName is looked up under R.id.tv_product_sale_price, which is the same id its
    // @BindView annotation on the holder names.
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_sale_price, "field 'tvProductName'", TextView.class);
    target.tv_host_price = Utils.findRequiredViewAsType(source, R.id.tv_host_price, "field 'tv_host_price'", TextView.class);
    target.tv_host_get_price = Utils.findRequiredViewAsType(source, R.id.tv_host_get_price, "field 'tv_host_get_price'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
    target.llProduct = Utils.findRequiredViewAsType(source, R.id.ll_product, "field 'llProduct'", LinearLayout.class);
    // view_lastitem is used only as a plain View, so it is found without a cast.
    target.view_lastitem = Utils.findRequiredView(source, R.id.view_lastitem, "field 'view_lastitem'");
    target.ll_zhuan = Utils.findRequiredViewAsType(source, R.id.ll_zhuan, "field 'll_zhuan'", LinearLayout.class);
    target.tv_hua_price = Utils.findRequiredViewAsType(source, R.id.tv_hua_price, "field 'tv_hua_price'", TextView.class);
    target.ll_inbuy_price = Utils.findRequiredViewAsType(source, R.id.ll_inbuy_price, "field 'll_inbuy_price'", LinearLayout.class);
    target.tv_inbuy_price = Utils.findRequiredViewAsType(source, R.id.tv_inbuy_price, "field 'tv_inbuy_price'", TextView.class);
    target.tv_inbuy_price_label = Utils.findRequiredViewAsType(source, R.id.tv_inbuy_price_label, "field 'tv_inbuy_price_label'", TextView.class);
    target.iv_zb_tag_top2 = Utils.findRequiredViewAsType(source, R.id.iv_zb_tag_top2, "field 'iv_zb_tag_top2'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // This guard makes a second unbind fail loudly instead of quietly clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_guest_price = null;
    target.ll_host_price = null;
    target.ivProductImg = null;
    target.rl_image = null;
    target.tvProductName = null;
    target.tv_host_price = null;
    target.tv_host_get_price = null;
    target.tvPrice = null;
    target.tvOldPrice = null;
    target.llProduct = null;
    target.view_lastitem = null;
    target.ll_zhuan = null;
    target.tv_hua_price = null;
    target.ll_inbuy_price = null;
    target.tv_inbuy_price = null;
    target.tv_inbuy_price_label = null;
    target.iv_zb_tag_top2 = null;

    // target is cleared last, after every field is nulled, so the guard above fires on any later
    // call.
    this.target = null;
  }
}
