/*
 * Connects a CartFragment to the views under its root view through ButterKnife. The constructor
 * fills each target field with a required view and fails at once if an id is absent or has the
 * wrong type. Four of those views get debounced click listeners that call back into the fragment.
 * The same four views are also kept here so that unbind can detach their listeners. unbind then
 * nulls every target field and the target itself, and it rejects any later call.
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

public class CartFragment_ViewBinding<T extends CartFragment> implements Unbinder {
  /**
   * Non-null between construction and the first unbind; the null value is what makes a repeated
   * unbind throw.
   */
  protected T target;

  /**
   * Holds the lang_tv_right view only so its listener can be removed in unbind; the three fields
   * below do the same for tv_settlement, tv_delete_all and tv_nodata_reload.
   */
  private View view2131297061;

  private View view2131298614;

  private View view2131298141;

  private View view2131298440;

  @UiThread
  public CartFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string appears in the exception message when the lookup or the cast to
    // SwipeListView fails.
    target.lvCarts = Utils.findRequiredViewAsType(source, R.id.lv_carts, "field 'lvCarts'", SwipeListView.class);
    // The title and back views are bound for the fragment's own use and receive no listener here,
    // so unbind only nulls their fields.
    target.langTvTitle = Utils.findRequiredViewAsType(source, R.id.lang_tv_title, "field 'langTvTitle'", TextView.class);
    target.langLlBack = Utils.findRequiredViewAsType(source, R.id.lang_ll_back, "field 'langLlBack'", LinearLayout.class);
    // Fetched untyped so the one instance can be cast into the field and also stored for listener
    // removal.
    view = Utils.findRequiredView(source, R.id.lang_tv_right, "field 'langTvRight' and method 'onViewClicked'");
    target.langTvRight = Utils.castView(view, R.id.lang_tv_right, "field 'langTvRight'", TextView.class);
    view2131297061 = view;
    // The listener holds the captured target, so the fragment stays reachable from this view until
    // unbind detaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Uses the no-argument onViewClicked, whereas settlement and delete-all pass their view to
        // the one-argument overload.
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
        // The clicked view is handed over, letting one handler on the fragment cover both
        // tv_settlement and tv_delete_all.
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
        // The reload view in the no-data area routes to goHome rather than to onViewClicked.
        target.goHome();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read once into a local so that the check and every assignment below act on the same object.
    T target = this.target;
    // Guards against a double unbind: the throw happens before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears all eighteen view fields, including the title and back views that have no listener.
    target.lvCarts = null;
    target.langTvTitle = null;
    target.langLlBack = null;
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

    // Detaching each listener breaks the path from the view back to the captured target; the
    // reference here is nulled straight after.
    view2131297061.setOnClickListener(null);
    view2131297061 = null;
    view2131298614.setOnClickListener(null);
    view2131298614 = null;
    view2131298141.setOnClickListener(null);
    view2131298141 = null;
    view2131298440.setOnClickListener(null);
    view2131298440 = null;

    // Done last, so a later unbind hits the guard above.
    this.target = null;
  }
}
