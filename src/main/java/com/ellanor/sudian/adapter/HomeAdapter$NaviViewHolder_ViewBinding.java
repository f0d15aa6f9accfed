/*
 * When constructed, fills a NaviViewHolder's guide list, indicator container and indicator view
 * from the row's layout, and fails through Utils if any required id is missing. unbind nulls all
 * three and releases the holder.
 */
package com.ellanor.sudian.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;

/**
 * Binds the guide icon list of the navigation row and its scroll indicator (include_topicon_new2).
 */
public class HomeAdapter$NaviViewHolder_ViewBinding<T extends HomeAdapter.NaviViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HomeAdapter$NaviViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.rvHomeGuide = Utils.findRequiredViewAsType(source, R.id.rv_home_guide, "field 'rvHomeGuide'", RecyclerView.class);
    target.rlHomeGuideIndicator = Utils.findRequiredViewAsType(source, R.id.rl_home_guide_indicator, "field 'rlHomeGuideIndicator'", RelativeLayout.class);
    // The indicator is bound as a plain View, so no type cast is checked for it.
    target.ivHomeGuideIndicator = Utils.findRequiredView(source, R.id.iv_home_guide_indicator, "field 'ivHomeGuideIndicator'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind works only once; a repeat call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvHomeGuide = null;
    target.rlHomeGuideIndicator = null;
    target.ivHomeGuideIndicator = null;

    this.target = null;
  }
}
