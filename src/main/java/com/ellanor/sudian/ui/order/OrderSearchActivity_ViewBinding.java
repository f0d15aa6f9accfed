/*
 * Binds an OrderSearchActivity's views and click handlers from a layout root and undoes them in
 * unbind. The constructor assigns four required view fields. For the back, cancel, and
 * clear-history views it installs butterknife debouncing listeners that all call onViewClicked
 * with the tapped view, so the activity's switch on the view id picks the action. It keeps those
 * three views so unbind can detach their listeners. unbind throws if called after the bindings are
 * already cleared.
 */
package com.ellanor.sudian.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.test.andlang.widget.editview.CleanableEditText;
import com.ellanor.sudian.R;
import com.ellanor.sudian.ui.widget.PredicateLayout;

public class OrderSearchActivity_ViewBinding<T extends OrderSearchActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the lang_ll_back view only so unbind can remove its listener.
   */
  private View view2131297057;

  private View view2131298076;

  private View view2131296362;

  @UiThread
  public OrderSearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // mStatusBar is looked up without a cast because its field is a plain View.
    target.mStatusBar = Utils.findRequiredView(source, R.id.m_statusBar, "field 'mStatusBar'");
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", CleanableEditText.class);
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", PredicateLayout.class);
    target.ll_search_his = Utils.findRequiredViewAsType(source, R.id.ll_search_his, "field 'll_search_his'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lang_ll_back, "method 'onViewClicked'");
    view2131297057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is passed on because all three bindings share one handler that
        // switches on the view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    view2131298076 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The clear-history button has no field, so view2131296362 is the only reference kept for
    // unbinding.
    view = Utils.findRequiredView(source, R.id.btn_clear_history, "method 'onViewClicked'");
    view2131296362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mStatusBar = null;
    target.etSearch = null;
    target.lvList = null;
    target.ll_search_his = null;

    // Listeners are detached before the references are dropped, so the views stop holding
    // listeners that capture target.
    view2131297057.setOnClickListener(null);
    view2131297057 = null;
    view2131298076.setOnClickListener(null);
    view2131298076 = null;
    view2131296362.setOnClickListener(null);
    view2131296362 = null;

    this.target = null;
  }
}
