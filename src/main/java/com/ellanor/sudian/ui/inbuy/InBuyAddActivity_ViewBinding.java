/*
 * Connects an InBuyAddActivity to its layout. It stores the tab row, tab bar, status-bar
 * placeholder and search box in the activity's fields. It also wires the search box, the tv_cancel
 * view and the back row to clickInbuySearch, clickSearch and onViewClicked. The three clickable
 * views are kept here so unbind can detach their listeners, and unbind may run only once.
 */
package com.ellanor.sudian.ui.inbuy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.test.andlang.widget.editview.CleanableEditText;
import com.ellanor.sudian.R;

public class InBuyAddActivity_ViewBinding<T extends InBuyAddActivity> implements Unbinder {
  protected T target;

  private View view2131296566;

  private View view2131298076;

  private View view2131297057;

  @UiThread
  public InBuyAddActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ll_tab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'll_tab'", LinearLayout.class);
    target.tbGfng = Utils.findRequiredViewAsType(source, R.id.tb_gfng, "field 'tbGfng'", TabLayout.class);
    target.mStatusBar = Utils.findRequiredView(source, R.id.m_statusBar, "field 'mStatusBar'");
    // The search box is both a field and a click target; a click on it goes to clickInbuySearch.
    view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'clickInbuySearch'");
    target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", CleanableEditText.class);
    view2131296566 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickInbuySearch();
      }
    });
    // tv_cancel has no field in the activity, so this object is the only place that keeps it, for
    // unbinding; its click runs clickSearch.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'clickSearch'");
    view2131298076 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSearch();
      }
    });
    // onViewClicked receives the tapped view and switches on its id to recognise the back row.
    view = Utils.findRequiredView(source, R.id.lang_ll_back, "method 'onViewClicked'");
    view2131297057 = view;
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
    // target is cleared at the end of this method, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_tab = null;
    target.tbGfng = null;
    target.mStatusBar = null;
    target.etSearch = null;

    view2131296566.setOnClickListener(null);
    view2131296566 = null;
    view2131298076.setOnClickListener(null);
    view2131298076 = null;
    view2131297057.setOnClickListener(null);
    view2131297057 = null;

    this.target = null;
  }
}
