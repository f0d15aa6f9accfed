/*
 * Connects InternationDetialActivity to its layout: each annotated field gets the view with the
 * matching id in source. Three of those views also get click listeners that call goSearch,
 * goSearchResult and goTop. unbind undoes all of this and must be called once only, because a
 * second call throws.
 */
package com.ellanor.sudian.ui.good;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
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
import com.ellanor.sudian.ui.widget.swipe.RefreshLayout;
import com.yan.pullrefreshlayout.PullRefreshLayout;

/**
 * Keeps the target and the clicked views so unbind can clear exactly what the constructor set.
 */
public class InternationDetialActivity_ViewBinding<T extends InternationDetialActivity> implements Unbinder {
  protected T target;

  /**
   * These three fields hold the views given click listeners, so unbind can remove the listeners
   * from the same instances.
   */
  private View view2131298593;

  private View view2131297373;

  private View view2131296748;

  /**
   * Each required lookup fails with an error naming the field when the layout lacks that id. The
   * target's fields are filled in layout order before any listener can run.
   */
  @UiThread
  public InternationDetialActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    target.view_hometop_bg = Utils.findRequiredView(source, R.id.view_hometop_bg, "field 'view_hometop_bg'");
    View view;
    // The view is looked up untyped first, so the same reference can be cast into the field and
    // also kept for its listener.
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'll_search' and method 'goSearch'");
    target.ll_search = Utils.castView(view, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    view2131297373 = view;
    // DebouncingOnClickListener ignores repeated clicks that arrive too close together, so a
    // double tap opens the search only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSearch();
      }
    });
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_search_btn, "field 'tv_search_btn' and method 'goSearchResult'");
    target.tv_search_btn = Utils.castView(view, R.id.tv_search_btn, "field 'tv_search_btn'", TextView.class);
    view2131298593 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSearchResult();
      }
    });
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    target.sw_todaysale = Utils.findRequiredViewAsType(source, R.id.sw_todaysale, "field 'sw_todaysale'", RefreshLayout.class);
    target.appbar_todaysale = Utils.findRequiredViewAsType(source, R.id.appbar_todaysale, "field 'appbar_todaysale'", AppBarLayout.class);
    target.home_banner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'home_banner'", ShareCardView.class);
    target.tb_limittime = Utils.findRequiredViewAsType(source, R.id.tb_limittime, "field 'tb_limittime'", TabLayout.class);
    target.rv_todaysale = Utils.findRequiredViewAsType(source, R.id.rv_todaysale, "field 'rv_todaysale'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_to_top, "field 'ivBackTop' and method 'goTop'");
    target.ivBackTop = Utils.castView(view, R.id.iv_back_to_top, "field 'ivBackTop'", ImageView.class);
    view2131296748 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goTop();
      }
    });
    target.pr_refreshLayout = Utils.findRequiredViewAsType(source, R.id.pr_refreshLayout, "field 'pr_refreshLayout'", PullRefreshLayout.class);
    target.iv_bottom_tip = Utils.findRequiredViewAsType(source, R.id.iv_bottom_tip, "field 'iv_bottom_tip'", ImageView.class);
    target.tv_bottom_tip = Utils.findRequiredViewAsType(source, R.id.tv_bottom_tip, "field 'tv_bottom_tip'", TextView.class);
  }

  /**
   * Clears every bound field and listener so the activity no longer holds its views after this
   * call.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_top = null;
    target.view_hometop_bg = null;
    target.ll_search = null;
    target.tv_search = null;
    target.tv_search_btn = null;
    target.empty_view = null;
    target.sw_todaysale = null;
    target.appbar_todaysale = null;
    target.home_banner = null;
    target.tb_limittime = null;
    target.rv_todaysale = null;
    target.ivBackTop = null;
    target.pr_refreshLayout = null;
    target.iv_bottom_tip = null;
    target.tv_bottom_tip = null;

    // Listeners are removed before the kept references are dropped, because the views may outlive
    // this binding.
    view2131297373.setOnClickListener(null);
    view2131297373 = null;
    view2131298593.setOnClickListener(null);
    view2131298593 = null;
    view2131296748.setOnClickListener(null);
    view2131296748 = null;

    // Nulled last; it is what marks the binding as cleared for the check above.
    this.target = null;
  }
}
