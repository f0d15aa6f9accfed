/*
 * Finds the gift result screen's order link and play button in a source view, stores the link in
 * the target's tv_gift_order field, and attaches debouncing listeners that call goOrder and
 * goPlay. unbind reverses this once: it clears the field, detaches both listeners and drops the
 * target, and it throws if called again.
 */
package com.ellanor.sudian.ui.settlement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;

public class PayResultGiftActivity_ViewBinding<T extends PayResultGiftActivity> implements Unbinder {
  protected T target;

  private View view2131298185;

  private View view2131296394;

  @UiThread
  public PayResultGiftActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The link is both a bound field and a click source, so one lookup serves both; a missing id
    // fails here with a message naming the field and the method.
    view = Utils.findRequiredView(source, R.id.tv_gift_order, "field 'tv_gift_order' and method 'goOrder'");
    target.tv_gift_order = Utils.castView(view, R.id.tv_gift_order, "field 'tv_gift_order'", TextView.class);
    view2131298185 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goOrder();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_openplay, "method 'goPlay'");
    view2131296394 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goPlay();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_gift_order = null;

    // Removing the listeners first stops the views from keeping the activity reachable through the
    // captured target.
    view2131298185.setOnClickListener(null);
    view2131298185 = null;
    view2131296394.setOnClickListener(null);
    view2131296394 = null;

    this.target = null;
  }
}
