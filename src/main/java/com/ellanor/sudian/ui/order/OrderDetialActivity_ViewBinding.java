/*
 * Connects an order-detail screen to its inflated layout. The constructor looks up each required
 * view under source and stores most of them in the target's fields. It also routes clicks on
 * eleven of those views to the single target.onViewClicked(View) handler, and keeps each clickable
 * view in this object's own fields so unbind() can detach its listener later. Construction runs on
 * the UI thread once the layout exists; unbind() then clears everything and may be called only
 * once.
 */
package com.ellanor.sudian.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;

public class OrderDetialActivity_ViewBinding<T extends OrderDetialActivity> implements Unbinder {
  /**
   * Screen whose fields are filled in; unbind() sets it to null, and that is how a second unbind()
   * is detected.
   */
  protected T target;

  /**
   * Each *View field holds a view that was given a click listener, kept only so unbind() can
   * remove that listener; views bound without a listener (the list and the two LinearLayouts) get
   * no such field.
   */
  private View btOrderCancelView;

  private View btOrderDelView;

  private View btOrderRefundView;

  private View btOrderCkwlView;

  private View btOrderQrshView;

  private View btOrderDdwjView;

  private View btOrderPayAgainView;

  private View btOrderPayView;

  private View tvMoreView;

  private View btOrderGroupShareView;

  private View llOrderServiceView;

  @UiThread
  public OrderDetialActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for every clickable view: fetched once as a plain View, then cast into the target
    // field, remembered here, and given a listener.
    View view;
    // A required lookup: if no view with this id exists under source, Butter Knife throws, and the
    // quoted text names the field in the error message.
    target.lvOrderDetial = Utils.findRequiredViewAsType(source, R.id.lv_order_detial, "field 'lvOrderDetial'", ListView.class);
    view = Utils.findRequiredView(source, R.id.bt_order_cancel, "field 'btOrderCancel' and method 'onViewClicked'");
    target.btOrderCancel = Utils.castView(view, R.id.bt_order_cancel, "field 'btOrderCancel'", TextView.class);
    btOrderCancelView = view;
    // A DebouncingOnClickListener drops a click that arrives right after another debounced click,
    // so a fast double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this constructor calls this same handler, so onViewClicked must branch
        // on the clicked view's id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_order_del, "field 'btOrderDel' and method 'onViewClicked'");
    target.btOrderDel = Utils.castView(view, R.id.bt_order_del, "field 'btOrderDel'", TextView.class);
    btOrderDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_order_refund, "field 'btOrderRefund' and method 'onViewClicked'");
    target.btOrderRefund = Utils.castView(view, R.id.bt_order_refund, "field 'btOrderRefund'", TextView.class);
    btOrderRefundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_order_ckwl, "field 'btOrderCkwl' and method 'onViewClicked'");
    target.btOrderCkwl = Utils.castView(view, R.id.bt_order_ckwl, "field 'btOrderCkwl'", TextView.class);
    btOrderCkwlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_order_qrsh, "field 'btOrderQrsh' and method 'onViewClicked'");
    target.btOrderQrsh = Utils.castView(view, R.id.bt_order_qrsh, "field 'btOrderQrsh'", TextView.class);
    btOrderQrshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_order_ddwj, "field 'bt_order_ddwj' and method 'onViewClicked'");
    target.bt_order_ddwj = Utils.castView(view, R.id.bt_order_ddwj, "field 'bt_order_ddwj'", TextView.class);
    btOrderDdwjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_order_pay_again, "field 'btOrderPayAgain' and method 'onViewClicked'");
    target.btOrderPayAgain = Utils.castView(view, R.id.bt_order_pay_again, "field 'btOrderPayAgain'", TextView.class);
    btOrderPayAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_order_pay, "field 'btOrderPay' and method 'onViewClicked'");
    target.btOrderPay = Utils.castView(view, R.id.bt_order_pay, "field 'btOrderPay'", TextView.class);
    btOrderPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // llRight is only stored, with no listener, so it has no *View field and unbind() only nulls
    // it.
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onViewClicked'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    tvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Like llRight, llGiftRefundTip is only stored and gets no listener.
    target.llGiftRefundTip = Utils.findRequiredViewAsType(source, R.id.ll_gift_refund_tip, "field 'llGiftRefundTip'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_order_group_share, "field 'bt_order_group_share' and method 'onViewClicked'");
    target.bt_order_group_share = Utils.castView(view, R.id.bt_order_group_share, "field 'bt_order_group_share'", TextView.class);
    btOrderGroupShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ll_order_service is wired for clicks only: no target field receives it, so unbind() detaches
    // its listener but clears no field for it.
    view = Utils.findRequiredView(source, R.id.ll_order_service, "method 'onViewClicked'");
    llOrderServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and fails here, before it could reach the *View
    // fields that were nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the screen's fields means the screen no longer holds these views after unbinding.
    target.lvOrderDetial = null;
    target.btOrderCancel = null;
    target.btOrderDel = null;
    target.btOrderRefund = null;
    target.btOrderCkwl = null;
    target.btOrderQrsh = null;
    target.bt_order_ddwj = null;
    target.btOrderPayAgain = null;
    target.btOrderPay = null;
    target.llRight = null;
    target.tvMore = null;
    target.llGiftRefundTip = null;
    target.bt_order_group_share = null;

    // Each anonymous listener captures target, so detaching them keeps the views from holding the
    // screen; the field is then nulled so this object drops the view too.
    btOrderCancelView.setOnClickListener(null);
    btOrderCancelView = null;
    btOrderDelView.setOnClickListener(null);
    btOrderDelView = null;
    btOrderRefundView.setOnClickListener(null);
    btOrderRefundView = null;
    btOrderCkwlView.setOnClickListener(null);
    btOrderCkwlView = null;
    btOrderQrshView.setOnClickListener(null);
    btOrderQrshView = null;
    btOrderDdwjView.setOnClickListener(null);
    btOrderDdwjView = null;
    btOrderPayAgainView.setOnClickListener(null);
    btOrderPayAgainView = null;
    btOrderPayView.setOnClickListener(null);
    btOrderPayView = null;
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
    btOrderGroupShareView.setOnClickListener(null);
    btOrderGroupShareView = null;
    llOrderServiceView.setOnClickListener(null);
    llOrderServiceView = null;

    // Cleared last; this is the value the check at the top reads on any later call.
    this.target = null;
  }
}
