/*
 * Binds BrandCategoryActivity's tab layout field to the ct_layout view found under the given root,
 * and sets that field back to null on unbind.
 */
package com.ellanor.sudian.ui.brand;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmevik.mytablayout.CustomeTablayout;
import com.ellanor.sudian.R;

public class BrandCategoryActivity_ViewBinding<T extends BrandCategoryActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BrandCategoryActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.customeTablayout = Utils.findRequiredViewAsType(source, R.id.ct_layout, "field 'customeTablayout'", CustomeTablayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is cleared at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.customeTablayout = null;

    this.target = null;
  }
}
