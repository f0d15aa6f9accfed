/*
 * Binds a PassWordActivity's layout views to its fields and connects four clickable views to its
 * click methods, then undoes all of it in unbind. The constructor looks up each view under source
 * by id, checks its type and stores it on the target. Clickable views are also kept in private
 * fields so that unbind can detach their listeners. unbind works only once: it clears target, and
 * a second call throws IllegalStateException.
 */
package com.ellanor.sudian.ui.password;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.test.andlang.widget.RoundedImageView;
import com.ellanor.sudian.R;
import com.ellanor.sudian.ui.widget.CircleImageView;

public class PassWordActivity_ViewBinding<T extends PassWordActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled at the end of unbind; a null value means the bindings are
   * already cleared.
   */
  protected T target;

  /**
   * This field and the three below keep the clickable views so that unbind can remove their
   * listeners; the numeric names are only distinct handles.
   */
  private View view2131296373;

  private View view2131298347;

  private View view2131296774;

  private View view2131296882;

  /**
   * Must run on the UI thread. Fields are bound in order, and a missing or wrongly typed view
   * makes Utils throw at that point, so the fields that follow it stay unset.
   */
  @UiThread
  public PassWordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rl_normal_content = Utils.findRequiredViewAsType(source, R.id.rl_normal_content, "field 'rl_normal_content'", RelativeLayout.class);
    target.ll_live_content = Utils.findRequiredViewAsType(source, R.id.ll_live_content, "field 'll_live_content'", LinearLayout.class);
    target.ll_user_info = Utils.findRequiredViewAsType(source, R.id.ll_user_info, "field 'll_user_info'", LinearLayout.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.mine_image = Utils.findRequiredViewAsType(source, R.id.mine_image, "field 'mine_image'", CircleImageView.class);
    target.iv_image_good = Utils.findRequiredViewAsType(source, R.id.iv_image_good, "field 'iv_image_good'", RoundedImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ll_guest_price = Utils.findRequiredViewAsType(source, R.id.ll_guest_price, "field 'll_guest_price'", LinearLayout.class);
    target.tv_sale_price = Utils.findRequiredViewAsType(source, R.id.tv_sale_price, "field 'tv_sale_price'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.ll_host_price = Utils.findRequiredViewAsType(source, R.id.ll_host_price, "field 'll_host_price'", LinearLayout.class);
    target.tv_host_price = Utils.findRequiredViewAsType(source, R.id.tv_host_price, "field 'tv_host_price'", TextView.class);
    target.ll_zhuan = Utils.findRequiredViewAsType(source, R.id.ll_zhuan, "field 'll_zhuan'", LinearLayout.class);
    target.tv_host_get_price = Utils.findRequiredViewAsType(source, R.id.tv_host_get_price, "field 'tv_host_get_price'", TextView.class);
    target.ll_brand_info = Utils.findRequiredViewAsType(source, R.id.ll_brand_info, "field 'll_brand_info'", LinearLayout.class);
    target.tv_brand_info = Utils.findRequiredViewAsType(source, R.id.tv_brand_info, "field 'tv_brand_info'", TextView.class);
    target.iv_brand_logo = Utils.findRequiredViewAsType(source, R.id.iv_brand_logo, "field 'iv_brand_logo'", ImageView.class);
    target.tv_brand_name = Utils.findRequiredViewAsType(source, R.id.tv_brand_name, "field 'tv_brand_name'", TextView.class);
    target.iv_image_brand = Utils.findRequiredViewAsType(source, R.id.iv_image_brand, "field 'iv_image_brand'", ImageView.class);
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvLiveTitle = Utils.findRequiredViewAsType(source, R.id.tv_live_title, "field 'tvLiveTitle'", TextView.class);
    target.tvLiveDesc = Utils.findRequiredViewAsType(source, R.id.tv_live_desc, "field 'tvLiveDesc'", TextView.class);
    target.ll_share_user_info = Utils.findRequiredViewAsType(source, R.id.ll_share_user_info, "field 'll_share_user_info'", LinearLayout.class);
    target.tv_share_label = Utils.findRequiredViewAsType(source, R.id.tv_share_label, "field 'tv_share_label'", TextView.class);
    target.iv_play = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'iv_play'", ImageView.class);
    // btn_go_live is both a field and a click target, so it is looked up once as a plain View.
    // That same view is then cast for the field and given the listener.
    view = Utils.findRequiredView(source, R.id.btn_go_live, "field 'btn_go_live' and method 'clickLookDetail'");
    target.btn_go_live = Utils.castView(view, R.id.btn_go_live, "field 'btn_go_live'", TextView.class);
    view2131296373 = view;
    // The debouncing listener ignores a tap that arrives while a previous tap is still being
    // handled, so a quick double tap calls clickLookDetail only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLookDetail();
      }
    });
    target.civ_cover = Utils.findRequiredViewAsType(source, R.id.civ_cover, "field 'civ_cover'", CircleImageView.class);
    target.rl_cover = Utils.findRequiredViewAsType(source, R.id.rl_cover, "field 'rl_cover'", RelativeLayout.class);
    // tv_look_detail has a listener but no field, and it calls the same clickLookDetail as
    // btn_go_live, so both views lead to the same action.
    view = Utils.findRequiredView(source, R.id.tv_look_detail, "method 'clickLookDetail'");
    view2131298347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLookDetail();
      }
    });
    // iv_close and iv_live_close both call clickClose, which gives each content layout its own
    // close control with the same behavior.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'clickClose'");
    view2131296774 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_live_close, "method 'clickClose'");
    view2131296882 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickClose();
      }
    });
  }

  /**
   * Nulls every bound field so the activity no longer holds its views. It also removes the
   * listeners, because each anonymous listener captures target and would keep the activity
   * reachable through the views.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, because target is cleared only at the very end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rl_normal_content = null;
    target.ll_live_content = null;
    target.ll_user_info = null;
    target.tv_user_name = null;
    target.mine_image = null;
    target.iv_image_good = null;
    target.tv_title = null;
    target.ll_guest_price = null;
    target.tv_sale_price = null;
    target.tv_price = null;
    target.ll_host_price = null;
    target.tv_host_price = null;
    target.ll_zhuan = null;
    target.tv_host_get_price = null;
    target.ll_brand_info = null;
    target.tv_brand_info = null;
    target.iv_brand_logo = null;
    target.tv_brand_name = null;
    target.iv_image_brand = null;
    target.civHead = null;
    target.tvNickName = null;
    target.ivCover = null;
    target.tvLiveTitle = null;
    target.tvLiveDesc = null;
    target.ll_share_user_info = null;
    target.tv_share_label = null;
    target.iv_play = null;
    target.btn_go_live = null;
    target.civ_cover = null;
    target.rl_cover = null;

    // Listeners are removed before the view references are dropped; doing it in the other order
    // would leave no handle to clear them.
    view2131296373.setOnClickListener(null);
    view2131296373 = null;
    view2131298347.setOnClickListener(null);
    view2131298347 = null;
    view2131296774.setOnClickListener(null);
    view2131296774 = null;
    view2131296882.setOnClickListener(null);
    view2131296882 = null;

    // Cleared last, so the check at the top catches any later call.
    this.target = null;
  }
}
