/*
 * Binds a CartFragment to the views of its layout through ButterKnife. The constructor looks up
 * each required view under source and stores it in the matching field of the target. It also
 * attaches debounced click listeners to four views, which forward to the target's onViewClicked
 * overloads or to goHome. Those four views are kept in this object's own fields so that unbind can
 * later detach their listeners. The constructor runs first, and unbind may succeed only once after
 * it.
 */
package com.ellanor.sudian.ui.cart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;
import com.ellanor.sudian.ui.widget.swipe.SwipeListView;

public class CartActivity_ViewBinding<T extends CartActivity> implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind call is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the listener set on the lang_tv_right view; the other three
   * view fields serve the same purpose for their own views.
   */
  private View view2131297061;

  private View view2131298614;

  private View view2131298141;

  private View view2131298440;

  @UiThread
  public CartActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field if source lacks this id or the view is not a
    // SwipeListView, so a layout mismatch fails at bind time instead of as a later
    // NullPointerException.
    target.lvCarts = Utils.findRequiredViewAsType(source, R.id.lv_carts, "field 'lvCarts'", SwipeListView.class);
    // Looked up as a plain View first because the same instance both fills the target field and
    // receives the click listener.
    view = Utils.findRequiredView(source, R.id.lang_tv_right, "field 'langTvRight' and method 'onViewClicked'");
    target.langTvRight = Utils.castView(view, R.id.lang_tv_right, "field 'langTvRight'", TextView.class);
    view2131297061 = view;
    // The debouncing listener ignores rapid repeat clicks, and the anonymous class captures
    // target, which is why unbind must clear the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls the no-argument overload, unlike the settlement and delete-all views below.
        target.onViewClicked();
      }
    });
    target.llCartInfo = Utils.findRequiredViewAsType(source, R.id.ll_cart_info, "field 'llCartInfo'", LinearLayout.class);
    target.tvSumPrice = Utils.findRequiredViewAsType(source, R.id.tv_sum_price, "field 'tvSumPrice'", TextView.class);
    target.tv_discount_fee = Utils.findRequiredViewAsType(source, R.id.tv_discount_fee, "field 'tv_discount_fee'", TextView.class);
    target.tvTaxFee = Utils.findRequiredViewAsType(source, R.id.tv_tax_fee, "field 'tvTaxFee'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_settlement, "field 'tvSettlement' and method 'onViewClicked'");
    target.tvSettlement = Utils.castView(view, R.id.tv_settlement, "field 'tvSettlement'", TextView.class);
    view2131298614 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view, so one overload on the target serves both tv_settlement and
        // tv_delete_all.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete_all, "field 'tvDeleteAll' and method 'onViewClicked'");
    target.tvDeleteAll = Utils.castView(view, R.id.tv_delete_all, "field 'tvDeleteAll'", TextView.class);
    view2131298141 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cbCheckAll = Utils.findRequiredViewAsType(source, R.id.cb_check_all, "field 'cbCheckAll'", CheckBox.class);
    target.llCheckall = Utils.findRequiredViewAsType(source, R.id.ll_check_all, "field 'llCheckall'", LinearLayout.class);
    target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rl_bottom'", LinearLayout.class);
    target.ll_tip = Utils.findRequiredViewAsType(source, R.id.ll_tip, "field 'll_tip'", LinearLayout.class);
    target.rl_nodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rl_nodata'", RelativeLayout.class);
    target.iv_no_data = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'iv_no_data'", ImageView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_nodata_reload, "field 'tv_nodata_reload' and method 'goHome'");
    target.tv_nodata_reload = Utils.castView(view, R.id.tv_nodata_reload, "field 'tv_nodata_reload'", TextView.class);
    view2131298440 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Unlike the other three clickable views, this one forwards to goHome.
        target.goHome();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so that the null check and the clearing below work on one reference.
    T target = this.target;
    // A second call fails here before anything is cleared, so the state left by the first unbind
    // stays as it was.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls every field the constructor set, so the target no longer keeps the view hierarchy
    // reachable.
    target.lvCarts = null;
    target.langTvRight = null;
    target.llCartInfo = null;
    target.tvSumPrice = null;
    target.tv_discount_fee = null;
    target.tvTaxFee = null;
    target.tvSettlement = null;
    target.tvDeleteAll = null;
    target.cbCheckAll = null;
    target.llCheckall = null;
    target.rl_bottom = null;
    target.ll_tip = null;
    target.rl_nodata = null;
    target.iv_no_data = null;
    target.tv_no_data = null;
    target.tv_nodata_reload = null;

    // Each listener is removed before its reference is dropped; otherwise the views would keep the
    // captured target alive.
    view2131297061.setOnClickListener(null);
    view2131297061 = null;
    view2131298614.setOnClickListener(null);
    view2131298614 = null;
    view2131298141.setOnClickListener(null);
    view2131298141 = null;
    view2131298440.setOnClickListener(null);
    view2131298440 = null;

    // Cleared last, marking this binding as used up for any later unbind call.
    this.target = null;
  }
}
