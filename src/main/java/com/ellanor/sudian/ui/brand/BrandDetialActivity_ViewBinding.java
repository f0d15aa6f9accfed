/*
 * Wires BrandDetialActivity's views and click handlers from a root view. The constructor looks up
 * each required view and stores it in the activity's field. Clickable views also get a debouncing
 * listener that calls the matching activity method, and each of them is kept in a private field
 * here. unbind nulls the activity's fields, removes all nine listeners through those private
 * fields and drops the target, after which a second call throws.
 */
package com.ellanor.sudian.ui.brand;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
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

public class BrandDetialActivity_ViewBinding<T extends BrandDetialActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind; null marks the bindings as already
   * released.
   */
  protected T target;

  /**
   * Each private View field holds one view that received a click listener, so unbind can detach
   * it; ll_extend, ll_back and iv_right are held only here, with no field on the activity.
   */
  private View view2131297055;

  private View view2131298232;

  private View view2131298513;

  private View view2131298695;

  private View view2131297330;

  private View view2131296748;

  private View view2131297180;

  private View view2131297120;

  private View view2131296984;

  @UiThread
  public BrandDetialActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused temporary for each clickable view so it can be both cast into the activity field and
    // given a listener.
    View view;
    target.ll_head = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'll_head'", LinearLayout.class);
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
    target.lang_tv_title = Utils.findRequiredViewAsType(source, R.id.lang_tv_title, "field 'lang_tv_title'", TextView.class);
    // findRequiredView throws when the id is absent from the layout; the description string names
    // the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.lang_iv_back, "field 'lang_iv_back' and method 'gotoBack'");
    // castView checks that the found view is an ImageView before it is assigned.
    target.lang_iv_back = Utils.castView(view, R.id.lang_iv_back, "field 'lang_iv_back'", ImageView.class);
    view2131297055 = view;
    // The debouncing listener ignores a click that arrives before the previous click has been
    // re-enabled, so quick repeat taps reach gotoBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoBack();
      }
    });
    target.lang_iv_right = Utils.findRequiredViewAsType(source, R.id.lang_iv_right, "field 'lang_iv_right'", ImageView.class);
    target.app_bar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'app_bar'", AppBarLayout.class);
    // tvHotSale, tvProfit, tvUpNew and llPrice all call the same onViewClicked(View), so the
    // activity tells them apart by the view passed in.
    view = Utils.findRequiredView(source, R.id.tv_hot_sale, "field 'tvHotSale' and method 'onViewClicked'");
    target.tvHotSale = Utils.castView(view, R.id.tv_hot_sale, "field 'tvHotSale'", TextView.class);
    view2131298232 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_profit, "field 'tvProfit' and method 'onViewClicked'");
    target.tvProfit = Utils.castView(view, R.id.tv_profit, "field 'tvProfit'", TextView.class);
    view2131298513 = view;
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
    // These views are only looked up and stored; they get no click listener here.
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
    target.ivArrowUp = Utils.findRequiredViewAsType(source, R.id.iv_arrow_up, "field 'ivArrowUp'", ImageView.class);
    target.ivArrowDown = Utils.findRequiredViewAsType(source, R.id.iv_arrow_down, "field 'ivArrowDown'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_price, "field 'llPrice' and method 'onViewClicked'");
    target.llPrice = Utils.castView(view, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    view2131297330 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field rvHomeOrder is bound to the rv_list id; the names differ.
    target.rvHomeOrder = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvHomeOrder'", RecyclerView.class);
    target.ivBrandLogo = Utils.findRequiredViewAsType(source, R.id.iv_brand_logo, "field 'ivBrandLogo'", ImageView.class);
    target.tvBrandName = Utils.findRequiredViewAsType(source, R.id.tv_brand_name, "field 'tvBrandName'", TextView.class);
    target.tvSaleNum = Utils.findRequiredViewAsType(source, R.id.tv_sale_num, "field 'tvSaleNum'", TextView.class);
    target.tvBrandStory = Utils.findRequiredViewAsType(source, R.id.tv_brand_story, "field 'tvBrandStory'", TextView.class);
    target.tvExtend = Utils.findRequiredViewAsType(source, R.id.tv_extend, "field 'tvExtend'", TextView.class);
    target.ivExtend = Utils.findRequiredViewAsType(source, R.id.iv_extend, "field 'ivExtend'", ImageView.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", LinearLayout.class);
    // The status bar is bound as a plain View from the m_statusBar2 id, with no type cast.
    target.mStatusBar = Utils.findRequiredView(source, R.id.m_statusBar2, "field 'mStatusBar'");
    target.rl_nodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rl_nodata'", RelativeLayout.class);
    target.iv_no_data = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'iv_no_data'", ImageView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_to_top, "field 'iv_back_to_top' and method 'backTop'");
    target.iv_back_to_top = Utils.castView(view, R.id.iv_back_to_top, "field 'iv_back_to_top'", ImageView.class);
    view2131296748 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backTop();
      }
    });
    // ll_extend has no activity field and calls the no-argument onViewClicked, a different
    // overload from the one used by the sort views.
    view = Utils.findRequiredView(source, R.id.ll_extend, "method 'onViewClicked'");
    view2131297180 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Both ll_back and lang_iv_back call gotoBack.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'gotoBack'");
    view2131297120 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoBack();
      }
    });
    // iv_right triggers share, while lang_iv_right is bound only as a field, without a listener.
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'share'");
    view2131296984 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the activity's fields releases its view references after unbinding.
    target.ll_head = null;
    target.ll_top = null;
    target.rl_top = null;
    target.lang_tv_title = null;
    target.lang_iv_back = null;
    target.lang_iv_right = null;
    target.app_bar = null;
    target.tvHotSale = null;
    target.tvProfit = null;
    target.tvUpNew = null;
    target.tvOrderPrice = null;
    target.ivArrowUp = null;
    target.ivArrowDown = null;
    target.llPrice = null;
    target.rvHomeOrder = null;
    target.ivBrandLogo = null;
    target.tvBrandName = null;
    target.tvSaleNum = null;
    target.tvBrandStory = null;
    target.tvExtend = null;
    target.ivExtend = null;
    target.tab = null;
    target.mStatusBar = null;
    target.rl_nodata = null;
    target.iv_no_data = null;
    target.tv_no_data = null;
    target.iv_back_to_top = null;

    // Each listener is removed before its stored view reference is dropped.
    view2131297055.setOnClickListener(null);
    view2131297055 = null;
    view2131298232.setOnClickListener(null);
    view2131298232 = null;
    view2131298513.setOnClickListener(null);
    view2131298513 = null;
    view2131298695.setOnClickListener(null);
    view2131298695 = null;
    view2131297330.setOnClickListener(null);
    view2131297330 = null;
    view2131296748.setOnClickListener(null);
    view2131296748 = null;
    view2131297180.setOnClickListener(null);
    view2131297180 = null;
    view2131297120.setOnClickListener(null);
    view2131297120 = null;
    view2131296984.setOnClickListener(null);
    view2131296984 = null;

    this.target = null;
  }
}
