/*
 * Connects ClassifyCategoryFragment's lv_list field to the R.id.lv_list view and clears that field
 * again on unbind.
 */
package com.ellanor.sudian.ui.brand;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;

/**
 * Binds the category list of the classify category fragment.
 */
public class ClassifyCategoryFragment_ViewBinding<T extends ClassifyCategoryFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ClassifyCategoryFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Required binding: ButterKnife's Utils throws if the view is missing or is not a ListView.
    target.lv_list = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lv_list'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lv_list = null;

    // Dropping the target makes any later unbind fail with the exception above.
    this.target = null;
  }
}
