/*
 * Connects a PayResultActivity's view fields and click handlers to the views found in a source
 * view, and undoes that in unbind. The constructor looks up each required id, casts the view to
 * TextView or LinearLayout and assigns it to the target. It also keeps the three clickable views
 * and attaches debouncing listeners to them that call onViewClicked, goOrder and bugAgain. unbind
 * is meant to follow the constructor once: it nulls the target's fields, detaches the listeners
 * and clears the target, so a second call throws.
 */
package com.ellanor.sudian.ui.settlement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;

public class PayResultActivity_ViewBinding<T extends PayResultActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can remove this view's click listener later.
   */
  private View view2131296401;

  private View view2131296389;

  private View view2131296357;

  @UiThread
  public PayResultActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTradeInfo = Utils.findRequiredViewAsType(source, R.id.tv_trade_info, "field 'tvTradeInfo'", TextView.class);
    target.tvReturnMoney = Utils.findRequiredViewAsType(source, R.id.tv_return_money, "field 'tvReturnMoney'", TextView.class);
    target.tvShareText = Utils.findRequiredViewAsType(source, R.id.tv_share_text, "field 'tvShareText'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llHasReturn = Utils.findRequiredViewAsType(source, R.id.ll_has_return, "field 'llHasReturn'", LinearLayout.class);
    target.tvNoReturnCash = Utils.findRequiredViewAsType(source, R.id.tv_no_return_cash, "field 'tvNoReturnCash'", TextView.class);
    // One lookup serves as both the btnReturnCashShare field and the click source; if the id is
    // missing, findRequiredView fails with a message naming the field and the method.
    view = Utils.findRequiredView(source, R.id.btn_return_cash_share, "field 'btnReturnCashShare' and method 'onViewClicked'");
    target.btnReturnCashShare = Utils.castView(view, R.id.btn_return_cash_share, "field 'btnReturnCashShare'", TextView.class);
    view2131296401 = view;
    // DebouncingOnClickListener ignores clicks that come before it re-enables, so a quick double
    // tap on the share button calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_look_order, "method 'goOrder'");
    view2131296389 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goOrder();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_buy_again, "method 'bugAgain'");
    view2131296357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bugAgain();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of the first unbind, so this check turns any second call
    // into an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTradeInfo = null;
    target.tvReturnMoney = null;
    target.tvShareText = null;
    target.tvTime = null;
    target.llHasReturn = null;
    target.tvNoReturnCash = null;
    target.btnReturnCashShare = null;

    // The anonymous listeners capture target, so they are detached before the references are
    // dropped; otherwise the views would still hold the activity.
    view2131296401.setOnClickListener(null);
    view2131296401 = null;
    view2131296389.setOnClickListener(null);
    view2131296389 = null;
    view2131296357.setOnClickListener(null);
    view2131296357 = null;

    this.target = null;
  }
}
