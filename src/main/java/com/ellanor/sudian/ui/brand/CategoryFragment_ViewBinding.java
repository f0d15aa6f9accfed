/*
 * Binds CategoryFragment's list, refresh layout, empty-state views and back-to-top image by id,
 * and sends clicks on that image to backTop. Each lookup throws if the view is missing or has the
 * wrong type. The clicked view is kept in view2131296748 so unbind can detach its listener. unbind
 * clears every field and target, so it may run only once per binding.
 */
package com.ellanor.sudian.ui.brand;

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
import com.ellanor.sudian.ui.widget.swipe.RefreshLayout;

public class CategoryFragment_ViewBinding<T extends CategoryFragment> implements Unbinder {
  protected T target;

  private View view2131296748;

  @UiThread
  public CategoryFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.mRefersh = Utils.findRequiredViewAsType(source, R.id.m_refersh, "field 'mRefersh'", RefreshLayout.class);
    target.rl_nodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rl_nodata'", RelativeLayout.class);
    target.iv_no_data = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'iv_no_data'", ImageView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    // One lookup serves both the iv_back_to_top field and the click handler, so the same view is
    // cast below and stored for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back_to_top, "field 'iv_back_to_top' and method 'backTop'");
    target.iv_back_to_top = Utils.castView(view, R.id.iv_back_to_top, "field 'iv_back_to_top'", ImageView.class);
    view2131296748 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backTop();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvList = null;
    target.mRefersh = null;
    target.rl_nodata = null;
    target.iv_no_data = null;
    target.tv_no_data = null;
    target.iv_back_to_top = null;

    // Removing the listener drops the anonymous class's hold on target.
    view2131296748.setOnClickListener(null);
    view2131296748 = null;

    this.target = null;
  }
}
