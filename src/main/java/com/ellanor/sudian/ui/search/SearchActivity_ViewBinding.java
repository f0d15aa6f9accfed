/*
 * Binds SearchActivity's layout to its fields and click handler: the constructor looks up each
 * required view by id in source, casting where a type is given, and assigns it to the activity. It
 * then wires the back, tv_cancel and clear-history views to onViewClicked through debouncing
 * listeners and keeps those views. unbind reverses this by nulling the fields and detaching the
 * listeners; because target is cleared last, a second unbind throws IllegalStateException.
 */
package com.ellanor.sudian.ui.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.test.andlang.widget.editview.CleanableEditText;
import com.ellanor.sudian.R;
import com.ellanor.sudian.ui.widget.PredicateLayout;

public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {
  protected T target;

  /**
   * Clicked views are kept so unbind can detach their listeners.
   */
  private View view2131297057;

  private View view2131298076;

  private View view2131296362;

  @UiThread
  public SearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType fail when an id is absent from source, so the
    // layout must contain all nine views.
    target.mStatusBar = Utils.findRequiredView(source, R.id.m_statusBar, "field 'mStatusBar'");
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", CleanableEditText.class);
    target.plHotSearch = Utils.findRequiredViewAsType(source, R.id.pl_hot_search, "field 'plHotSearch'", PredicateLayout.class);
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", PredicateLayout.class);
    target.ll_search_his = Utils.findRequiredViewAsType(source, R.id.ll_search_his, "field 'll_search_his'", LinearLayout.class);
    target.lvKeyList = Utils.findRequiredViewAsType(source, R.id.lv_key_list, "field 'lvKeyList'", ListView.class);
    view = Utils.findRequiredView(source, R.id.lang_ll_back, "method 'onViewClicked'");
    view2131297057 = view;
    // A DebouncingOnClickListener ignores a click arriving right after another one, so a quick
    // double tap on tv_cancel starts one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    view2131298076 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_clear_history, "method 'onViewClicked'");
    view2131296362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Reached on a second unbind, since target is set to null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mStatusBar = null;
    target.etSearch = null;
    target.plHotSearch = null;
    target.lvList = null;
    target.ll_search_his = null;
    target.lvKeyList = null;

    view2131297057.setOnClickListener(null);
    view2131297057 = null;
    view2131298076.setOnClickListener(null);
    view2131298076 = null;
    view2131296362.setOnClickListener(null);
    view2131296362 = null;

    this.target = null;
  }
}
