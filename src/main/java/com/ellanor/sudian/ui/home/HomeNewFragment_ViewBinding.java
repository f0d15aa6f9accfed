/*
 * Binds HomeNewFragment's home-screen views and wires four click handlers, goSearch, goTop,
 * goBalance and goNotice, and unbind reverses both. The constructor finds each view under source
 * and stores it in a field of the target, thirty-five fields in all, and keeps the four clickable
 * views in private fields. Any view that is missing, or not of the expected class, makes the
 * lookup throw. The layout ids, the field types and the target's fields must therefore agree.
 * unbind nulls every field and listener and may be called once.
 */
package com.ellanor.sudian.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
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
import com.ellanor.sudian.ui.widget.CircleImageView;
import com.ellanor.sudian.ui.widget.MyListView;
import com.ellanor.sudian.ui.widget.banner.ShareCardView;
import com.ellanor.sudian.ui.widget.swipe.RefreshLayout;
import com.yan.pullrefreshlayout.PullRefreshLayout;

public class HomeNewFragment_ViewBinding<T extends HomeNewFragment> implements Unbinder {
  protected T target;

  /**
   * The four stored views exist only so unbind can take their click listeners off; three of them
   * are also held in fields of the target.
   */
  private View view2131297373;

  private View view2131296748;

  private View view2131297358;

  private View view2131297805;

