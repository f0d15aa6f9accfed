/*
 * Binds the views of an AuthActivity layout to the activity's fields and connects its clickable
 * views to its handlers, using ButterKnife's helper calls. The constructor finds each view by id
 * in the given source view and stores it on the target. It also keeps each clickable view in a
 * private field. unbind then clears the target's fields, removes each kept listener and drops the
 * target. The constructor's lookups must succeed before unbind has anything to clear, and unbind
 * may run only once.
 */
package com.ellanor.sudian.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.test.andlang.widget.editview.CleanableEditText;
import com.ellanor.sudian.R;

public class AuthActivity_ViewBinding<T extends AuthActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can detach the listener set on this view; the four fields below serve the
   * same purpose for their views.
   */
  private View view2131296843;

  private View view2131296844;

  private View view2131296792;

  private View view2131296793;

  private View view2131298349;

  @UiThread
  public AuthActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing from the layout or the view has another type;
    // the quoted text names the field in that error.
    target.et_real_name = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'et_real_name'", CleanableEditText.class);
    target.et_idcard = Utils.findRequiredViewAsType(source, R.id.et_idcard, "field 'et_idcard'", CleanableEditText.class);
    // Looked up once as a plain View, so the same object both fills the field and receives the
    // click listener.
    view = Utils.findRequiredView(source, R.id.iv_idcard_1, "field 'iv_idcard_1' and method 'onClick'");
    target.iv_idcard_1 = Utils.castView(view, R.id.iv_idcard_1, "field 'iv_idcard_1'", ImageView.class);
    view2131296843 = view;
    // The debouncing listener filters rapid repeat clicks before forwarding; all four image views
    // share target.onClick, which must tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_idcard_2, "field 'iv_idcard_2' and method 'onClick'");
    target.iv_idcard_2 = Utils.castView(view, R.id.iv_idcard_2, "field 'iv_idcard_2'", ImageView.class);
    view2131296844 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete1, "field 'iv_delete1' and method 'onClick'");
    target.iv_delete1 = Utils.castView(view, R.id.iv_delete1, "field 'iv_delete1'", ImageView.class);
    view2131296792 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete2, "field 'iv_delete2' and method 'onClick'");
    target.iv_delete2 = Utils.castView(view, R.id.iv_delete2, "field 'iv_delete2'", ImageView.class);
    view2131296793 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_yrz_tip = Utils.findRequiredViewAsType(source, R.id.ll_yrz_tip, "field 'll_yrz_tip'", LinearLayout.class);
    target.tv_cardtip = Utils.findRequiredViewAsType(source, R.id.tv_cardtip, "field 'tv_cardtip'", TextView.class);
    // Unlike the image views, this view calls goLXKF with no argument instead of the shared
    // onClick.
    view = Utils.findRequiredView(source, R.id.tv_lxkf, "field 'tv_lxkf' and method 'goLXKF'");
    target.tv_lxkf = Utils.castView(view, R.id.tv_lxkf, "field 'tv_lxkf'", TextView.class);
    view2131298349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goLXKF();
      }
    });
    target.lang_tv_right = Utils.findRequiredViewAsType(source, R.id.lang_tv_right, "field 'lang_tv_right'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of writing to fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.et_real_name = null;
    target.et_idcard = null;
    target.iv_idcard_1 = null;
    target.iv_idcard_2 = null;
    target.iv_delete1 = null;
    target.iv_delete2 = null;
    target.ll_yrz_tip = null;
    target.tv_cardtip = null;
    target.tv_lxkf = null;
    target.lang_tv_right = null;

    // Listeners are removed from the kept views so they stop referring to the target once its
    // fields are nulled.
    view2131296843.setOnClickListener(null);
    view2131296843 = null;
    view2131296844.setOnClickListener(null);
    view2131296844 = null;
    view2131296792.setOnClickListener(null);
    view2131296792 = null;
    view2131296793.setOnClickListener(null);
    view2131296793 = null;
    view2131298349.setOnClickListener(null);
    view2131298349 = null;

    // Clearing target last is what lets the null check above reject a repeat call.
    this.target = null;
  }
}
