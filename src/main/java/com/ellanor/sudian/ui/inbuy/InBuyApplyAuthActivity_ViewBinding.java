/*
 * Connects InBuyApplyAuthActivity to its inflated layout by looking up its four bound views by id
 * and assigning them to its fields. No click listeners are attached, so unbind only clears those
 * fields and the target.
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

public class InBuyApplyAuthActivity_ViewBinding<T extends InBuyApplyAuthActivity> implements Unbinder {
  protected T target;

  @UiThread
  public InBuyApplyAuthActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another type, naming the field in
    // the error message.
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.rlNodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rlNodata'", RelativeLayout.class);
    target.rlList = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'rlList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so calling it a second time throws rather than
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivNoData = null;
    target.tvNoData = null;
    target.rlNodata = null;
    target.rlList = null;

    this.target = null;
  }
}
