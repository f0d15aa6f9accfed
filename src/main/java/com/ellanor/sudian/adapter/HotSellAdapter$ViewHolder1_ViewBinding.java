/*
 * Looks up each view of a hot-good row in that row's inflated layout, stores it in the matching
 * ViewHolder1 field, and sets the fields back to null on unbind. The constructor runs inside
 * ButterKnife.bind, called from the ViewHolder1 constructor, so every field is filled before the
 * adapter reads any of them. unbind may run once per binding.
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

import com.app.android.hearthikesview.HeartLikeView;
import com.ellanor.sudian.R;
import com.ellanor.sudian.ui.widget.CircleImageView;

public class HotSellAdapter$ViewHolder1_ViewBinding<T extends HotSellAdapter.ViewHolder1> implements Unbinder {
  /**
   * Holder whose fields are written. unbind sets this to null, which is how a second unbind call
   * is detected.
   */
  protected T target;

  @UiThread
  public HotSellAdapter$ViewHolder1_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the view to the given class. If the id is
    // missing or the view has another class, binding fails with a message built from the quoted
    // field text, so the layout must contain all eleven ids.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.iv_img_bg = Utils.findRequiredViewAsType(source, R.id.iv_img_bg, "field 'iv_img_bg'", ImageView.class);
    target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'ivUserHead'", CircleImageView.class);
    target.likeview = Utils.findRequiredViewAsType(source, R.id.likeview, "field 'likeview'", HeartLikeView.class);
    target.tvDianCount = Utils.findRequiredViewAsType(source, R.id.tv_dian_count, "field 'tvDianCount'", TextView.class);
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", RelativeLayout.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tvUserDesc = Utils.findRequiredViewAsType(source, R.id.tv_user_desc, "field 'tvUserDesc'", TextView.class);
    target.tvSaleVolume = Utils.findRequiredViewAsType(source, R.id.tv_sale_volume, "field 'tvSaleVolume'", TextView.class);
    target.ll_buyuser_list = Utils.findRequiredViewAsType(source, R.id.ll_buyuser_list, "field 'll_buyuser_list'", LinearLayout.class);
    target.iv_xinxin = Utils.findRequiredViewAsType(source, R.id.iv_xinxin, "field 'iv_xinxin'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is read and cleared before the holder is touched, so a repeated call finds null
    // and throws instead of clearing twice.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.iv_img_bg = null;
    target.ivUserHead = null;
    target.likeview = null;
    target.tvDianCount = null;
    target.rlItem = null;
    target.tvRemark = null;
    target.tvUserDesc = null;
    target.tvSaleVolume = null;
    target.ll_buyuser_list = null;
    target.iv_xinxin = null;
  }
}
