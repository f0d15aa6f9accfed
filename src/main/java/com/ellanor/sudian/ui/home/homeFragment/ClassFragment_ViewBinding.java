/*
 * Connects a ClassFragment to its layout. The constructor finds each required view by id, stores
 * it in the fragment's fields, and attaches debounced click listeners that call goTheme, goTop or
 * onViewClicked. The clickable views are also held here so unbind can detach their listeners.
 * unbind clears the fragment's view fields and these references, and a second call throws
 * IllegalStateException.
 */
package com.ellanor.sudian.ui.home.homeFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;
import com.ellanor.sudian.ui.widget.CustomGridView;
import com.ellanor.sudian.ui.widget.swipe.RefreshLayout;

/**
 * The type bound lets the same binding serve ClassFragment and its subclasses.
 */
public class ClassFragment_ViewBinding<T extends ClassFragment> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  protected T target;

  /**
   * The six View fields each hold one clicked view, only so that unbind can remove its listener.
   */
  private View view2131298695;

  private View view2131298232;

  private View view2131298513;

  private View view2131296773;

  private View view2131296748;

  private View view2131297330;

  /**
   * Each required lookup fails if its id is missing from the layout, so the layout must contain
   * every one of these views.
   */
  @UiThread
  public ClassFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.sw_classfragment = Utils.findRequiredViewAsType(source, R.id.sw_classfragment, "field 'sw_classfragment'", RefreshLayout.class);
    target.appbar_class_fragment = Utils.findRequiredViewAsType(source, R.id.appbar_class_fragment, "field 'appbar_class_fragment'", AppBarLayout.class);
    // One lookup supplies both the field and the click target. The message names both uses so that
    // a failure shows which ones are affected.
    view = Utils.findRequiredView(source, R.id.iv_class_fragment, "field 'iv_class_fragment' and method 'goTheme'");
    target.iv_class_fragment = Utils.castView(view, R.id.iv_class_fragment, "field 'iv_class_fragment'", ImageView.class);
    view2131296773 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goTheme();
      }
    });
    target.gv_class_fragment = Utils.findRequiredViewAsType(source, R.id.gv_class_fragment, "field 'gv_class_fragment'", CustomGridView.class);
    target.rv_classfragment = Utils.findRequiredViewAsType(source, R.id.rv_classfragment, "field 'rv_classfragment'", RecyclerView.class);
    // tv_profit, tv_hot_sale, tv_up_new and ll_price all route to onViewClicked, which tells them
    // apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_profit, "field 'tvProfit' and method 'onViewClicked'");
    target.tvProfit = Utils.castView(view, R.id.tv_profit, "field 'tvProfit'", TextView.class);
    view2131298513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    // The price text and arrows are only fields; price taps come from their ll_price container
    // below.
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
    target.ivArrowUp = Utils.findRequiredViewAsType(source, R.id.iv_arrow_up, "field 'ivArrowUp'", ImageView.class);
    target.ivArrowDown = Utils.findRequiredViewAsType(source, R.id.iv_arrow_down, "field 'ivArrowDown'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_to_top, "field 'ivBackTop' and method 'goTop'");
    target.ivBackTop = Utils.castView(view, R.id.iv_back_to_top, "field 'ivBackTop'", ImageView.class);
    view2131296748 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goTop();
      }
    });
    // ll_price gets a listener but no field, since the fragment never reads it directly.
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
    // Guards against a second unbind, which would otherwise fail on the cleared view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.sw_classfragment = null;
    target.appbar_class_fragment = null;
    target.iv_class_fragment = null;
    target.gv_class_fragment = null;
    target.rv_classfragment = null;
    target.tvProfit = null;
    target.tvHotSale = null;
    target.tvUpNew = null;
    target.tvOrderPrice = null;
    target.ivArrowUp = null;
    target.ivArrowDown = null;
    target.ivBackTop = null;

    // Listeners are detached before the references are dropped, so views that outlive the fragment
    // no longer call into it.
    view2131296773.setOnClickListener(null);
    view2131296773 = null;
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

    this.target = null;
  }
}
