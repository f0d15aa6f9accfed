/*
 * Connects the row views of an InBuyApplyAuthUserAdapter.ViewHolder to its fields. The constructor
 * looks up each view by id in the row's root view and assigns it to the matching holder field.
 * unbind sets those same fields to null and drops the holder reference. The two must be called in
 * that order, and unbind only once.
 */
package com.ellanor.sudian.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;
import com.ellanor.sudian.ui.widget.CircleImageView;

public class InBuyApplyAuthUserAdapter$ViewHolder_ViewBinding<T extends InBuyApplyAuthUserAdapter.ViewHolder> implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks that the bindings have been cleared.
   */
  protected T target;

  @UiThread
  public InBuyApplyAuthUserAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is missing from the row or the view is
    // not the given class. The quoted field name only appears in that error message.
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvReject = Utils.findRequiredViewAsType(source, R.id.tv_reject, "field 'tvReject'", TextView.class);
    target.tvAgree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'tvAgree'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", RelativeLayout.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.civHead = null;
    target.tvNickName = null;
    target.tvCode = null;
    target.tvReject = null;
    target.tvAgree = null;
    target.llRight = null;
    target.llContent = null;
    target.tvDate = null;

    // Clearing the reference is what makes any later unbind call throw.
    this.target = null;
  }
}
