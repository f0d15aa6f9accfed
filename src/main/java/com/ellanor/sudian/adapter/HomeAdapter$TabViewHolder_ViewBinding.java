/*
 * Binds the HomeTab with id home_tab into the homeTab field of a HomeAdapter.TabViewHolder and
 * clears it on unbind.
 */
package com.ellanor.sudian.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;
import com.ellanor.sudian.ui.widget.tab.HomeTab;

/**
 * Binds the time tab of the flash-sale row (include_home_tab2).
 */
public class HomeAdapter$TabViewHolder_ViewBinding<T extends HomeAdapter.TabViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HomeAdapter$TabViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws IllegalStateException during construction if source has no home_tab view or that view
    // is not a HomeTab.
    target.homeTab = Utils.findRequiredViewAsType(source, R.id.home_tab, "field 'homeTab'", HomeTab.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.homeTab = null;

    this.target = null;
  }
}
