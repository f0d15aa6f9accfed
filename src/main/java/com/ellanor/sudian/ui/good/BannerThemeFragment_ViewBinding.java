/*
 * Links the fragment's three view fields to views in its layout and routes clicks on the
 * back-to-top image to backTop. The constructor looks up each view by id and keeps the clicked
 * view, so unbind can remove its listener. unbind clears every field, and a second call throws.
 */
package com.ellanor.sudian.ui.good;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;
import com.ellanor.sudian.ui.widget.swipe.RefreshLayout;

public class BannerThemeFragment_ViewBinding<T extends BannerThemeFragment> implements Unbinder {
  protected T target;

  private View ivBackTopView;

  @UiThread
  public BannerThemeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at bind time when its id is absent or has the wrong type, naming
    // the field in the message.
    target.sw_banner_theme = Utils.findRequiredViewAsType(source, R.id.sw_banner_theme, "field 'sw_banner_theme'", RefreshLayout.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    // One lookup serves both the ivBackTop field and the click binding, so its description names
    // both.
    view = Utils.findRequiredView(source, R.id.iv_back_to_top, "field 'ivBackTop' and method 'backTop'");
    target.ivBackTop = Utils.castView(view, R.id.iv_back_to_top, "field 'ivBackTop'", ImageView.class);
    ivBackTopView = view;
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
    // After the first unbind the target is null, so calling again throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.sw_banner_theme = null;
    target.rv_list = null;
    target.ivBackTop = null;

    ivBackTopView.setOnClickListener(null);
    ivBackTopView = null;

    this.target = null;
  }
}
