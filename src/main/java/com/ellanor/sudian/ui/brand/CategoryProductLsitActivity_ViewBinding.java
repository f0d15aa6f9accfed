/*
 * Binds CategoryProductLsitActivity's tab layout, pager and the line view the sort popup anchors
 * to, and sends clicks on iv_select to onViewClicked. The clicked view is kept in view2131296999
 * so unbind can remove its listener. unbind clears every bound field and throws if called again.
 */
package com.ellanor.sudian.ui.brand;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;

public class CategoryProductLsitActivity_ViewBinding<T extends CategoryProductLsitActivity> implements Unbinder {
  protected T target;

  private View view2131296999;

  @UiThread
  public CategoryProductLsitActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager_content, "field 'viewPager'", ViewPager.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    // iv_select has no field on the activity; it is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.iv_select, "method 'onViewClicked'");
    view2131296999 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabLayout = null;
    target.viewPager = null;
    target.line = null;

    view2131296999.setOnClickListener(null);
    view2131296999 = null;

    this.target = null;
  }
}
