/*
 * Wires twenty-six view fields of an activity and ten tap handlers to views found under one source
 * view, then tears them down in unbind. Each id is resolved once. A view that is both a field and
 * a tap target is found with findRequiredView, cast to the field type and also kept in a private
 * view field. A view that only takes taps lives solely in its private field. unbind must follow
 * construction, on the UI thread, and runs once.
 */
package com.ellanor.sudian.ui.orderefund;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;
import com.ellanor.sudian.ui.widget.MyListView;

public class RefundDetail2Activity_ViewBinding<T extends RefundDetail2Activity> implements Unbinder {
  protected T target;

  /**
   * Each of these ten private views exists so unbind can detach its listener; five are also target
   * fields, and five are held nowhere else.
   */
  private View view2131297061;

  private View view2131297348;

  private View view2131297497;

  private View view2131297259;

  private View view2131298480;

  private View view2131297283;

  private View view2131298407;

  private View view2131296976;

  private View view2131298118;

  private View view2131296983;

  @UiThread
  public RefundDetail2Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.lang_iv_right = Utils.findRequiredViewAsType(source, R.id.lang_iv_right, "field 'lang_iv_right'", ImageView.class);
    // One lookup serves both roles: findRequiredView throws if the id is missing, and castView
    // throws if the view is not a TextView. The quoted text names both the field and
    // clickCancelAndReApply so a failure message points at either.
    view = Utils.findRequiredView(source, R.id.lang_tv_right, "field 'lang_tv_right' and method 'clickCancelAndReApply'");
    target.lang_tv_right = Utils.castView(view, R.id.lang_tv_right, "field 'lang_tv_right'", TextView.class);
    view2131297061 = view;
    // Taps arriving before the main thread re-enables clicks are dropped, so a double tap runs
    // clickCancelAndReApply once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCancelAndReApply();
      }
    });
    target.lv_refundlist = Utils.findRequiredViewAsType(source, R.id.lv_refundlist, "field 'lv_refundlist'", MyListView.class);
    target.tv_jindu_tip = Utils.findRequiredViewAsType(source, R.id.tv_jindu_tip, "field 'tv_jindu_tip'", TextView.class);
    target.iv_jindu_tip = Utils.findRequiredViewAsType(source, R.id.iv_jindu_tip, "field 'iv_jindu_tip'", ImageView.class);
    target.ll_refund_close = Utils.findRequiredViewAsType(source, R.id.ll_refund_close, "field 'll_refund_close'", LinearLayout.class);
    target.tv_refund_close = Utils.findRequiredViewAsType(source, R.id.tv_refund_close, "field 'tv_refund_close'", TextView.class);
    target.ll_refund_modify = Utils.findRequiredViewAsType(source, R.id.ll_refund_modify, "field 'll_refund_modify'", LinearLayout.class);
    target.tv_refund_modify = Utils.findRequiredViewAsType(source, R.id.tv_refund_modify, "field 'tv_refund_modify'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_refund_posting, "field 'll_refund_posting' and method 'clickPostGood'");
    target.ll_refund_posting = Utils.castView(view, R.id.ll_refund_posting, "field 'll_refund_posting'", LinearLayout.class);
    view2131298480 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPostGood();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_refund_posted, "field 'll_refund_posted' and method 'clickRefundPosted'");
    target.ll_refund_posted = Utils.castView(view, R.id.ll_refund_posted, "field 'll_refund_posted'", LinearLayout.class);
    view2131297348 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRefundPosted();
      }
    });
    target.ll_refund_price = Utils.findRequiredViewAsType(source, R.id.ll_refund_price, "field 'll_refund_price'", LinearLayout.class);
    target.ll_refund_good = Utils.findRequiredViewAsType(source, R.id.ll_refund_good, "field 'll_refund_good'", LinearLayout.class);
    // The raw view is cast to AdapterView below to reach setOnItemClickListener, which plain View
    // lacks; this needs lv_refundgood to be an AdapterView at run time, or the cast throws
    // ClassCastException.
    view = Utils.findRequiredView(source, R.id.lv_refundgood, "field 'lv_refundgood' and method 'clickItem'");
    target.lv_refundgood = Utils.castView(view, R.id.lv_refundgood, "field 'lv_refundgood'", MyListView.class);
    view2131297497 = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      // Item taps are not debounced, unlike the other handlers, and only the position reaches
      // clickItem: tapping the third row passes 2, and the row id p3 is discarded.
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.clickItem(p2);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jindu_tip, "field 'll_jindu_tip' and method 'clickJinduTip'");
    target.ll_jindu_tip = Utils.castView(view, R.id.ll_jindu_tip, "field 'll_jindu_tip'", LinearLayout.class);
    view2131297259 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickJinduTip();
      }
    });
    // From here to llReturnMoneyRefundPrice the views are display-only fields with no listener, so
    // unbind needs no private copy of them.
    target.tv_refund_status = Utils.findRequiredViewAsType(source, R.id.tv_refund_status, "field 'tv_refund_status'", TextView.class);
    target.tv_posting_name = Utils.findRequiredViewAsType(source, R.id.tv_posting_name, "field 'tv_posting_name'", TextView.class);
    target.tv_posting_phone = Utils.findRequiredViewAsType(source, R.id.tv_posting_phone, "field 'tv_posting_phone'", TextView.class);
    target.tv_posting_addr = Utils.findRequiredViewAsType(source, R.id.tv_posting_addr, "field 'tv_posting_addr'", TextView.class);
    target.tv_post_time = Utils.findRequiredViewAsType(source, R.id.tv_post_time, "field 'tv_post_time'", TextView.class);
    target.tv_refund_posted = Utils.findRequiredViewAsType(source, R.id.tv_refund_posted, "field 'tv_refund_posted'", TextView.class);
    target.tv_refund_price = Utils.findRequiredViewAsType(source, R.id.tv_refund_price, "field 'tv_refund_price'", TextView.class);
    target.tv_refund_id = Utils.findRequiredViewAsType(source, R.id.tv_refund_id, "field 'tv_refund_id'", TextView.class);
    target.tv_order_create = Utils.findRequiredViewAsType(source, R.id.tv_order_create, "field 'tv_order_create'", TextView.class);
    target.tvReturnMoneyRefundPrice = Utils.findRequiredViewAsType(source, R.id.tv_return_money_refund_price, "field 'tvReturnMoneyRefundPrice'", TextView.class);
    target.llReturnMoneyRefundPrice = Utils.findRequiredViewAsType(source, R.id.ll_return_money_refund_price, "field 'llReturnMoneyRefundPrice'", LinearLayout.class);
    // The remaining views take only a tap and have no target field, so their private view fields
    // are the only references unbind can use.
    view = Utils.findRequiredView(source, R.id.ll_lxkf, "method 'clickKF'");
    view2131297283 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickKF();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_modify, "method 'clickModify'");
    view2131298407 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickModify();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_refund_price_tip, "method 'clickRefundPriceTip'");
    view2131296976 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRefundPriceTip();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy_refundid, "method 'clickCopyRefundId'");
    view2131298118 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCopyRefundId();
      }
    });
    // onViewClicked takes no argument, so the handler cannot tell which view was tapped; only
    // iv_return_money_refund_price_tip is wired to it.
    view = Utils.findRequiredView(source, R.id.iv_return_money_refund_price_tip, "method 'onViewClicked'");
    view2131296983 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throwing before any change means a second unbind leaves state untouched and fails clearly,
    // not with a NullPointerException on the nulled private views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After these assignments the activity holds no references to its views, and later use of
    // these fields fails with a NullPointerException instead of touching a stale view.
    target.lang_iv_right = null;
    target.lang_tv_right = null;
    target.lv_refundlist = null;
    target.tv_jindu_tip = null;
    target.iv_jindu_tip = null;
    target.ll_refund_close = null;
    target.tv_refund_close = null;
    target.ll_refund_modify = null;
    target.tv_refund_modify = null;
    target.ll_refund_posting = null;
    target.ll_refund_posted = null;
    target.ll_refund_price = null;
    target.ll_refund_good = null;
    target.lv_refundgood = null;
    target.ll_jindu_tip = null;
    target.tv_refund_status = null;
    target.tv_posting_name = null;
    target.tv_posting_phone = null;
    target.tv_posting_addr = null;
    target.tv_post_time = null;
    target.tv_refund_posted = null;
    target.tv_refund_price = null;
    target.tv_refund_id = null;
    target.tv_order_create = null;
    target.tvReturnMoneyRefundPrice = null;
    target.llReturnMoneyRefundPrice = null;

    // The listeners are cleared in a different order from binding, but each of the ten is cleared
    // once. The list view is cleared through setOnItemClickListener(null) with the same
    // AdapterView cast. Each anonymous listener captures the final target, so a view outliving the
    // activity would otherwise keep it reachable.
    view2131297061.setOnClickListener(null);
    view2131297061 = null;
    view2131297348.setOnClickListener(null);
    view2131297348 = null;
    ((AdapterView<?>) view2131297497).setOnItemClickListener(null);
    view2131297497 = null;
    view2131297259.setOnClickListener(null);
    view2131297259 = null;
    view2131298480.setOnClickListener(null);
    view2131298480 = null;
    view2131297283.setOnClickListener(null);
    view2131297283 = null;
    view2131298407.setOnClickListener(null);
    view2131298407 = null;
    view2131296976.setOnClickListener(null);
    view2131296976 = null;
    view2131298118.setOnClickListener(null);
    view2131298118 = null;
    view2131296983.setOnClickListener(null);
    view2131296983 = null;

    // Clearing target last is what marks the binding as spent for the check at the top of unbind.
    this.target = null;
  }
}
