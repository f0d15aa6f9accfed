/*
 * Wires each view field of a LiveVideoListAdapter.ViewHolder to its view in an inflated row, and
 * later clears those fields. The constructor runs once per holder, when ButterKnife.bind is called
 * from the holder's constructor. It looks up each id under the given source view and casts the
 * result to the field's declared type. unbind reverses this by nulling every field it set and then
 * dropping its own reference to the holder, so it can run only once and only after construction.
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

import com.example.test.andlang.widget.RoundedImageView;
import com.ellanor.sudian.R;

public class LiveVideoListAdapter$ViewHolder_ViewBinding<T extends LiveVideoListAdapter.ViewHolder> implements Unbinder {
  /**
   * Holder whose fields are filled here; unbind sets it to null, and a second unbind call detects
   * that.
   */
  protected T target;

  @UiThread
  public LiveVideoListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: Butter Knife's Utils throws an exception naming the quoted field
    // when the id is absent under source or the view has another type, so the row layout must
    // contain all eighteen ids.
    target.ivLiveVideoImg = Utils.findRequiredViewAsType(source, R.id.iv_live_video_img, "field 'ivLiveVideoImg'", RoundedImageView.class);
    // Bound as a plain View, so no type cast is checked for this field.
    target.ivTagShadow = Utils.findRequiredView(source, R.id.iv_tag_shadow, "field 'ivTagShadow'");
    target.ivLiveVideoTag = Utils.findRequiredViewAsType(source, R.id.iv_live_video_tag, "field 'ivLiveVideoTag'", ImageView.class);
    target.tvLiveTime = Utils.findRequiredViewAsType(source, R.id.tv_live_time, "field 'tvLiveTime'", TextView.class);
    target.tvDianzan = Utils.findRequiredViewAsType(source, R.id.tv_dianzan, "field 'tvDianzan'", TextView.class);
    target.rlDianzan = Utils.findRequiredViewAsType(source, R.id.rl_dianzan, "field 'rlDianzan'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
    target.rlImage = Utils.findRequiredViewAsType(source, R.id.rl_image, "field 'rlImage'", RelativeLayout.class);
    target.ivRightImg1 = Utils.findRequiredViewAsType(source, R.id.iv_right_img1, "field 'ivRightImg1'", ImageView.class);
    target.tvRightPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_right_price1, "field 'tvRightPrice1'", TextView.class);
    target.rlRightImg1 = Utils.findRequiredViewAsType(source, R.id.rl_right_img1, "field 'rlRightImg1'", RelativeLayout.class);
    target.ivRightImg2 = Utils.findRequiredViewAsType(source, R.id.iv_right_img2, "field 'ivRightImg2'", ImageView.class);
    target.tvRightPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_right_price2, "field 'tvRightPrice2'", TextView.class);
    target.rlRightImg2 = Utils.findRequiredViewAsType(source, R.id.rl_right_img2, "field 'rlRightImg2'", RelativeLayout.class);
    target.tvProductCount = Utils.findRequiredViewAsType(source, R.id.tv_product_count, "field 'tvProductCount'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLiveVideoImg = null;
    target.ivTagShadow = null;
    target.ivLiveVideoTag = null;
    target.tvLiveTime = null;
    target.tvDianzan = null;
    target.rlDianzan = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.rlImage = null;
    target.ivRightImg1 = null;
    target.tvRightPrice1 = null;
    target.rlRightImg1 = null;
    target.ivRightImg2 = null;
    target.tvRightPrice2 = null;
    target.rlRightImg2 = null;
    target.tvProductCount = null;
    target.llRight = null;
    target.llContent = null;

    // Cleared last, so a later unbind hits the guard above instead of nulling the fields again.
    this.target = null;
  }
}
