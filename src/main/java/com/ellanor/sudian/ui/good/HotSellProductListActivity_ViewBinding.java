/*
 * Butter Knife view binding for the hot-sell activity: the constructor looks up the required tab
 * layout view and stores it in the activity's field. unbind() clears that field and drops the
 * target, so calling it a second time throws IllegalStateException.
 */
package com.ellanor.sudian.ui.good;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;
import com.ellanor.sudian.ui.widget.tab.HotSellTablayout;

public class HotSellProductListActivity_ViewBinding<T extends HotSellProductListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public HotSellProductListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.ctHotSellLayout = Utils.findRequiredViewAsType(source, R.id.ct_hot_sell_layout, "field 'ctHotSellLayout'", HotSellTablayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctHotSellLayout = null;
  }
}
