/*
 * Binds a JoinGroupDialog by assigning its lvGroups field from the lv_groups RecyclerView and
 * routing iv_close clicks to its cancel method. unbind reverses both steps, nulling lvGroups and
 * the close view's listener, and throws if the bindings were already cleared.
 */
package com.ellanor.sudian.ui.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;

public class JoinGroupDialog_ViewBinding<T extends JoinGroupDialog> implements Unbinder {
  protected T target;

  private View view2131296774;

  @UiThread
  public JoinGroupDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if lv_groups is missing or is not a RecyclerView.
    target.lvGroups = Utils.findRequiredViewAsType(source, R.id.lv_groups, "field 'lvGroups'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'cancel'");
    view2131296774 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, dialog code that touches lvGroups gets null, so the list must not be used after
    // unbind.
    target.lvGroups = null;

    view2131296774.setOnClickListener(null);
    view2131296774 = null;

    this.target = null;
  }
}
