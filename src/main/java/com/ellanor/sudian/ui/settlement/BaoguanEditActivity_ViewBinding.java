/*
 * Wires a BaoguanEditActivity to its layout. The constructor finds each required view inside the
 * source view and stores it in the activity's fields. It also attaches debounced click listeners
 * that forward taps to the activity's handler methods. Each view that gets a listener is also kept
 * in a private field here, so that unbind can later detach it. unbind reverses the work: it nulls
 * the activity fields, removes the listeners and clears target, and it accepts only one call.
 */
package com.ellanor.sudian.ui.settlement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;

public class BaoguanEditActivity_ViewBinding<T extends BaoguanEditActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled as the last step of unbind; a null value is how unbind
   * detects that it was already called.
   */
  protected T target;

  /**
   * Each private view field in this group keeps one clickable view so unbind can remove its
   * listener. In declaration order they hold tv_nodata_reload, btn_baoguan, rl_bottom_tip,
   * rl_order_info and ll_baoguan_help.
   */
  private View view2131624445;

  private View view2131624456;

  private View view2131624450;

  private View view2131624448;

  private View view2131297123;

  @UiThread
  public BaoguanEditActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.iv_baoguan = Utils.findRequiredViewAsType(source, R.id.iv_baoguan, "field 'iv_baoguan'", ImageView.class);
    target.et_card_name = Utils.findRequiredViewAsType(source, R.id.et_card_name, "field 'et_card_name'", EditText.class);
    target.et_card_id = Utils.findRequiredViewAsType(source, R.id.et_card_id, "field 'et_card_id'", EditText.class);
    // Fetched untyped first so the same View can be cast into the field and also receive the
    // listener, before view is reused for the next lookup.
    view = Utils.findRequiredView(source, R.id.btn_baoguan, "field 'btn_baoguan' and method 'clickBaoguan'");
    target.btn_baoguan = Utils.castView(view, R.id.btn_baoguan, "field 'btn_baoguan'", Button.class);
    view2131624456 = view;
    // DebouncingOnClickListener shares one enabled flag that a click turns off until the main
    // thread turns it back on. Two taps in quick succession therefore call clickBaoguan once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBaoguan();
      }
    });
    target.rl_nodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rl_nodata'", RelativeLayout.class);
    target.iv_no_data = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'iv_no_data'", ImageView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_nodata_reload, "field 'tv_nodata_reload' and method 'goHome'");
    target.tv_nodata_reload = Utils.castView(view, R.id.tv_nodata_reload, "field 'tv_nodata_reload'", TextView.class);
    view2131624445 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goHome();
      }
    });
    target.iv_agree = Utils.findRequiredViewAsType(source, R.id.iv_agree, "field 'iv_agree'", ImageView.class);
    target.rl_baoguan_info = Utils.findRequiredViewAsType(source, R.id.rl_baoguan_info, "field 'rl_baoguan_info'", RelativeLayout.class);
    target.rl_shenfen_tip = Utils.findRequiredViewAsType(source, R.id.rl_shenfen_tip, "field 'rl_shenfen_tip'", RelativeLayout.class);
    target.rl_cardinfo = Utils.findRequiredViewAsType(source, R.id.rl_cardinfo, "field 'rl_cardinfo'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_bottom_tip, "field 'rl_bottom_tip' and method 'clickTip'");
    target.rl_bottom_tip = Utils.castView(view, R.id.rl_bottom_tip, "field 'rl_bottom_tip'", RelativeLayout.class);
    view2131624450 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTip();
      }
    });
    target.ll_baoguan_top = Utils.findRequiredViewAsType(source, R.id.ll_baoguan_top, "field 'll_baoguan_top'", LinearLayout.class);
    target.iv_good_image = Utils.findRequiredViewAsType(source, R.id.iv_good_image, "field 'iv_good_image'", ImageView.class);
    target.iv_good_image2 = Utils.findRequiredViewAsType(source, R.id.iv_good_image2, "field 'iv_good_image2'", ImageView.class);
    target.tv_good_name = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tv_good_name'", TextView.class);
    target.tv_orderno_tip = Utils.findRequiredViewAsType(source, R.id.tv_orderno_tip, "field 'tv_orderno_tip'", TextView.class);
    target.tv_error_info = Utils.findRequiredViewAsType(source, R.id.tv_error_info, "field 'tv_error_info'", TextView.class);
    target.tv_look = Utils.findRequiredViewAsType(source, R.id.tv_look, "field 'tv_look'", TextView.class);
    // rl_order_info and ll_baoguan_help get a listener but no activity field, so the private view
    // fields are their only reference here.
    view = Utils.findRequiredView(source, R.id.rl_order_info, "method 'clickOrderInfo'");
    view2131624448 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOrderInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_baoguan_help, "method 'clickBaoguanHelp'");
    view2131297123 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBaoguanHelp();
      }
    });
  }

  /**
   * A subclass overriding unbind must call this version, or the fields below stay set.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind fails here instead of calling setOnClickListener on fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_baoguan = null;
    target.et_card_name = null;
    target.et_card_id = null;
    target.btn_baoguan = null;
    target.rl_nodata = null;
    target.iv_no_data = null;
    target.tv_no_data = null;
    target.tv_nodata_reload = null;
    target.iv_agree = null;
    target.rl_baoguan_info = null;
    target.rl_shenfen_tip = null;
    target.rl_cardinfo = null;
    target.rl_bottom_tip = null;
    target.ll_baoguan_top = null;
    target.iv_good_image = null;
    target.iv_good_image2 = null;
    target.tv_good_name = null;
    target.tv_orderno_tip = null;
    target.tv_error_info = null;
    target.tv_look = null;

    // Removing each listener drops the view's reference to target, so a click after unbind cannot
    // reach the activity.
    view2131624456.setOnClickListener(null);
    view2131624456 = null;
    view2131624445.setOnClickListener(null);
    view2131624445 = null;
    view2131624450.setOnClickListener(null);
    view2131624450 = null;
    view2131624448.setOnClickListener(null);
    view2131624448 = null;
    view2131297123.setOnClickListener(null);
    view2131297123 = null;

    this.target = null;
  }
}
