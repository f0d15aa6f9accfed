/*
 * ButterKnife view binder for IngGroupFragment. The constructor looks up the list, refresh layout,
 * no-data panel, no-data icon and no-data text in the inflated view and stores each one in the
 * fragment's matching field. unbind sets those fields and its own target back to null, so the
 * fragment holds no stale views. The binder works only once: after unbind it has no target left.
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

public class IngGroupFragment_ViewBinding<T extends IngGroupFragment> implements Unbinder {
  protected T target;

  @UiThread
  public IngGroupFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or the view has the wrong type, so a
    // layout change that drops one of these views fails at bind time.
    target.rvGroupList = Utils.findRequiredViewAsType(source, R.id.rv_group_list, "field 'rvGroupList'", RecyclerView.class);
    target.sw_group = Utils.findRequiredViewAsType(source, R.id.sw_group, "field 'sw_group'", RefreshLayout.class);
    target.rl_nodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rl_nodata'", RelativeLayout.class);
    target.iv_no_data = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'iv_no_data'", ImageView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvGroupList = null;
    target.sw_group = null;
    target.rl_nodata = null;
    target.iv_no_data = null;
    target.tv_no_data = null;

    this.target = null;
  }
}
