/*
 * Binds the status bar placeholder, tab layout and search box of TjGoodActivity, and routes taps
 * on tv_cancel to clickCancel. unbind undoes this once.
 */
package com.ellanor.sudian.ui.sucai;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmevik.mytablayout.CustomeTablayout;
import com.example.test.andlang.widget.editview.CleanableEditText;
import com.ellanor.sudian.R;

public class TjGoodActivity_ViewBinding<T extends TjGoodActivity> implements Unbinder {
  protected T target;

  /**
   * tv_cancel has no target field. This reference exists only so unbind can remove its listener.
   */
  private View cancelClick;

  @UiThread
  public TjGoodActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Found untyped, so any View type is accepted for mStatusBar.
    target.mStatusBar = Utils.findRequiredView(source, R.id.m_statusBar, "field 'mStatusBar'");
    target.ct_tjgood_layout = Utils.findRequiredViewAsType(source, R.id.ct_tjgood_layout, "field 'ct_tjgood_layout'", CustomeTablayout.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", CleanableEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'clickCancel'");
    cancelClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mStatusBar = null;
    target.ct_tjgood_layout = null;
    target.et_search = null;

    // Removing the listener drops the captured activity from the cancel view.
    cancelClick.setOnClickListener(null);
    cancelClick = null;

    this.target = null;
  }
}
