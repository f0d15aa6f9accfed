/*
 * Binds SafeImgPwdActivity's image, container and tip views to its fields, and connects the
 * refresh and close views to clickRefresh and clickClose. unbind nulls those fields, removes both
 * listeners and clears target, so a second call throws IllegalStateException.
 */
package com.ellanor.sudian.ui.safe;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;

public class SafeImgPwdActivity_ViewBinding<T extends SafeImgPwdActivity> implements Unbinder {
  protected T target;

  /**
   * Both clickable views are kept so that unbind can detach their listeners; the numeric names are
   * only handles.
   */
  private View view2131296975;

  private View view2131296774;

  /**
   * Must run on the UI thread. If any required view is missing or has the wrong type, Utils throws
   * before the later bindings are made.
   */
  @UiThread
  public SafeImgPwdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.iv_image_good = Utils.findRequiredViewAsType(source, R.id.iv_image_good, "field 'iv_image_good'", ImageView.class);
    target.rl_image_good = Utils.findRequiredViewAsType(source, R.id.rl_image_good, "field 'rl_image_good'", RelativeLayout.class);
    target.tv_safe_tip = Utils.findRequiredViewAsType(source, R.id.tv_safe_tip, "field 'tv_safe_tip'", TextView.class);
    target.ll_safe_tip = Utils.findRequiredViewAsType(source, R.id.ll_safe_tip, "field 'll_safe_tip'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_refresh, "method 'clickRefresh'");
    view2131296975 = view;
    // The debounced listener ignores a repeat tap while the previous one is still being handled,
    // so a double tap starts only one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRefresh();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'clickClose'");
    view2131296774 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_image_good = null;
    target.rl_image_good = null;
    target.tv_safe_tip = null;
    target.ll_safe_tip = null;

    // Each listener captures the activity, so it is removed before the view reference is dropped.
    view2131296975.setOnClickListener(null);
    view2131296975 = null;
    view2131296774.setOnClickListener(null);
    view2131296774 = null;

    this.target = null;
  }
}
