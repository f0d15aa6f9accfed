/*
 * Binds the clip screen's cancel and confirm buttons to clickCancle and clickOk with debouncing
 * click listeners. Each button is kept in a private field so unbind can detach its listener and
 * drop the reference.
 */
package com.ellanor.sudian.ui.inbuy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;

public class InbuyClipImgActivity_ViewBinding<T extends InbuyClipImgActivity> implements Unbinder {
  protected T target;

  private View view2131296344;

  private View view2131296345;

  @UiThread
  public InbuyClipImgActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bt_photo_cancle, "method 'clickCancle'");
    view2131296344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener calls the final target captured by the constructor, so it keeps reaching
        // the activity until unbind removes the listener itself.
        target.clickCancle();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_photo_ok, "method 'clickOk'");
    view2131296345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOk();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind may run only once: it nulls target last, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    view2131296344.setOnClickListener(null);
    view2131296344 = null;
    view2131296345.setOnClickListener(null);
    view2131296345 = null;

    this.target = null;
  }
}
