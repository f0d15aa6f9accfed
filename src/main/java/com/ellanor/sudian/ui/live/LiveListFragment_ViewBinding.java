/*
 * Connects the five view fields of a LiveListFragment to views found by id under the given root,
 * and later clears them. The constructor fails at once through findRequiredViewAsType if a view is
 * missing or has the wrong type. unbind nulls each field and throws if called a second time.
 */
package com.ellanor.sudian.ui.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;
import com.ellanor.sudian.ui.widget.swipe.RefreshLayout;

public class LiveListFragment_ViewBinding<T extends LiveListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public LiveListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mRefersh = Utils.findRequiredViewAsType(source, R.id.m_refersh, "field 'mRefersh'", RefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.rlNodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rlNodata'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call stops here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRefersh = null;
    target.rvList = null;
    target.ivNoData = null;
    target.tvNoData = null;
    target.rlNodata = null;

    this.target = null;
  }
}
