/*
 * Connects NewSearchResultActivity's annotated fields and click handlers to the views under a
 * given root view, and undoes that on unbind. The constructor looks up each required view by id
 * and assigns it to the target's field with a type check. For clickable views it installs a
 * DebouncingOnClickListener that forwards to searchBy, onViewClicked or backTop, and keeps the
 * view in a private field. unbind nulls the target's view fields, detaches those listeners and
 * drops the target, so a second call throws.
 */
package com.ellanor.sudian.ui.search;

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
import com.yan.pullrefreshlayout.PullRefreshLayout;

/**
 * Keeps the target and each clickable view so unbind can remove the listeners. ll_price,
 * lang_ll_back and iv_search_right have no field in the target and are held only here.
 */
public class NewSearchResultActivity_ViewBinding<T extends NewSearchResultActivity> implements Unbinder {
  protected T target;

  private View hotSaleView;

  private View profitView;

  private View upNewView;

  private View etSearchView;

  private View backTopView;

  private View priceView;

  private View langBackView;

  private View searchRightView;

  @UiThread
  public NewSearchResultActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mStatusBar = Utils.findRequiredView(source, R.id.m_statusBar, "field 'mStatusBar'");
    View view;
    // tv_hot_sale, tv_profit and tv_up_new are stored in the target and also routed to searchBy,
    // which switches on the clicked view's id.
    view = Utils.findRequiredView(source, R.id.tv_hot_sale, "field 'tvHotSale' and method 'searchBy'");
    target.tvHotSale = Utils.castView(view, R.id.tv_hot_sale, "field 'tvHotSale'", TextView.class);
    hotSaleView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap on a tab sends one
    // search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchBy(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_profit, "field 'tvProfit' and method 'searchBy'");
    target.tvProfit = Utils.castView(view, R.id.tv_profit, "field 'tvProfit'", TextView.class);
    profitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchBy(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_up_new, "field 'tvUpNew' and method 'searchBy'");
    target.tvUpNew = Utils.castView(view, R.id.tv_up_new, "field 'tvUpNew'", TextView.class);
    upNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchBy(p0);
      }
    });
    // Views without click handlers are only looked up and cast to their field type.
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
    target.ivArrowUp = Utils.findRequiredViewAsType(source, R.id.iv_arrow_up, "field 'ivArrowUp'", ImageView.class);
    target.ivArrowDown = Utils.findRequiredViewAsType(source, R.id.iv_arrow_down, "field 'ivArrowDown'", ImageView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    // et_search is both a target field and a click source for onViewClicked.
    view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onViewClicked'");
    target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", TextView.class);
    etSearchView = view;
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
    backTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backTop();
      }
    });
    target.pr_refreshLayout = Utils.findRequiredViewAsType(source, R.id.pr_refreshLayout, "field 'pr_refreshLayout'", PullRefreshLayout.class);
    target.iv_bottom_tip = Utils.findRequiredViewAsType(source, R.id.iv_bottom_tip, "field 'iv_bottom_tip'", ImageView.class);
    target.tv_bottom_tip = Utils.findRequiredViewAsType(source, R.id.tv_bottom_tip, "field 'tv_bottom_tip'", TextView.class);
    // ll_price is bound only as a click target; searchBy recognises it by id.
    view = Utils.findRequiredView(source, R.id.ll_price, "method 'searchBy'");
    priceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchBy(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lang_ll_back, "method 'onViewClicked'");
    langBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search_right, "method 'onViewClicked'");
    searchRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * May run only once. It clears the target's fields, removes each listener, then drops the
   * target, so a repeat call throws IllegalStateException.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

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
    target.pr_refreshLayout = null;
    target.iv_bottom_tip = null;
    target.tv_bottom_tip = null;

    // Removing the listeners, not just clearing references, stops the views from reaching the
    // activity through them.
    hotSaleView.setOnClickListener(null);
    hotSaleView = null;
    profitView.setOnClickListener(null);
    profitView = null;
    upNewView.setOnClickListener(null);
    upNewView = null;
    etSearchView.setOnClickListener(null);
    etSearchView = null;
    backTopView.setOnClickListener(null);
    backTopView = null;
    priceView.setOnClickListener(null);
    priceView = null;
    langBackView.setOnClickListener(null);
    langBackView = null;
    searchRightView.setOnClickListener(null);
    searchRightView = null;

    this.target = null;
  }
}
