/*
 * Binds and releases the view fields of a BrandListFragment. The constructor finds each required
 * view by id under the given root view and assigns it, already cast to its type, to a field of the
 * target. unbind later sets those same fields to null and drops the target so the views are no
 * longer held. The order is construct, then unbind once; a second unbind throws.
 */
package com.ellanor.sudian.ui.brand;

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
import com.ellanor.sudian.ui.widget.pysortlist.IndexBar;
import com.ellanor.sudian.ui.widget.swipe.RefreshLayout;

public class BrandListFragment_ViewBinding<T extends BrandListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public BrandListFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in the quoted description. This means a layout change shows up here instead of as a
    // null field later.
    target.rl_nodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rl_nodata'", RelativeLayout.class);
    target.iv_no_data = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'iv_no_data'", ImageView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.catalog = Utils.findRequiredViewAsType(source, R.id.catalog, "field 'catalog'", TextView.class);
    target.mIndexBar = Utils.findRequiredViewAsType(source, R.id.indexbar, "field 'mIndexBar'", IndexBar.class);
    target.mRefersh = Utils.findRequiredViewAsType(source, R.id.m_refersh, "field 'mRefersh'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails loudly instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rl_nodata = null;
    target.iv_no_data = null;
    target.tv_no_data = null;
    target.mRecyclerView = null;
    target.catalog = null;
    target.mIndexBar = null;
    target.mRefersh = null;

    this.target = null;
  }
}
