/*
 * Binds a LoginSalfActivity to its layout. The constructor fills the activity's six view fields
 * and attaches debounced click listeners that call sendVoidCode, sendCode, clickSure and close.
 * unbind clears those fields, removes the four listeners and nulls the target, so a second unbind
 * throws IllegalStateException.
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

public class LoginSalfActivity_ViewBinding<T extends LoginSalfActivity> implements Unbinder {
  protected T target;

  /**
   * These fields are kept so unbind can detach the listeners. The close button has no field in the
   * activity, so its reference here is the only one.
   */
  private View view2131298738;

  private View view2131296397;

  private View view2131296387;

  private View view2131296893;

  /**
   * Each lookup is required: if an id is absent or has another class, it throws and the quoted
   * text names the field or method that needed it.
   */
  @UiThread
  public LoginSalfActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tv_safe_phonetip = Utils.findRequiredViewAsType(source, R.id.tv_safe_phonetip, "field 'tv_safe_phonetip'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_yycode, "field 'tv_yycode' and method 'sendVoidCode'");
    target.tv_yycode = Utils.castView(view, R.id.tv_yycode, "field 'tv_yycode'", TextView.class);
    view2131298738 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendVoidCode();
      }
    });
    target.view_right_line = Utils.findRequiredView(source, R.id.view_right_line, "field 'view_right_line'");
    view = Utils.findRequiredView(source, R.id.btn_register_send_code, "field 'btn_register_send_code' and method 'sendCode'");
    target.btn_register_send_code = Utils.castView(view, R.id.btn_register_send_code, "field 'btn_register_send_code'", Button.class);
    view2131296397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendCode();
      }
    });
    target.ce_login_code = Utils.findRequiredViewAsType(source, R.id.ce_login_code, "field 'ce_login_code'", CleanableEditText.class);
    // Here btn_login routes to clickSure, which starts the fetch-key-then-login sequence.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btn_login' and method 'clickSure'");
    target.btn_login = Utils.castView(view, R.id.btn_login, "field 'btn_login'", Button.class);
    view2131296387 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSure();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_close, "method 'close'");
    view2131296893 = view;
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
    // A second call fails here because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_safe_phonetip = null;
    target.tv_yycode = null;
    target.view_right_line = null;
    target.btn_register_send_code = null;
    target.ce_login_code = null;
    target.btn_login = null;

    // Detaching matters because each listener holds the activity through the final target
    // parameter.
    view2131298738.setOnClickListener(null);
    view2131298738 = null;
    view2131296397.setOnClickListener(null);
    view2131296397 = null;
    view2131296387.setOnClickListener(null);
    view2131296387 = null;
    view2131296893.setOnClickListener(null);
    view2131296893 = null;

    this.target = null;
  }
}
