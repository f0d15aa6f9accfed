/*
 * Connects a TodaysaleNewFragment to the views of its inflated layout. The constructor looks up
 * each required view by id and stores it, typed, in the fragment's fields. It also attaches click
 * handlers that forward taps on the back-to-top image and on the five navigation rows to the
 * fragment. The six clickable views are also kept in this object's own fields so that unbind can
 * detach their listeners. The constructor needs the layout to already exist, and unbind can run
 * only once, because a second call throws after the target has been cleared.
 */
package com.ellanor.sudian.ui.home.homeFragment;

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
import com.ellanor.sudian.ui.widget.MyListView;
import com.ellanor.sudian.ui.widget.banner.ShareCardView;
import com.ellanor.sudian.ui.widget.swipe.RefreshLayout;

public class TodaysaleNewFragment_ViewBinding<T extends TodaysaleNewFragment> implements Unbinder {
  /**
   * Fragment being bound. It is set in the constructor and cleared at the very end of unbind, and
   * that clearing is what makes a repeated unbind fail.
   */
  protected T target;

  /**
   * Holds the back-to-top image so unbind can remove its click listener after the fragment's own
   * field for it has been nulled.
   */
  private View view2131296748;

  /**
   * Holds the first navigation row; this field and the next four each keep one row for the same
   * reason.
   */
  private View view2131297215;

  private View view2131297216;

  private View view2131297217;

  private View view2131297218;

  private View view2131297219;

