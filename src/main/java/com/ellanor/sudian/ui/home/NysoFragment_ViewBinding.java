/*
 * Binds NysoFragment's single scrollView field to the PullToZoomScrollViewEx found under
 * R.id.scroll_view and nulls it in unbind. The lookup throws if that view is missing or of another
 * class, and a second unbind throws.
 */
package com.ellanor.sudian.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;
import com.ellanor.sudian.ui.widget.pullzoomview.PullToZoomScrollViewEx;

public class NysoFragment_ViewBinding<T extends NysoFragment> implements Unbinder {
  protected T target;

  @UiThread
  public NysoFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", PullToZoomScrollViewEx.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
  }
}
