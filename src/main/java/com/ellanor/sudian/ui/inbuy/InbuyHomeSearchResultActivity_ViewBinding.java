/*
 * Connects the views of an inflated layout to fields of an InbuyHomeSearchResultActivity and sends
 * their clicks to its handler methods. The constructor looks up each view under source by id,
 * stores it on target and, for clickable views, keeps a private reference and attaches a listener
 * that forwards to searchBy, onViewClicked or backTop. unbind undoes this in the reverse
 * direction: it clears the target fields, detaches every listener, drops the references and
 * finally nulls target. Construction must come first, and unbind may run only once.
 */
package com.ellanor.sudian.ui.inbuy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;

/**
 * The bound on T lets the same binding serve subclasses of the activity.
 */
public class InbuyHomeSearchResultActivity_ViewBinding<T extends InbuyHomeSearchResultActivity> implements Unbinder {
  /**
   * Null only after unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * This field and the seven below keep each clicked view reachable so unbind can remove its
   * listener, including views that have no field on target.
   */
  private View view2131298232;

  private View view2131298513;

  private View view2131298695;

  private View view2131296566;

  private View view2131296748;

  private View view2131297330;

  private View view2131297057;

  private View view2131296998;

  @UiThread
  public InbuyHomeSearchResultActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mStatusBar = Utils.findRequiredView(source, R.id.m_statusBar, "field 'mStatusBar'");
    // The description string is used in the error message raised when the id is missing, naming
    // the field and handler that needed it.
    view = Utils.findRequiredView(source, R.id.tv_hot_sale, "field 'tvHotSale' and method 'searchBy'");
    target.tvHotSale = Utils.castView(view, R.id.tv_hot_sale, "field 'tvHotSale'", TextView.class);
    view2131298232 = view;
    // Debouncing listeners drop rapid repeated taps, so each handler runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The hot-sale, profit, new and price controls all share searchBy, which must tell them
        // apart from the p0 view it receives.
        target.searchBy(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_profit, "field 'tvProfit' and method 'searchBy'");
    target.tvProfit = Utils.castView(view, R.id.tv_profit, "field 'tvProfit'", TextView.class);
    view2131298513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchBy(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_up_new, "field 'tvUpNew' and method 'searchBy'");
    target.tvUpNew = Utils.castView(view, R.id.tv_up_new, "field 'tvUpNew'", TextView.class);
    view2131298695 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchBy(p0);
      }
    });
    // Views that take no clicks are found and cast in one step and need no private reference.
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
    target.ivArrowUp = Utils.findRequiredViewAsType(source, R.id.iv_arrow_up, "field 'ivArrowUp'", ImageView.class);
    target.ivArrowDown = Utils.findRequiredViewAsType(source, R.id.iv_arrow_down, "field 'ivArrowDown'", ImageView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    // Tapping the search field is handled as a click through onViewClicked.
    view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onViewClicked'");
    target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", TextView.class);
    view2131296566 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl_nodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rl_nodata'", RelativeLayout.class);
    target.iv_no_data = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'iv_no_data'", ImageView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_to_top, "field 'ivBackTop' and method 'backTop'");
    target.ivBackTop = Utils.castView(view, R.id.iv_back_to_top, "field 'ivBackTop'", ImageView.class);
    view2131296748 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // backTop takes no argument, so the clicked view is not passed on.
        target.backTop();
      }
    });
    // ll_price is bound only for its click, so the private field below is its sole reference.
    view = Utils.findRequiredView(source, R.id.ll_price, "method 'searchBy'");
    view2131297330 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchBy(p0);
      }
    });
    // The back control and the right-hand search icon share onViewClicked with the search field.
    view = Utils.findRequiredView(source, R.id.lang_ll_back, "method 'onViewClicked'");
    view2131297057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search_right, "method 'onViewClicked'");
    view2131296998 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Subclasses that override unbind must call this version so the base bindings are cleared.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind, or an unbind after a failed construction, stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields stops the activity from reaching views it no longer owns.
    target.mStatusBar = null;
    target.tvHotSale = null;
    target.tvProfit = null;
    target.tvUpNew = null;
    target.tvOrderPrice = null;
    target.ivArrowUp = null;
    target.ivArrowDown = null;
    target.rvList = null;
    target.etSearch = null;
    target.rl_nodata = null;
    target.iv_no_data = null;
    target.tv_no_data = null;
    target.ivBackTop = null;

    // Each listener holds target, so it is removed before the reference is dropped.
    view2131298232.setOnClickListener(null);
    view2131298232 = null;
    view2131298513.setOnClickListener(null);
    view2131298513 = null;
    view2131298695.setOnClickListener(null);
    view2131298695 = null;
    view2131296566.setOnClickListener(null);
    view2131296566 = null;
    view2131296748.setOnClickListener(null);
    view2131296748 = null;
    view2131297330.setOnClickListener(null);
    view2131297330 = null;
    view2131297057.setOnClickListener(null);
    view2131297057 = null;
    view2131296998.setOnClickListener(null);
    view2131296998 = null;

    // Cleared last, so an exception above leaves target set.
    this.target = null;
  }
}
