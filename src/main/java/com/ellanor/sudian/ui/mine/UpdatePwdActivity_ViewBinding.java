/*
 * Connects UpdatePwdActivity's six annotated fields to views in source and sends taps on its two
 * buttons to sendCode and clickFindPwd through debounced listeners. Each button is found once and
 * serves both as the field value and as the click target. It is also kept in this object, so
 * unbind can remove its listener before clearing every field and target.
 */
package com.ellanor.sudian.ui.mine;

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

public class UpdatePwdActivity_ViewBinding<T extends UpdatePwdActivity> implements Unbinder {
  protected T target;

  private View view2131296371;

  private View view2131296413;

  @UiThread
  public UpdatePwdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ce_update_mobile = Utils.findRequiredViewAsType(source, R.id.ce_update_mobile, "field 'ce_update_mobile'", TextView.class);
    target.ce_findpwd_code = Utils.findRequiredViewAsType(source, R.id.ce_findpwd_code, "field 'ce_findpwd_code'", CleanableEditText.class);
    // The description names both the field and the method, so a missing id reports both uses.
    // castView then checks that the view found is a Button before it is stored.
    view = Utils.findRequiredView(source, R.id.btn_findpwd_send_code, "field 'btn_findpwd_send_code' and method 'sendCode'");
    target.btn_findpwd_send_code = Utils.castView(view, R.id.btn_findpwd_send_code, "field 'btn_findpwd_send_code'", Button.class);
    view2131296371 = view;
    // The listener calls the captured target directly and stays attached until unbind clears it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendCode();
      }
    });
    target.ce_findpwd = Utils.findRequiredViewAsType(source, R.id.ce_findpwd, "field 'ce_findpwd'", CleanableEditText.class);
    target.ce_findpwd2 = Utils.findRequiredViewAsType(source, R.id.ce_findpwd2, "field 'ce_findpwd2'", CleanableEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_updatepwd, "field 'btn_updatepwd' and method 'clickFindPwd'");
    target.btn_updatepwd = Utils.castView(view, R.id.btn_updatepwd, "field 'btn_updatepwd'", Button.class);
    view2131296413 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFindPwd();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ce_update_mobile = null;
    target.ce_findpwd_code = null;
    target.btn_findpwd_send_code = null;
    target.ce_findpwd = null;
    target.ce_findpwd2 = null;
    target.btn_updatepwd = null;

    // Listeners are cleared before their references go. A second unbind throws at the null check
    // above instead of failing here.
    view2131296371.setOnClickListener(null);
    view2131296371 = null;
    view2131296413.setOnClickListener(null);
    view2131296413 = null;

    // Nulling target last lets the check at the top detect any repeated call.
    this.target = null;
  }
}
