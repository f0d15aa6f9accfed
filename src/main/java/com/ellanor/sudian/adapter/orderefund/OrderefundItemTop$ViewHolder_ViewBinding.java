/*
 * Looks up the application-time and status TextViews of a refund header row by ID and stores them
 * in its ViewHolder. unbind clears both fields and refuses a second call.
 */
package com.ellanor.sudian.adapter.orderefund;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;

public class OrderefundItemTop$ViewHolder_ViewBinding<T extends OrderefundItemTop.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public OrderefundItemTop$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_orderitem_orderno = Utils.findRequiredViewAsType(source, R.id.tv_orderitem_orderno, "field 'tv_orderitem_orderno'", TextView.class);
    target.tv_orderitem_status = Utils.findRequiredViewAsType(source, R.id.tv_orderitem_status, "field 'tv_orderitem_status'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null at the end, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_orderitem_orderno = null;
    target.tv_orderitem_status = null;

    this.target = null;
  }
}
