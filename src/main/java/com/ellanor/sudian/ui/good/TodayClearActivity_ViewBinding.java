/*
 * Connects a TodayClearActivity to the views of its layout. The constructor finds each required
 * view under source, stores it in the target's fields, and attaches debounced click listeners that
 * call the target's onViewClicked or goTop. The five private view fields keep every view that got
 * a listener, so unbind can detach those listeners later. unbind clears the target's view fields,
 * removes the listeners and drops the target. It works once per instance: a second call finds
 * target null and throws IllegalStateException.
 */
package com.ellanor.sudian.ui.good;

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
import com.ellanor.sudian.ui.widget.banner.ShareCardView;
import com.yan.pullrefreshlayout.PullRefreshLayout;

public class TodayClearActivity_ViewBinding<T extends TodayClearActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled at the end of unbind; a null value here is how unbind knows
   * the bindings were already cleared.
   */
  protected T target;

  /**
   * Each of these fields holds one clickable view only so that unbind can remove its listener;
   * nothing else reads them.
   */
  private View view2131296748;

  private View view2131298513;

  private View view2131298232;

  private View view2131297330;

  private View view2131298695;

  @UiThread
  public TodayClearActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for every view that needs both a field and a listener, so each lookup is cast and
    // stored before the next one overwrites it.
    View view;
    target.mStatusBar = Utils.findRequiredView(source, R.id.m_statusBar, "field 'mStatusBar'");
    target.home_banner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'home_banner'", ShareCardView.class);
    target.view_hometop_bg = Utils.findRequiredView(source, R.id.view_hometop_bg, "field 'view_hometop_bg'");
    target.rv_zheshangzhe = Utils.findRequiredViewAsType(source, R.id.rv_zheshangzhe, "field 'rv_zheshangzhe'", RecyclerView.class);
    target.rv_todayclear = Utils.findRequiredViewAsType(source, R.id.rv_todayclear, "field 'rv_todayclear'", RecyclerView.class);
    // The description names both the field and the method, so if the id is missing from the layout
    // the lookup fails with an error that points at both bindings.
    view = Utils.findRequiredView(source, R.id.tv_profit, "field 'tvProfit' and method 'onViewClicked'");
    target.tvProfit = Utils.castView(view, R.id.tv_profit, "field 'tvProfit'", TextView.class);
    view2131298513 = view;
    // The debouncing listener filters rapid repeated clicks before forwarding to doClick, so a
    // quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // tvProfit, tvHotSale, tvUpNew and ll_price all call the same onViewClicked and pass the
        // clicked view, so the target tells them apart by that view.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hot_sale, "field 'tvHotSale' and method 'onViewClicked'");
    target.tvHotSale = Utils.castView(view, R.id.tv_hot_sale, "field 'tvHotSale'", TextView.class);
    view2131298232 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_up_new, "field 'tvUpNew' and method 'onViewClicked'");
    target.tvUpNew = Utils.castView(view, R.id.tv_up_new, "field 'tvUpNew'", TextView.class);
    view2131298695 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
    target.ivArrowUp = Utils.findRequiredViewAsType(source, R.id.iv_arrow_up, "field 'ivArrowUp'", ImageView.class);
    target.ivArrowDown = Utils.findRequiredViewAsType(source, R.id.iv_arrow_down, "field 'ivArrowDown'", ImageView.class);
    // Unlike the other clickable views, the back-to-top view calls goTop with no argument.
    view = Utils.findRequiredView(source, R.id.iv_back_to_top, "field 'ivBackTop' and method 'goTop'");
    target.ivBackTop = Utils.castView(view, R.id.iv_back_to_top, "field 'ivBackTop'", ImageView.class);
    view2131296748 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goTop();
      }
    });
    target.appbar_class_fragment = Utils.findRequiredViewAsType(source, R.id.appbar_class_fragment, "field 'appbar_class_fragment'", AppBarLayout.class);
    target.pr_refreshLayout = Utils.findRequiredViewAsType(source, R.id.pr_refreshLayout, "field 'pr_refreshLayout'", PullRefreshLayout.class);
    target.iv_bottom_tip = Utils.findRequiredViewAsType(source, R.id.iv_bottom_tip, "field 'iv_bottom_tip'", ImageView.class);
    target.tv_bottom_tip = Utils.findRequiredViewAsType(source, R.id.tv_bottom_tip, "field 'tv_bottom_tip'", TextView.class);
    target.ll_zheshangzhe = Utils.findRequiredViewAsType(source, R.id.ll_zheshangzhe, "field 'll_zheshangzhe'", LinearLayout.class);
    // ll_price gets only a click listener and no field on the target, but its view is still kept
    // here so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.ll_price, "method 'onViewClicked'");
    view2131297330 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise try to detach listeners through fields
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mStatusBar = null;
    target.home_banner = null;
    target.view_hometop_bg = null;
    target.rv_zheshangzhe = null;
    target.rv_todayclear = null;
    target.tvProfit = null;
    target.tvHotSale = null;
    target.tvUpNew = null;
    target.tvOrderPrice = null;
    target.ivArrowUp = null;
    target.ivArrowDown = null;
    target.ivBackTop = null;
    target.appbar_class_fragment = null;
    target.pr_refreshLayout = null;
    target.iv_bottom_tip = null;
    target.tv_bottom_tip = null;
    target.ll_zheshangzhe = null;

    // Listeners are removed before the references are dropped, so the views stop holding anonymous
    // listeners that capture the target.
    view2131298513.setOnClickListener(null);
    view2131298513 = null;
    view2131298232.setOnClickListener(null);
    view2131298232 = null;
    view2131298695.setOnClickListener(null);
    view2131298695 = null;
    view2131296748.setOnClickListener(null);
    view2131296748 = null;
    view2131297330.setOnClickListener(null);
    view2131297330 = null;

    // Clearing target last marks this binding as spent for the guard above.
    this.target = null;
  }
}
