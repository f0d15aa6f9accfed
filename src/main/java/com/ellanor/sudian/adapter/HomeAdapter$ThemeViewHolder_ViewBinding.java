/*
 * Binds the title text, banner image and pull-to-refresh goods list of a theme row into a
 * HomeAdapter.ThemeViewHolder. The constructor fills all three fields, and unbind nulls them along
 * with the target.
 */
package com.ellanor.sudian.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;
import com.example.test.andlang.widget.RoundedImageView;
import com.handmark.pulltorefresh.library.extras.recyclerview.PullToRefreshRecyclerView;

/**
 * Binds the title, banner image and goods list of a theme row (include_theme_new2).
 */
public class HomeAdapter$ThemeViewHolder_ViewBinding<T extends HomeAdapter.ThemeViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HomeAdapter$ThemeViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the field when its id is missing from
    // source or has the wrong view type, so all three ids are required.
    target.tvThemeTitle = Utils.findRequiredViewAsType(source, R.id.tv_theme_title, "field 'tvThemeTitle'", TextView.class);
    target.ivGoodBanner = Utils.findRequiredViewAsType(source, R.id.iv_good_banner, "field 'ivGoodBanner'", RoundedImageView.class);
    target.rvBannergoodList = Utils.findRequiredViewAsType(source, R.id.rv_bannergood_list, "field 'rvBannergoodList'", PullToRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind, since target is null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvThemeTitle = null;
    target.ivGoodBanner = null;
    target.rvBannergoodList = null;

    this.target = null;
  }
}
