/*
 * Binds the eight view fields of the sub-session row holder to views found by id in the row
 * layout, and sets them back to null on unbind. The constructor does the binding and unbind undoes
 * it, and unbind can succeed only once per binding object.
 */
package com.ellanor.sudian.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;

public class InBuySubSessionAdapter$ViewHolder_ViewBinding<T extends InBuySubSessionAdapter.ViewHolder> implements Unbinder {
  /**
   * Holder whose fields this binding fills; unbind sets it to null, which also marks the binding
   * as cleared.
   */
  protected T target;

  @UiThread
  public InBuySubSessionAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from the row layout, and the quoted field
    // name appears in that error.
    target.tvSessionName = Utils.findRequiredViewAsType(source, R.id.tv_session_name, "field 'tvSessionName'", TextView.class);
    target.tvGoodsCount = Utils.findRequiredViewAsType(source, R.id.tv_goods_count, "field 'tvGoodsCount'", TextView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.llFoot = Utils.findRequiredViewAsType(source, R.id.ll_foot, "field 'llFoot'", LinearLayout.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    // view_line is looked up without a type because the field is a plain View.
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvSessionName = null;
    target.tvGoodsCount = null;
    target.tvEdit = null;
    target.tvDelete = null;
    target.llContent = null;
    target.llFoot = null;
    target.ivCheck = null;
    target.view_line = null;

    // Clearing the reference is what makes any later unbind call throw.
    this.target = null;
  }
}
