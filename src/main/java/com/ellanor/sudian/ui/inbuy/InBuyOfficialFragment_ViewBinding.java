/*
 * Connects InBuyOfficialFragment to its layout for ButterKnife. The constructor finds the tab
 * layout and the pager and stores them in the target's fields, then attaches debounced click
 * listeners to the search row and the search field, both of which call goSearch. unbind undoes all
 * of this and can run only once: it clears target, so a second call throws IllegalStateException.
 */
package com.ellanor.sudian.ui.inbuy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;

public class InBuyOfficialFragment_ViewBinding<T extends InBuyOfficialFragment> implements Unbinder {
  protected T target;

  private View view2131297373;

  private View view2131296566;

  @UiThread
  public InBuyOfficialFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the layout has no view with that id or the view is of a
    // different type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager_content, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'goSearch'");
    view2131297373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_search, "method 'goSearch'");
    view2131296566 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSearch();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabLayout = null;
    target.viewPager = null;

    // Removing the listeners stops the kept views from calling into the fragment after it is
    // unbound.
    view2131297373.setOnClickListener(null);
    view2131297373 = null;
    view2131296566.setOnClickListener(null);
    view2131296566 = null;

    this.target = null;
  }
}
