/*
 * Stores the MyListView with id home_theme from an inflated row onto a TodaySaleAdapter.ThemeVH
 * holder. On unbind it nulls that field and the holder reference, so a repeated unbind throws.
 */
package com.ellanor.sudian.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;
import com.ellanor.sudian.ui.widget.MyListView;

public class TodaySaleAdapter$ThemeVH_ViewBinding<T extends TodaySaleAdapter.ThemeVH> implements Unbinder {
  protected T target;

  @UiThread
  public TodaySaleAdapter$ThemeVH_ViewBinding(T target, View source) {
    this.target = target;

    target.home_theme = Utils.findRequiredViewAsType(source, R.id.home_theme, "field 'home_theme'", MyListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the holder's field releases the row's list view even if the holder object itself
    // stays reachable.
    target.home_theme = null;

    this.target = null;
  }
}
