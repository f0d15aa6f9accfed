/*
 * Binds the child views of a ZgBottom target to its fields and sends clicks on four views to
 * target.onViewClicked. The constructor looks up each view by id in the source view and stores it
 * on the target. For each clickable view, it installs a debouncing listener and also keeps that
 * view in a private field. unbind undoes this by nulling the target's fields and removing those
 * listeners. It can run only once per binding.
 */
package com.ellanor.sudian.ui.widget.zg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;
import com.ellanor.videolab.widget.MaxHeightRecyclerView;

public class ZgBottom_ViewBinding<T extends ZgBottom> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect that the bindings were
   * already cleared.
   */
  protected T target;

  /**
   * Each of these four views is kept only so unbind can remove the click listener it received.
   */
  private View view7f0909a4;

  private View view7f090d14;

  private View view7f09098a;

  private View view7f090a80;

  @UiThread
  public ZgBottom_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not the given
    // class; the quoted text names the field in that error.
    target.rvZgGoods = Utils.findRequiredViewAsType(source, R.id.rv_zg_goods, "field 'rvZgGoods'", MaxHeightRecyclerView.class);
    target.llZgDialog = Utils.findRequiredViewAsType(source, R.id.ll_zg_dialog, "field 'llZgDialog'", LinearLayout.class);
    target.tvZgDot = Utils.findRequiredViewAsType(source, R.id.tv_zg_dot, "field 'tvZgDot'", TextView.class);
    target.tvZgSumPrice = Utils.findRequiredViewAsType(source, R.id.tv_zg_sum_price, "field 'tvZgSumPrice'", TextView.class);
    target.tvZgFd = Utils.findRequiredViewAsType(source, R.id.tv_zg_fd, "field 'tvZgFd'", TextView.class);
    target.iv_gwd = Utils.findRequiredViewAsType(source, R.id.iv_gwd, "field 'iv_gwd'", ImageView.class);
    // One lookup serves both the field and the click handler, so the error text names both uses.
    view = Utils.findRequiredView(source, R.id.tv_jiesuan, "field 'tv_jiesuan' and method 'onViewClicked'");
    target.tv_jiesuan = Utils.castView(view, R.id.tv_jiesuan, "field 'tv_jiesuan'", TextView.class);
    view7f0909a4 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so one tap reaches onViewClicked only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNoSelect = Utils.findRequiredViewAsType(source, R.id.tv_no_select, "field 'tvNoSelect'", TextView.class);
    // This view is bound for clicks only; the target gets no field for it.
    view = Utils.findRequiredView(source, R.id.view_bg, "method 'onViewClicked'");
    view7f090d14 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zg_delete, "method 'onViewClicked'");
    view7f09098a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zg_bottom, "method 'onViewClicked'");
    view7f090a80 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of dereferencing the already-nulled listener views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvZgGoods = null;
    target.llZgDialog = null;
    target.tvZgDot = null;
    target.tvZgSumPrice = null;
    target.tvZgFd = null;
    target.iv_gwd = null;
    target.tv_jiesuan = null;
    target.tvNoSelect = null;

    // Removing listeners drops each view's reference back to the target through the anonymous
    // listener.
    view7f0909a4.setOnClickListener(null);
    view7f0909a4 = null;
    view7f090d14.setOnClickListener(null);
    view7f090d14 = null;
    view7f09098a.setOnClickListener(null);
    view7f09098a = null;
    view7f090a80.setOnClickListener(null);
    view7f090a80 = null;

    // Cleared last so a repeated unbind call hits the check above.
    this.target = null;
  }
}
