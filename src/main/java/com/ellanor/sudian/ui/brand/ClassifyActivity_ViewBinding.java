/*
 * Binds ClassifyActivity's list, status-bar spacer and back icon by id, and sends clicks on
 * lang_ll_back and ll_search to back and goSearch. Each clicked view is kept in its own field,
 * view2131297057 or view2131297373, so unbind can detach both listeners. unbind nulls the bound
 * fields and target and throws on a repeat call.
 */
package com.ellanor.sudian.ui.brand;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;

public class ClassifyActivity_ViewBinding<T extends ClassifyActivity> implements Unbinder {
  protected T target;

  private View view2131297057;

  private View view2131297373;

  @UiThread
  public ClassifyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.mStatusBar = Utils.findRequiredView(source, R.id.m_statusBar, "field 'mStatusBar'");
    target.lang_iv_back = Utils.findRequiredViewAsType(source, R.id.lang_iv_back, "field 'lang_iv_back'", ImageView.class);
    // The back and search containers have no fields on the activity; they are looked up only to
    // attach handlers.
    view = Utils.findRequiredView(source, R.id.lang_ll_back, "method 'back'");
    view2131297057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'goSearch'");
    view2131297373 = view;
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
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listview = null;
    target.mStatusBar = null;
    target.lang_iv_back = null;

    // Clearing each listener drops its reference to target, so these views no longer keep the
    // activity reachable.
    view2131297057.setOnClickListener(null);
    view2131297057 = null;
    view2131297373.setOnClickListener(null);
    view2131297373 = null;

    this.target = null;
  }
}
