/*
 * Looks up a fixed set of views inside one item view by resource id and stores each in the
 * matching field of an InbuyGoodAdapter.InbuyGoodVH holder, then clears those fields again on
 * unbind. The constructor takes the holder and the item view as source and fills every field
 * before the holder is used. Each lookup goes through Butterknife's Utils, which throws an
 * exception naming the field when a view is missing or has the wrong type. The only state the two
 * methods share is the target reference: unbind sets it to null, so a second unbind call throws.
 */
package com.ellanor.sudian.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.test.andlang.widget.RoundedImageView;
import com.handmark.pulltorefresh.library.extras.recyclerview.PullToRefreshRecyclerView;
import com.ellanor.sudian.R;
import com.ellanor.sudian.ui.widget.PredicateLayout;

/**
 * Implements Butterknife's Unbinder, so whoever creates this binding can later call unbind to drop
 * the holder's view references; the type parameter lets a subclass of InbuyGoodVH be bound with
 * the same code.
 */
public class InbuyGoodAdapter$InbuyGoodVH_ViewBinding<T extends InbuyGoodAdapter.InbuyGoodVH> implements Unbinder {
  /**
   * Holds the holder whose fields were filled; it stays non-null from construction until unbind,
   * and unbind uses it as its "already cleared" check.
   */
  protected T target;

