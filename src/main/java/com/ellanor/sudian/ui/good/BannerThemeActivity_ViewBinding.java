/*
 * Connects BannerThemeActivity's @BindView fields and its back-to-top click to the views in
 * source, using Butter Knife. The constructor finds each view, checks its type and assigns it to
 * target, failing if any required view is missing. unbind() reverses all of this and may run only
 * once.
 */
package com.ellanor.sudian.ui.good;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmevik.mytablayout.CustomeTablayout;
import com.ellanor.sudian.R;
import com.ellanor.sudian.ui.widget.swipe.RefreshLayout;

public class BannerThemeActivity_ViewBinding<T extends BannerThemeActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the back-to-top view so unbind can remove its click listener.
   */
  private View view2131296748;

  @UiThread
  public BannerThemeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.layout_theme1 = Utils.findRequiredViewAsType(source, R.id.layout_theme1, "field 'layout_theme1'", RelativeLayout.class);
    target.sw_banner_theme = Utils.findRequiredViewAsType(source, R.id.sw_banner_theme, "field 'sw_banner_theme'", RefreshLayout.class);
    target.appbar_theme1 = Utils.findRequiredViewAsType(source, R.id.appbar_theme1, "field 'appbar_theme1'", AppBarLayout.class);
    target.iv_image1 = Utils.findRequiredViewAsType(source, R.id.iv_image1, "field 'iv_image1'", ImageView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.layout_theme2 = Utils.findRequiredViewAsType(source, R.id.layout_theme2, "field 'layout_theme2'", RelativeLayout.class);
    target.appbar_theme = Utils.findRequiredViewAsType(source, R.id.appbar_theme, "field 'appbar_theme'", AppBarLayout.class);
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.lang_iv_right = Utils.findRequiredViewAsType(source, R.id.lang_iv_right, "field 'lang_iv_right'", ImageView.class);
    target.ctLayout = Utils.findRequiredViewAsType(source, R.id.ct_layout, "field 'ctLayout'", CustomeTablayout.class);
    // The view is looked up once and used for both the ivBackTop field and the backTop click.
    view = Utils.findRequiredView(source, R.id.iv_back_to_top, "field 'ivBackTop' and method 'backTop'");
    target.ivBackTop = Utils.castView(view, R.id.iv_back_to_top, "field 'ivBackTop'", ImageView.class);
    view2131296748 = view;
    // The debouncing listener drops further clicks that arrive before the first one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backTop();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layout_theme1 = null;
    target.sw_banner_theme = null;
    target.appbar_theme1 = null;
    target.iv_image1 = null;
    target.rv_list = null;
    target.layout_theme2 = null;
    target.appbar_theme = null;
    target.iv_image = null;
    target.lang_iv_right = null;
    target.ctLayout = null;
    target.ivBackTop = null;

    // Removing the listener releases the click's reference to target.
    view2131296748.setOnClickListener(null);
    view2131296748 = null;

    this.target = null;
  }
}
