/*
 * Connects ChangePhoneActivity's annotated fields to views in the given layout. The constructor
 * looks up each required view by id and assigns it to the activity. It also attaches click
 * listeners that call goSendCode and goNext. unbind reverses this by nulling every field and
 * detaching the listeners, and it throws if the bindings were already cleared.
 */
package com.ellanor.sudian.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.test.andlang.widget.editview.CleanableEditText;
import com.ellanor.sudian.R;

public class ChangePhoneActivity_ViewBinding<T extends ChangePhoneActivity> implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that to detect a second call.
   */
  protected T target;

  /**
   * The two clickable views are kept so that unbind can remove their listeners.
   */
  private View view2131296397;

  private View view2131296360;

  @UiThread
  public ChangePhoneActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing view or one of another type fails with an exception that quotes the description
    // string naming the field.
    target.ce_bind_mobile = Utils.findRequiredViewAsType(source, R.id.ce_bind_mobile, "field 'ce_bind_mobile'", CleanableEditText.class);
    target.ce_bind_code = Utils.findRequiredViewAsType(source, R.id.ce_bind_code, "field 'ce_bind_code'", CleanableEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_register_send_code, "field 'btn_register_send_code' and method 'goSendCode'");
    target.btn_register_send_code = Utils.castView(view, R.id.btn_register_send_code, "field 'btn_register_send_code'", Button.class);
    view2131296397 = view;
    // Butter Knife's debouncing listener filters rapid repeated clicks before forwarding one to
    // goSendCode.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSendCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_changephone, "field 'btn_changephone' and method 'goNext'");
    target.btn_changephone = Utils.castView(view, R.id.btn_changephone, "field 'btn_changephone'", Button.class);
    view2131296360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goNext();
      }
    });
    target.iv_step1 = Utils.findRequiredViewAsType(source, R.id.iv_step1, "field 'iv_step1'", ImageView.class);
    target.tv_step1 = Utils.findRequiredViewAsType(source, R.id.tv_step1, "field 'tv_step1'", TextView.class);
    target.iv_step2 = Utils.findRequiredViewAsType(source, R.id.iv_step2, "field 'iv_step2'", ImageView.class);
    target.tv_step2 = Utils.findRequiredViewAsType(source, R.id.tv_step2, "field 'tv_step2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ce_bind_mobile = null;
    target.ce_bind_code = null;
    target.btn_register_send_code = null;
    target.btn_changephone = null;
    target.iv_step1 = null;
    target.tv_step1 = null;
    target.iv_step2 = null;
    target.tv_step2 = null;

    // Detaching the listeners stops the views from holding the activity through the anonymous
    // listener classes.
    view2131296397.setOnClickListener(null);
    view2131296397 = null;
    view2131296360.setOnClickListener(null);
    view2131296360 = null;

    this.target = null;
  }
}
