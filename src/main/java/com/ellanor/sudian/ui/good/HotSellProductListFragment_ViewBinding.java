/*
 * Binds the hot-sell fragment's list view and refresh layout by looking up their ids in the given
 * root view, and clears both fields on unbind. unbind may run only once: a second call throws
 * IllegalStateException because target is already null.
 */
package com.ellanor.sudian.ui.good;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;
import com.ellanor.sudian.ui.widget.swipe.RefreshLayout;

/**
 * Binds the hot-sell list and its refresh layout.
 */
public class HotSellProductListFragment_ViewBinding<T extends HotSellProductListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public HotSellProductListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'listView'", ListView.class);
    target.swHotsell = Utils.findRequiredViewAsType(source, R.id.sw_hotsell, "field 'swHotsell'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;
    target.swHotsell = null;

    this.target = null;
  }
}
