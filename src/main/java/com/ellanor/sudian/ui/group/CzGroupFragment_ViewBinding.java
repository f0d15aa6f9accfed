/*
 * Fills CzGroupFragment's five @BindView fields from its inflated layout in the constructor.
 * unbind sets those fields back to null and releases the target. A second unbind throws
 * IllegalStateException because target is already null. This class binds fields only and attaches
 * no click listeners.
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

public class CzGroupFragment_ViewBinding<T extends CzGroupFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CzGroupFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent under source or the view is not of the given class.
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

    // Clearing target makes any later unbind fail at the guard above.
    this.target = null;
  }
}
