/*
 * Connects a GiftSettlementActivity to its layout. The constructor fills the activity's view
 * fields from source and attaches debounced click listeners that call handlers such as
 * clickAddAddr, goPay and showTaxTip. Each clickable view is also held in a private field here.
 * unbind first nulls the activity's fields, then detaches those listeners and clears target; after
 * that, any further call throws.
 */
package com.ellanor.sudian.ui.settlement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.test.andlang.widget.editview.CleanableEditText;
import com.ellanor.sudian.R;

public class GiftSettlementActivity_ViewBinding<T extends GiftSettlementActivity> implements Unbinder {
  /**
   * Non-null from construction until the end of unbind; the null check in unbind depends on it.
   */
  protected T target;

  /**
   * The nine private view fields each keep one clickable view so unbind can remove its listener.
   * In declaration order they hold iv_topnotify, tv_add_address, ll_address_info, ll_auth,
   * ll_choice_phone, tv_submit, tv_buytip, iv_post_help and iv_tax_help.
   */
  private View view2131624355;

  private View view2131624328;

  private View view2131624331;

  private View view2131624329;

  private View view2131624350;

  private View view2131624359;

  private View view2131624360;

  private View view2131624364;

  private View view2131624347;

  @UiThread
  public GiftSettlementActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.lv_list = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lv_list'", ListView.class);
    target.sv_settlement = Utils.findRequiredViewAsType(source, R.id.sv_settlement, "field 'sv_settlement'", ScrollView.class);
    // An untyped lookup followed by castView lets one View serve both as the field value and as
    // the listener host.
    view = Utils.findRequiredView(source, R.id.iv_topnotify, "field 'iv_topnotify' and method 'goTopNotify'");
    target.iv_topnotify = Utils.castView(view, R.id.iv_topnotify, "field 'iv_topnotify'", ImageView.class);
    view2131624355 = view;
    // The debounced listener shares one enabled flag across clicks, so a second tap before the
    // main thread re-enables clicks is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goTopNotify();
      }
    });
    // tv_add_address and ll_address_info both route to clickAddAddr, so a change to that handler
    // affects taps on either view.
    view = Utils.findRequiredView(source, R.id.tv_add_address, "field 'tv_add_address' and method 'clickAddAddr'");
    target.tv_add_address = Utils.castView(view, R.id.tv_add_address, "field 'tv_add_address'", TextView.class);
    view2131624328 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAddAddr();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address_info, "field 'll_address_info' and method 'clickAddAddr'");
    target.ll_address_info = Utils.castView(view, R.id.ll_address_info, "field 'll_address_info'", LinearLayout.class);
    view2131624331 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAddAddr();
      }
    });
    target.tv_name_phone = Utils.findRequiredViewAsType(source, R.id.tv_name_phone, "field 'tv_name_phone'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_auth, "field 'll_auth' and method 'clickAuth'");
    target.ll_auth = Utils.castView(view, R.id.ll_auth, "field 'll_auth'", LinearLayout.class);
    view2131624329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAuth();
      }
    });
    target.tv_auth = Utils.findRequiredViewAsType(source, R.id.tv_auth, "field 'tv_auth'", TextView.class);
    target.tv_goodprice = Utils.findRequiredViewAsType(source, R.id.tv_goodprice, "field 'tv_goodprice'", TextView.class);
    target.tv_taxprice = Utils.findRequiredViewAsType(source, R.id.tv_taxprice, "field 'tv_taxprice'", TextView.class);
    target.tv_showprice = Utils.findRequiredViewAsType(source, R.id.tv_showprice, "field 'tv_showprice'", TextView.class);
    target.tv_crash_value = Utils.findRequiredViewAsType(source, R.id.tv_crash_value, "field 'tv_crash_value'", TextView.class);
    // ll_dikou is bound as a RelativeLayout, so the layout element must be a RelativeLayout or a
    // subclass of it, whatever its name suggests.
    target.ll_dikou = Utils.findRequiredViewAsType(source, R.id.ll_dikou, "field 'll_dikou'", RelativeLayout.class);
    target.tv_carsh_tip = Utils.findRequiredViewAsType(source, R.id.tv_carsh_tip, "field 'tv_carsh_tip'", TextView.class);
    target.tv_sum_price = Utils.findRequiredViewAsType(source, R.id.tv_sum_price, "field 'tv_sum_price'", TextView.class);
    target.sw_dikou = Utils.findRequiredViewAsType(source, R.id.sw_dikou, "field 'sw_dikou'", Switch.class);
    // The layout must use CleanableEditText here; a plain EditText would fail the type check.
    target.et_remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", CleanableEditText.class);
    target.tv_bottom_caretip = Utils.findRequiredViewAsType(source, R.id.tv_bottom_caretip, "field 'tv_bottom_caretip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_choice_phone, "field 'll_choice_phone' and method 'goChoicePhone'");
    target.ll_choice_phone = Utils.castView(view, R.id.ll_choice_phone, "field 'll_choice_phone'", LinearLayout.class);
    view2131624350 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goChoicePhone();
      }
    });
    target.tv_choice_phone = Utils.findRequiredViewAsType(source, R.id.tv_choice_phone, "field 'tv_choice_phone'", TextView.class);
    // view_top_line and view_line_split are fetched without a type, so any View class in the
    // layout satisfies them.
    target.view_top_line = Utils.findRequiredView(source, R.id.view_top_line, "field 'view_top_line'");
    target.view_line_split = Utils.findRequiredView(source, R.id.view_line_split, "field 'view_line_split'");
    target.tv_postprice = Utils.findRequiredViewAsType(source, R.id.tv_postprice, "field 'tv_postprice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_tax_help, "field 'iv_tax_help' and method 'showTaxTip'");
    target.iv_tax_help = Utils.castView(view, R.id.iv_tax_help, "field 'iv_tax_help'", ImageView.class);
    view2131624347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showTaxTip();
      }
    });
    target.ll_buy_tip = Utils.findRequiredViewAsType(source, R.id.ll_buy_tip, "field 'll_buy_tip'", LinearLayout.class);
    target.ll_jifen = Utils.findRequiredViewAsType(source, R.id.ll_jifen, "field 'll_jifen'", LinearLayout.class);
    target.tv_jifen = Utils.findRequiredViewAsType(source, R.id.tv_jifen, "field 'tv_jifen'", TextView.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    // iv_post_help, tv_submit and tv_buytip are bound for clicks only. The activity has no fields
    // for them, so the private view fields are their only reference.
    view = Utils.findRequiredView(source, R.id.iv_post_help, "method 'showPostTip'");
    view2131624364 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPostTip();
      }
    });
    // goPay goes through the same debounce, so a quick double tap on tv_submit calls it once.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'goPay'");
    view2131624359 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goPay();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buytip, "method 'goXYAndXF'");
    view2131624360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goXYAndXF();
      }
    });
  }

  /**
   * Subclasses that override unbind must call this version so these fields and listeners are still
   * cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Stops a second unbind before it calls setOnClickListener on view fields that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every activity field the constructor set is nulled here, so activity code that reads these
    // views after unbind gets null.
    target.lv_list = null;
    target.sv_settlement = null;
    target.iv_topnotify = null;
    target.tv_add_address = null;
    target.ll_address_info = null;
    target.tv_name_phone = null;
    target.tv_address = null;
    target.ll_auth = null;
    target.tv_auth = null;
    target.tv_goodprice = null;
    target.tv_taxprice = null;
    target.tv_showprice = null;
    target.tv_crash_value = null;
    target.ll_dikou = null;
    target.tv_carsh_tip = null;
    target.tv_sum_price = null;
    target.sw_dikou = null;
    target.et_remark = null;
    target.tv_bottom_caretip = null;
    target.ll_choice_phone = null;
    target.tv_choice_phone = null;
    target.view_top_line = null;
    target.view_line_split = null;
    target.tv_postprice = null;
    target.iv_tax_help = null;
    target.ll_buy_tip = null;
    target.ll_jifen = null;
    target.tv_jifen = null;
    target.ll_bottom = null;

    // Listeners are removed in a different order than they were added. Each removal is
    // independent, so the order does not matter. The point is that no view keeps a reference to
    // target.
    view2131624355.setOnClickListener(null);
    view2131624355 = null;
    view2131624328.setOnClickListener(null);
    view2131624328 = null;
    view2131624331.setOnClickListener(null);
    view2131624331 = null;
    view2131624329.setOnClickListener(null);
    view2131624329 = null;
    view2131624350.setOnClickListener(null);
    view2131624350 = null;
    view2131624347.setOnClickListener(null);
    view2131624347 = null;
    view2131624364.setOnClickListener(null);
    view2131624364 = null;
    view2131624359.setOnClickListener(null);
    view2131624359 = null;
    view2131624360.setOnClickListener(null);
    view2131624360 = null;

    // Cleared last so that the guard above trips on any later call.
    this.target = null;
  }
}
