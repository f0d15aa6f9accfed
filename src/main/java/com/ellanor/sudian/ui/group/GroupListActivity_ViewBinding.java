/*
 * Looks up GroupListActivity's five views by resource id and assigns them to its fields, failing
 * at bind time if an id is missing or has the wrong type. unbind clears those fields and the
 * target, so a second call throws IllegalStateException. No click listeners are attached, so there
 * is nothing else to release.
 */
package com.ellanor.sudian.ui.group;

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

public class GroupListActivity_ViewBinding<T extends GroupListActivity> implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  protected T target;

  @UiThread
  public GroupListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.rvGroupList = Utils.findRequiredViewAsType(source, R.id.rv_group_list, "field 'rvGroupList'", RecyclerView.class);
    target.sw_group = Utils.findRequiredViewAsType(source, R.id.sw_group, "field 'sw_group'", RefreshLayout.class);
    target.rl_nodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rl_nodata'", RelativeLayout.class);
    target.iv_no_data = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'iv_no_data'", ImageView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvGroupList = null;
    target.sw_group = null;
    target.rl_nodata = null;
    target.iv_no_data = null;
    target.tv_no_data = null;

    this.target = null;
  }
}
