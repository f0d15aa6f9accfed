/*
 * Connects the InvitePeopleActivity list view to the activity. It stores the view in
 * lv_invitepeople and forwards each item tap's position to bindInviteCode. unbind clears the field
 * and the item listener, and it throws if called a second time.
 */
package com.ellanor.sudian.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;
import com.ellanor.sudian.ui.widget.MyListView;

public class InvitePeopleActivity_ViewBinding<T extends InvitePeopleActivity> implements Unbinder {
  protected T target;

  private View listView;

  @UiThread
  public InvitePeopleActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lv_invitepeople, "field 'lv_invitepeople' and method 'bindInviteCode'");
    target.lv_invitepeople = Utils.castView(view, R.id.lv_invitepeople, "field 'lv_invitepeople'", MyListView.class);
    listView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        // position is the tapped row's index, passed on unchanged; the row view and the row id are
        // ignored.
        target.bindInviteCode(position);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lv_invitepeople = null;

    ((AdapterView<?>) listView).setOnItemClickListener(null);
    listView = null;

    this.target = null;
  }
}
