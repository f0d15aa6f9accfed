/*
 * Connects the cash detail screen's fields to views in its layout with Butter Knife, and sends
 * taps on the contact button to the activity's goLXKF method. The constructor looks up each view
 * by id in the source view and stores it on the target. unbind later clears those fields, detaches
 * the click listener and forgets the target, so the constructor must run first and unbind may run
 * only once.
 */
package com.ellanor.sudian.ui.cash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;

public class CashDetailActivity_ViewBinding<T extends CashDetailActivity> implements Unbinder {
  /**
   * Held until unbind, where a null value marks the bindings as already cleared.
   */
  protected T target;

  /**
   * Kept apart from the target's field so that unbind can still remove the listener after it has
   * nulled btn_lxkf.
   */
  private View btnLxkfView;

  @UiThread
  public CashDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tv_cash_money = Utils.findRequiredViewAsType(source, R.id.tv_cash_money, "field 'tv_cash_money'", TextView.class);
    target.tv_cash_kou = Utils.findRequiredViewAsType(source, R.id.tv_cash_kou, "field 'tv_cash_kou'", TextView.class);
    target.tv_cash_state = Utils.findRequiredViewAsType(source, R.id.tv_cash_state, "field 'tv_cash_state'", TextView.class);
    target.tv_cash_time = Utils.findRequiredViewAsType(source, R.id.tv_cash_time, "field 'tv_cash_time'", TextView.class);
    target.tv_cash_whree = Utils.findRequiredViewAsType(source, R.id.tv_cash_whree, "field 'tv_cash_whree'", TextView.class);
    target.rl_cash_reason = Utils.findRequiredViewAsType(source, R.id.rl_cash_reason, "field 'rl_cash_reason'", RelativeLayout.class);
    target.tv_cash_reason = Utils.findRequiredViewAsType(source, R.id.tv_cash_reason, "field 'tv_cash_reason'", TextView.class);
    target.rl_service_fee = Utils.findRequiredViewAsType(source, R.id.rl_service_fee, "field 'rl_service_fee'", RelativeLayout.class);
    target.tv_service_fee = Utils.findRequiredViewAsType(source, R.id.tv_service_fee, "field 'tv_service_fee'", TextView.class);
    View view;
    // Looked up untyped first because this one view both fills a field and carries a click
    // handler. A missing id fails with an exception whose description names the field and the
    // method.
    view = Utils.findRequiredView(source, R.id.btn_lxkf, "field 'btn_lxkf' and method 'goLXKF'");
    target.btn_lxkf = Utils.castView(view, R.id.btn_lxkf, "field 'btn_lxkf'", Button.class);
    btnLxkfView = view;
    // The debouncing listener drops further clicks posted before the first one is handled, so a
    // quick double tap does not call goLXKF twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goLXKF();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_cash_money = null;
    target.tv_cash_kou = null;
    target.tv_cash_state = null;
    target.tv_cash_time = null;
    target.tv_cash_whree = null;
    target.rl_cash_reason = null;
    target.tv_cash_reason = null;
    target.rl_service_fee = null;
    target.tv_service_fee = null;
    target.btn_lxkf = null;

    btnLxkfView.setOnClickListener(null);
    btnLxkfView = null;

    this.target = null;
  }
}
