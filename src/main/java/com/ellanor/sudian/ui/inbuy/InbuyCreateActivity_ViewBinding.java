/*
 * Wires InbuyCreateActivity's layout to the activity by looking up each required view under
 * source. Most views are stored in the activity's fields after a type check, and debouncing click
 * listeners are attached that call the activity's handlers. Some views are both a field and a
 * click target, some are only fields, and some are only click targets, held just in private fields
 * here. The constructor must run before the activity touches any bound field or expects clicks.
 * unbind reverses the work, nulling the activity's fields and detaching every listener, and may be
 * called only once.
 */
package com.ellanor.sudian.ui.inbuy;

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

import com.example.test.andlang.widget.editview.CleanableEditText;
import com.marquee.dingrui.marqueeviewlib.MarqueeView;
import com.ellanor.sudian.R;

public class InbuyCreateActivity_ViewBinding<T extends InbuyCreateActivity> implements Unbinder {
  /**
   * Held only so unbind can reach the activity's fields; unbind sets it to null, which is how a
   * second unbind is detected.
   */
  protected T target;

  /**
   * Each of the 17 view fields below holds one click target so unbind can remove its listener.
   * Seven of them are also activity fields, but unbind nulls the activity fields before detaching
   * listeners, so it cannot reach those views through the activity.
   */
  private View view2131297061;

  private View view2131297062;

  private View view2131297236;

  private View view2131297186;

  private View view2131298657;

  private View view2131298658;

  private View view2131297750;

  private View view2131297028;

  private View view2131297030;

  private View view2131297247;

  private View view2131297246;

  private View view2131297231;

  private View view2131297227;

  private View view2131297240;

  private View view2131297245;

  private View view2131297237;

  private View view2131296855;

