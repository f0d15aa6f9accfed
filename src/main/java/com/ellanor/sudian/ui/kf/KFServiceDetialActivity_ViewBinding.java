/*
 * Wires the service request detail screen to its activity. The constructor fills the activity's
 * view fields from source and sends clicks on four views to one shared handler, and unbind clears
 * the fields and listeners. Every listener calls onViewClicked with the clicked view, so that
 * method has to tell apart the cancel button, the service icon and the two copy labels, for
 * example by view id. The private view fields are shared with unbind so it can detach those
 * listeners.
 */
package com.ellanor.sudian.ui.kf;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;
import com.ellanor.sudian.ui.widget.CustomGridView;

/**
 * Binds the service request detail views and sends clicks on cancel, service and the two copy
 * labels to onViewClicked with the clicked view.
 */
public class KFServiceDetialActivity_ViewBinding<T extends KFServiceDetialActivity> implements Unbinder {
  /**
   * Null after unbind; the check at the top of unbind relies on that.
   */
  protected T target;

  private View viewBtOrderCancel;

  private View viewIvOrderService;

  private View viewTvCopyOrderNo;

  private View viewTvCopyProblemNo;

  /**
   * Lookups throw from Utils when an id is missing or a view has another class, and the error
   * names the quoted field or method.
   */
  @UiThread
  public KFServiceDetialActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvOrderStatusDesc = Utils.findRequiredViewAsType(source, R.id.tv_order_status_desc, "field 'tvOrderStatusDesc'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvProblemNo = Utils.findRequiredViewAsType(source, R.id.tv_problem_no, "field 'tvProblemNo'", TextView.class);
    target.tvSubmitTime = Utils.findRequiredViewAsType(source, R.id.tv_submit_time, "field 'tvSubmitTime'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.llOrderNo = Utils.findRequiredViewAsType(source, R.id.ll_order_no, "field 'llOrderNo'", LinearLayout.class);
    target.tvSendToPhone = Utils.findRequiredViewAsType(source, R.id.tv_send_to_phone, "field 'tvSendToPhone'", TextView.class);
    target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tvAddr'", TextView.class);
    // The cancel button is both stored and clickable, so one lookup serves the field, the kept
    // reference and the listener.
    view = Utils.findRequiredView(source, R.id.bt_order_cancel, "field 'btOrderCancel' and method 'onViewClicked'");
    target.btOrderCancel = Utils.castView(view, R.id.bt_order_cancel, "field 'btOrderCancel'", Button.class);
    viewBtOrderCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0, instead of calling a view-specific method, is what lets one handler serve
        // all four views.
        target.onViewClicked(p0);
      }
    });
    target.feedbackContent = Utils.findRequiredViewAsType(source, R.id.feedback_content, "field 'feedbackContent'", TextView.class);
    // CustomGridView is the app's own widget, so the cast succeeds only if the layout uses that
    // class at gv_image.
    target.gvImage = Utils.findRequiredViewAsType(source, R.id.gv_image, "field 'gvImage'", CustomGridView.class);
    target.llImage = Utils.findRequiredViewAsType(source, R.id.ll_image, "field 'llImage'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.llModifyAddress = Utils.findRequiredViewAsType(source, R.id.ll_modify_address, "field 'llModifyAddress'", LinearLayout.class);
    target.llOtherService = Utils.findRequiredViewAsType(source, R.id.ll_other_service, "field 'llOtherService'", LinearLayout.class);
    // The service icon and the copy labels are not stored in the activity; only the private fields
    // keep them, for unbind.
    view = Utils.findRequiredView(source, R.id.iv_order_service, "method 'onViewClicked'");
    viewIvOrderService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy_order_no, "method 'onViewClicked'");
    viewTvCopyOrderNo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy_problem_no, "method 'onViewClicked'");
    viewTvCopyProblemNo = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvOrderStatusDesc = null;
    target.tvOrderStatus = null;
    target.tvProblemNo = null;
    target.tvSubmitTime = null;
    target.tvOrderNo = null;
    target.llOrderNo = null;
    target.tvSendToPhone = null;
    target.tvAddr = null;
    target.btOrderCancel = null;
    target.feedbackContent = null;
    target.gvImage = null;
    target.llImage = null;
    target.scrollView = null;
    target.llModifyAddress = null;
    target.llOtherService = null;

    // Each listener captures target, so it is removed before the reference is dropped; this keeps
    // the activity from being retained by these views.
    viewBtOrderCancel.setOnClickListener(null);
    viewBtOrderCancel = null;
    viewIvOrderService.setOnClickListener(null);
    viewIvOrderService = null;
    viewTvCopyOrderNo.setOnClickListener(null);
    viewTvCopyOrderNo = null;
    viewTvCopyProblemNo.setOnClickListener(null);
    viewTvCopyProblemNo = null;

    // Cleared last, so a later unbind throws instead of touching views that are already nulled.
    this.target = null;
  }
}
