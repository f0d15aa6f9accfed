/*
 * Fills the play fragment's weex_rootView field with the FrameLayout found in source and clears it
 * on unbind. There are no listeners, so there is nothing else to release. A missing or wrongly
 * typed view throws when binding, and a second unbind throws.
 */
package com.ellanor.sudian.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;

/**
 * Binds the weex root view of the play fragment.
 */
public class PlayFragment_ViewBinding<T extends PlayFragment> implements Unbinder {
  protected T target;

  @UiThread
  public PlayFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.weex_rootView = Utils.findRequiredViewAsType(source, R.id.weex_rootView, "field 'weex_rootView'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.weex_rootView = null;

    this.target = null;
  }
}
