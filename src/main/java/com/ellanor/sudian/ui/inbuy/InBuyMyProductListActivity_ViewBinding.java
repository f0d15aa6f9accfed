/*
 * Connects InBuyMyProductListActivity to its layout with ButterKnife. The constructor looks up
 * each annotated view in the inflated source view, stores it in the activity's fields, and gives
 * seven views click listeners that forward to onViewClicked. unbind reverses that: it nulls every
 * field, detaches the listeners and drops the target, so a second unbind fails.
 */
package com.ellanor.sudian.ui.inbuy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.test.andlang.widget.editview.CleanableEditText;
import com.ellanor.sudian.R;

public class InBuyMyProductListActivity_ViewBinding<T extends InBuyMyProductListActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these fields keeps one view that received a click listener, so unbind can detach that
   * listener later.
   */
  private View view2131298593;

  private View view2131297154;

  private View view2131297233;

  private View view2131298032;

  private View view2131298440;

  private View view2131297404;

  private View view2131297366;

  /**
   * Lookups use the required variants, which fail with an exception naming the field or method in
   * the description string if the layout lacks the view or its type does not match.
   */
  @UiThread
  public InBuyMyProductListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The search box is bound as a field only. Its text changes are handled by the watcher the
    // activity adds itself.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", CleanableEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search_btn, "field 'tvSearchBtn' and method 'onViewClicked'");
    target.tvSearchBtn = Utils.castView(view, R.id.tv_search_btn, "field 'tvSearchBtn'", TextView.class);
    view2131298593 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click is still being
    // handled, so fast double taps do not fire two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOrderInbuyPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_inbuy_price, "field 'tvOrderInbuyPrice'", TextView.class);
    target.ivInbuyPriceArrowUp = Utils.findRequiredViewAsType(source, R.id.iv_inbuy_price_arrow_up, "field 'ivInbuyPriceArrowUp'", ImageView.class);
    target.ivInbuyPriceArrowDown = Utils.findRequiredViewAsType(source, R.id.iv_inbuy_price_arrow_down, "field 'ivInbuyPriceArrowDown'", ImageView.class);
    target.tvOrderCommission = Utils.findRequiredViewAsType(source, R.id.tv_order_commission, "field 'tvOrderCommission'", TextView.class);
    target.ivCommissionArrowUp = Utils.findRequiredViewAsType(source, R.id.iv_commission_arrow_up, "field 'ivCommissionArrowUp'", ImageView.class);
    target.ivCommissionArrowDown = Utils.findRequiredViewAsType(source, R.id.iv_commission_arrow_down, "field 'ivCommissionArrowDown'", ImageView.class);
    target.tvStock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'tvStock'", TextView.class);
    target.ivStockArrowUp = Utils.findRequiredViewAsType(source, R.id.iv_stock_arrow_up, "field 'ivStockArrowUp'", ImageView.class);
    target.ivStockArrowDown = Utils.findRequiredViewAsType(source, R.id.iv_stock_arrow_down, "field 'ivStockArrowDown'", ImageView.class);
    target.tvSalesVolume = Utils.findRequiredViewAsType(source, R.id.tv_sales_volume, "field 'tvSalesVolume'", TextView.class);
    target.ivSalesVolumeArrowUp = Utils.findRequiredViewAsType(source, R.id.iv_sales_volume_arrow_up, "field 'ivSalesVolumeArrowUp'", ImageView.class);
    target.ivSalesVolumeArrowDown = Utils.findRequiredViewAsType(source, R.id.iv_sales_volume_arrow_down, "field 'ivSalesVolumeArrowDown'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_to_inbuy, "field 'tvAddToInbuy' and method 'onViewClicked'");
    target.tvAddToInbuy = Utils.castView(view, R.id.tv_add_to_inbuy, "field 'tvAddToInbuy'", TextView.class);
    view2131298032 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", ListView.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_nodata_reload, "field 'tvNodataReload' and method 'onViewClicked'");
    target.tvNodataReload = Utils.castView(view, R.id.tv_nodata_reload, "field 'tvNodataReload'", TextView.class);
    view2131298440 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlNodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rlNodata'", RelativeLayout.class);
    target.ll_tab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'll_tab'", LinearLayout.class);
    // The sort-tab containers have no matching field in the activity. They are looked up only to
    // attach click listeners, and their references live only in this class.
    view = Utils.findRequiredView(source, R.id.ll_inbuy_price, "method 'onViewClicked'");
    view2131297233 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_commission, "method 'onViewClicked'");
    view2131297154 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_stock, "method 'onViewClicked'");
    view2131297404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sales_volume, "method 'onViewClicked'");
    view2131297366 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must run once, while the target is still set. A second call throws, because target is cleared
   * at the end.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields stops the activity from holding views after unbinding. Code in the
    // activity that touches these fields afterwards would hit nulls.
    target.etSearch = null;
    target.tvSearchBtn = null;
    target.tvOrderInbuyPrice = null;
    target.ivInbuyPriceArrowUp = null;
    target.ivInbuyPriceArrowDown = null;
    target.tvOrderCommission = null;
    target.ivCommissionArrowUp = null;
    target.ivCommissionArrowDown = null;
    target.tvStock = null;
    target.ivStockArrowUp = null;
    target.ivStockArrowDown = null;
    target.tvSalesVolume = null;
    target.ivSalesVolumeArrowUp = null;
    target.ivSalesVolumeArrowDown = null;
    target.tvAddToInbuy = null;
    target.lvList = null;
    target.ivNoData = null;
    target.tvNoData = null;
    target.tvNodataReload = null;
    target.rlNodata = null;
    target.ll_tab = null;

    // Detaching listeners breaks the link from the views back to the target. Each saved reference
    // is then dropped.
    view2131298593.setOnClickListener(null);
    view2131298593 = null;
    view2131298032.setOnClickListener(null);
    view2131298032 = null;
    view2131298440.setOnClickListener(null);
    view2131298440 = null;
    view2131297233.setOnClickListener(null);
    view2131297233 = null;
    view2131297154.setOnClickListener(null);
    view2131297154 = null;
    view2131297404.setOnClickListener(null);
    view2131297404 = null;
    view2131297366.setOnClickListener(null);
    view2131297366 = null;

    // Cleared last. This is the marker the null check above uses to reject a repeated unbind.
    this.target = null;
  }
}
