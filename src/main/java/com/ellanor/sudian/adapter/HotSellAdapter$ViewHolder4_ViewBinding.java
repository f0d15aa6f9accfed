/*
 * Fills the title and description text views of a section title row holder from its layout,
 * requiring both ids, and nulls them on unbind; a second unbind throws because target is cleared
 * first.
 */
package com.ellanor.sudian.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;

public class HotSellAdapter$ViewHolder4_ViewBinding<T extends HotSellAdapter.ViewHolder4> implements Unbinder {
  protected T target;

  @UiThread
  public HotSellAdapter$ViewHolder4_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDes = null;
  }
}
