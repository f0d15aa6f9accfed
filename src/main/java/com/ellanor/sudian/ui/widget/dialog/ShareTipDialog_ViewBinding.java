/*
 * Routes clicks on ShareTipDialog's close icon and its ll_open_wx row to the dialog's single
 * onClick(View) method, through debounced listeners. No dialog fields are assigned here, only
 * click handling. unbind detaches both listeners and clears target, and throws
 * IllegalStateException on a second call.
 */
package com.ellanor.sudian.ui.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;

public class ShareTipDialog_ViewBinding<T extends ShareTipDialog> implements Unbinder {
  protected T target;

  /**
   * One kept reference per clickable view, used only by unbind to remove the listeners.
   */
  private View view2131296774;

  private View view2131297307;

  @UiThread
  public ShareTipDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    view2131296774 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so that the shared handler can tell the two sources apart
        // by id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_open_wx, "method 'onClick'");
    view2131297307 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    view2131296774.setOnClickListener(null);
    view2131296774 = null;
    view2131297307.setOnClickListener(null);
    view2131297307 = null;

    this.target = null;
  }
}
