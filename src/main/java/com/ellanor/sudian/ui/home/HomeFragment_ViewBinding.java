/*
 * Connects a HomeFragment to its layout. The constructor stores five views in the fragment's
 * fields and routes clicks on three views to showClassWindow, goSearch and goNotice, each through
 * a debouncing listener. unbind clears the fields and listeners, and a second call throws.
 */
package com.ellanor.sudian.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmevik.mytablayout.HomeTablayout;
import com.ellanor.sudian.R;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  /**
   * Fragment being bound; unbind nulls it first and then clears the fields through its local copy.
   */
  protected T target;

  /**
   * Each of these three fields keeps one clicked view only so unbind can remove its listener.
   */
  private View view2131296651;

  private View view2131296688;

  private View view2131296727;

  @UiThread
  public HomeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ct_order_layout = Utils.findRequiredViewAsType(source, R.id.ct_home_layout, "field 'ct_order_layout'", HomeTablayout.class);
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    // ll_updown is both a field and the source of showClassWindow clicks, so one lookup serves
    // both and the cast checks that it is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_updown, "field 'll_updown' and method 'showClassWindow'");
    target.ll_updown = Utils.castView(view, R.id.ll_updown, "field 'll_updown'", LinearLayout.class);
    view2131296651 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showClassWindow();
      }
    });
    // tv_search is only stored as a field; clicks are taken by the ll_search view below, whose
    // lookup fills no field.
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
    target.tvNoticeDot = Utils.findRequiredViewAsType(source, R.id.tv_notice_dot, "field 'tvNoticeDot'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'goSearch'");
    view2131296688 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSearch();
      }
    });
    // These handlers take no argument, unlike onClick in the activity binding, so each listener
    // drops the clicked view it receives.
    view = Utils.findRequiredView(source, R.id.rl_notice, "method 'goNotice'");
    view2131296727 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goNotice();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ct_order_layout = null;
    target.ll_top = null;
    target.ll_updown = null;
    target.tv_search = null;
    target.tvNoticeDot = null;

    view2131296651.setOnClickListener(null);
    view2131296651 = null;
    view2131296688.setOnClickListener(null);
    view2131296688 = null;
    view2131296727.setOnClickListener(null);
    view2131296727 = null;
  }
}
