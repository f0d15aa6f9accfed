/*
 * Connects BindPhoneActivity's annotated fields and click methods to real views. The constructor
 * looks up each required view in source, casts it to the field's type and assigns it. It also
 * attaches DebouncingOnClickListener instances that call sendVoidCode, sendCode, goBindPhone and
 * close. The clickable views are kept in private fields so unbind can detach their listeners.
 * unbind then nulls every target field and listener and finally clears target.
 */
package com.ellanor.sudian.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.test.andlang.widget.editview.CleanableEditText;
import com.ellanor.sudian.R;

/**
 * The generic bound lets the same binder serve subclasses of the activity.
 */
public class BindPhoneActivity_ViewBinding<T extends BindPhoneActivity> implements Unbinder {
  protected T target;

  private View tvYycodeView;

  private View btnRegisterSendCodeView;

  private View btnBindphoneView;

  private View ivLoginCloseView;

  @UiThread
  public BindPhoneActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is absent from source. The same
    // view is then cast for the field and kept for its listener.
    view = Utils.findRequiredView(source, R.id.tv_yycode, "field 'tv_yycode' and method 'sendVoidCode'");
    target.tv_yycode = Utils.castView(view, R.id.tv_yycode, "field 'tv_yycode'", TextView.class);
    tvYycodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendVoidCode();
      }
    });
    // No cast is needed here because the field is a plain View.
    target.view_right_line = Utils.findRequiredView(source, R.id.view_right_line, "field 'view_right_line'");
    target.ce_bind_mobile = Utils.findRequiredViewAsType(source, R.id.ce_bind_mobile, "field 'ce_bind_mobile'", CleanableEditText.class);
    target.ce_bind_code = Utils.findRequiredViewAsType(source, R.id.ce_bind_code, "field 'ce_bind_code'", CleanableEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_register_send_code, "field 'btn_register_send_code' and method 'sendCode'");
    target.btn_register_send_code = Utils.castView(view, R.id.btn_register_send_code, "field 'btn_register_send_code'", Button.class);
    btnRegisterSendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bindphone, "field 'btn_bindphone' and method 'goBindPhone'");
    target.btn_bindphone = Utils.castView(view, R.id.btn_bindphone, "field 'btn_bindphone'", Button.class);
    btnBindphoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBindPhone();
      }
    });
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    // This view has only a click method and no field, so it is stored solely for unbinding.
    view = Utils.findRequiredView(source, R.id.iv_login_close, "method 'close'");
    ivLoginCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call reaches this check after target was nulled and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_yycode = null;
    target.view_right_line = null;
    target.ce_bind_mobile = null;
    target.ce_bind_code = null;
    target.btn_register_send_code = null;
    target.btn_bindphone = null;
    target.tv_tip = null;

    tvYycodeView.setOnClickListener(null);
    tvYycodeView = null;
    btnRegisterSendCodeView.setOnClickListener(null);
    btnRegisterSendCodeView = null;
    btnBindphoneView.setOnClickListener(null);
    btnBindphoneView = null;
    ivLoginCloseView.setOnClickListener(null);
    ivLoginCloseView = null;

    // Clearing target last is what makes any later unbind call fail at the check above.
    this.target = null;
  }
}
