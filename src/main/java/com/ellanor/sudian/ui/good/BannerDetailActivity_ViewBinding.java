/*
 * Connects the layout's views to BannerDetailActivity's fields and later releases them. The
 * constructor looks up each required view in source through butterknife Utils, which fails when an
 * id is missing or has the wrong type. It also wires a debounced click on the back-to-top view to
 * backTop. unbind clears the fields and that listener, and may run only once.
 */
package com.ellanor.sudian.ui.good;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;
import com.ellanor.sudian.ui.widget.swipe.RefreshLayout;

public class BannerDetailActivity_ViewBinding<T extends BannerDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener from the same view the constructor wired.
   */
  private View view2131296748;

  @UiThread
  public BannerDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.sw_banner_detail = Utils.findRequiredViewAsType(source, R.id.sw_banner_detail, "field 'sw_banner_detail'", RefreshLayout.class);
    target.appbar_banner = Utils.findRequiredViewAsType(source, R.id.appbar_banner, "field 'appbar_banner'", AppBarLayout.class);
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.lang_iv_right = Utils.findRequiredViewAsType(source, R.id.lang_iv_right, "field 'lang_iv_right'", ImageView.class);
    // This view backs both a field and a click handler, so it is looked up once and then cast to
    // ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back_to_top, "field 'iv_back_to_top' and method 'backTop'");
    target.iv_back_to_top = Utils.castView(view, R.id.iv_back_to_top, "field 'iv_back_to_top'", ImageView.class);
    view2131296748 = view;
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
    // A second unbind call throws, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.sw_banner_detail = null;
    target.appbar_banner = null;
    target.iv_image = null;
    target.rv_list = null;
    target.lang_iv_right = null;
    target.iv_back_to_top = null;

    view2131296748.setOnClickListener(null);
    view2131296748 = null;

    this.target = null;
  }
}
