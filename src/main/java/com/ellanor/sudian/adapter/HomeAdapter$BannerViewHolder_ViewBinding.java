/*
 * Looks up the required home_banner view in the row and stores it on the BannerViewHolder. unbind
 * clears it so the holder no longer references the view. unbind may run only once.
 */
package com.ellanor.sudian.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;
import com.ellanor.sudian.ui.widget.banner.ShareCardView;

/**
 * Binds the home banner of the banner row (include_banner).
 */
public class HomeAdapter$BannerViewHolder_ViewBinding<T extends HomeAdapter.BannerViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HomeAdapter$BannerViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.homeBanner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'homeBanner'", ShareCardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.homeBanner = null;

    this.target = null;
  }
}
