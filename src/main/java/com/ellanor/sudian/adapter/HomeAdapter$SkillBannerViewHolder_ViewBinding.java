/*
 * Attaches the banner image and the pull-to-refresh goods list of a SkillBannerViewHolder row,
 * each found by id with a checked type. A single unbind call releases both.
 */
package com.ellanor.sudian.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;
import com.handmark.pulltorefresh.library.extras.recyclerview.PullToRefreshRecyclerView;

/**
 * Binds the banner image and goods list of a flash-sale banner row (include_limit_bannergood).
 */
public class HomeAdapter$SkillBannerViewHolder_ViewBinding<T extends HomeAdapter.SkillBannerViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HomeAdapter$SkillBannerViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ivGoodBanner = Utils.findRequiredViewAsType(source, R.id.iv_good_banner, "field 'ivGoodBanner'", ImageView.class);
    // The field holds the PullToRefreshRecyclerView wrapper, not its inner RecyclerView, which has
    // to be taken from the wrapper before setting a layout manager or adapter.
    target.rvBannergoodList = Utils.findRequiredViewAsType(source, R.id.rv_bannergood_list, "field 'rvBannergoodList'", PullToRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Both fields are cleared before target is dropped so the holder no longer keeps the row's
    // views.
    target.ivGoodBanner = null;
    target.rvBannergoodList = null;

    this.target = null;
  }
}
