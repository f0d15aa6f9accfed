/*
 * Connects the HeadImgActivity layout to the activity. The constructor finds four views in source
 * and stores three of them in the activity's fields. It gives each of the four a debounced click
 * listener that calls one activity method. The binder keeps its own reference to each view so that
 * unbind can detach the listeners and clear everything it set.
 */
package com.ellanor.sudian.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.test.andlang.widget.editview.CleanableEditText;
import com.ellanor.sudian.R;
import com.ellanor.sudian.ui.widget.CircleImageView;

public class HeadImgActivity_ViewBinding<T extends HeadImgActivity> implements Unbinder {
  /**
   * Becomes null in unbind, and unbind checks for that null to reject a second call.
   */
  protected T target;

  private View iconView;

  private View nextView;

  private View jumpView;

  private View backView;

  @UiThread
  public HeadImgActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting this description, if source has no
    // such id; castView then throws if the view is not a CircleImageView.
    view = Utils.findRequiredView(source, R.id.iv_head_url, "field 'iv_head_url' and method 'chooseIcon'");
    target.iv_head_url = Utils.castView(view, R.id.iv_head_url, "field 'iv_head_url'", CircleImageView.class);
    iconView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click's re-enable
    // has run on the main thread, and that flag is shared across all such listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.chooseIcon();
      }
    });
    target.ce_bind_name = Utils.findRequiredViewAsType(source, R.id.ce_bind_name, "field 'ce_bind_name'", CleanableEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'goNext'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", Button.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.goNext();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit, "method 'goJump'");
    // tv_edit has no activity field, so this is the only reference unbind can use to remove its
    // listener.
    jumpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.goJump();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'goBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.goBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Without this guard a second call would reach the view fields that were already nulled and
    // throw NullPointerException at setOnClickListener.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_head_url = null;
    target.ce_bind_name = null;
    target.btn_next = null;

    iconView.setOnClickListener(null);
    iconView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    jumpView.setOnClickListener(null);
    jumpView = null;
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
