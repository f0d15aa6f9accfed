/*
 * Binds an activity's product list, single-item summary views and two tappable rows to views found
 * under one source view, and releases them again. The constructor writes seven views into the
 * target's fields and gives two rows click listeners that call target methods. unbind undoes both
 * and may run only once, on the UI thread, after the constructor.
 */
package com.ellanor.sudian.ui.orderefund;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;

public class ApplyRefundTypeActivity_ViewBinding<T extends ApplyRefundTypeActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can detach the listener set on rl_jtk, since the target keeps no field for
   * that row.
   */
  private View view2131297757;

  private View view2131297839;

  @UiThread
  public ApplyRefundTypeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rv_product_list = Utils.findRequiredViewAsType(source, R.id.rv_product_list, "field 'rv_product_list'", RecyclerView.class);
    target.ll_order_good = Utils.findRequiredViewAsType(source, R.id.ll_order_good, "field 'll_order_good'", LinearLayout.class);
    target.iv_goods_image = Utils.findRequiredViewAsType(source, R.id.iv_goods_image, "field 'iv_goods_image'", ImageView.class);
    target.tv_orderitemitem_name = Utils.findRequiredViewAsType(source, R.id.tv_orderitemitem_name, "field 'tv_orderitemitem_name'", TextView.class);
    target.tv_orderitemitem_nametip = Utils.findRequiredViewAsType(source, R.id.tv_orderitemitem_nametip, "field 'tv_orderitemitem_nametip'", TextView.class);
    target.tv_goodprice = Utils.findRequiredViewAsType(source, R.id.tv_goodprice, "field 'tv_goodprice'", TextView.class);
    target.tv_orderitemitem_num = Utils.findRequiredViewAsType(source, R.id.tv_orderitemitem_num, "field 'tv_orderitemitem_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_jtk, "method 'goJTK'");
    view2131297757 = view;
    // The debouncing listener drops a tap that arrives before the main thread re-enables clicks
    // after the previous one, so a fast double tap calls goJTK once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goJTK();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_thtk, "method 'goTHTK'");
    view2131297839 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goTHTK();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Checking first makes a second unbind fail with this message instead of dereferencing the
    // already nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv_product_list = null;
    target.ll_order_good = null;
    target.iv_goods_image = null;
    target.tv_orderitemitem_name = null;
    target.tv_orderitemitem_nametip = null;
    target.tv_goodprice = null;
    target.tv_orderitemitem_num = null;

    // The listeners are removed, not just the references, because each anonymous listener captures
    // the target, so a view outliving the activity would keep it reachable.
    view2131297757.setOnClickListener(null);
    view2131297757 = null;
    view2131297839.setOnClickListener(null);
    view2131297839 = null;

    this.target = null;
  }
}
