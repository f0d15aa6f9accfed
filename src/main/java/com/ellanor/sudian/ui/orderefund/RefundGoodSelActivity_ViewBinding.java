/*
 * Looks up lv_good, cb_check_all and ll_check_all under the source view and routes debounced taps
 * on tv_sure to goNext. unbind reverses this and throws if it is called again.
 */
package com.ellanor.sudian.ui.orderefund;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;

public class RefundGoodSelActivity_ViewBinding<T extends RefundGoodSelActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the tv_sure view so unbind can detach its click listener.
   */
  private View view2131690045;

  @UiThread
  public RefundGoodSelActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if an id is missing or the view has the wrong type.
    target.lv_good = Utils.findRequiredViewAsType(source, R.id.lv_good, "field 'lv_good'", ListView.class);
    target.cb_check_all = Utils.findRequiredViewAsType(source, R.id.cb_check_all, "field 'cb_check_all'", CheckBox.class);
    target.ll_check_all = Utils.findRequiredViewAsType(source, R.id.ll_check_all, "field 'll_check_all'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'goNext'");
    view2131690045 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goNext();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lv_good = null;
    target.cb_check_all = null;
    target.ll_check_all = null;

    // The listener is removed before the reference is dropped, because it holds the activity.
    view2131690045.setOnClickListener(null);
    view2131690045 = null;

    this.target = null;
  }
}
