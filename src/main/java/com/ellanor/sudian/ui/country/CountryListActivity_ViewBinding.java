/*
 * Looks up the required ListView with id lv_result in the source view and assigns it to the
 * target's lvResult when the binding is built. unbind() nulls that field and the stored target.
 */
package com.ellanor.sudian.ui.country;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;

/**
 * Binds the country list of the country list screen.
 */
public class CountryListActivity_ViewBinding<T extends CountryListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CountryListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.lvResult = Utils.findRequiredViewAsType(source, R.id.lv_result, "field 'lvResult'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Clearing target below makes any repeated unbind fail here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvResult = null;

    this.target = null;
  }
}
