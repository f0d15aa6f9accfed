/*
 * Connects each view field of a CommonProductAdapter2ViewHolder to its view inside an inflated
 * row, and releases those views later. The constructor looks up every field by resource id in the
 * source view. Most lookups also check the widget class, so a layout that lacks an id or holds the
 * wrong widget type fails when the holder is built, not on first use. unbind sets every field back
 * to null and then drops the target. This means the binding must come first, and unbind can
 * succeed only once per instance.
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

public class InbuyHomeSearchAdapter$CommonProductAdapter2ViewHolder_ViewBinding<T extends InbuyHomeSearchAdapter.CommonProductAdapter2ViewHolder> implements Unbinder {
  /**
   * The holder being bound. It stays set until unbind clears it, and a null value here is how
   * unbind detects a repeated call.
   */
  protected T target;

  /**
   * Must run on the UI thread, with source being the row view the holder wraps. Each lookup takes
   * the id and a field description used in the failure message, and most also take the expected
   * widget class.
   */
  @UiThread
  public InbuyHomeSearchAdapter$CommonProductAdapter2ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.rl_image = Utils.findRequiredViewAsType(source, R.id.rl_image, "field 'rl_image'", RelativeLayout.class);
    target.iv_product_status = Utils.findRequiredViewAsType(source, R.id.iv_product_status, "field 'iv_product_status'", ImageView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    // tvProductName is looked up under the tv_product_sale_price id, matching the @BindView on the
    // holder field, so the two must be changed together.
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_sale_price, "field 'tvProductName'", TextView.class);
    target.tvProductDesc = Utils.findRequiredViewAsType(source, R.id.tv_product_desc, "field 'tvProductDesc'", TextView.class);
    target.plTaglist = Utils.findRequiredViewAsType(source, R.id.pl_taglist, "field 'plTaglist'", PredicateLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.btnGuestBuy = Utils.findRequiredViewAsType(source, R.id.btn_guest_buy, "field 'btnGuestBuy'", TextView.class);
    target.ll_wbuy = Utils.findRequiredViewAsType(source, R.id.ll_wbuy, "field 'll_wbuy'", LinearLayout.class);
    target.llButton = Utils.findRequiredViewAsType(source, R.id.ll_button, "field 'llButton'", LinearLayout.class);
    target.tvSaleVolume = Utils.findRequiredViewAsType(source, R.id.tv_sale_volume, "field 'tvSaleVolume'", TextView.class);
    target.ll_inbuy_price = Utils.findRequiredViewAsType(source, R.id.ll_inbuy_price, "field 'll_inbuy_price'", LinearLayout.class);
    target.tv_inbuy_price = Utils.findRequiredViewAsType(source, R.id.tv_inbuy_price, "field 'tv_inbuy_price'", TextView.class);
    target.tv_inbuy_price_label = Utils.findRequiredViewAsType(source, R.id.tv_inbuy_price_label, "field 'tv_inbuy_price_label'", TextView.class);
    target.tv_sale_volume_inbuy = Utils.findRequiredViewAsType(source, R.id.tv_sale_volume_inbuy, "field 'tv_sale_volume_inbuy'", TextView.class);
    target.iv_inbuyhis_tag = Utils.findRequiredViewAsType(source, R.id.iv_inbuyhis_tag, "field 'iv_inbuyhis_tag'", ImageView.class);
    target.tv_inbuy_time = Utils.findRequiredViewAsType(source, R.id.tv_inbuy_time, "field 'tv_inbuy_time'", TextView.class);
    // This lookup passes no class, because the holder field is a plain View and any widget type is
    // accepted.
    target.view_top_item = Utils.findRequiredView(source, R.id.view_top_item, "field 'view_top_item'");
    target.iv_inbuy_wbuy = Utils.findRequiredViewAsType(source, R.id.iv_inbuy_wbuy, "field 'iv_inbuy_wbuy'", ImageView.class);
    target.ll_guest_price = Utils.findRequiredViewAsType(source, R.id.ll_guest_price, "field 'll_guest_price'", LinearLayout.class);
    target.tv_sale_price = Utils.findRequiredViewAsType(source, R.id.tv_sale_price, "field 'tv_sale_price'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.ll_host_price = Utils.findRequiredViewAsType(source, R.id.ll_host_price, "field 'll_host_price'", LinearLayout.class);
    target.tv_host_price = Utils.findRequiredViewAsType(source, R.id.tv_host_price, "field 'tv_host_price'", TextView.class);
    target.tv_hua_price = Utils.findRequiredViewAsType(source, R.id.tv_hua_price, "field 'tv_hua_price'", TextView.class);
    target.ll_zhuan = Utils.findRequiredViewAsType(source, R.id.ll_zhuan, "field 'll_zhuan'", LinearLayout.class);
    target.tv_host_get_price = Utils.findRequiredViewAsType(source, R.id.tv_host_get_price, "field 'tv_host_get_price'", TextView.class);
    target.btnBuy = Utils.findRequiredViewAsType(source, R.id.btn_buy, "field 'btnBuy'", TextView.class);
    target.btnShare = Utils.findRequiredViewAsType(source, R.id.btn_share, "field 'btnShare'", TextView.class);
    target.iv_zb_tag_top2 = Utils.findRequiredViewAsType(source, R.id.iv_zb_tag_top2, "field 'iv_zb_tag_top2'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rl_image = null;
    target.iv_product_status = null;
    target.ivImage = null;
    target.tvProductName = null;
    target.tvProductDesc = null;
    target.plTaglist = null;
    target.llContent = null;
    target.rlContent = null;
    target.btnGuestBuy = null;
    target.ll_wbuy = null;
    target.llButton = null;
    target.tvSaleVolume = null;
    target.ll_inbuy_price = null;
    target.tv_inbuy_price = null;
    target.tv_inbuy_price_label = null;
    target.tv_sale_volume_inbuy = null;
    target.iv_inbuyhis_tag = null;
    target.tv_inbuy_time = null;
    target.view_top_item = null;
    target.iv_inbuy_wbuy = null;
    target.ll_guest_price = null;
    target.tv_sale_price = null;
    target.tv_price = null;
    target.ll_host_price = null;
    target.tv_host_price = null;
    target.tv_hua_price = null;
    target.ll_zhuan = null;
    target.tv_host_get_price = null;
    target.btnBuy = null;
    target.btnShare = null;
    target.iv_zb_tag_top2 = null;

    // Cleared after the fields, so the binding keeps no reference to the holder once unbinding is
    // done.
    this.target = null;
  }
}
