/*
 * ButterKnife view binder for the group activity. It looks up tab_group in the inflated layout and
 * stores it in the activity's field, and unbind clears that field again.
 */
package com.ellanor.sudian.ui.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmevik.mytablayout.CouponTabLayout;
import com.ellanor.sudian.R;

public class GrouplistNewActivity_ViewBinding<T extends GrouplistNewActivity> implements Unbinder {
  protected T target;

  @UiThread
  public GrouplistNewActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the layout has no tab_group view or the view is not a CouponTabLayout.
    target.tab_group = Utils.findRequiredViewAsType(source, R.id.tab_group, "field 'tab_group'", CouponTabLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tab_group = null;

    this.target = null;
  }
}
