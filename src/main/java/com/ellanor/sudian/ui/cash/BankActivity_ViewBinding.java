/*
 * Wires BankActivity to its layout. The constructor looks up each required view by id, stores it
 * in the activity's package-visible fields, and attaches debouncing click listeners that forward
 * to goBankNameSel and goCash. unbind reverses this by clearing the activity fields, detaching
 * both listeners and dropping target, so a second unbind throws IllegalStateException.
 */
package com.ellanor.sudian.ui.cash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.test.andlang.widget.editview.CleanableEditText;
import com.ellanor.sudian.R;

public class BankActivity_ViewBinding<T extends BankActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listener attached to the bank label.
   */
  private View bankNameSelView;

  private View commitView;

  @UiThread
  public BankActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.et_bank_name = Utils.findRequiredViewAsType(source, R.id.et_bank_name, "field 'et_bank_name'", CleanableEditText.class);
    target.et_bank_no = Utils.findRequiredViewAsType(source, R.id.et_bank_no, "field 'et_bank_no'", CleanableEditText.class);
    target.et_bank_brank = Utils.findRequiredViewAsType(source, R.id.et_bank_brank, "field 'et_bank_brank'", CleanableEditText.class);
    target.et_bank_phone = Utils.findRequiredViewAsType(source, R.id.et_bank_phone, "field 'et_bank_phone'", CleanableEditText.class);
    View view;
    // The bank label is both a bound field and a click source, so it is found once as a View and
    // then cast, letting one lookup serve both uses.
    view = Utils.findRequiredView(source, R.id.tv_bankname_value, "field 'tv_bankname_value' and method 'goBankNameSel'");
    target.tv_bankname_value = Utils.castView(view, R.id.tv_bankname_value, "field 'tv_bankname_value'", TextView.class);
    bankNameSelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBankNameSel();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'goCash'");
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goCash();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_bank_name = null;
    target.et_bank_no = null;
    target.et_bank_brank = null;
    target.et_bank_phone = null;
    target.tv_bankname_value = null;

    // Listeners are detached before the references are dropped; otherwise the views would keep the
    // anonymous listeners, which capture target.
    bankNameSelView.setOnClickListener(null);
    bankNameSelView = null;
    commitView.setOnClickListener(null);
    commitView = null;

    this.target = null;
  }
}
