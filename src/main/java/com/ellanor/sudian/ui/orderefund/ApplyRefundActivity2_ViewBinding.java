/*
 * Binds an ApplyRefundActivity2 to its layout by finding each required view under source, casting
 * it to the declared widget type and storing it in the matching field of target. Six views also
 * get debouncing click listeners that forward to target's onViewClicked overloads. Those views are
 * kept in private fields, since two of them are not stored on target at all. unbind must follow
 * construction exactly once: it nulls every target field, detaches all six listeners and clears
 * target, and a repeat call throws IllegalStateException.
 */
package com.ellanor.sudian.ui.orderefund;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;
import com.ellanor.sudian.ui.widget.MultilineEditText;

public class ApplyRefundActivity2_ViewBinding<T extends ApplyRefundActivity2> implements Unbinder {
  protected T target;

  private View view2131297422;

  private View view2131296944;

  private View view2131296965;

  private View view2131296976;

  private View view2131296983;

  private View view2131298639;

  /**
   * This must run on the main thread. If a listed id is missing from source, or an AsType lookup
   * finds a view of another class, Utils throws with the quoted field description in its message,
   * and the fields assigned before that point stay set on target.
   */
  @UiThread
  public ApplyRefundActivity2_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivGoodsImage = Utils.findRequiredViewAsType(source, R.id.iv_goods_image, "field 'ivGoodsImage'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvOrderitemitemNum = Utils.findRequiredViewAsType(source, R.id.tv_orderitemitem_num, "field 'tvOrderitemitemNum'", TextView.class);
    target.tvOrderitemitemName = Utils.findRequiredViewAsType(source, R.id.tv_orderitemitem_name, "field 'tvOrderitemitemName'", TextView.class);
    target.tvOrderitemitemNametip = Utils.findRequiredViewAsType(source, R.id.tv_orderitemitem_nametip, "field 'tvOrderitemitemNametip'", TextView.class);
    target.tvGoodprice = Utils.findRequiredViewAsType(source, R.id.tv_goodprice, "field 'tvGoodprice'", TextView.class);
    target.llOrderGood = Utils.findRequiredViewAsType(source, R.id.ll_order_good, "field 'llOrderGood'", LinearLayout.class);
    target.llGoodsImages = Utils.findRequiredViewAsType(source, R.id.ll_goods_images, "field 'llGoodsImages'", LinearLayout.class);
    target.tvGoodsTip = Utils.findRequiredViewAsType(source, R.id.tv_goods_tip, "field 'tvGoodsTip'", TextView.class);
    target.llOrderGoods = Utils.findRequiredViewAsType(source, R.id.ll_order_goods, "field 'llOrderGoods'", LinearLayout.class);
    target.tvTkyy = Utils.findRequiredViewAsType(source, R.id.tv_tkyy, "field 'tvTkyy'", TextView.class);
    // ll_tkyy, iv_minus, iv_plus, iv_refund_price_tip and tv_submit all pass the clicked view to
    // the same onViewClicked(View), so the activity must branch on that view's id to act on each
    // one.
    view = Utils.findRequiredView(source, R.id.ll_tkyy, "field 'llTkyy' and method 'onViewClicked'");
    target.llTkyy = Utils.castView(view, R.id.ll_tkyy, "field 'llTkyy'", LinearLayout.class);
    view2131297422 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_minus, "field 'ivMinus' and method 'onViewClicked'");
    // The view is cast before its listener is attached, so a failed cast throws before any
    // listener is left on it.
    target.ivMinus = Utils.castView(view, R.id.iv_minus, "field 'ivMinus'", ImageView.class);
    view2131296944 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'tvSum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_plus, "field 'ivPlus' and method 'onViewClicked'");
    target.ivPlus = Utils.castView(view, R.id.iv_plus, "field 'ivPlus'", ImageView.class);
    view2131296965 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llGoodsNum = Utils.findRequiredViewAsType(source, R.id.ll_goods_num, "field 'llGoodsNum'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_refund_price_tip, "field 'ivRefundPriceTip' and method 'onViewClicked'");
    target.ivRefundPriceTip = Utils.castView(view, R.id.iv_refund_price_tip, "field 'ivRefundPriceTip'", ImageView.class);
    view2131296976 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRefundPrice = Utils.findRequiredViewAsType(source, R.id.tv_refund_price, "field 'tvRefundPrice'", TextView.class);
    target.ivAddImage = Utils.findRequiredViewAsType(source, R.id.iv_add_image, "field 'ivAddImage'", ImageView.class);
    target.llImages = Utils.findRequiredViewAsType(source, R.id.ll_images, "field 'llImages'", LinearLayout.class);
    target.tvInputLength = Utils.findRequiredViewAsType(source, R.id.tv_input_length, "field 'tvInputLength'", TextView.class);
    // etRemark uses the app's MultilineEditText, so the view under et_remark must be that class or
    // a subclass, not a plain EditText, or this lookup throws.
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", MultilineEditText.class);
    target.tvReturnMoneyRefundPrice = Utils.findRequiredViewAsType(source, R.id.tv_return_money_refund_price, "field 'tvReturnMoneyRefundPrice'", TextView.class);
    target.llReturnMoney = Utils.findRequiredViewAsType(source, R.id.ll_return_money, "field 'llReturnMoney'", LinearLayout.class);
    // tv_submit has no field on target, so view2131298639 is the only handle unbind has for
    // clearing its listener.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    view2131298639 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Unlike the other five listeners, this one calls the no-argument onViewClicked overload, so
    // that handler receives no view.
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
    // this.target is nulled only at the end of unbind, so a null here means unbind has already
    // run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivGoodsImage = null;
    target.tvStatus = null;
    target.tvOrderitemitemNum = null;
    target.tvOrderitemitemName = null;
    target.tvOrderitemitemNametip = null;
    target.tvGoodprice = null;
    target.llOrderGood = null;
    target.llGoodsImages = null;
    target.tvGoodsTip = null;
    target.llOrderGoods = null;
    target.tvTkyy = null;
    target.llTkyy = null;
    target.ivMinus = null;
    target.tvSum = null;
    target.ivPlus = null;
    target.llGoodsNum = null;
    target.ivRefundPriceTip = null;
    target.tvRefundPrice = null;
    target.ivAddImage = null;
    target.llImages = null;
    target.tvInputLength = null;
    target.etRemark = null;
    target.tvReturnMoneyRefundPrice = null;
    target.llReturnMoney = null;

    // Listeners are detached before their references are dropped, so a view that outlives the
    // binding no longer calls into the cleared activity.
    view2131297422.setOnClickListener(null);
    view2131297422 = null;
    view2131296944.setOnClickListener(null);
    view2131296944 = null;
    view2131296965.setOnClickListener(null);
    view2131296965 = null;
    view2131296976.setOnClickListener(null);
    view2131296976 = null;
    view2131298639.setOnClickListener(null);
    view2131298639 = null;
    view2131296983.setOnClickListener(null);
    view2131296983 = null;

    // Clearing target last both releases the activity and arms the check above against a second
    // unbind.
    this.target = null;
  }
}
