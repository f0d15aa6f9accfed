/*
 * Connects InBuyXiangmaiActivity to its layout: it looks up each annotated view by id, stores it
 * in the activity's field, and routes clicks on the five tab containers to onViewClicked. The
 * constructor keeps the click views in private fields so that unbind can remove their listeners
 * afterwards. unbind clears every bound field and listener, then nulls target, and a second call
 * throws.
 */
package com.ellanor.sudian.ui.inbuy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;

public class InBuyXiangmaiActivity_ViewBinding<T extends InBuyXiangmaiActivity> implements Unbinder {
  /**
   * Null only after unbind; unbind checks it to detect a repeated call.
   */
  protected T target;

  /**
   * These five references exist only so unbind can detach the click listeners set in the
   * constructor.
   */
  private View viewLlXiangmai;

  private View viewLlInbuyPrice;

  private View viewLlCommission;

  private View viewLlStock;

  private View viewLlSalesVolume;

  @UiThread
  public InBuyXiangmaiActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the quoted field if the id is missing
    // from the layout or the view is of another type.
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
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", RecyclerView.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.tvNodataReload = Utils.findRequiredViewAsType(source, R.id.tv_nodata_reload, "field 'tvNodataReload'", TextView.class);
    target.rlNodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rlNodata'", RelativeLayout.class);
    target.ll_tab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'll_tab'", LinearLayout.class);
    target.tvOrderXiangmai = Utils.findRequiredViewAsType(source, R.id.tv_order_xiangmai, "field 'tvOrderXiangmai'", TextView.class);
    target.ivXiangmaiArrowUp = Utils.findRequiredViewAsType(source, R.id.iv_xiangmai_arrow_up, "field 'ivXiangmaiArrowUp'", ImageView.class);
    target.ivXiangmaiArrowDown = Utils.findRequiredViewAsType(source, R.id.iv_xiangmai_arrow_down, "field 'ivXiangmaiArrowDown'", ImageView.class);
    // ll_xiangmai is both a bound field and a click target, so it is found once and then cast. The
    // other four containers are looked up only for their clicks.
    view = Utils.findRequiredView(source, R.id.ll_xiangmai, "field 'll_xiangmai' and method 'onViewClicked'");
    target.ll_xiangmai = Utils.castView(view, R.id.ll_xiangmai, "field 'll_xiangmai'", LinearLayout.class);
    viewLlXiangmai = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a quick double tap toggles the sort direction only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like the three lookups after it, this one has no matching field, so only the view reference
    // is kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_inbuy_price, "method 'onViewClicked'");
    viewLlInbuyPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_commission, "method 'onViewClicked'");
    viewLlCommission = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_stock, "method 'onViewClicked'");
    viewLlStock = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sales_volume, "method 'onViewClicked'");
    viewLlSalesVolume = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Subclasses that override this must call it, so that the fields and listeners below are still
   * cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise fail on the listener views already set
    // to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls every field the constructor filled, so the activity keeps no view references after
    // unbinding.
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
    target.lvList = null;
    target.ivNoData = null;
    target.tvNoData = null;
    target.tvNodataReload = null;
    target.rlNodata = null;
    target.ll_tab = null;
    target.tvOrderXiangmai = null;
    target.ivXiangmaiArrowUp = null;
    target.ivXiangmaiArrowDown = null;
    target.ll_xiangmai = null;

    // Removes each anonymous listener, which holds target, from its view before dropping the view
    // reference.
    viewLlXiangmai.setOnClickListener(null);
    viewLlXiangmai = null;
    viewLlInbuyPrice.setOnClickListener(null);
    viewLlInbuyPrice = null;
    viewLlCommission.setOnClickListener(null);
    viewLlCommission = null;
    viewLlStock.setOnClickListener(null);
    viewLlStock = null;
    viewLlSalesVolume.setOnClickListener(null);
    viewLlSalesVolume = null;

    this.target = null;
  }
}
