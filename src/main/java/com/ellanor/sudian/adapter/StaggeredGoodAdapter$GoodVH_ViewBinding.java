/*
 * Looks up every view that StaggeredGoodAdapter.GoodVH needs inside an inflated item view and
 * stores each in the holder's matching field. It also clears those fields again on request. The
 * constructor does all the lookups in one pass, so the holder is fully populated before the
 * adapter binds any data to it. unbind() undoes that work, and it may be called only once per
 * binding instance.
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
import com.ellanor.sudian.ui.widget.PredicateLayout;

/**
 * Keeps the holder in a field typed by the generic parameter, so the same binding works for GoodVH
 * or any subclass of it.
 */
public class StaggeredGoodAdapter$GoodVH_ViewBinding<T extends StaggeredGoodAdapter.GoodVH> implements Unbinder {
  /**
   * The holder being filled; it is non-null from construction until unbind() runs, and its null
   * state is how a repeated unbind() is detected.
   */
  protected T target;

  /**
   * Each lookup searches the source view's tree by id and then checks the view's class against the
   * expected type. A missing id or a different widget type makes Utils throw an exception whose
   * message contains the quoted field description, so layout and holder field types must change
   * together.
   */
  @UiThread
  public StaggeredGoodAdapter$GoodVH_ViewBinding(T target, View source) {
    this.target = target;

    target.rl_content_good = Utils.findRequiredViewAsType(source, R.id.rl_content_good, "field 'rl_content_good'", LinearLayout.class);
    target.rl_stagger_good = Utils.findRequiredViewAsType(source, R.id.rl_stagger_good, "field 'rl_stagger_good'", RelativeLayout.class);
    target.rl_image = Utils.findRequiredViewAsType(source, R.id.rl_image, "field 'rl_image'", RelativeLayout.class);
    target.iv_image_good = Utils.findRequiredViewAsType(source, R.id.iv_image_good, "field 'iv_image_good'", ImageView.class);
    target.iv_product_status = Utils.findRequiredViewAsType(source, R.id.iv_product_status, "field 'iv_product_status'", ImageView.class);
    target.pl_taglist = Utils.findRequiredViewAsType(source, R.id.pl_taglist, "field 'pl_taglist'", PredicateLayout.class);
    target.ll_guest_price = Utils.findRequiredViewAsType(source, R.id.ll_guest_price, "field 'll_guest_price'", LinearLayout.class);
    target.tv_sale_price = Utils.findRequiredViewAsType(source, R.id.tv_sale_price, "field 'tv_sale_price'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.ll_host_price = Utils.findRequiredViewAsType(source, R.id.ll_host_price, "field 'll_host_price'", LinearLayout.class);
    target.tv_host_price = Utils.findRequiredViewAsType(source, R.id.tv_host_price, "field 'tv_host_price'", TextView.class);
    target.ll_zhuan = Utils.findRequiredViewAsType(source, R.id.ll_zhuan, "field 'll_zhuan'", LinearLayout.class);
    target.tv_host_get_price = Utils.findRequiredViewAsType(source, R.id.tv_host_get_price, "field 'tv_host_get_price'", TextView.class);
    target.tv_name_good = Utils.findRequiredViewAsType(source, R.id.tv_name_good, "field 'tv_name_good'", TextView.class);
    target.rl_top_activity = Utils.findRequiredViewAsType(source, R.id.rl_top_activity, "field 'rl_top_activity'", RelativeLayout.class);
    // This id is looked up as a plain View with no type check, because the holder declares
    // view_good_top as View and the adapter only sets its background.
    target.view_good_top = Utils.findRequiredView(source, R.id.view_good_top, "field 'view_good_top'");
    target.iv_good_tag = Utils.findRequiredViewAsType(source, R.id.iv_good_tag, "field 'iv_good_tag'", ImageView.class);
    target.tv_good_state = Utils.findRequiredViewAsType(source, R.id.tv_good_state, "field 'tv_good_state'", TextView.class);
    target.tv_price_qitag = Utils.findRequiredViewAsType(source, R.id.tv_price_qitag, "field 'tv_price_qitag'", TextView.class);
    target.tv_price_rc = Utils.findRequiredViewAsType(source, R.id.tv_price_rc, "field 'tv_price_rc'", TextView.class);
    target.tv_price_zj = Utils.findRequiredViewAsType(source, R.id.tv_price_zj, "field 'tv_price_zj'", TextView.class);
    target.iv_zb_tag_top = Utils.findRequiredViewAsType(source, R.id.iv_zb_tag_top, "field 'iv_zb_tag_top'", ImageView.class);
    target.iv_good_tag_tip = Utils.findRequiredViewAsType(source, R.id.iv_good_tag_tip, "field 'iv_good_tag_tip'", ImageView.class);
    target.ll_country_tip = Utils.findRequiredViewAsType(source, R.id.ll_country_tip, "field 'll_country_tip'", LinearLayout.class);
    target.iv_good_country = Utils.findRequiredViewAsType(source, R.id.iv_good_country, "field 'iv_good_country'", CircleImageView.class);
    target.tv_good_country = Utils.findRequiredViewAsType(source, R.id.tv_good_country, "field 'tv_good_country'", TextView.class);
    target.ll_inbuy_price = Utils.findRequiredViewAsType(source, R.id.ll_inbuy_price, "field 'll_inbuy_price'", LinearLayout.class);
    target.tv_inbuy_price = Utils.findRequiredViewAsType(source, R.id.tv_inbuy_price, "field 'tv_inbuy_price'", TextView.class);
    target.tv_inbuy_price_label = Utils.findRequiredViewAsType(source, R.id.tv_inbuy_price_label, "field 'tv_inbuy_price_label'", TextView.class);
  }

  /**
   * Nulls every view reference the constructor set, so the holder no longer points into the view
   * tree, and then drops the holder itself.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Reads the field into a local first so the null check and every following assignment act on
    // the same holder.
    T target = this.target;
    // A second call finds target already null and throws, so callers must unbind each binding
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rl_content_good = null;
    target.rl_stagger_good = null;
    target.rl_image = null;
    target.iv_image_good = null;
    target.iv_product_status = null;
    target.pl_taglist = null;
    target.ll_guest_price = null;
    target.tv_sale_price = null;
    target.tv_price = null;
    target.ll_host_price = null;
    target.tv_host_price = null;
    target.ll_zhuan = null;
    target.tv_host_get_price = null;
    target.tv_name_good = null;
    target.rl_top_activity = null;
    target.view_good_top = null;
    target.iv_good_tag = null;
    target.tv_good_state = null;
    target.tv_price_qitag = null;
    target.tv_price_rc = null;
    target.tv_price_zj = null;
    target.iv_zb_tag_top = null;
    target.iv_good_tag_tip = null;
    target.ll_country_tip = null;
    target.iv_good_country = null;
    target.tv_good_country = null;
    target.ll_inbuy_price = null;
    target.tv_inbuy_price = null;
    target.tv_inbuy_price_label = null;

    // Clearing target last is what arms the check above for any later call.
    this.target = null;
  }
}