  /**
   * Must run on the UI thread, like any view access, and source must be the inflated item view
   * that contains all the ids looked up below.
   */
  @UiThread
  public InbuyGoodAdapter$InbuyGoodVH_ViewBinding(T target, View source) {
    this.target = target;

    // Every lookup here is required, so the item layout must contain all of these ids, including
    // views a given row later hides; if one is missing, the constructor throws at that line and
    // the fields after it stay unset.
    target.layout_banner_one = Utils.findRequiredViewAsType(source, R.id.layout_banner_one, "field 'layout_banner_one'", RelativeLayout.class);
    target.iv_banner_inbuy = Utils.findRequiredViewAsType(source, R.id.iv_banner_inbuy, "field 'iv_banner_inbuy'", ImageView.class);
    target.layout_inbuy_banner = Utils.findRequiredViewAsType(source, R.id.layout_inbuy_banner, "field 'layout_inbuy_banner'", LinearLayout.class);
    target.layout_inbuy_good = Utils.findRequiredViewAsType(source, R.id.layout_inbuy_good, "field 'layout_inbuy_good'", LinearLayout.class);
    target.layout_empty_good = Utils.findRequiredViewAsType(source, R.id.layout_empty_good, "field 'layout_empty_good'", RelativeLayout.class);
    target.tv_empty_inbuy = Utils.findRequiredViewAsType(source, R.id.tv_empty_inbuy, "field 'tv_empty_inbuy'", TextView.class);
    target.iv_good_banner = Utils.findRequiredViewAsType(source, R.id.iv_good_banner, "field 'iv_good_banner'", ImageView.class);
    target.rl_inbuy_setting = Utils.findRequiredViewAsType(source, R.id.rl_inbuy_setting, "field 'rl_inbuy_setting'", RelativeLayout.class);
    // The class passed as the last argument must match the view declared in the layout; for
    // example, a TextView at et_inbuy_title would fail this EditText type check and throw instead
    // of assigning.
    target.et_inbuy_title = Utils.findRequiredViewAsType(source, R.id.et_inbuy_title, "field 'et_inbuy_title'", EditText.class);
    target.tv_inbuy_changebig = Utils.findRequiredViewAsType(source, R.id.tv_inbuy_changebig, "field 'tv_inbuy_changebig'", TextView.class);
    target.rl_inbuy_time = Utils.findRequiredViewAsType(source, R.id.rl_inbuy_time, "field 'rl_inbuy_time'", RelativeLayout.class);
    target.iv_inbuy_time_arrow = Utils.findRequiredViewAsType(source, R.id.iv_inbuy_time_arrow, "field 'iv_inbuy_time_arrow'", ImageView.class);
    target.tv_inbuy_time_tip = Utils.findRequiredViewAsType(source, R.id.tv_inbuy_time_tip, "field 'tv_inbuy_time_tip'", TextView.class);
    target.tv_inbuy_time_start = Utils.findRequiredViewAsType(source, R.id.tv_inbuy_time_start, "field 'tv_inbuy_time_start'", TextView.class);
    // findRequiredView returns a plain View with no type check, so this field and the others bound
    // this way only need to be declared as View in the holder.
    target.view_date_line1 = Utils.findRequiredView(source, R.id.view_date_line1, "field 'view_date_line1'");
    target.tv_inbuy_time_end = Utils.findRequiredViewAsType(source, R.id.tv_inbuy_time_end, "field 'tv_inbuy_time_end'", TextView.class);
    target.view_date_line2 = Utils.findRequiredView(source, R.id.view_date_line2, "field 'view_date_line2'");
    target.ll_buyuser_list = Utils.findRequiredViewAsType(source, R.id.ll_buyuser_list, "field 'll_buyuser_list'", LinearLayout.class);
    target.tv_user_desc = Utils.findRequiredViewAsType(source, R.id.tv_user_desc, "field 'tv_user_desc'", TextView.class);
    target.iv_user_head = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'iv_user_head'", ImageView.class);
    target.rl_stagger_good = Utils.findRequiredViewAsType(source, R.id.rl_stagger_good, "field 'rl_stagger_good'", RelativeLayout.class);
    target.iv_image_good = Utils.findRequiredViewAsType(source, R.id.iv_image_good, "field 'iv_image_good'", ImageView.class);
    target.rl_image = Utils.findRequiredViewAsType(source, R.id.rl_image, "field 'rl_image'", RelativeLayout.class);
    target.iv_product_status = Utils.findRequiredViewAsType(source, R.id.iv_product_status, "field 'iv_product_status'", ImageView.class);
    target.ll_inbuy_option = Utils.findRequiredViewAsType(source, R.id.ll_inbuy_option, "field 'll_inbuy_option'", LinearLayout.class);
    target.iv_inbuy_zhiding = Utils.findRequiredViewAsType(source, R.id.iv_inbuy_zhiding, "field 'iv_inbuy_zhiding'", ImageView.class);
    target.iv_inbuy_up = Utils.findRequiredViewAsType(source, R.id.iv_inbuy_up, "field 'iv_inbuy_up'", ImageView.class);
    target.iv_inbuy_down = Utils.findRequiredViewAsType(source, R.id.iv_inbuy_down, "field 'iv_inbuy_down'", ImageView.class);
    target.iv_inbuy_delgood = Utils.findRequiredViewAsType(source, R.id.iv_inbuy_delgood, "field 'iv_inbuy_delgood'", ImageView.class);
    target.tv_inbuy_pricetip = Utils.findRequiredViewAsType(source, R.id.tv_inbuy_pricetip, "field 'tv_inbuy_pricetip'", TextView.class);
    target.tv_tc_price = Utils.findRequiredViewAsType(source, R.id.tv_tc_price, "field 'tv_tc_price'", TextView.class);
    target.tv_get_price = Utils.findRequiredViewAsType(source, R.id.tv_get_price, "field 'tv_get_price'", TextView.class);
    target.ll_inbuy_tc = Utils.findRequiredViewAsType(source, R.id.ll_inbuy_tc, "field 'll_inbuy_tc'", LinearLayout.class);
    target.tv_name_good = Utils.findRequiredViewAsType(source, R.id.tv_name_good, "field 'tv_name_good'", TextView.class);
    // PredicateLayout is a project widget, so the layout must declare this exact class at
    // pl_taglist for the type check to pass.
    target.pl_taglist = Utils.findRequiredViewAsType(source, R.id.pl_taglist, "field 'pl_taglist'", PredicateLayout.class);
    target.ll_inbuy_price = Utils.findRequiredViewAsType(source, R.id.ll_inbuy_price, "field 'll_inbuy_price'", LinearLayout.class);
    target.tv_inbuy_price = Utils.findRequiredViewAsType(source, R.id.tv_inbuy_price, "field 'tv_inbuy_price'", TextView.class);
    target.view_good_bottom = Utils.findRequiredView(source, R.id.view_good_bottom, "field 'view_good_bottom'");
    target.ll_inbuy_wbuy = Utils.findRequiredViewAsType(source, R.id.ll_inbuy_wbuy, "field 'll_inbuy_wbuy'", LinearLayout.class);
    target.iv_inbuy_wbuy = Utils.findRequiredViewAsType(source, R.id.iv_inbuy_wbuy, "field 'iv_inbuy_wbuy'", ImageView.class);
    target.tv_inbuy_wbuy = Utils.findRequiredViewAsType(source, R.id.tv_inbuy_wbuy, "field 'tv_inbuy_wbuy'", TextView.class);
    target.iv_inbuy_tip = Utils.findRequiredViewAsType(source, R.id.iv_inbuy_tip, "field 'iv_inbuy_tip'", ImageView.class);
    target.ll_guest_price = Utils.findRequiredViewAsType(source, R.id.ll_guest_price, "field 'll_guest_price'", LinearLayout.class);
    target.tv_sale_price = Utils.findRequiredViewAsType(source, R.id.tv_sale_price, "field 'tv_sale_price'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.ll_host_price = Utils.findRequiredViewAsType(source, R.id.ll_host_price, "field 'll_host_price'", LinearLayout.class);
    target.tv_host_price = Utils.findRequiredViewAsType(source, R.id.tv_host_price, "field 'tv_host_price'", TextView.class);
    target.ll_zhuan = Utils.findRequiredViewAsType(source, R.id.ll_zhuan, "field 'll_zhuan'", LinearLayout.class);
    target.tv_host_get_price = Utils.findRequiredViewAsType(source, R.id.tv_host_get_price, "field 'tv_host_get_price'", TextView.class);
    target.tv_inbuy_addgood = Utils.findRequiredViewAsType(source, R.id.tv_inbuy_addgood, "field 'tv_inbuy_addgood'", TextView.class);
    target.ll_addjump_inbuy = Utils.findRequiredViewAsType(source, R.id.ll_addjump_inbuy, "field 'll_addjump_inbuy'", LinearLayout.class);
    target.layout_theme_item = Utils.findRequiredViewAsType(source, R.id.layout_theme_item, "field 'layout_theme_item'", LinearLayout.class);
    target.tv_theme_title = Utils.findRequiredViewAsType(source, R.id.tv_theme_title, "field 'tv_theme_title'", TextView.class);
    target.rl_inbuy_theme_title = Utils.findRequiredViewAsType(source, R.id.rl_inbuy_theme_title, "field 'rl_inbuy_theme_title'", RelativeLayout.class);
    // Unlike the other image fields, this lookup requires a RoundedImageView, so a plain ImageView
    // at iv_theme_banner would make the constructor throw.
    target.iv_theme_banner = Utils.findRequiredViewAsType(source, R.id.iv_theme_banner, "field 'iv_theme_banner'", RoundedImageView.class);
    target.tv_inbuy_themetitle = Utils.findRequiredViewAsType(source, R.id.tv_inbuy_themetitle, "field 'tv_inbuy_themetitle'", TextView.class);
    // A list widget is bound directly as a holder field here; the binding only stores the
    // reference and does not set up that list's adapter or layout manager.
    target.rv_bannergood_list = Utils.findRequiredViewAsType(source, R.id.rv_bannergood_list, "field 'rv_bannergood_list'", PullToRefreshRecyclerView.class);
    target.rl_top_activity = Utils.findRequiredViewAsType(source, R.id.rl_top_activity, "field 'rl_top_activity'", RelativeLayout.class);
    target.view_good_top = Utils.findRequiredView(source, R.id.view_good_top, "field 'view_good_top'");
    target.iv_good_tag = Utils.findRequiredViewAsType(source, R.id.iv_good_tag, "field 'iv_good_tag'", ImageView.class);
    target.tv_good_state = Utils.findRequiredViewAsType(source, R.id.tv_good_state, "field 'tv_good_state'", TextView.class);
    target.tv_price_qitag = Utils.findRequiredViewAsType(source, R.id.tv_price_qitag, "field 'tv_price_qitag'", TextView.class);
    target.tv_price_rc = Utils.findRequiredViewAsType(source, R.id.tv_price_rc, "field 'tv_price_rc'", TextView.class);
    target.iv_good_tag_tip = Utils.findRequiredViewAsType(source, R.id.iv_good_tag_tip, "field 'iv_good_tag_tip'", ImageView.class);
    target.iv_zb_tag_top = Utils.findRequiredViewAsType(source, R.id.iv_zb_tag_top, "field 'iv_zb_tag_top'", ImageView.class);
    target.tv_price_zj = Utils.findRequiredViewAsType(source, R.id.tv_price_zj, "field 'tv_price_zj'", TextView.class);
    target.tv_good_kcjz = Utils.findRequiredViewAsType(source, R.id.tv_good_kcjz, "field 'tv_good_kcjz'", TextView.class);
    // The field name differs from the id: the id is iv_check, but the description string uses the
    // field name, so an error message would name ivCheck.
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    // This is the last lookup; the holder is fully bound only once the constructor returns without
    // an exception.
    target.ll_foot = Utils.findRequiredViewAsType(source, R.id.ll_foot, "field 'll_foot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local once, so the null check and all the assignments below work on the
    // same holder reference.
    T target = this.target;
    // After a first unbind, target is null, so a second call fails here with IllegalStateException
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Setting each field to null lets the views be released even if the holder itself is kept
    // alive; any holder code that reads these fields after unbind gets null and will throw if it
    // calls methods on them.
    target.layout_banner_one = null;
    target.iv_banner_inbuy = null;
    target.layout_inbuy_banner = null;
    target.layout_inbuy_good = null;
    target.layout_empty_good = null;
    target.tv_empty_inbuy = null;
    target.iv_good_banner = null;
    target.rl_inbuy_setting = null;
    target.et_inbuy_title = null;
    target.tv_inbuy_changebig = null;
    target.rl_inbuy_time = null;
    target.iv_inbuy_time_arrow = null;
    target.tv_inbuy_time_tip = null;
    target.tv_inbuy_time_start = null;
    target.view_date_line1 = null;
    target.tv_inbuy_time_end = null;
    target.view_date_line2 = null;
    target.ll_buyuser_list = null;
    target.tv_user_desc = null;
    target.iv_user_head = null;
    target.rl_stagger_good = null;
    target.iv_image_good = null;
    target.rl_image = null;
    target.iv_product_status = null;
    target.ll_inbuy_option = null;
    target.iv_inbuy_zhiding = null;
    target.iv_inbuy_up = null;
    target.iv_inbuy_down = null;
    target.iv_inbuy_delgood = null;
    target.tv_inbuy_pricetip = null;
    target.tv_tc_price = null;
    target.tv_get_price = null;
    target.ll_inbuy_tc = null;
    target.tv_name_good = null;
    target.pl_taglist = null;
    target.ll_inbuy_price = null;
    target.tv_inbuy_price = null;
    target.view_good_bottom = null;
    target.ll_inbuy_wbuy = null;
    target.iv_inbuy_wbuy = null;
    target.tv_inbuy_wbuy = null;
    target.iv_inbuy_tip = null;
    target.ll_guest_price = null;
    target.tv_sale_price = null;
    target.tv_price = null;
    target.ll_host_price = null;
    target.tv_host_price = null;
    target.ll_zhuan = null;
    target.tv_host_get_price = null;
    target.tv_inbuy_addgood = null;
    target.ll_addjump_inbuy = null;
    target.layout_theme_item = null;
    target.tv_theme_title = null;
    target.rl_inbuy_theme_title = null;
    target.iv_theme_banner = null;
    target.tv_inbuy_themetitle = null;
    target.rv_bannergood_list = null;
    target.rl_top_activity = null;
    target.view_good_top = null;
    target.iv_good_tag = null;
    target.tv_good_state = null;
    target.tv_price_qitag = null;
    target.tv_price_rc = null;
    target.iv_good_tag_tip = null;
    target.iv_zb_tag_top = null;
    target.tv_price_zj = null;
    target.tv_good_kcjz = null;
    target.ivCheck = null;
    target.ll_foot = null;

    // Clearing target last marks this binding as spent; it is what makes the check above reject
    // any further unbind call.
    this.target = null;
  }
}
