/*
 * Connects a WanzhuAuthDialog to its layout. The constructor writes the avatar, nickname and
 * invite-code views into the target's fields and sends taps on the cancel and OK buttons to
 * onViewClicked, which tells them apart by id. unbind clears all of this and may run only once.
 */
package com.ellanor.sudian.ui.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;
import com.ellanor.sudian.ui.widget.CircleImageView;

public class WanzhuAuthDialog_ViewBinding<T extends WanzhuAuthDialog> implements Unbinder {
  protected T target;

  /**
   * The two buttons get no fields on the target; these references exist only so that unbind can
   * detach their listeners.
   */
  private View view2131296503;

  private View view2131296505;

  @UiThread
  public WanzhuAuthDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.tvInvateCode = Utils.findRequiredViewAsType(source, R.id.tv_invate_code, "field 'tvInvateCode'", TextView.class);
    // The lookup still fails if the id is absent, even though only a listener is attached here.
    view = Utils.findRequiredView(source, R.id.dialog_cancel_btn, "method 'onViewClicked'");
    view2131296503 = view;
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
    // A second unbind throws, since target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.civHead = null;
    target.tvNickName = null;
    target.tvInvateCode = null;

    view2131296503.setOnClickListener(null);
    view2131296503 = null;
    view2131296505.setOnClickListener(null);
    view2131296505 = null;

    this.target = null;
  }
}
