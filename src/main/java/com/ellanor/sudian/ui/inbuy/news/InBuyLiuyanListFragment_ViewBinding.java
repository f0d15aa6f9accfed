/*
 * Connects InBuyLiuyanListFragment to its layout: the constructor finds five required views under
 * source and assigns them to the fragment's fields, and sends taps on btn_add_liuyan to
 * onViewClicked(). unbind() nulls those fields, detaches the listener and clears target, so a
 * second call throws IllegalStateException.
 */
package com.ellanor.sudian.ui.inbuy.news;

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

public class InBuyLiuyanListFragment_ViewBinding<T extends InBuyLiuyanListFragment> implements Unbinder {
  protected T target;

  /**
   * Held so unbind() can remove the listener from the exact view it was set on, after btnAddLiuyan
   * itself has been nulled.
   */
  private View btnAddLiuyanClickView;

  @UiThread
  public InBuyLiuyanListFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.rlNodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rlNodata'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_add_liuyan, "field 'btnAddLiuyan' and method 'onViewClicked'");
    target.btnAddLiuyan = Utils.castView(view, R.id.btn_add_liuyan, "field 'btnAddLiuyan'", TextView.class);
    btnAddLiuyanClickView = view;
    // The debouncing listener ignores further taps until a re-enable posted to the main thread has
    // run, so a quick double tap starts the submit screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvList = null;
    target.ivNoData = null;
    target.tvNoData = null;
    target.rlNodata = null;
    target.btnAddLiuyan = null;

    btnAddLiuyanClickView.setOnClickListener(null);
    btnAddLiuyanClickView = null;

    this.target = null;
  }
}
