/*
 * Binds the fragment's category list and sends clicks on both the search row and the search field
 * to goSearch through debouncing listeners. unbind clears the field and the listeners, and throws
 * if called after the bindings were already cleared.
 */
package com.ellanor.sudian.ui.inbuy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;

public class InBuyClassFragment_ViewBinding<T extends InBuyClassFragment> implements Unbinder {
  protected T target;

  private View llSearchView;

  private View etSearchView;

  @UiThread
  public InBuyClassFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    // Neither search view is stored on the fragment; they are kept here only so unbind can remove
    // their listeners.
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'goSearch'");
    llSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_search, "method 'goSearch'");
    etSearchView = view;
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
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listview = null;

    llSearchView.setOnClickListener(null);
    llSearchView = null;
    etSearchView.setOnClickListener(null);
    etSearchView = null;

    this.target = null;
  }
}
