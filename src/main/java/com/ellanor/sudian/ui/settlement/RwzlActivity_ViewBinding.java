/*
 * Attaches an RwzlActivity's views and click handlers to the target. The constructor looks up each
 * required view in source by id and stores the typed view in the target's field. Clickable views
 * also get a listener that calls onClick, clickSelectPhone, clickAgree or clickRWXY on the target,
 * and are kept in private fields. unbind undoes all of this once; calling it a second time throws.
 */
package com.ellanor.sudian.ui.settlement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;
import com.example.test.andlang.widget.editview.CleanableEditText;

/**
 * Binds the phone, name, id card and image views of the real-name form and sends clicks on the
 * phone row, the images and their delete icons, the agreement row and the agreement link to their
 * handlers.
 */
public class RwzlActivity_ViewBinding<T extends RwzlActivity> implements Unbinder {
  /**
   * Stays set from the constructor until unbind; null here is what unbind uses to detect a second
   * call.
   */
  protected T target;

  /**
   * Each clickable view is kept here as well as in the target's field, because unbind nulls the
   * target's fields first and still has to reach the views to remove their listeners.
   */
  private View viewIvIdcard1;

  private View viewIvIdcard2;

  private View viewIvScsf;

  private View viewIvDelete1;

  private View viewIvDelete2;

  private View viewIvDelete3;

  /**
   * These three rows get a listener but no target field, so these references are the only way
   * unbind can reach them.
   */
  private View viewLlSelectPhone;

  private View viewLlBottomTip;

  private View viewTvRwxy;

  @UiThread
  public RwzlActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for every view that needs both a field and a listener. findRequiredView fails when
    // the id is absent from source, and its quoted description names the field or method in the
    // error.
    View view;
    target.tv_select_phone = Utils.findRequiredViewAsType(source, R.id.tv_select_phone, "field 'tv_select_phone'", TextView.class);
    target.iv_phone_right = Utils.findRequiredViewAsType(source, R.id.iv_phone_right, "field 'iv_phone_right'", ImageView.class);
    target.et_real_name = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'et_real_name'", CleanableEditText.class);
    target.et_idcard = Utils.findRequiredViewAsType(source, R.id.et_idcard, "field 'et_idcard'", CleanableEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_idcard_1, "field 'iv_idcard_1' and method 'onClick'");
    target.iv_idcard_1 = Utils.castView(view, R.id.iv_idcard_1, "field 'iv_idcard_1'", ImageView.class);
    viewIvIdcard1 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six image and delete views share this one handler, so onClick in the target has to
        // tell them apart from the view it is given.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_idcard_2, "field 'iv_idcard_2' and method 'onClick'");
    target.iv_idcard_2 = Utils.castView(view, R.id.iv_idcard_2, "field 'iv_idcard_2'", ImageView.class);
    viewIvIdcard2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scsf, "field 'iv_scsf' and method 'onClick'");
    target.iv_scsf = Utils.castView(view, R.id.iv_scsf, "field 'iv_scsf'", ImageView.class);
    viewIvScsf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_bottom_tip is only stored in a field; taps on it are handled by the ll_bottom_tip row
    // listener.
    target.iv_bottom_tip = Utils.findRequiredViewAsType(source, R.id.iv_bottom_tip, "field 'iv_bottom_tip'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_delete1, "field 'iv_delete1' and method 'onClick'");
    target.iv_delete1 = Utils.castView(view, R.id.iv_delete1, "field 'iv_delete1'", ImageView.class);
    viewIvDelete1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete2, "field 'iv_delete2' and method 'onClick'");
    target.iv_delete2 = Utils.castView(view, R.id.iv_delete2, "field 'iv_delete2'", ImageView.class);
    viewIvDelete2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete3, "field 'iv_delete3' and method 'onClick'");
    target.iv_delete3 = Utils.castView(view, R.id.iv_delete3, "field 'iv_delete3'", ImageView.class);
    viewIvDelete3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The clicked view is not passed on, because clickSelectPhone, clickAgree and clickRWXY take
    // no argument.
    view = Utils.findRequiredView(source, R.id.ll_select_phone, "method 'clickSelectPhone'");
    viewLlSelectPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSelectPhone();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bottom_tip, "method 'clickAgree'");
    viewLlBottomTip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAgree();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rwxy, "method 'clickRWXY'");
    viewTvRwxy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRWXY();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After the first unbind, target is null, so any later call stops here before touching any
    // view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields makes any use of a view after unbind fail with a NullPointerException
    // instead of reaching a detached layout.
    target.tv_select_phone = null;
    target.iv_phone_right = null;
    target.et_real_name = null;
    target.et_idcard = null;
    target.iv_idcard_1 = null;
    target.iv_idcard_2 = null;
    target.iv_scsf = null;
    target.iv_bottom_tip = null;
    target.iv_delete1 = null;
    target.iv_delete2 = null;
    target.iv_delete3 = null;

    // Each listener captures target, so removing it stops the view from keeping the activity
    // reachable.
    viewIvIdcard1.setOnClickListener(null);
    viewIvIdcard1 = null;
    viewIvIdcard2.setOnClickListener(null);
    viewIvIdcard2 = null;
    viewIvScsf.setOnClickListener(null);
    viewIvScsf = null;
    viewIvDelete1.setOnClickListener(null);
    viewIvDelete1 = null;
    viewIvDelete2.setOnClickListener(null);
    viewIvDelete2 = null;
    viewIvDelete3.setOnClickListener(null);
    viewIvDelete3 = null;
    viewLlSelectPhone.setOnClickListener(null);
    viewLlSelectPhone = null;
    viewLlBottomTip.setOnClickListener(null);
    viewLlBottomTip = null;
    viewTvRwxy.setOnClickListener(null);
    viewTvRwxy = null;

    // Cleared last, so the guard above only takes effect once every field and listener has been
    // released.
    this.target = null;
  }
}
