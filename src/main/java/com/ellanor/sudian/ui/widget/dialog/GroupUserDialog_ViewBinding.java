/*
 * Wires GroupUserDialog's annotated fields to views in the inflated layout and hooks the close
 * icon to its cancel method. ButterKnife.bind creates this object and returns it as the Unbinder.
 * unbind clears every field and the click listener, and it can run only once, because a second
 * call finds target null and throws.
 */
package com.ellanor.sudian.ui.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;
import com.ellanor.sudian.ui.widget.CircleImageView;

public class GroupUserDialog_ViewBinding<T extends GroupUserDialog> implements Unbinder {
  protected T target;

  private View view2131296774;

  @UiThread
  public GroupUserDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so the
    // layout must hold all five views.
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    target.tvGroupLeaderNick = Utils.findRequiredViewAsType(source, R.id.tv_group_leader_nick, "field 'tvGroupLeaderNick'", TextView.class);
    target.tvGroupCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_group_create_time, "field 'tvGroupCreateTime'", TextView.class);
    target.lvGroups = Utils.findRequiredViewAsType(source, R.id.lv_groups, "field 'lvGroups'", ListView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'cancel'");
    view2131296774 = view;
    // The debouncing listener drops repeated clicks posted in quick succession before it calls
    // cancel.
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

    target.civHead = null;
    target.tvGroupLeaderNick = null;
    target.tvGroupCreateTime = null;
    target.lvGroups = null;
    target.tv_no_data = null;

    // The close view is stored only so that its listener can be removed here.
    view2131296774.setOnClickListener(null);
    view2131296774 = null;

    this.target = null;
  }
}
