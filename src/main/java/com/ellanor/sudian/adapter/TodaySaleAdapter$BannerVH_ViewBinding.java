/*
 * Attaches the banner card view of a TodaySaleAdapter.BannerVH holder to an inflated row and
 * detaches it again. The constructor must run before unbind, and unbind works only once per
 * instance.
 */
package com.ellanor.sudian.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;
import com.ellanor.sudian.ui.widget.banner.ShareCardView;

public class TodaySaleAdapter$BannerVH_ViewBinding<T extends TodaySaleAdapter.BannerVH> implements Unbinder {
  protected T target;

  @UiThread
  public TodaySaleAdapter$BannerVH_ViewBinding(T target, View source) {
    this.target = target;

    // Throws an exception naming 'home_banner' if source has no view with this id or the view is
    // not a ShareCardView.
    target.home_banner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'home_banner'", ShareCardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.home_banner = null;

    this.target = null;
  }
}
