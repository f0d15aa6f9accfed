/*
 * Connects HomeNewFragment2's view fields to views found under a layout root and wires three click
 * handlers to its methods, then undoes both in unbind. The constructor looks up each view under
 * source and assigns it to the matching field on the target. A missing view, or one of the wrong
 * class, makes the lookup throw, so the layout and the fields must stay in step. Clickable views
 * are also kept in private fields so that unbind can detach their listeners, and the binder can be
 * unbound only once.
 */
package com.ellanor.sudian.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.extras.recyclerview.PullToRefreshRecyclerView2;
import com.ellanor.sudian.R;
import com.ellanor.sudian.ui.widget.CircleImageView;
import com.ellanor.sudian.ui.widget.tab.HomeTab;

public class HomeNewFragment2_ViewBinding<T extends HomeNewFragment2> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the search click listener; the same view object is also held in
   * target.ll_search.
   */
  private View view2131297373;

  private View view2131296748;

  private View view2131297805;

  @UiThread
  public HomeNewFragment2_ViewBinding(final T target, View source) {
    this.target = target;

    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    target.view_hometop_bg = Utils.findRequiredView(source, R.id.view_hometop_bg, "field 'view_hometop_bg'");
    View view;
    // One lookup serves both the field and the goSearch handler, so the view is found once and
    // then cast; the description names both uses so the error message points at either.
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'll_search' and method 'goSearch'");
    target.ll_search = Utils.castView(view, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    view2131297373 = view;
    // DebouncingOnClickListener drops rapid repeat taps, so goSearch runs once per burst rather
    // than once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSearch();
      }
    });
    target.iv_notice = Utils.findRequiredViewAsType(source, R.id.iv_notice, "field 'iv_notice'", ImageView.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
    target.tvNoticeDot = Utils.findRequiredViewAsType(source, R.id.tv_notice_dot, "field 'tvNoticeDot'", TextView.class);
    target.sw_todaysale = Utils.findRequiredViewAsType(source, R.id.sw_todaysale, "field 'sw_todaysale'", PullToRefreshRecyclerView2.class);
    target.layout_bottom_loading = Utils.findRequiredViewAsType(source, R.id.layout_bottom_loading, "field 'layout_bottom_loading'", RelativeLayout.class);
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
    target.homeTab = Utils.findRequiredViewAsType(source, R.id.home_tab, "field 'homeTab'", HomeTab.class);
    // rl_notice has no field on the target; it is kept only in this binder so its goNotice
    // listener can be cleared later.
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
    T target = this.target;
    // A second unbind call fails here because the first one set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_top = null;
    target.view_hometop_bg = null;
    target.ll_search = null;
    target.iv_notice = null;
    target.tv_search = null;
    target.tvNoticeDot = null;
    target.sw_todaysale = null;
    target.layout_bottom_loading = null;
    target.ivBackTop = null;
    target.iv_coupon_gift = null;
    target.homeTab = null;

    view2131297373.setOnClickListener(null);
    view2131297373 = null;
    view2131296748.setOnClickListener(null);
    view2131296748 = null;
    view2131297805.setOnClickListener(null);
    view2131297805 = null;
  }
}
