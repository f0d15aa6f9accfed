/*
 * Finds the banner image and the pull-to-refresh list of a TodaySaleAdapter.LimitBannerGoodVH
 * holder inside an inflated row and stores both on the holder. unbind clears both views and the
 * holder reference, so a second unbind throws.
 */
package com.ellanor.sudian.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.extras.recyclerview.PullToRefreshRecyclerView;
import com.ellanor.sudian.R;

public class TodaySaleAdapter$LimitBannerGoodVH_ViewBinding<T extends TodaySaleAdapter.LimitBannerGoodVH> implements Unbinder {
  protected T target;

  @UiThread
  public TodaySaleAdapter$LimitBannerGoodVH_ViewBinding(T target, View source) {
    this.target = target;

    target.iv_good_banner = Utils.findRequiredViewAsType(source, R.id.iv_good_banner, "field 'iv_good_banner'", ImageView.class);
    // The quoted string appears only in the exception thrown when the view is absent or is not a
    // PullToRefreshRecyclerView. The id argument alone decides which view is found.
    target.ry_bannergood_list = Utils.findRequiredViewAsType(source, R.id.rv_bannergood_list, "field 'ry_bannergood_list'", PullToRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_good_banner = null;
    target.ry_bannergood_list = null;

    this.target = null;
  }
}
