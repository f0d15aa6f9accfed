/*
 * Fills the eight @BindView fields of a LoginTipDialog from its layout. Clicks on btn_ok,
 * tv_go_new_gift and iv_close go to onViewClicked with the clicked view, so that method can switch
 * on its id. unbind nulls the fields, removes the three listeners and marks the binding as
 * cleared; a second call throws IllegalStateException.
 */
package com.ellanor.sudian.ui.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;

public class LoginTipDialog_ViewBinding<T extends LoginTipDialog> implements Unbinder {
  protected T target;

  private View view2131296392;

  private View view2131298190;

  private View view2131296774;

  @UiThread
  public LoginTipDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has a different type, so the
    // layout and the fields must match.
    target.tvAmount2 = Utils.findRequiredViewAsType(source, R.id.tv_amount2, "field 'tvAmount2'", TextView.class);
    target.tvBindTip = Utils.findRequiredViewAsType(source, R.id.tv_bind_tip, "field 'tvBindTip'", TextView.class);
    target.llBind = Utils.findRequiredViewAsType(source, R.id.ll_bind, "field 'llBind'", LinearLayout.class);
    // Each clickable view is found once and used twice: cast into its typed field, and kept as a
    // plain View that gets the listener.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", TextView.class);
    view2131296392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_new_gift, "field 'tvGoNewGift' and method 'onViewClicked'");
    target.tvGoNewGift = Utils.castView(view, R.id.tv_go_new_gift, "field 'tvGoNewGift'", TextView.class);
    view2131298190 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    view2131296774 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl_content = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rl_content'", RelativeLayout.class);
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Once these are null, initView and onViewClicked must not run again on this dialog.
    target.tvAmount2 = null;
    target.tvBindTip = null;
    target.llBind = null;
    target.btnOk = null;
    target.tvGoNewGift = null;
    target.ivClose = null;
    target.rl_content = null;
    target.iv_bg = null;

    // Removing the listeners drops the references to target that they captured.
    view2131296392.setOnClickListener(null);
    view2131296392 = null;
    view2131298190.setOnClickListener(null);
    view2131298190 = null;
    view2131296774.setOnClickListener(null);
    view2131296774 = null;

    this.target = null;
  }
}
