/*
 * Binds SetPwdActivity's four annotated fields to views found in the source view, and wires the
 * two clickable views to clickNextSay and clickSetPwd through debouncing listeners. The clickable
 * views are kept in fields so that unbind can detach their listeners. unbind clears every target
 * field and listener, and then drops the target, so it works only once.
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

public class SetPwdActivity_ViewBinding<T extends SetPwdActivity> implements Unbinder {
  protected T target;

  /**
   * These fields hold the views that have listeners, so that unbind can remove those listeners
   * without looking the views up again.
   */
  private View view2131298428;

  private View view2131296405;

  @UiThread
  public SetPwdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the description string is
    // used in that error message.
    view = Utils.findRequiredView(source, R.id.tv_next_say, "field 'tv_next_say' and method 'clickNextSay'");
    target.tv_next_say = Utils.castView(view, R.id.tv_next_say, "field 'tv_next_say'", TextView.class);
    view2131298428 = view;
    // Butter Knife's debouncing listener ignores further clicks until the next main-thread
    // message, so a burst of taps calls clickNextSay only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNextSay();
      }
    });
    target.ce_findpwd = Utils.findRequiredViewAsType(source, R.id.ce_findpwd, "field 'ce_findpwd'", CleanableEditText.class);
    target.ce_findpwd2 = Utils.findRequiredViewAsType(source, R.id.ce_findpwd2, "field 'ce_findpwd2'", CleanableEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_setpwd, "field 'btn_setpwd' and method 'clickSetPwd'");
    target.btn_setpwd = Utils.castView(view, R.id.btn_setpwd, "field 'btn_setpwd'", Button.class);
    view2131296405 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSetPwd();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null after the first unbind, so a second call fails here instead of touching views
    // that have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tv_next_say = null;
    target.ce_findpwd = null;
    target.ce_findpwd2 = null;
    target.btn_setpwd = null;

    view2131298428.setOnClickListener(null);
    view2131298428 = null;
    view2131296405.setOnClickListener(null);
    view2131296405 = null;

    this.target = null;
  }
}
