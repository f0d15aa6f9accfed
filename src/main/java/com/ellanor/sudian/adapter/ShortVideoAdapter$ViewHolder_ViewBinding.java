/*
 * Binds each view field of the short-video page holder to its view in an inflated item layout, and
 * clears those fields again. The constructor looks up each field by resource id under the given
 * source view, casts it to the declared widget type, and keeps the holder as target. unbind nulls
 * the same fields and then the target, so a second unbind throws. The holder's constructor reaches
 * this class through ButterKnife.bind, so the fields are filled before the adapter binds any data.
 */
package com.ellanor.sudian.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.test.andlang.widget.RoundedImageView;
import com.ellanor.sudian.R;
import com.ellanor.sudian.ui.widget.CircleImageView;
import com.ellanor.sudian.ui.widget.shortvideo.ShortMediaController;

/**
 * T is bounded by the holder class, so each field assigned below is one that the holder declares;
 * Unbinder lets a caller drop the view references later.
 */
public class ShortVideoAdapter$ViewHolder_ViewBinding<T extends ShortVideoAdapter.ViewHolder> implements Unbinder {
  /**
   * The holder being filled: set by the constructor and set back to null by unbind, which uses
   * that null to detect a repeated unbind.
   */
  protected T target;

  /**
   * Reads the view hierarchy, hence UI thread only. Each lookup is a required one: if an id is
   * missing under source, or its view is of another class, Utils throws an exception naming the
   * field from the description string, so the layout and the holder must change together.
   */
  @UiThread
  public ShortVideoAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.ivComment = Utils.findRequiredViewAsType(source, R.id.iv_comment, "field 'ivComment'", ImageView.class);
    target.ivDianzan = Utils.findRequiredViewAsType(source, R.id.iv_dianzan, "field 'ivDianzan'", ImageView.class);
    // Both background views are bound as plain View, so no type cast is checked for them.
    target.viewBottomBg = Utils.findRequiredView(source, R.id.view_bottom_bg, "field 'viewBottomBg'");
    target.langIvBack = Utils.findRequiredViewAsType(source, R.id.lang_iv_back, "field 'langIvBack'", ImageView.class);
    target.langIvRight = Utils.findRequiredViewAsType(source, R.id.lang_iv_right, "field 'langIvRight'", ImageView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.tvTipInfo = Utils.findRequiredViewAsType(source, R.id.tv_tip_info, "field 'tvTipInfo'", TextView.class);
    target.llTip = Utils.findRequiredViewAsType(source, R.id.ll_tip, "field 'llTip'", LinearLayout.class);
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    target.iv_guajian = Utils.findRequiredViewAsType(source, R.id.iv_guajian, "field 'iv_guajian'", ImageView.class);
    target.ivGuanzhu = Utils.findRequiredViewAsType(source, R.id.iv_guanzhu, "field 'ivGuanzhu'", ImageView.class);
    target.iv_cover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'iv_cover'", ImageView.class);
    target.rlUserInfo = Utils.findRequiredViewAsType(source, R.id.rl_user_info, "field 'rlUserInfo'", RelativeLayout.class);
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvCommentCount'", TextView.class);
    target.tvDianzanCount = Utils.findRequiredViewAsType(source, R.id.tv_dianzan_count, "field 'tvDianzanCount'", TextView.class);
    target.tvShareCount = Utils.findRequiredViewAsType(source, R.id.tv_share_count, "field 'tvShareCount'", TextView.class);
    target.llRightInfo = Utils.findRequiredViewAsType(source, R.id.ll_right_info, "field 'llRightInfo'", LinearLayout.class);
    target.viewLeftInfoBg = Utils.findRequiredView(source, R.id.view_left_info_bg, "field 'viewLeftInfoBg'");
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDescContent = Utils.findRequiredViewAsType(source, R.id.tv_desc_content, "field 'tvDescContent'", TextView.class);
    target.tvExtend = Utils.findRequiredViewAsType(source, R.id.tv_extend, "field 'tvExtend'", TextView.class);
    target.ivProductImg = Utils.findRequiredViewAsType(source, R.id.iv_product_img, "field 'ivProductImg'", RoundedImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvSalePrice = Utils.findRequiredViewAsType(source, R.id.tv_sale_price, "field 'tvSalePrice'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.llProduct = Utils.findRequiredViewAsType(source, R.id.ll_product, "field 'llProduct'", LinearLayout.class);
    target.llLeftInfo = Utils.findRequiredViewAsType(source, R.id.ll_left_info, "field 'llLeftInfo'", LinearLayout.class);
    target.rl_content = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rl_content'", RelativeLayout.class);
    // The controller is a custom widget class; a layout whose media_controller view is of any
    // other class fails here at bind time rather than later during playback.
    target.mMediaController = Utils.findRequiredViewAsType(source, R.id.media_controller, "field 'mMediaController'", ShortMediaController.class);
    target.flVideo = Utils.findRequiredViewAsType(source, R.id.flVideo, "field 'flVideo'", FrameLayout.class);
    target.tvHostGetPrice = Utils.findRequiredViewAsType(source, R.id.tv_host_get_price, "field 'tvHostGetPrice'", TextView.class);
    target.llZhuan = Utils.findRequiredViewAsType(source, R.id.ll_zhuan, "field 'llZhuan'", LinearLayout.class);
    target.ll_loading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'll_loading'", LinearLayout.class);
    target.iv_loading2 = Utils.findRequiredViewAsType(source, R.id.iv_loading2, "field 'iv_loading2'", ImageView.class);
    target.ll_refersh = Utils.findRequiredViewAsType(source, R.id.ll_refersh, "field 'll_refersh'", LinearLayout.class);
    target.btn_refersh = Utils.findRequiredViewAsType(source, R.id.btn_refersh, "field 'btn_refersh'", TextView.class);
    target.iv_living = Utils.findRequiredViewAsType(source, R.id.iv_living, "field 'iv_living'", ImageView.class);
  }

  /**
   * CallSuper obliges any overriding unbind to call this one so the fields below are still
   * cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind on the same binding fails fast instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each field set in the constructor is cleared here in the same order; adding a bound view
    // means editing both lists.
    target.ivShare = null;
    target.ivComment = null;
    target.ivDianzan = null;
    target.viewBottomBg = null;
    target.langIvBack = null;
    target.langIvRight = null;
    target.rlTop = null;
    target.tvTipInfo = null;
    target.llTip = null;
    target.civHead = null;
    target.iv_guajian = null;
    target.ivGuanzhu = null;
    target.iv_cover = null;
    target.rlUserInfo = null;
    target.tvCommentCount = null;
    target.tvDianzanCount = null;
    target.tvShareCount = null;
    target.llRightInfo = null;
    target.viewLeftInfoBg = null;
    target.tvNickName = null;
    target.tvTitle = null;
    target.tvDescContent = null;
    target.tvExtend = null;
    target.ivProductImg = null;
    target.tvProductName = null;
    target.tvSalePrice = null;
    target.tvPrice = null;
    target.llProduct = null;
    target.llLeftInfo = null;
    target.rl_content = null;
    target.mMediaController = null;
    target.flVideo = null;
    target.tvHostGetPrice = null;
    target.llZhuan = null;
    target.ll_loading = null;
    target.iv_loading2 = null;
    target.ll_refersh = null;
    target.btn_refersh = null;
    target.iv_living = null;

    // Clearing target last is what makes any later unbind call hit the check above.
    this.target = null;
  }
}
