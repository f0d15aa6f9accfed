/*
 * Binds the guide's send button into PublishGuideActivity and routes its debounced clicks to
 * onViewClicked. The constructor stores the target and the view, and unbind later clears both.
 * Unbind may be called only once.
 */
package com.ellanor.sudian.ui.sucai;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;

public class PublishGuideActivity_ViewBinding<T extends PublishGuideActivity> implements Unbinder {
  protected T target;

  /**
   * The raw view is kept so that unbind can detach the click listener.
   */
  private View btnSendView;

  @UiThread
  public PublishGuideActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // This fails fast if the layout lacks btn_send, and the quoted text names the field and method
    // in that error.
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onViewClicked'");
    target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", TextView.class);
    btnSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.btnSend = null;

    btnSendView.setOnClickListener(null);
    btnSendView = null;

    this.target = null;
  }
}
