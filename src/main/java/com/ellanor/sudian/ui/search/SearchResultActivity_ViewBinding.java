/*
 * Binds a SearchResultActivity's views to its fields and click handlers. The constructor looks up
 * each required view in the source hierarchy and stores it, cast where needed, in the target's
 * fields. It also attaches debounced click listeners that forward to the target's searchBy,
 * onViewClicked or backTop. Each view that gets a listener is also kept in a private field here so
 * that unbind can detach it. The constructor must run first; unbind then clears the target's
 * fields, removes every listener and drops the target, and a second unbind throws
 * IllegalStateException.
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

public class SearchResultActivity_ViewBinding<T extends SearchResultActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses its null state to detect a repeated call.
   */
  protected T target;

  /**
   * Each of these private fields holds one view that received a click listener, so unbind can
   * remove that listener later; views bound only to a field are not kept here.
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
  public SearchResultActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused as scratch for each lookup that needs both a cast field and a listener.
    View view;
    target.mStatusBar = Utils.findRequiredView(source, R.id.m_statusBar, "field 'mStatusBar'");
    // tvHotSale, tvProfit, tvUpNew and ll_price all call searchBy with the clicked view, which is
    // the only argument that tells the four sources apart at the call.
    view = Utils.findRequiredView(source, R.id.tv_hot_sale, "field 'tvHotSale' and method 'searchBy'");
    target.tvHotSale = Utils.castView(view, R.id.tv_hot_sale, "field 'tvHotSale'", TextView.class);
    view2131298232 = view;
    // Debounced, so a rapid second tap on the same or another debounced view is ignored instead of
    // calling the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.searchBy(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_profit, "field 'tvProfit' and method 'searchBy'");
    target.tvProfit = Utils.castView(view, R.id.tv_profit, "field 'tvProfit'", TextView.class);
    view2131298513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.searchBy(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_up_new, "field 'tvUpNew' and method 'searchBy'");
    target.tvUpNew = Utils.castView(view, R.id.tv_up_new, "field 'tvUpNew'", TextView.class);
    view2131298695 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.searchBy(clicked);
      }
    });
    // These views need no listener, so each is found and cast in a single call.
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
    target.ivArrowUp = Utils.findRequiredViewAsType(source, R.id.iv_arrow_up, "field 'ivArrowUp'", ImageView.class);
    target.ivArrowDown = Utils.findRequiredViewAsType(source, R.id.iv_arrow_down, "field 'ivArrowDown'", ImageView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    // etSearch is a click target here rather than an input; it shares onViewClicked with
    // lang_ll_back and iv_search_right.
    view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onViewClicked'");
    target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", TextView.class);
    view2131296566 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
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
      public void doClick(View clicked) {
        // backTop takes no argument, so the clicked view is dropped.
        target.backTop();
      }
    });
    // ll_price has no target field; the listener field below is the only reference held to it.
    view = Utils.findRequiredView(source, R.id.ll_price, "method 'searchBy'");
    view2131297330 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.searchBy(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lang_ll_back, "method 'onViewClicked'");
    view2131297057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search_right, "method 'onViewClicked'");
    view2131296998 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is checked so that a second unbind fails with a clear message instead of a
    // NullPointerException on the already nulled listener fields.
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

    // The anonymous listeners capture target, so each one is detached before its field is nulled;
    // otherwise the views would keep the activity reachable.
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

    // Cleared last, so any later unbind call stops at the check above.
    this.target = null;
  }
}
