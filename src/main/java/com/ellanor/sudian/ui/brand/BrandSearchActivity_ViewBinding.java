/*
 * Assigns the four views used by BrandSearchActivity, found by id under the root view, to its
 * fields, and clears them again in unbind. Each binding may be unbound only once, since a second
 * call throws.
 */
package com.ellanor.sudian.ui.brand;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.test.andlang.widget.editview.CleanableEditText;
import com.ellanor.sudian.R;

public class BrandSearchActivity_ViewBinding<T extends BrandSearchActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BrandSearchActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The search box is fetched as CleanableEditText, so the view with id et_search must be of
    // that type or binding fails here.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", CleanableEditText.class);
    target.lvBrandList = Utils.findRequiredViewAsType(source, R.id.lv_brand_list, "field 'lvBrandList'", ListView.class);
    target.tvNoResult = Utils.findRequiredViewAsType(source, R.id.tv_no_result, "field 'tvNoResult'", TextView.class);
    target.llNoResult = Utils.findRequiredViewAsType(source, R.id.ll_no_result, "field 'llNoResult'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etSearch = null;
    target.lvBrandList = null;
    target.tvNoResult = null;
    target.llNoResult = null;

    // Dropping the target is what marks this binding as cleared for the null check above.
    this.target = null;
  }
}
