/*
 * Connects InBuyOfficialProductListFragment to its layout for ButterKnife. The constructor finds
 * the list, the empty-view container, its image and its text by id and stores them in the target's
 * fields, and unbind sets those fields back to null. unbind works only once; a second call finds
 * target already cleared and throws IllegalStateException.
 */
package com.ellanor.sudian.ui.inbuy;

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

public class InBuyOfficialProductListFragment_ViewBinding<T extends InBuyOfficialProductListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public InBuyOfficialProductListFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the layout has no view with that id or the view is of a different
    // type.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'rvList'", RecyclerView.class);
    target.rl_nodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rl_nodata'", RelativeLayout.class);
    target.iv_no_data = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'iv_no_data'", ImageView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvList = null;
    target.rl_nodata = null;
    target.iv_no_data = null;
    target.tv_no_data = null;

    this.target = null;
  }
}
