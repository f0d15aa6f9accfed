/*
 * Connects the InviteCodeActivity layout to the activity. It fills the invite-code input and
 * button fields. It makes the button call bindInviteCode and the btn_invite_other view call
 * goInvitePList, both through debounced click listeners. unbind reverses all of this exactly once.
 */
package com.ellanor.sudian.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.test.andlang.widget.editview.CleanableEditText;
import com.ellanor.sudian.R;

public class InviteCodeActivity_ViewBinding<T extends InviteCodeActivity> implements Unbinder {
  protected T target;

  private View inviteCodeView;

  private View otherView;

  @UiThread
  public InviteCodeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Only a field binding with no listener, so the lookup and type check happen in a single
    // findRequiredViewAsType call.
    target.ce_invite_code = Utils.findRequiredViewAsType(source, R.id.ce_invite_code, "field 'ce_invite_code'", CleanableEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_invite_code, "field 'btn_invite_code' and method 'bindInviteCode'");
    target.btn_invite_code = Utils.castView(view, R.id.btn_invite_code, "field 'btn_invite_code'", Button.class);
    inviteCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.bindInviteCode();
      }
    });
    // This view is bound only for its click and is never stored in the activity.
    view = Utils.findRequiredView(source, R.id.btn_invite_other, "method 'goInvitePList'");
    otherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.goInvitePList();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Rejects a repeated unbind, because otherView and inviteCodeView are already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ce_invite_code = null;
    target.btn_invite_code = null;

    // Removing the listeners releases the anonymous classes, which captured target and would
    // otherwise keep the activity reachable from its views.
    inviteCodeView.setOnClickListener(null);
    inviteCodeView = null;
    otherView.setOnClickListener(null);
    otherView = null;

    this.target = null;
  }
}
