/*
 * Wires the views of one staggered goods cell into the fields of a HomeAdapter.StaggeredViewHolder
 * and clears them again later. The constructor looks up each view in source by its id and assigns
 * it to the holder, so the holder is usable as soon as construction returns. unbind then nulls
 * every field and drops the target. The two calls are a one-shot pair: construct once and unbind
 * once, because a second unbind throws.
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
import com.example.test.andlang.widget.RoundedImageView;

/**
 * Binds the image, state, country, name, tags and prices of a staggered goods cell
 * (recycle_staggeredgood_item2).
 */
public class HomeAdapter$StaggeredViewHolder_ViewBinding<T extends HomeAdapter.StaggeredViewHolder> implements Unbinder {
  /**
   * Holder being bound. The constructor sets it and unbind nulls it, and unbind uses that null as
   * its already-cleared marker.
   */
  protected T target;

  /**
   * Must run on the UI thread because it reads the view tree of source. Each lookup throws an
   * IllegalStateException naming the field if the id is absent from source or the view has another
   * type. A layout missing any of these ids therefore fails when the holder is created, not at
   * first use.
   */
  @UiThread
  public HomeAdapter$StaggeredViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.rl_content_good = Utils.findRequiredViewAsType(source, R.id.rl_content_good, "field 'rl_content_good'", LinearLayout.class);
    target.rl_stagger_good = Utils.findRequiredViewAsType(source, R.id.rl_stagger_good, "field 'rl_stagger_good'", RelativeLayout.class);
    target.rl_image = Utils.findRequiredViewAsType(source, R.id.rl_image, "field 'rl_image'", RelativeLayout.class);
    target.iv_image_good = Utils.findRequiredViewAsType(source, R.id.iv_image_good, "field 'iv_image_good'", RoundedImageView.class);
    target.iv_product_status = Utils.findRequiredViewAsType(source, R.id.iv_product_status, "field 'iv_product_status'", ImageView.class);
    target.rl_top_activity = Utils.findRequiredViewAsType(source, R.id.rl_top_activity, "field 'rl_top_activity'", RelativeLayout.class);
    // A plain View lookup with no cast, so any view type with this id satisfies the binding.
    target.view_good_top = Utils.findRequiredView(source, R.id.view_good_top, "field 'view_good_top'");
    target.iv_good_tag = Utils.findRequiredViewAsType(source, R.id.iv_good_tag, "field 'iv_good_tag'", ImageView.class);
    target.tv_good_state = Utils.findRequiredViewAsType(source, R.id.tv_good_state, "field 'tv_good_state'", TextView.class);
    target.tv_price_qitag = Utils.findRequiredViewAsType(source, R.id.tv_price_qitag, "field 'tv_price_qitag'", TextView.class);
    target.tv_price_rc = Utils.findRequiredViewAsType(source, R.id.tv_price_rc, "field 'tv_price_rc'", TextView.class);
    target.tv_price_zj = Utils.findRequiredViewAsType(source, R.id.tv_price_zj, "field 'tv_price_zj'", TextView.class);
    target.ll_country_tip = Utils.findRequiredViewAsType(source, R.id.ll_country_tip, "field 'll_country_tip'", LinearLayout.class);
    target.iv_good_country = Utils.findRequiredViewAsType(source, R.id.iv_good_country, "field 'iv_good_country'", CircleImageView.class);
    target.tv_good_country = Utils.findRequiredViewAsType(source, R.id.tv_good_country, "field 'tv_good_country'", TextView.class);
    target.tv_name_good = Utils.findRequiredViewAsType(source, R.id.tv_name_good, "field 'tv_name_good'", TextView.class);
    target.pl_taglist = Utils.findRequiredViewAsType(source, R.id.pl_taglist, "field 'pl_taglist'", PredicateLayout.class);
    target.ll_zhuan = Utils.findRequiredViewAsType(source, R.id.ll_zhuan, "field 'll_zhuan'", LinearLayout.class);
    target.tv_host_price = Utils.findRequiredViewAsType(source, R.id.tv_host_price, "field 'tv_host_price'", TextView.class);
    target.tv_host_get_price = Utils.findRequiredViewAsType(source, R.id.tv_host_get_price, "field 'tv_host_get_price'", TextView.class);
    target.ll_host_price = Utils.findRequiredViewAsType(source, R.id.ll_host_price, "field 'll_host_price'", LinearLayout.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_sale_price = Utils.findRequiredViewAsType(source, R.id.tv_sale_price, "field 'tv_sale_price'", TextView.class);
    target.ll_guest_price = Utils.findRequiredViewAsType(source, R.id.ll_guest_price, "field 'll_guest_price'", LinearLayout.class);
  }

  /**
   * Marked CallSuper, so a subclass that overrides unbind must still call this one to clear the
   * fields below.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Read into a local first so the null check and every clear act on the same reference.
    T target = this.target;
    // Guards against a second unbind: after the first one target is null, so calling again throws
    // instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls the same set of views the constructor assigned, so the holder no longer keeps the view
    // tree reachable. A field added to the constructor must also be cleared here.
    target.rl_content_good = null;
    target.rl_stagger_good = null;
    target.rl_image = null;
    target.iv_image_good = null;
    target.iv_product_status = null;
    target.rl_top_activity = null;
    target.view_good_top = null;
    target.iv_good_tag = null;
    target.tv_good_state = null;
    target.tv_price_qitag = null;
    target.tv_price_rc = null;
    target.tv_price_zj = null;
    target.ll_country_tip = null;
    target.iv_good_country = null;
    target.tv_good_country = null;
    target.tv_name_good = null;
    target.pl_taglist = null;
    target.ll_zhuan = null;
    target.tv_host_price = null;
    target.tv_host_get_price = null;
    target.ll_host_price = null;
    target.tv_price = null;
    target.tv_sale_price = null;
    target.ll_guest_price = null;

    // Clearing target last marks the binding as spent for the check above.
    this.target = null;
  }
}
