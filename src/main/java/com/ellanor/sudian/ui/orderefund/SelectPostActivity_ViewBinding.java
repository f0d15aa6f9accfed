/*
 * Binds the six views SelectPostActivity uses, looked up by id in the given source view, into the
 * activity's fields. Utils.findRequiredViewAsType fails when a required view is missing or has the
 * wrong type. unbind clears those fields and the held target, and a second call throws
 * IllegalStateException because target is already null.
 */
package com.ellanor.sudian.ui.orderefund;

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

public class SelectPostActivity_ViewBinding<T extends SelectPostActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SelectPostActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name is used in the error raised when this id is absent from the layout.
    target.rl_nodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rl_nodata'", RelativeLayout.class);
    target.iv_no_data = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'iv_no_data'", ImageView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.catalog = Utils.findRequiredViewAsType(source, R.id.catalog, "field 'catalog'", TextView.class);
    target.mIndexBar = Utils.findRequiredViewAsType(source, R.id.indexbar, "field 'mIndexBar'", IndexBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Null the fields so the activity stops holding the views after unbinding.
    target.rl_nodata = null;
    target.iv_no_data = null;
    target.tv_no_data = null;
    target.mRecyclerView = null;
    target.catalog = null;
    target.mIndexBar = null;

    this.target = null;
  }
}
