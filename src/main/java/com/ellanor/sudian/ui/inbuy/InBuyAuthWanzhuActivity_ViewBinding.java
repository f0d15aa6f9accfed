/*
 * Connects the authorization activity to its layout and undoes that link. The constructor looks up
 * each required view by id in source, casts it and stores it on the target's fields. The three
 * clickable views each get a debouncing listener that forwards to target.onViewClicked, which
 * picks the action by view id. unbind clears the fields and listeners, and target becomes the
 * marker that a second unbind is an error.
 */
package com.ellanor.sudian.ui.inbuy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.test.andlang.widget.editview.CleanableEditText;
import com.ellanor.sudian.R;

public class InBuyAuthWanzhuActivity_ViewBinding<T extends InBuyAuthWanzhuActivity> implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings are already cleared.
   */
  protected T target;

  /**
   * The clickable views are kept here so that unbind can detach their listeners.
   */
  private View tvOkView;

  private View tvAuthChangePointView;

  private View tvTransferAuthNumView;

  @UiThread
  public InBuyAuthWanzhuActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the field if the layout lacks the id, so
    // layout and fields must stay in step.
    target.sv_main = Utils.findRequiredViewAsType(source, R.id.sv_main, "field 'sv_main'", ScrollView.class);
    target.tvAuthLessCount = Utils.findRequiredViewAsType(source, R.id.tv_auth_less_count, "field 'tvAuthLessCount'", TextView.class);
    target.tvAuthComplateNum = Utils.findRequiredViewAsType(source, R.id.tv_auth_complate_num, "field 'tvAuthComplateNum'", TextView.class);
    target.etAuthUser = Utils.findRequiredViewAsType(source, R.id.et_auth_user, "field 'etAuthUser'", CleanableEditText.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.view_bg = Utils.findRequiredView(source, R.id.view_bg, "field 'view_bg'");
    // The same view serves as the tvOk field and the click source; the description string names
    // both for the error message.
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvApplyAuthNum = Utils.findRequiredViewAsType(source, R.id.tv_apply_auth_num, "field 'tvApplyAuthNum'", TextView.class);
    target.llApplyAuthNum = Utils.findRequiredViewAsType(source, R.id.ll_apply_auth_num, "field 'llApplyAuthNum'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_auth_change_point, "field 'tv_auth_change_point' and method 'onViewClicked'");
    target.tv_auth_change_point = Utils.castView(view, R.id.tv_auth_change_point, "field 'tv_auth_change_point'", TextView.class);
    tvAuthChangePointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_transfer_auth_num has no field on the activity, so only its listener is bound and kept.
    view = Utils.findRequiredView(source, R.id.tv_transfer_auth_num, "method 'onViewClicked'");
    tvTransferAuthNumView = view;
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
    // Calling unbind twice throws rather than touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.sv_main = null;
    target.tvAuthLessCount = null;
    target.tvAuthComplateNum = null;
    target.etAuthUser = null;
    target.tvNoData = null;
    target.tvInfo = null;
    target.view_bg = null;
    target.tvOk = null;
    target.tvApplyAuthNum = null;
    target.llApplyAuthNum = null;
    target.tv_auth_change_point = null;

    // Listeners are removed so the views no longer hold a reference that reaches the activity.
    tvOkView.setOnClickListener(null);
    tvOkView = null;
    tvAuthChangePointView.setOnClickListener(null);
    tvAuthChangePointView = null;
    tvTransferAuthNumView.setOnClickListener(null);
    tvTransferAuthNumView = null;

    this.target = null;
  }
}
