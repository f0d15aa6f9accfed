/*
 * Connects InBuyAuthRecordActivity to its inflated layout by looking up its list, no-data block,
 * text and image by id and assigning them to its fields. unbind clears those fields again and can
 * be called only once.
 */
package com.ellanor.sudian.ui.inbuy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;

public class InBuyAuthRecordActivity_ViewBinding<T extends InBuyAuthRecordActivity> implements Unbinder {
  protected T target;

  @UiThread
  public InBuyAuthRecordActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The lookup throws if the id is missing or the view is not a ListView, naming the field in
    // the error message.
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", ListView.class);
    target.rlNodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rlNodata'", RelativeLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so calling it a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvList = null;
    target.rlNodata = null;
    target.tvNoData = null;
    target.ivNoData = null;

    // Dropping the target is what makes any later unbind call fail the check above.
    this.target = null;
  }
}
