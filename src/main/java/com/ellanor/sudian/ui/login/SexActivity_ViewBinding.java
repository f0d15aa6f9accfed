/*
 * Wires SexActivity's views and click handlers from an inflated view tree. The constructor looks
 * up each required view by id and assigns the typed views to the target's fields. It also attaches
 * click listeners that call goNext, clickBoy and clickGril on the target. unbind reverses this
 * work: it nulls the target's fields and detaches the listeners. A binding can be unbound only
 * once, because a second call finds target null and throws.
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

public class SexActivity_ViewBinding<T extends SexActivity> implements Unbinder {
  protected T target;

  /**
   * Views that carry listeners are kept here so unbind can later detach them.
   */
  private View btnUsersexView;

  private View llSexBoyView;

  private View llSexGrilView;

  @UiThread
  public SexActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the id is missing from source, so the layout
    // must contain every bound id.
    view = Utils.findRequiredView(source, R.id.btn_usersex, "field 'btn_usersex' and method 'goNext'");
    target.btn_usersex = Utils.castView(view, R.id.btn_usersex, "field 'btn_usersex'", Button.class);
    btnUsersexView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap reaches
    // goNext once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goNext();
      }
    });
    target.iv_boy = Utils.findRequiredViewAsType(source, R.id.iv_boy, "field 'iv_boy'", CircleImageView.class);
    target.iv_gril = Utils.findRequiredViewAsType(source, R.id.iv_gril, "field 'iv_gril'", CircleImageView.class);
    target.iv_boy2 = Utils.findRequiredViewAsType(source, R.id.iv_boy2, "field 'iv_boy2'", CircleImageView.class);
    target.iv_gril2 = Utils.findRequiredViewAsType(source, R.id.iv_gril2, "field 'iv_gril2'", CircleImageView.class);
    target.ce_bind_name = Utils.findRequiredViewAsType(source, R.id.ce_bind_name, "field 'ce_bind_name'", CleanableEditText.class);
    // ll_sex_boy is looked up only for its click handler; no target field receives it.
    view = Utils.findRequiredView(source, R.id.ll_sex_boy, "method 'clickBoy'");
    llSexBoyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBoy();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sex_gril, "method 'clickGril'");
    llSexGrilView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickGril();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btn_usersex = null;
    target.iv_boy = null;
    target.iv_gril = null;
    target.iv_boy2 = null;
    target.iv_gril2 = null;
    target.ce_bind_name = null;

    // Clearing the listeners drops the anonymous classes' references to target, so the views no
    // longer hold the activity.
    btnUsersexView.setOnClickListener(null);
    btnUsersexView = null;
    llSexBoyView.setOnClickListener(null);
    llSexBoyView = null;
    llSexGrilView.setOnClickListener(null);
    llSexGrilView = null;

    this.target = null;
  }
}
