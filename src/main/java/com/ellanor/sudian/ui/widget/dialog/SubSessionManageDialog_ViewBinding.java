/*
 * Binds SubSessionManageDialog to its layout. The RecyclerView and the add row are stored in the
 * dialog's fields. The add row, the two cancel views and the OK view each get a debounced listener
 * that forwards the clicked view to onViewClicked, which switches on its id. Four view references
 * are kept so that unbind can remove every listener after clearing the two fields. A second unbind
 * throws IllegalStateException.
 */
package com.ellanor.sudian.ui.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;

public class SubSessionManageDialog_ViewBinding<T extends SubSessionManageDialog> implements Unbinder {
  protected T target;

  /**
   * Each of these four fields keeps one clickable view so that unbind can detach its listener.
   */
  private View view2131297111;

  private View view2131296503;

  private View view2131297144;

  private View view2131296505;

  @UiThread
  public SubSessionManageDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    // The add row is both a field and a click source. It is looked up once here, then castView
    // checks that it is a LinearLayout and fails with a message naming llAddSubsession if it is
    // not.
    view = Utils.findRequiredView(source, R.id.ll_add_subsession, "field 'llAddSubsession' and method 'onViewClicked'");
    target.llAddSubsession = Utils.castView(view, R.id.ll_add_subsession, "field 'llAddSubsession'", LinearLayout.class);
    view2131297111 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 on lets onViewClicked pick its branch from the view id. The other three views
        // forward their clicks the same way.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_cancel_btn, "method 'onViewClicked'");
    view2131296503 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cancel_btn, "method 'onViewClicked'");
    view2131297144 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_ok_btn, "method 'onViewClicked'");
    view2131296505 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields are cleared first, then the listeners, then target, so no view references remain on
    // either side after unbinding.
    target.rvList = null;
    target.llAddSubsession = null;

    view2131297111.setOnClickListener(null);
    view2131297111 = null;
    view2131296503.setOnClickListener(null);
    view2131296503 = null;
    view2131297144.setOnClickListener(null);
    view2131297144 = null;
    view2131296505.setOnClickListener(null);
    view2131296505 = null;

    this.target = null;
  }
}
