/*
 * Binds the refund post screen's views and clicks. It finds the tracking-number field, courier
 * label and submit button by id, stores them in the activity, and routes clicks on the courier
 * label, submit button and scan row to onViewClicked. Clicks go through DebouncingOnClickListener,
 * which drops rapid repeat taps. unbind reverses each step and may run only once; a second call
 * throws.
 */
package com.ellanor.sudian.ui.orderefund;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;
import com.ellanor.sudian.ui.widget.MultilineEditText;

public class RefundPostActivity_ViewBinding<T extends RefundPostActivity> implements Unbinder {
  protected T target;

  /**
   * These views are kept only so unbind can detach their click listeners.
   */
  private View tvSelectPostView;

  private View tvSubmitView;

  private View llQrcodeView;

  @UiThread
  public RefundPostActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Required lookups throw, naming the field in the message, if the layout lacks the id or the
    // view has another type.
    target.etPostId = Utils.findRequiredViewAsType(source, R.id.et_post_id, "field 'etPostId'", MultilineEditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_select_post, "field 'tvSelectPost' and method 'onViewClicked'");
    target.tvSelectPost = Utils.castView(view, R.id.tv_select_post, "field 'tvSelectPost'", TextView.class);
    tvSelectPostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The scan row is bound for clicks only; the activity holds no field for it.
    view = Utils.findRequiredView(source, R.id.ll_qrcode, "method 'onViewClicked'");
    llQrcodeView = view;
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
    // target is cleared at the end, so this guard makes a second unbind fail instead of silently
    // repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etPostId = null;
    target.tvSelectPost = null;
    target.tvSubmit = null;

    tvSelectPostView.setOnClickListener(null);
    tvSelectPostView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    llQrcodeView.setOnClickListener(null);
    llQrcodeView = null;

    this.target = null;
  }
}
