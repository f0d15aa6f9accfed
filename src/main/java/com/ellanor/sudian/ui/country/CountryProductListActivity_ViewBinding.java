/*
 * Binds the views of a CountryProductListActivity from its layout and connects the four sort
 * controls to the activity's onViewClicked. The constructor finds each required view by id and
 * stores it in the target's fields. For the hot-sale, profit, up-new and price controls, it also
 * keeps the view in a field of its own and attaches a debouncing click listener. unbind reverses
 * all of this: it clears the target fields, detaches the four listeners and drops the target.
 * Because of that, unbind can succeed only once per binding.
 */
package com.ellanor.sudian.ui.country;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;

public class CountryProductListActivity_ViewBinding<T extends CountryProductListActivity> implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  protected T target;

  /**
   * The clickable views are kept here only so that unbind can detach their listeners later.
   */
  private View hotSaleClickView;

  private View profitClickView;

  private View upNewClickView;

  private View priceClickView;

  @UiThread
  public CountryProductListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // This variable is reused for each clickable view, which is found once, cast into its target
    // field, remembered and then given a listener.
    View view;
    // Butterknife's findRequired methods fail when the id is missing or the view has another type;
    // the quoted text names the field in that error.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_hot_sale, "field 'tvHotSale' and method 'onViewClicked'");
    target.tvHotSale = Utils.castView(view, R.id.tv_hot_sale, "field 'tvHotSale'", TextView.class);
    hotSaleClickView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a fast double tap does not
    // run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so the shared handler receives the control that fired.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_profit, "field 'tvProfit' and method 'onViewClicked'");
    target.tvProfit = Utils.castView(view, R.id.tv_profit, "field 'tvProfit'", TextView.class);
    profitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_up_new, "field 'tvUpNew' and method 'onViewClicked'");
    target.tvUpNew = Utils.castView(view, R.id.tv_up_new, "field 'tvUpNew'", TextView.class);
    upNewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The price text and the two arrow images are bound without listeners; among the price views,
    // only llPrice below reacts to clicks.
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
    target.ivArrowUp = Utils.findRequiredViewAsType(source, R.id.iv_arrow_up, "field 'ivArrowUp'", ImageView.class);
    target.ivArrowDown = Utils.findRequiredViewAsType(source, R.id.iv_arrow_down, "field 'ivArrowDown'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_price, "field 'llPrice' and method 'onViewClicked'");
    target.llPrice = Utils.castView(view, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    priceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    // The rv_list view is stored in the field named rvHomeOrder.
    target.rvHomeOrder = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvHomeOrder'", RecyclerView.class);
    target.lang_iv_right = Utils.findRequiredViewAsType(source, R.id.lang_iv_right, "field 'lang_iv_right'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run; throwing here stops the code below from touching
    // click-view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivImage = null;
    target.tvHotSale = null;
    target.tvProfit = null;
    target.tvUpNew = null;
    target.tvOrderPrice = null;
    target.ivArrowUp = null;
    target.ivArrowDown = null;
    target.llPrice = null;
    target.appBar = null;
    target.rvHomeOrder = null;
    target.lang_iv_right = null;

    // Each listener is removed before its reference is dropped, so these views no longer call into
    // the released activity.
    hotSaleClickView.setOnClickListener(null);
    hotSaleClickView = null;
    profitClickView.setOnClickListener(null);
    profitClickView = null;
    upNewClickView.setOnClickListener(null);
    upNewClickView = null;
    priceClickView.setOnClickListener(null);
    priceClickView = null;

    // This is cleared last because the null check at the top of unbind depends on it.
    this.target = null;
  }
}