  /**
   * Must run on the main thread. Each lookup throws if the id is missing from source or the view
   * has another type, and the message names the field or method from the string argument, so a
   * layout change fails here rather than later as a null field.
   */
  @UiThread
  public TodaysaleNewFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.sw_todaysale = Utils.findRequiredViewAsType(source, R.id.sw_todaysale, "field 'sw_todaysale'", RefreshLayout.class);
    target.layout_bottom_loading = Utils.findRequiredViewAsType(source, R.id.layout_bottom_loading, "field 'layout_bottom_loading'", RelativeLayout.class);
    target.appbar_todaysale = Utils.findRequiredViewAsType(source, R.id.appbar_todaysale, "field 'appbar_todaysale'", AppBarLayout.class);
    target.home_banner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'home_banner'", ShareCardView.class);
    target.home_theme = Utils.findRequiredViewAsType(source, R.id.home_theme, "field 'home_theme'", MyListView.class);
    target.tb_limittime = Utils.findRequiredViewAsType(source, R.id.tb_limittime, "field 'tb_limittime'", TabLayout.class);
    target.rv_todaysale = Utils.findRequiredViewAsType(source, R.id.rv_todaysale, "field 'rv_todaysale'", RecyclerView.class);
    // The back-to-top view is looked up once and used both for the fragment's field and for the
    // listener, so unbind later unhooks this same instance.
    view = Utils.findRequiredView(source, R.id.iv_back_to_top, "field 'ivBackTop' and method 'goTop'");
    target.ivBackTop = Utils.castView(view, R.id.iv_back_to_top, "field 'ivBackTop'", ImageView.class);
    view2131296748 = view;
    // Butter Knife's debouncing listener drops a repeat click that arrives before it re-enables
    // clicks, so a fast double tap calls goTop once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goTop();
      }
    });
    target.ivHomeBtn1 = Utils.findRequiredViewAsType(source, R.id.iv_home_btn1, "field 'ivHomeBtn1'", ImageView.class);
    // All five navigation rows route to clickNavigation with the tapped view, so the fragment must
    // tell them apart by that view's id. The icon and label views inside each row get no listener
    // of their own.
    view = Utils.findRequiredView(source, R.id.ll_home_btn1, "field 'llHomeBtn1' and method 'clickNavigation'");
    target.llHomeBtn1 = Utils.castView(view, R.id.ll_home_btn1, "field 'llHomeBtn1'", LinearLayout.class);
    view2131297215 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNavigation(p0);
      }
    });
    target.ivHomeBtn2 = Utils.findRequiredViewAsType(source, R.id.iv_home_btn2, "field 'ivHomeBtn2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_home_btn2, "field 'llHomeBtn2' and method 'clickNavigation'");
    target.llHomeBtn2 = Utils.castView(view, R.id.ll_home_btn2, "field 'llHomeBtn2'", LinearLayout.class);
    view2131297216 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNavigation(p0);
      }
    });
    target.ivHomeBtn3 = Utils.findRequiredViewAsType(source, R.id.iv_home_btn3, "field 'ivHomeBtn3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_home_btn3, "field 'llHomeBtn3' and method 'clickNavigation'");
    target.llHomeBtn3 = Utils.castView(view, R.id.ll_home_btn3, "field 'llHomeBtn3'", LinearLayout.class);
    view2131297217 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNavigation(p0);
      }
    });
    target.ivHomeBtn4 = Utils.findRequiredViewAsType(source, R.id.iv_home_btn4, "field 'ivHomeBtn4'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_home_btn4, "field 'llHomeBtn4' and method 'clickNavigation'");
    target.llHomeBtn4 = Utils.castView(view, R.id.ll_home_btn4, "field 'llHomeBtn4'", LinearLayout.class);
    view2131297218 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNavigation(p0);
      }
    });
    target.ivHomeBtn5 = Utils.findRequiredViewAsType(source, R.id.iv_home_btn5, "field 'ivHomeBtn5'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_home_btn5, "field 'llHomeBtn5' and method 'clickNavigation'");
    target.llHomeBtn5 = Utils.castView(view, R.id.ll_home_btn5, "field 'llHomeBtn5'", LinearLayout.class);
    view2131297219 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNavigation(p0);
      }
    });
    // The guide container and the five row labels are bound as fields only, with no handlers.
    target.llHomeGuide = Utils.findRequiredViewAsType(source, R.id.ll_home_guide, "field 'llHomeGuide'", LinearLayout.class);
    target.tvHomeBtn1 = Utils.findRequiredViewAsType(source, R.id.tv_home_btn1, "field 'tvHomeBtn1'", TextView.class);
    target.tvHomeBtn2 = Utils.findRequiredViewAsType(source, R.id.tv_home_btn2, "field 'tvHomeBtn2'", TextView.class);
    target.tvHomeBtn3 = Utils.findRequiredViewAsType(source, R.id.tv_home_btn3, "field 'tvHomeBtn3'", TextView.class);
    target.tvHomeBtn4 = Utils.findRequiredViewAsType(source, R.id.tv_home_btn4, "field 'tvHomeBtn4'", TextView.class);
    target.tvHomeBtn5 = Utils.findRequiredViewAsType(source, R.id.tv_home_btn5, "field 'tvHomeBtn5'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, because target is cleared at the end of this method.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After these assignments the fragment no longer holds any of the bound views.
    target.sw_todaysale = null;
    target.layout_bottom_loading = null;
    target.appbar_todaysale = null;
    target.home_banner = null;
    target.home_theme = null;
    target.tb_limittime = null;
    target.rv_todaysale = null;
    target.ivBackTop = null;
    target.ivHomeBtn1 = null;
    target.llHomeBtn1 = null;
    target.ivHomeBtn2 = null;
    target.llHomeBtn2 = null;
    target.ivHomeBtn3 = null;
    target.llHomeBtn3 = null;
    target.ivHomeBtn4 = null;
    target.llHomeBtn4 = null;
    target.ivHomeBtn5 = null;
    target.llHomeBtn5 = null;
    target.llHomeGuide = null;
    target.tvHomeBtn1 = null;
    target.tvHomeBtn2 = null;
    target.tvHomeBtn3 = null;
    target.tvHomeBtn4 = null;
    target.tvHomeBtn5 = null;

    // The stored views are still valid here even though the fragment's matching fields were just
    // nulled. Each anonymous listener holds the target, so a listener left attached would keep the
    // fragment reachable from its view.
    view2131296748.setOnClickListener(null);
    view2131296748 = null;
    view2131297215.setOnClickListener(null);
    view2131297215 = null;
    view2131297216.setOnClickListener(null);
    view2131297216 = null;
    view2131297217.setOnClickListener(null);
    view2131297217 = null;
    view2131297218.setOnClickListener(null);
    view2131297218 = null;
    view2131297219.setOnClickListener(null);
    view2131297219 = null;

    // Cleared last, after every listener is removed, so the guard above rejects any later call.
    this.target = null;
  }
}
