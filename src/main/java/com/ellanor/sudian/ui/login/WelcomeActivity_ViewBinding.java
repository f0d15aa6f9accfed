/*
 * Binds WelcomeActivity to its layout. The constructor fills tv_time and routes clicks on ll_skip
 * and btn_openplay to goSkip and goPlay through debounced listeners. It keeps those two views so
 * unbind can clear their listeners. unbind nulls tv_time, which the activity's countdown handler
 * checks before each update, and a second unbind throws.
 */
package com.ellanor.sudian.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;

public class WelcomeActivity_ViewBinding<T extends WelcomeActivity> implements Unbinder {
  protected T target;

  private View llSkipView;

  private View btnOpenplayView;

  @UiThread
  public WelcomeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws at once if tv_time is missing or not a TextView, so the handler never receives a
    // wrong-typed view.
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_skip, "method 'goSkip'");
    llSkipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSkip();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_openplay, "method 'goPlay'");
    btnOpenplayView = view;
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

    target.tv_time = null;

    llSkipView.setOnClickListener(null);
    llSkipView = null;
    btnOpenplayView.setOnClickListener(null);
    btnOpenplayView = null;

    this.target = null;
  }
}
