/*
 * Binds AAuthActivity to its layout. The constructor looks up nineteen views into the activity's
 * fields and throws if any id is missing or has the wrong class. It attaches debounced click
 * listeners: iv_idcard_1, iv_idcard_2, iv_delete1 and iv_delete2 all call onClick, tv_lxkf calls
 * goLXKF and rl_select_cardtype calls selectCardType. The six clicked views are held here so
 * unbind can detach their listeners. unbind then nulls each of the nineteen fields and the target,
 * after which a further unbind throws.
 */
package com.ellanor.sudian.ui.mine;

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

import com.example.test.andlang.widget.editview.CleanableEditText;
import com.ellanor.sudian.R;

public class AAuthActivity_ViewBinding<T extends AAuthActivity> implements Unbinder {
  protected T target;

  /**
   * These six fields exist only so unbind can remove the listeners; for rl_select_cardtype this is
   * the only reference, since the activity gets no field for it.
   */
  private View ivIdcard1View;

  private View ivIdcard2View;

  private View ivDelete1View;

  private View ivDelete2View;

  private View tvLxkfView;

  private View rlSelectCardtypeView;

  @UiThread
  public AAuthActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_top_tip = Utils.findRequiredViewAsType(source, R.id.tv_top_tip, "field 'tv_top_tip'", TextView.class);
    target.et_real_type = Utils.findRequiredViewAsType(source, R.id.et_real_type, "field 'et_real_type'", TextView.class);
    // findRequiredViewAsType casts to CleanableEditText and throws if the layout holds a different
    // class under this id.
    target.et_real_name = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'et_real_name'", CleanableEditText.class);
    target.et_idcard = Utils.findRequiredViewAsType(source, R.id.et_idcard, "field 'et_idcard'", CleanableEditText.class);
    // A view that is both a field and a click target is found once with findRequiredView and then
    // cast, so one lookup serves both and the error text names the field and the method.
    view = Utils.findRequiredView(source, R.id.iv_idcard_1, "field 'iv_idcard_1' and method 'onClick'");
    target.iv_idcard_1 = Utils.castView(view, R.id.iv_idcard_1, "field 'iv_idcard_1'", ImageView.class);
    ivIdcard1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four image listeners call the same onClick; the tapped view passed in is the only
        // thing that differs between them.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_idcard_2, "field 'iv_idcard_2' and method 'onClick'");
    target.iv_idcard_2 = Utils.castView(view, R.id.iv_idcard_2, "field 'iv_idcard_2'", ImageView.class);
    ivIdcard2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete1, "field 'iv_delete1' and method 'onClick'");
    target.iv_delete1 = Utils.castView(view, R.id.iv_delete1, "field 'iv_delete1'", ImageView.class);
    ivDelete1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete2, "field 'iv_delete2' and method 'onClick'");
    target.iv_delete2 = Utils.castView(view, R.id.iv_delete2, "field 'iv_delete2'", ImageView.class);
    ivDelete2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_yrz_tip = Utils.findRequiredViewAsType(source, R.id.ll_yrz_tip, "field 'll_yrz_tip'", LinearLayout.class);
    target.tv_cardtip = Utils.findRequiredViewAsType(source, R.id.tv_cardtip, "field 'tv_cardtip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_lxkf, "field 'tv_lxkf' and method 'goLXKF'");
    target.tv_lxkf = Utils.castView(view, R.id.tv_lxkf, "field 'tv_lxkf'", TextView.class);
    tvLxkfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goLXKF();
      }
    });
    target.lang_tv_right = Utils.findRequiredViewAsType(source, R.id.lang_tv_right, "field 'lang_tv_right'", TextView.class);
    target.tv_bottom_tip = Utils.findRequiredViewAsType(source, R.id.tv_bottom_tip, "field 'tv_bottom_tip'", TextView.class);
    target.iv_bottom_tip = Utils.findRequiredViewAsType(source, R.id.iv_bottom_tip, "field 'iv_bottom_tip'", ImageView.class);
    // view_idcard2 and view_idcard22 are bound as plain View, so no cast happens and any view
    // class in the layout is accepted.
    target.view_idcard2 = Utils.findRequiredView(source, R.id.view_idcard2, "field 'view_idcard2'");
    target.rl_idcard2 = Utils.findRequiredViewAsType(source, R.id.rl_idcard2, "field 'rl_idcard2'", RelativeLayout.class);
    target.view_idcard22 = Utils.findRequiredView(source, R.id.view_idcard22, "field 'view_idcard22'");
    target.tv_idcard22 = Utils.findRequiredViewAsType(source, R.id.tv_idcard22, "field 'tv_idcard22'", TextView.class);
    target.et_zfb = Utils.findRequiredViewAsType(source, R.id.et_zfb, "field 'et_zfb'", CleanableEditText.class);
    // rl_select_cardtype is only a click target, so no activity field is set for it.
    view = Utils.findRequiredView(source, R.id.rl_select_cardtype, "method 'selectCardType'");
    rlSelectCardtypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectCardType();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Stops a second unbind before it dereferences the already-nulled listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the activity's fields lets the view tree be released while the activity object lives
    // on, and makes a later use of them fail with a null reference.
    target.tv_top_tip = null;
    target.et_real_type = null;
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
    target.tv_bottom_tip = null;
    target.iv_bottom_tip = null;
    target.view_idcard2 = null;
    target.rl_idcard2 = null;
    target.view_idcard22 = null;
    target.tv_idcard22 = null;
    target.et_zfb = null;

    // Detaching each listener drops the anonymous class that captured target as a final parameter.
    ivIdcard1View.setOnClickListener(null);
    ivIdcard1View = null;
    ivIdcard2View.setOnClickListener(null);
    ivIdcard2View = null;
    ivDelete1View.setOnClickListener(null);
    ivDelete1View = null;
    ivDelete2View.setOnClickListener(null);
    ivDelete2View = null;
    tvLxkfView.setOnClickListener(null);
    tvLxkfView = null;
    rlSelectCardtypeView.setOnClickListener(null);
    rlSelectCardtypeView = null;

    this.target = null;
  }
}