  /**
   * Must be given the inflated root as source. Lookups run in the order written, so the first
   * missing or mistyped view throws and leaves earlier fields assigned, with no listeners set on
   * the views after it.
   */
  @UiThread
  public HomeNewFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
    // view_hometop_bg, empty_view and iv_home_guide_indicator are bound as plain View, so no class
    // check is made for them.
    target.view_hometop_bg = Utils.findRequiredView(source, R.id.view_hometop_bg, "field 'view_hometop_bg'");
    View view;
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'll_search' and method 'goSearch'");
    target.ll_search = Utils.castView(view, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    view2131297373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSearch();
      }
    });
    target.iv_notice = Utils.findRequiredViewAsType(source, R.id.iv_notice, "field 'iv_notice'", ImageView.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
    target.tvNoticeDot = Utils.findRequiredViewAsType(source, R.id.tv_notice_dot, "field 'tvNoticeDot'", TextView.class);
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    target.rl_limitime = Utils.findRequiredViewAsType(source, R.id.rl_limitime, "field 'rl_limitime'", RelativeLayout.class);
    // Here sw_todaysale must be a RefreshLayout, while HomeNewFragment2's binder expects the same
    // id to be a PullToRefreshRecyclerView2; each fragment's layout decides the type behind the
    // shared id.
    target.sw_todaysale = Utils.findRequiredViewAsType(source, R.id.sw_todaysale, "field 'sw_todaysale'", RefreshLayout.class);
    target.layout_bottom_loading = Utils.findRequiredViewAsType(source, R.id.layout_bottom_loading, "field 'layout_bottom_loading'", RelativeLayout.class);
    target.appbar_todaysale = Utils.findRequiredViewAsType(source, R.id.appbar_todaysale, "field 'appbar_todaysale'", AppBarLayout.class);
    target.home_banner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'home_banner'", ShareCardView.class);
    target.home_atheme = Utils.findRequiredViewAsType(source, R.id.home_atheme, "field 'home_atheme'", MyListView.class);
    target.ll_home_theme = Utils.findRequiredViewAsType(source, R.id.ll_home_theme, "field 'll_home_theme'", LinearLayout.class);
    target.home_theme = Utils.findRequiredViewAsType(source, R.id.home_theme, "field 'home_theme'", MyListView.class);
    target.tb_limittime = Utils.findRequiredViewAsType(source, R.id.tb_limittime, "field 'tb_limittime'", TabLayout.class);
    target.rv_todaysale = Utils.findRequiredViewAsType(source, R.id.rv_todaysale, "field 'rv_todaysale'", RecyclerView.class);
    // ivBackTop is found under iv_back_to_top; the field name and the id differ, so keep both in
    // mind when renaming either.
    view = Utils.findRequiredView(source, R.id.iv_back_to_top, "field 'ivBackTop' and method 'goTop'");
    target.ivBackTop = Utils.castView(view, R.id.iv_back_to_top, "field 'ivBackTop'", ImageView.class);
    view2131296748 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goTop();
      }
    });
    target.iv_coupon_gift = Utils.findRequiredViewAsType(source, R.id.iv_coupon_gift, "field 'iv_coupon_gift'", CircleImageView.class);
    target.tv_theme_title = Utils.findRequiredViewAsType(source, R.id.tv_theme_title, "field 'tv_theme_title'", TextView.class);
    target.tv_todaysale_title = Utils.findRequiredViewAsType(source, R.id.tv_todaysale_title, "field 'tv_todaysale_title'", TextView.class);
    target.rv_home_guide = Utils.findRequiredViewAsType(source, R.id.rv_home_guide, "field 'rv_home_guide'", RecyclerView.class);
    target.rl_home_guide_indicator = Utils.findRequiredViewAsType(source, R.id.rl_home_guide_indicator, "field 'rl_home_guide_indicator'", RelativeLayout.class);
    target.iv_home_guide_indicator = Utils.findRequiredView(source, R.id.iv_home_guide_indicator, "field 'iv_home_guide_indicator'");
    target.pr_refreshLayout = Utils.findRequiredViewAsType(source, R.id.pr_refreshLayout, "field 'pr_refreshLayout'", PullRefreshLayout.class);
    target.iv_bottom_tip = Utils.findRequiredViewAsType(source, R.id.iv_bottom_tip, "field 'iv_bottom_tip'", ImageView.class);
    target.tv_bottom_tip = Utils.findRequiredViewAsType(source, R.id.tv_bottom_tip, "field 'tv_bottom_tip'", TextView.class);
    target.iv_top_bigact = Utils.findRequiredViewAsType(source, R.id.iv_top_bigact, "field 'iv_top_bigact'", ImageView.class);
    target.iv_center_bigact = Utils.findRequiredViewAsType(source, R.id.iv_center_bigact, "field 'iv_center_bigact'", ImageView.class);
    target.rl_topicon = Utils.findRequiredViewAsType(source, R.id.rl_topicon, "field 'rl_topicon'", RelativeLayout.class);
    target.ll_home_guide = Utils.findRequiredViewAsType(source, R.id.ll_home_guide, "field 'll_home_guide'", RelativeLayout.class);
    // The field rl_return_money is found under the id ll_return_money and cast to RelativeLayout;
    // renaming either side means changing this line and the cast below.
    view = Utils.findRequiredView(source, R.id.ll_return_money, "field 'rl_return_money' and method 'goBalance'");
    target.rl_return_money = Utils.castView(view, R.id.ll_return_money, "field 'rl_return_money'", RelativeLayout.class);
    view2131297358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBalance();
      }
    });
    target.tv_return_money = Utils.findRequiredViewAsType(source, R.id.tv_return_money, "field 'tv_return_money'", TextView.class);
    target.tv_return_money_yuan = Utils.findRequiredViewAsType(source, R.id.tv_return_money_yuan, "field 'tv_return_money_yuan'", TextView.class);
    target.iv_return_money = Utils.findRequiredViewAsType(source, R.id.iv_return_money, "field 'iv_return_money'", ImageView.class);
    // rl_notice is bound only for its goNotice click; the target has no field for it.
    view = Utils.findRequiredView(source, R.id.rl_notice, "method 'goNotice'");
    view2131297805 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goNotice();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Every field set in the constructor is nulled here, so the fragment no longer refers to views
    // after they are gone. The stored views can't be null at this point, because a constructor
    // that returned has set all of them.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_top = null;
    target.view_hometop_bg = null;
    target.ll_search = null;
    target.iv_notice = null;
    target.tv_search = null;
    target.tvNoticeDot = null;
    target.empty_view = null;
    target.rl_limitime = null;
    target.sw_todaysale = null;
    target.layout_bottom_loading = null;
    target.appbar_todaysale = null;
    target.home_banner = null;
    target.home_atheme = null;
    target.ll_home_theme = null;
    target.home_theme = null;
    target.tb_limittime = null;
    target.rv_todaysale = null;
    target.ivBackTop = null;
    target.iv_coupon_gift = null;
    target.tv_theme_title = null;
    target.tv_todaysale_title = null;
    target.rv_home_guide = null;
    target.rl_home_guide_indicator = null;
    target.iv_home_guide_indicator = null;
    target.pr_refreshLayout = null;
    target.iv_bottom_tip = null;
    target.tv_bottom_tip = null;
    target.iv_top_bigact = null;
    target.iv_center_bigact = null;
    target.rl_topicon = null;
    target.ll_home_guide = null;
    target.rl_return_money = null;
    target.tv_return_money = null;
    target.tv_return_money_yuan = null;
    target.iv_return_money = null;

    // Each listener is cleared before its reference is dropped, since after that this binder could
    // no longer reach the view.
    view2131297373.setOnClickListener(null);
    view2131297373 = null;
    view2131296748.setOnClickListener(null);
    view2131296748 = null;
    view2131297358.setOnClickListener(null);
    view2131297358 = null;
    view2131297805.setOnClickListener(null);
    view2131297805 = null;
  }
}
