/*
 * Connects CashActivity's view fields and click handlers to the inflated layout. The constructor
 * looks up each view by id and casts it to the field's type. It then attaches debouncing click
 * listeners that call goCommit and goAllCash, keeping both clickable views so unbind can detach
 * them. unbind clears every field and listener and may run only once: a second call finds target
 * null and throws.
 */
package com.ellanor.sudian.ui.cash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.test.andlang.widget.editview.CleanableEditText;
import com.ellanor.sudian.R;
import com.ellanor.sudian.ui.widget.swipe.SwipeListView;

public class CashActivity_ViewBinding<T extends CashActivity> implements Unbinder {
  protected T target;

  private View view2131298102;

  private View view2131298080;

  @UiThread
  public CashActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when a view is missing or has another type, and the quoted
    // field name appears in its message.
    target.lv_cashtype = Utils.findRequiredViewAsType(source, R.id.lv_cashtype, "field 'lv_cashtype'", SwipeListView.class);
    target.tv_cash_tip = Utils.findRequiredViewAsType(source, R.id.tv_cash_tip, "field 'tv_cash_tip'", TextView.class);
    target.et_unionash_cash = Utils.findRequiredViewAsType(source, R.id.et_unionash_cash, "field 'et_unionash_cash'", CleanableEditText.class);
    target.tv_cashtip_bottom = Utils.findRequiredViewAsType(source, R.id.tv_cashtip_bottom, "field 'tv_cashtip_bottom'", TextView.class);
    target.ll_cash_tip = Utils.findRequiredViewAsType(source, R.id.ll_cash_tip, "field 'll_cash_tip'", LinearLayout.class);
    target.tv_cash_overtip = Utils.findRequiredViewAsType(source, R.id.tv_cash_overtip, "field 'tv_cash_overtip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'goCommit'");
    view2131298102 = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous click's frame has
    // passed, so a quick double tap calls goCommit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goCommit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cash_all, "method 'goAllCash'");
    view2131298080 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goAllCash();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target into a local first lets the null check detect a repeated unbind.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lv_cashtype = null;
    target.tv_cash_tip = null;
    target.et_unionash_cash = null;
    target.tv_cashtip_bottom = null;
    target.ll_cash_tip = null;
    target.tv_cash_overtip = null;

    view2131298102.setOnClickListener(null);
    view2131298102 = null;
    view2131298080.setOnClickListener(null);
    view2131298080 = null;

    // Clearing target last marks the binding as released for the check above.
    this.target = null;
  }
}
