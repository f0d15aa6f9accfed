/*
 * Binds FindPwdActivity's six view fields and routes three buttons' clicks to its sendCode,
 * clickFindPwd and close methods. Two of the buttons are both fields and click targets, so each is
 * looked up once, cast for the field and given a listener. unbind clears the fields, detaches all
 * three listeners and drops the target.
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

public class FindPwdActivity_ViewBinding<T extends FindPwdActivity> implements Unbinder {
  protected T target;

  /**
   * These three references exist only so unbind can detach each listener later.
   */
  private View view2131296371;

  private View view2131296370;

  private View view2131296893;

  @UiThread
  public FindPwdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ce_findpwd_mobile = Utils.findRequiredViewAsType(source, R.id.ce_findpwd_mobile, "field 'ce_findpwd_mobile'", CleanableEditText.class);
    target.ce_findpwd_code = Utils.findRequiredViewAsType(source, R.id.ce_findpwd_code, "field 'ce_findpwd_code'", CleanableEditText.class);
    // The view is found once and then cast, so the same instance serves as both the field and the
    // click target; the text names both for the error if the id is missing.
    view = Utils.findRequiredView(source, R.id.btn_findpwd_send_code, "field 'btn_findpwd_send_code' and method 'sendCode'");
    target.btn_findpwd_send_code = Utils.castView(view, R.id.btn_findpwd_send_code, "field 'btn_findpwd_send_code'", Button.class);
    view2131296371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendCode();
      }
    });
    target.ce_findpwd = Utils.findRequiredViewAsType(source, R.id.ce_findpwd, "field 'ce_findpwd'", CleanableEditText.class);
    target.ce_findpwd2 = Utils.findRequiredViewAsType(source, R.id.ce_findpwd2, "field 'ce_findpwd2'", CleanableEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_findpwd, "field 'btn_findpwd' and method 'clickFindPwd'");
    target.btn_findpwd = Utils.castView(view, R.id.btn_findpwd, "field 'btn_findpwd'", Button.class);
    view2131296370 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFindPwd();
      }
    });
    // The close control has no field on the target; only its listener is bound.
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
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ce_findpwd_mobile = null;
    target.ce_findpwd_code = null;
    target.btn_findpwd_send_code = null;
    target.ce_findpwd = null;
    target.ce_findpwd2 = null;
    target.btn_findpwd = null;

    // Each listener captures target, so detaching them stops the views from keeping the released
    // activity reachable.
    view2131296371.setOnClickListener(null);
    view2131296371 = null;
    view2131296370.setOnClickListener(null);
    view2131296370 = null;
    view2131296893.setOnClickListener(null);
    view2131296893 = null;

    this.target = null;
  }
}
