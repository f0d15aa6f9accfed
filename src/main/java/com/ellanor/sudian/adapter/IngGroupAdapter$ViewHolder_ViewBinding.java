/*
 * Connects the view fields of IngGroupAdapter.ViewHolder to the views of an inflated row, and
 * disconnects them again. The constructor looks up each view by id under the given source and
 * assigns it to the matching field. unbind then nulls every field and drops the target, so calling
 * unbind a second time throws IllegalStateException.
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

public class IngGroupAdapter$ViewHolder_ViewBinding<T extends IngGroupAdapter.ViewHolder> implements Unbinder {
  /**
   * The holder being bound; unbind sets it to null, which is how a repeat call is detected.
   */
  protected T target;

  @UiThread
  public IngGroupAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong type fails here, with the
    // quoted field name in the message, so the layout and the holder must stay in step.
    target.ivProductImg = Utils.findRequiredViewAsType(source, R.id.iv_product_img, "field 'ivProductImg'", ImageView.class);
    target.rlImage = Utils.findRequiredViewAsType(source, R.id.rl_image, "field 'rlImage'", RelativeLayout.class);
    target.ivProductStatus = Utils.findRequiredViewAsType(source, R.id.iv_product_status, "field 'ivProductStatus'", ImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvGroupPrice = Utils.findRequiredViewAsType(source, R.id.tv_group_price, "field 'tvGroupPrice'", TextView.class);
    target.civ_group_head = Utils.findRequiredViewAsType(source, R.id.civ_group_head, "field 'civ_group_head'", CircleImageView.class);
    target.tv_group_need_num = Utils.findRequiredViewAsType(source, R.id.tv_group_need_num, "field 'tv_group_need_num'", TextView.class);
    target.tv_item_group_deadline = Utils.findRequiredViewAsType(source, R.id.tv_item_group_deadline, "field 'tv_item_group_deadline'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.btn_buy = Utils.findRequiredViewAsType(source, R.id.btn_buy, "field 'btn_buy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields makes the holder drop its references to the row's views.
    target.ivProductImg = null;
    target.rlImage = null;
    target.ivProductStatus = null;
    target.tvProductName = null;
    target.tvGroupPrice = null;
    target.civ_group_head = null;
    target.tv_group_need_num = null;
    target.tv_item_group_deadline = null;
    target.llContent = null;
    target.btn_buy = null;

    this.target = null;
  }
}
