/*
 * The constructor connects nineteen views of a flash-sale goods row to fields of a
 * SkillGoodsViewHolder. Each view is looked up by id and cast to its declared type, so the
 * holder's adapter can read them directly. unbind resets every field to null and then drops the
 * target; a second call throws.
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
import com.ellanor.sudian.ui.widget.TextPrograssBar;

/**
 * Binds the image, texts, progress bar, buttons, prices and tags of a flash-sale goods row
 * (adapter_home_product3).
 */
public class HomeAdapter$SkillGoodsViewHolder_ViewBinding<T extends HomeAdapter.SkillGoodsViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HomeAdapter$SkillGoodsViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a mismatched type fails construction, with the
    // quoted field name in the error.
    target.rl_image2 = Utils.findRequiredViewAsType(source, R.id.rl_image2, "field 'rl_image2'", RelativeLayout.class);
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    // tv_product_name is bound to the id tv_product_sale_price, the same id CommonProductAdapter2
    // uses for its name view.
    target.tv_product_name = Utils.findRequiredViewAsType(source, R.id.tv_product_sale_price, "field 'tv_product_name'", TextView.class);
    target.tv_product_desc = Utils.findRequiredViewAsType(source, R.id.tv_product_desc, "field 'tv_product_desc'", TextView.class);
    target.tv_msjs = Utils.findRequiredViewAsType(source, R.id.tv_msjs, "field 'tv_msjs'", TextView.class);
    // progress_bar is the app's own TextPrograssBar, so the layout view with this id must be that
    // widget or the typed lookup fails.
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", TextPrograssBar.class);
    target.tv_sale_volume = Utils.findRequiredViewAsType(source, R.id.tv_sale_volume, "field 'tv_sale_volume'", TextView.class);
    target.btn_buy = Utils.findRequiredViewAsType(source, R.id.btn_buy, "field 'btn_buy'", TextView.class);
    target.btn_share = Utils.findRequiredViewAsType(source, R.id.btn_share, "field 'btn_share'", TextView.class);
    target.btn_guest_buy = Utils.findRequiredViewAsType(source, R.id.btn_guest_buy, "field 'btn_guest_buy'", TextView.class);
    // The price fields ending in 2 bind to ids with the same suffix, for example tv_host_price2 to
    // R.id.tv_host_price2.
    target.ll_host_price2 = Utils.findRequiredViewAsType(source, R.id.ll_host_price2, "field 'll_host_price2'", LinearLayout.class);
    target.tv_host_price2 = Utils.findRequiredViewAsType(source, R.id.tv_host_price2, "field 'tv_host_price2'", TextView.class);
    target.tv_host_get_price2 = Utils.findRequiredViewAsType(source, R.id.tv_host_get_price2, "field 'tv_host_get_price2'", TextView.class);
    target.ll_guest_price2 = Utils.findRequiredViewAsType(source, R.id.ll_guest_price2, "field 'll_guest_price2'", LinearLayout.class);
    target.ll_zhuan2 = Utils.findRequiredViewAsType(source, R.id.ll_zhuan2, "field 'll_zhuan2'", LinearLayout.class);
    target.tv_hua_price = Utils.findRequiredViewAsType(source, R.id.tv_hua_price, "field 'tv_hua_price'", TextView.class);
    target.tv_price2 = Utils.findRequiredViewAsType(source, R.id.tv_price2, "field 'tv_price2'", TextView.class);
    target.tv_sale_price2 = Utils.findRequiredViewAsType(source, R.id.tv_sale_price2, "field 'tv_sale_price2'", TextView.class);
    target.pl_taglist2 = Utils.findRequiredViewAsType(source, R.id.pl_taglist2, "field 'pl_taglist2'", PredicateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws when an earlier unbind has already released the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing follows the lookup order so every bound field is released; a field added to the
    // constructor needs a matching null here.
    target.rl_image2 = null;
    target.iv_image = null;
    target.tv_product_name = null;
    target.tv_product_desc = null;
    target.tv_msjs = null;
    target.progress_bar = null;
    target.tv_sale_volume = null;
    target.btn_buy = null;
    target.btn_share = null;
    target.btn_guest_buy = null;
    target.ll_host_price2 = null;
    target.tv_host_price2 = null;
    target.tv_host_get_price2 = null;
    target.ll_guest_price2 = null;
    target.ll_zhuan2 = null;
    target.tv_hua_price = null;
    target.tv_price2 = null;
    target.tv_sale_price2 = null;
    target.pl_taglist2 = null;

    this.target = null;
  }
}
