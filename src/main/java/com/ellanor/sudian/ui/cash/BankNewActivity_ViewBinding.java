/*
 * Connects BankNewActivity to its layout. The constructor finds each required view by id, stores
 * it in the activity's fields, and hooks a debouncing click listener on the submit button that
 * calls submitBank. unbind clears those fields, detaches the listener and drops target, so calling
 * it twice throws IllegalStateException.
 */
package com.ellanor.sudian.ui.cash;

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

public class BankNewActivity_ViewBinding<T extends BankNewActivity> implements Unbinder {
  protected T target;

  /**
   * Held so unbind can still detach the submit listener after the activity's button field has been
   * nulled.
   */
  private View submitView;

  @UiThread
  public BankNewActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.et_bank_cardno = Utils.findRequiredViewAsType(source, R.id.et_bank_cardno, "field 'et_bank_cardno'", CleanableEditText.class);
    target.et_real_name = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'et_real_name'", CleanableEditText.class);
    target.et_idcard = Utils.findRequiredViewAsType(source, R.id.et_idcard, "field 'et_idcard'", CleanableEditText.class);
    target.tv_bottom_tip = Utils.findRequiredViewAsType(source, R.id.tv_bottom_tip, "field 'tv_bottom_tip'", TextView.class);
    View view;
    // The submit button is looked up once and used both as the btn_bank_submit field and as the
    // click source.
    view = Utils.findRequiredView(source, R.id.btn_bank_submit, "field 'btn_bank_submit' and method 'submitBank'");
    target.btn_bank_submit = Utils.castView(view, R.id.btn_bank_submit, "field 'btn_bank_submit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitBank();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_bank_cardno = null;
    target.et_real_name = null;
    target.et_idcard = null;
    target.tv_bottom_tip = null;
    target.btn_bank_submit = null;

    submitView.setOnClickListener(null);
    submitView = null;

    this.target = null;
  }
}
