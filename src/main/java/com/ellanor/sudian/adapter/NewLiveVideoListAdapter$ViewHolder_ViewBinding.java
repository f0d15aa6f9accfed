/*
 * Connects each view field of the live-list row holder to its view in an inflated row layout, and
 * later releases those references. The constructor looks up every id under the given root view and
 * stores the typed result on the holder. unbind sets the same fields back to null and clears the
 * stored holder, so it can succeed only once per binding.
 */
package com.ellanor.sudian.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;
import com.ellanor.videolab.widget.CircleImageView;

/**
 * The type parameter lets the binding serve the row holder or a subclass of it. target is the
 * holder whose fields are filled and later cleared, and it is null once unbind has run.
 */
public class NewLiveVideoListAdapter$ViewHolder_ViewBinding<T extends NewLiveVideoListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public NewLiveVideoListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field when the id is absent from source,
    // so a layout missing any of these ids fails when the holder is built rather than when a row
    // is bound. Class-typed lookups cast on the way, while ivTagShadow and view_top are kept as
    // plain View.
    target.ivLiveVideoImg = Utils.findRequiredViewAsType(source, R.id.iv_live_video_img, "field 'ivLiveVideoImg'", ImageView.class);
    target.ivTagShadow = Utils.findRequiredView(source, R.id.iv_tag_shadow, "field 'ivTagShadow'");
    target.ivLiveVideoTag = Utils.findRequiredViewAsType(source, R.id.iv_live_video_tag, "field 'ivLiveVideoTag'", ImageView.class);
    target.tvLiveTime = Utils.findRequiredViewAsType(source, R.id.tv_live_time, "field 'tvLiveTime'", TextView.class);
    target.llTag = Utils.findRequiredViewAsType(source, R.id.ll_tag, "field 'llTag'", LinearLayout.class);
    target.tvDianzan = Utils.findRequiredViewAsType(source, R.id.tv_dianzan, "field 'tvDianzan'", TextView.class);
    target.rlDianzan = Utils.findRequiredViewAsType(source, R.id.rl_dianzan, "field 'rlDianzan'", RelativeLayout.class);
    target.rlImage = Utils.findRequiredViewAsType(source, R.id.rl_image, "field 'rlImage'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    target.iv_guajian = Utils.findRequiredViewAsType(source, R.id.iv_guajian, "field 'iv_guajian'", ImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.ivRightImg1 = Utils.findRequiredViewAsType(source, R.id.iv_right_img1, "field 'ivRightImg1'", ImageView.class);
    target.tvRightPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_right_price1, "field 'tvRightPrice1'", TextView.class);
    target.rlRightImg1 = Utils.findRequiredViewAsType(source, R.id.rl_right_img1, "field 'rlRightImg1'", RelativeLayout.class);
    target.ivRightImg2 = Utils.findRequiredViewAsType(source, R.id.iv_right_img2, "field 'ivRightImg2'", ImageView.class);
    target.tvRightPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_right_price2, "field 'tvRightPrice2'", TextView.class);
    target.rlRightImg2 = Utils.findRequiredViewAsType(source, R.id.rl_right_img2, "field 'rlRightImg2'", RelativeLayout.class);
    target.ivRightImg3 = Utils.findRequiredViewAsType(source, R.id.iv_right_img3, "field 'ivRightImg3'", ImageView.class);
    target.tvRightPrice3 = Utils.findRequiredViewAsType(source, R.id.tv_right_price3, "field 'tvRightPrice3'", TextView.class);
    target.rlRightImg3 = Utils.findRequiredViewAsType(source, R.id.rl_right_img3, "field 'rlRightImg3'", RelativeLayout.class);
    target.tvProductCount = Utils.findRequiredViewAsType(source, R.id.tv_product_count, "field 'tvProductCount'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.view_top = Utils.findRequiredView(source, R.id.view_top, "field 'view_top'");
    target.rv_user_list = Utils.findRequiredViewAsType(source, R.id.rv_user_list, "field 'rv_user_list'", RecyclerView.class);
  }

  /**
   * Subclasses that override this must call it, since this is the step that drops the holder's
   * view references.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws, so a double release is reported instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLiveVideoImg = null;
    target.ivTagShadow = null;
    target.ivLiveVideoTag = null;
    target.tvLiveTime = null;
    target.llTag = null;
    target.tvDianzan = null;
    target.rlDianzan = null;
    target.rlImage = null;
    target.tvTitle = null;
    target.civHead = null;
    target.iv_guajian = null;
    target.tvNickName = null;
    target.ivRightImg1 = null;
    target.tvRightPrice1 = null;
    target.rlRightImg1 = null;
    target.ivRightImg2 = null;
    target.tvRightPrice2 = null;
    target.rlRightImg2 = null;
    target.ivRightImg3 = null;
    target.tvRightPrice3 = null;
    target.rlRightImg3 = null;
    target.tvProductCount = null;
    target.llContent = null;
    target.view_top = null;
    target.rv_user_list = null;

    // Clearing the stored holder is what makes the check above fire on any later call.
    this.target = null;
  }
}
