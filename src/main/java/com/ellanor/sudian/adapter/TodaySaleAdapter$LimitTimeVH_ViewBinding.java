/*
 * Resolves the horizontal pull-to-refresh list of a TodaySaleAdapter.LimitTimeVH holder from its
 * row and releases it on unbind. Only ry_limittime is bound here. The holder's inner RecyclerView
 * and adapter are assigned later by loadLimitTime.
 */
package com.ellanor.sudian.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.extras.recyclerview.PullToRefreshRecyclerView;
import com.ellanor.sudian.R;

public class TodaySaleAdapter$LimitTimeVH_ViewBinding<T extends TodaySaleAdapter.LimitTimeVH> implements Unbinder {
  protected T target;

  @UiThread
  public TodaySaleAdapter$LimitTimeVH_ViewBinding(T target, View source) {
    this.target = target;

    // Throws, naming 'ry_limittime', when the row lacks this id or the view found is not a
    // PullToRefreshRecyclerView.
    target.ry_limittime = Utils.findRequiredViewAsType(source, R.id.ry_limittime, "field 'ry_limittime'", PullToRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ry_limittime = null;

    this.target = null;
  }
}