  /**
   * Lookups run in declaration order; if Utils.findRequiredView finds no view for an id it throws,
   * and every view after that point stays unbound.
   */
  @UiThread
  public InbuyCreateActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is found once, cast into the field, then
    // given its listener. The description string names both, so an error message points at the
    // field and the method.
    view = Utils.findRequiredView(source, R.id.lang_tv_right, "field 'lang_tv_right' and method 'clickPublish'");
    // castView fails with a message naming the field if the found view is not a TextView.
    target.lang_tv_right = Utils.castView(view, R.id.lang_tv_right, "field 'lang_tv_right'", TextView.class);
    view2131297061 = view;
    // The listener calls through the final target captured by the constructor, not this.target.
    // Clicks therefore still reach the activity after unbind nulls this.target; only removing the
    // listener stops them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPublish();
      }
    });
    view = Utils.findRequiredView(source, R.id.lang_tv_right_right, "field 'lang_tv_right_right' and method 'clickPreView'");
    target.lang_tv_right_right = Utils.castView(view, R.id.lang_tv_right_right, "field 'lang_tv_right_right'", TextView.class);
    view2131297062 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPreView();
      }
    });
    // Field-only views use findRequiredViewAsType, which combines the lookup and the type check.
    // They need no private field here, because unbind only has to null the activity field.
    target.rl_tip_top = Utils.findRequiredViewAsType(source, R.id.rl_tip_top, "field 'rl_tip_top'", RelativeLayout.class);
    target.app_bar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'app_bar'", AppBarLayout.class);
    target.ll_inbuy_bottom = Utils.findRequiredViewAsType(source, R.id.ll_inbuy_bottom, "field 'll_inbuy_bottom'", LinearLayout.class);
    target.rl_search_inbuy = Utils.findRequiredViewAsType(source, R.id.rl_search_inbuy, "field 'rl_search_inbuy'", RelativeLayout.class);
    target.rv_inbuy_list = Utils.findRequiredViewAsType(source, R.id.rv_inbuy_list, "field 'rv_inbuy_list'", RecyclerView.class);
    target.ll_inbuy_option = Utils.findRequiredViewAsType(source, R.id.ll_inbuy_option, "field 'll_inbuy_option'", LinearLayout.class);
    // Layout containers, not just text views, take clicks here; the cast type must still match the
    // element declared in the layout, or binding fails.
    view = Utils.findRequiredView(source, R.id.ll_inbuy_selltip, "field 'll_inbuy_selltip' and method 'clickSellTip'");
    target.ll_inbuy_selltip = Utils.castView(view, R.id.ll_inbuy_selltip, "field 'll_inbuy_selltip'", LinearLayout.class);
    view2131297236 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSellTip();
      }
    });
    target.ll_inbuy_search = Utils.findRequiredViewAsType(source, R.id.ll_inbuy_search, "field 'll_inbuy_search'", LinearLayout.class);
    target.rl_inbuy_nonum = Utils.findRequiredViewAsType(source, R.id.rl_inbuy_nonum, "field 'rl_inbuy_nonum'", RelativeLayout.class);
    target.tv_inbuy_yjng = Utils.findRequiredViewAsType(source, R.id.tv_inbuy_yjng, "field 'tv_inbuy_yjng'", TextView.class);
    target.ll_inbuy_data = Utils.findRequiredViewAsType(source, R.id.ll_inbuy_data, "field 'll_inbuy_data'", LinearLayout.class);
    target.tv_gantan_tip = Utils.findRequiredViewAsType(source, R.id.tv_gantan_tip, "field 'tv_gantan_tip'", TextView.class);
    target.tv_inbuy_xsmb = Utils.findRequiredViewAsType(source, R.id.tv_inbuy_xsmb, "field 'tv_inbuy_xsmb'", TextView.class);
    target.tv_xse_amount = Utils.findRequiredViewAsType(source, R.id.tv_xse_amount, "field 'tv_xse_amount'", TextView.class);
    target.tv_ngtc_amount = Utils.findRequiredViewAsType(source, R.id.tv_ngtc_amount, "field 'tv_ngtc_amount'", TextView.class);
    target.tv_cstk_amount = Utils.findRequiredViewAsType(source, R.id.tv_cstk_amount, "field 'tv_cstk_amount'", TextView.class);
    // et_search is cast to the library's CleanableEditText, so the layout must declare that widget
    // or a subclass of it.
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", CleanableEditText.class);
    target.iv_guide = Utils.findRequiredViewAsType(source, R.id.iv_guide, "field 'iv_guide'", ImageView.class);
    target.tb_gfng = Utils.findRequiredViewAsType(source, R.id.tb_gfng, "field 'tb_gfng'", TabLayout.class);
    target.rl_gftheme = Utils.findRequiredViewAsType(source, R.id.rl_gftheme, "field 'rl_gftheme'", RelativeLayout.class);
    // view_top_gfnt is stored as a plain View with no cast, so any view type in the layout
    // satisfies it.
    target.view_top_gfnt = Utils.findRequiredView(source, R.id.view_top_gfnt, "field 'view_top_gfnt'");
    view = Utils.findRequiredView(source, R.id.ll_gfng_all, "field 'll_gfng_all' and method 'clickGfngAll'");
    target.ll_gfng_all = Utils.castView(view, R.id.ll_gfng_all, "field 'll_gfng_all'", LinearLayout.class);
    view2131297186 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickGfngAll();
      }
    });
    target.iv_doupon_arrow = Utils.findRequiredViewAsType(source, R.id.iv_doupon_arrow, "field 'iv_doupon_arrow'", ImageView.class);
    target.rl_inbuy_time = Utils.findRequiredViewAsType(source, R.id.rl_inbuy_time, "field 'rl_inbuy_time'", RelativeLayout.class);
    target.tv_inbuy_time_day = Utils.findRequiredViewAsType(source, R.id.tv_inbuy_time_day, "field 'tv_inbuy_time_day'", TextView.class);
    target.tv_inbuy_time_hour = Utils.findRequiredViewAsType(source, R.id.tv_inbuy_time_hour, "field 'tv_inbuy_time_hour'", TextView.class);
    target.tv_inbuy_time_fen = Utils.findRequiredViewAsType(source, R.id.tv_inbuy_time_fen, "field 'tv_inbuy_time_fen'", TextView.class);
    target.tv_inbuy_time_miao = Utils.findRequiredViewAsType(source, R.id.tv_inbuy_time_miao, "field 'tv_inbuy_time_miao'", TextView.class);
    target.ll_inbuy_create_tab = Utils.findRequiredViewAsType(source, R.id.ll_inbuy_create_tab, "field 'll_inbuy_create_tab'", LinearLayout.class);
    // The two tab titles get separate handlers instead of one handler that inspects the clicked
    // view; no listener in this class uses its p0 argument.
    view = Utils.findRequiredView(source, R.id.tv_tab_title1, "field 'tv_tab_title1' and method 'clickTab1'");
    target.tv_tab_title1 = Utils.castView(view, R.id.tv_tab_title1, "field 'tv_tab_title1'", TextView.class);
    view2131298657 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTab1();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_title2, "field 'tv_tab_title2' and method 'clickTab2'");
    target.tv_tab_title2 = Utils.castView(view, R.id.tv_tab_title2, "field 'tv_tab_title2'", TextView.class);
    view2131298658 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTab2();
      }
    });
    target.tv_tzgg_dot = Utils.findRequiredViewAsType(source, R.id.tv_tzgg_dot, "field 'tv_tzgg_dot'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_inbuy_help, "field 'rl_inbuy_help' and method 'goJumpHelp'");
    target.rl_inbuy_help = Utils.castView(view, R.id.rl_inbuy_help, "field 'rl_inbuy_help'", RelativeLayout.class);
    view2131297750 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goJumpHelp();
      }
    });
    // tv_tip_top is typed as MarqueeView from the marquee library, so the layout must use that
    // widget here.
    target.tv_tip_top = Utils.findRequiredViewAsType(source, R.id.tv_tip_top, "field 'tv_tip_top'", MarqueeView.class);
    // From here on the views are click-only: they are found with findRequiredView and never cast.
    // The private field is the only handle unbind has to detach them.
    view = Utils.findRequiredView(source, R.id.iv_top_close, "method 'clickTopClose'");
    view2131297028 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTopClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tzgg_btn, "method 'clickTzgg'");
    view2131297030 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTzgg();
      }
    });
    // Each click-only view maps to exactly one activity method, the one named in the description
    // string used for the not-found error.
    view = Utils.findRequiredView(source, R.id.ll_inbuy_wqng, "method 'clickInbuyWqng'");
    view2131297247 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickInbuyWqng();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_inbuy_wdngspk, "method 'clickInbuyWdngspk'");
    view2131297246 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickInbuyWdngspk();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_inbuy_ljsq, "method 'clickLjsq'");
    view2131297231 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLjsq();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_inbuy_add, "method 'clickInbuyAdd'");
    view2131297227 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickInbuyAdd();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_inbuy_theme, "method 'clickInbuyTheme'");
    view2131297240 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickInbuyTheme();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_inbuy_wbuy, "method 'clickInbuyWbuy'");
    view2131297245 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickInbuyWbuy();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_inbuy_share, "method 'clickInbuyShare'");
    view2131297237 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickInbuyShare();
      }
    });
    // This is the last lookup; when the constructor returns, all 17 listeners are attached and 36
    // activity fields are set.
    view = Utils.findRequiredView(source, R.id.iv_inbuy_help_close, "method 'clickCloseHelp'");
    view2131296855 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCloseHelp();
      }
    });
  }

  /**
   * Tears down everything the constructor set up, in two passes: first the activity's fields, then
   * the listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // This list matches the 36 fields assigned in the constructor; a field bound there must also
    // be nulled here, or the activity keeps a reference to that view after unbind.
    target.lang_tv_right = null;
    target.lang_tv_right_right = null;
    target.rl_tip_top = null;
    target.app_bar = null;
    target.ll_inbuy_bottom = null;
    target.rl_search_inbuy = null;
    target.rv_inbuy_list = null;
    target.ll_inbuy_option = null;
    target.ll_inbuy_selltip = null;
    target.ll_inbuy_search = null;
    target.rl_inbuy_nonum = null;
    target.tv_inbuy_yjng = null;
    target.ll_inbuy_data = null;
    target.tv_gantan_tip = null;
    target.tv_inbuy_xsmb = null;
    target.tv_xse_amount = null;
    target.tv_ngtc_amount = null;
    target.tv_cstk_amount = null;
    target.et_search = null;
    target.iv_guide = null;
    target.tb_gfng = null;
    target.rl_gftheme = null;
    target.view_top_gfnt = null;
    target.ll_gfng_all = null;
    target.iv_doupon_arrow = null;
    target.rl_inbuy_time = null;
    target.tv_inbuy_time_day = null;
    target.tv_inbuy_time_hour = null;
    target.tv_inbuy_time_fen = null;
    target.tv_inbuy_time_miao = null;
    target.ll_inbuy_create_tab = null;
    target.tv_tab_title1 = null;
    target.tv_tab_title2 = null;
    target.tv_tzgg_dot = null;
    target.rl_inbuy_help = null;
    target.tv_tip_top = null;

    // Listeners are removed only through the private fields, since the seven dual-role activity
    // fields were just nulled. Each private field is then cleared so this object holds no view
    // after unbind.
    view2131297061.setOnClickListener(null);
    view2131297061 = null;
    view2131297062.setOnClickListener(null);
    view2131297062 = null;
    view2131297236.setOnClickListener(null);
    view2131297236 = null;
    view2131297186.setOnClickListener(null);
    view2131297186 = null;
    view2131298657.setOnClickListener(null);
    view2131298657 = null;
    view2131298658.setOnClickListener(null);
    view2131298658 = null;
    view2131297750.setOnClickListener(null);
    view2131297750 = null;
    view2131297028.setOnClickListener(null);
    view2131297028 = null;
    view2131297030.setOnClickListener(null);
    view2131297030 = null;
    view2131297247.setOnClickListener(null);
    view2131297247 = null;
    view2131297246.setOnClickListener(null);
    view2131297246 = null;
    view2131297231.setOnClickListener(null);
    view2131297231 = null;
    view2131297227.setOnClickListener(null);
    view2131297227 = null;
    view2131297240.setOnClickListener(null);
    view2131297240 = null;
    view2131297245.setOnClickListener(null);
    view2131297245 = null;
    view2131297237.setOnClickListener(null);
    view2131297237 = null;
    view2131296855.setOnClickListener(null);
    view2131296855 = null;

    // Clearing target last marks the binding as released; the null check at the top of unbind
    // depends on it.
    this.target = null;
  }
}
