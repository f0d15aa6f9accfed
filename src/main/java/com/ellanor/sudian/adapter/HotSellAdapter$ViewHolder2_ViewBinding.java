/*
 * Fills every view field of a two-good row holder from that row's inflated layout and sets them
 * all back to null on unbind. The fields come in two parallel sets, one ending in 1 and one ending
 * in 2, one set for each good in the row. The adapter fills the second set only when the row has a
 * second good, but the lookup here still requires both sets to exist in the layout. Construction
 * happens inside ButterKnife.bind, called from the ViewHolder2 constructor, before the adapter
 * reads any field.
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

public class HotSellAdapter$ViewHolder2_ViewBinding<T extends HotSellAdapter.ViewHolder2> implements Unbinder {
  /**
   * Holder being filled. unbind sets this to null so a repeated call can be told apart.
   */
  protected T target;

  @UiThread
  public HotSellAdapter$ViewHolder2_ViewBinding(T target, View source) {
    this.target = target;

    // Each typed lookup finds the id under source and casts the view to the given class. It fails
    // with a message quoting the field text when the id is absent or the class differs, so all
    // twenty-eight ids are required.
    target.ivProductImg1 = Utils.findRequiredViewAsType(source, R.id.iv_product_img1, "field 'ivProductImg1'", ImageView.class);
    target.rl_image1 = Utils.findRequiredViewAsType(source, R.id.rl_image1, "field 'rl_image1'", RelativeLayout.class);
    // The shadow views are looked up untyped and kept as plain View, so any widget class with this
    // id satisfies the binding.
    target.viewShadow1 = Utils.findRequiredView(source, R.id.view_shadow1, "field 'viewShadow1'");
    target.ivEmpty1 = Utils.findRequiredViewAsType(source, R.id.iv_empty1, "field 'ivEmpty1'", ImageView.class);
    target.tvProductName1 = Utils.findRequiredViewAsType(source, R.id.tv_product_name1, "field 'tvProductName1'", TextView.class);
    target.tvHostPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_host_price1, "field 'tvHostPrice1'", TextView.class);
    target.tvHuaPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_hua_price1, "field 'tvHuaPrice1'", TextView.class);
    target.tvHostGetPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_host_get_price1, "field 'tvHostGetPrice1'", TextView.class);
    target.llZhuan1 = Utils.findRequiredViewAsType(source, R.id.ll_zhuan1, "field 'llZhuan1'", LinearLayout.class);
    target.llProduct1 = Utils.findRequiredViewAsType(source, R.id.ll_product1, "field 'llProduct1'", LinearLayout.class);
    target.ll_host_price1 = Utils.findRequiredViewAsType(source, R.id.ll_host_price1, "field 'll_host_price1'", LinearLayout.class);
    target.ll_guest_price1 = Utils.findRequiredViewAsType(source, R.id.ll_guest_price1, "field 'll_guest_price1'", LinearLayout.class);
    target.tv_sale_price1 = Utils.findRequiredViewAsType(source, R.id.tv_sale_price1, "field 'tv_sale_price1'", TextView.class);
    target.tv_price1 = Utils.findRequiredViewAsType(source, R.id.tv_price1, "field 'tv_price1'", TextView.class);
    // From here the same fourteen lookups repeat for the second good, with ids ending in 2.
    target.ivProductImg2 = Utils.findRequiredViewAsType(source, R.id.iv_product_img2, "field 'ivProductImg2'", ImageView.class);
    target.rl_image2 = Utils.findRequiredViewAsType(source, R.id.rl_image2, "field 'rl_image2'", RelativeLayout.class);
    target.viewShadow2 = Utils.findRequiredView(source, R.id.view_shadow2, "field 'viewShadow2'");
    target.ivEmpty2 = Utils.findRequiredViewAsType(source, R.id.iv_empty2, "field 'ivEmpty2'", ImageView.class);
    target.tvProductName2 = Utils.findRequiredViewAsType(source, R.id.tv_product_name2, "field 'tvProductName2'", TextView.class);
    target.tvHostPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_host_price2, "field 'tvHostPrice2'", TextView.class);
    target.tvHuaPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_hua_price2, "field 'tvHuaPrice2'", TextView.class);
    target.tvHostGetPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_host_get_price2, "field 'tvHostGetPrice2'", TextView.class);
    target.llZhuan2 = Utils.findRequiredViewAsType(source, R.id.ll_zhuan2, "field 'llZhuan2'", LinearLayout.class);
    target.llProduct2 = Utils.findRequiredViewAsType(source, R.id.ll_product2, "field 'llProduct2'", LinearLayout.class);
    target.ll_host_price2 = Utils.findRequiredViewAsType(source, R.id.ll_host_price2, "field 'll_host_price2'", LinearLayout.class);
    target.ll_guest_price2 = Utils.findRequiredViewAsType(source, R.id.ll_guest_price2, "field 'll_guest_price2'", LinearLayout.class);
    target.tv_sale_price2 = Utils.findRequiredViewAsType(source, R.id.tv_sale_price2, "field 'tv_sale_price2'", TextView.class);
    target.tv_price2 = Utils.findRequiredViewAsType(source, R.id.tv_price2, "field 'tv_price2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The holder is taken and the field cleared first, so a second call throws the already-cleared
    // error instead of nulling the fields again.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled in the same order they were bound, which drops the holder's references to
    // the row's views.
    target.ivProductImg1 = null;
    target.rl_image1 = null;
    target.viewShadow1 = null;
    target.ivEmpty1 = null;
    target.tvProductName1 = null;
    target.tvHostPrice1 = null;
    target.tvHuaPrice1 = null;
    target.tvHostGetPrice1 = null;
    target.llZhuan1 = null;
    target.llProduct1 = null;
    target.ll_host_price1 = null;
    target.ll_guest_price1 = null;
    target.tv_sale_price1 = null;
    target.tv_price1 = null;
    target.ivProductImg2 = null;
    target.rl_image2 = null;
    target.viewShadow2 = null;
    target.ivEmpty2 = null;
    target.tvProductName2 = null;
    target.tvHostPrice2 = null;
    target.tvHuaPrice2 = null;
    target.tvHostGetPrice2 = null;
    target.llZhuan2 = null;
    target.llProduct2 = null;
    target.ll_host_price2 = null;
    target.ll_guest_price2 = null;
    target.tv_sale_price2 = null;
    target.tv_price2 = null;
  }
}
