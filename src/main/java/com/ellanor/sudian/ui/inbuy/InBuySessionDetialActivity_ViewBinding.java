/*
 * Binds the detail screen's views into the target activity's fields with ButterKnife, sends clicks
 * on four of them to its onViewClicked, and undoes both on unbind. The constructor looks up each
 * view by id in the given source and casts it to the field's type. It keeps each clickable view in
 * a private field so unbind can detach its listener later. unbind is meant to run once after
 * construction: it nulls the target's fields, clears the four listeners and drops the target, and
 * a second call throws IllegalStateException.
 */
package com.ellanor.sudian.ui.inbuy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;

public class InBuySessionDetialActivity_ViewBinding<T extends InBuySessionDetialActivity> implements Unbinder {
  /**
   * Held until unbind; a null here marks the bindings as already cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener set on this view; the three fields below
   * play the same role for their views.
   */
  private View view2131296346;

  private View view2131296770;

  private View view2131298095;

  private View view2131298409;

  @UiThread
  public InBuySessionDetialActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, when the id is missing from source, so a
    // layout change fails here instead of as a later null.
    target.langTvRight = Utils.findRequiredViewAsType(source, R.id.lang_tv_right, "field 'langTvRight'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.rlNodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rlNodata'", RelativeLayout.class);
    // The view is fetched once and then cast, because it both fills btnAddGoods and gets a
    // listener; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.btn_add_goods, "field 'btnAddGoods' and method 'onViewClicked'");
    target.btnAddGoods = Utils.castView(view, R.id.btn_add_goods, "field 'btnAddGoods'", TextView.class);
    view2131296346 = view;
    // DebouncingOnClickListener drops a click that follows another too closely, and it hands the
    // clicked view to onViewClicked so the one shared handler can tell the four views apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_check, "field 'ivCheck' and method 'onViewClicked'");
    target.ivCheck = Utils.castView(view, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    view2131296770 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check, "field 'tvCheck' and method 'onViewClicked'");
    target.tvCheck = Utils.castView(view, R.id.tv_check, "field 'tvCheck'", TextView.class);
    view2131298095 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    // tv_move_goods is wired only to the click handler and has no field on the target, so unbind
    // has just its listener to clear.
    view = Utils.findRequiredView(source, R.id.tv_move_goods, "method 'onViewClicked'");
    view2131298409 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.langTvRight = null;
    target.rvList = null;
    target.ivNoData = null;
    target.tvNoData = null;
    target.rlNodata = null;
    target.btnAddGoods = null;
    target.ivCheck = null;
    target.tvCheck = null;
    target.rlBottom = null;

    // Listeners are removed before the references are dropped, since each anonymous listener holds
    // the target.
    view2131296346.setOnClickListener(null);
    view2131296346 = null;
    view2131296770.setOnClickListener(null);
    view2131296770 = null;
    view2131298095.setOnClickListener(null);
    view2131298095 = null;
    view2131298409.setOnClickListener(null);
    view2131298409 = null;

    this.target = null;
  }
}
