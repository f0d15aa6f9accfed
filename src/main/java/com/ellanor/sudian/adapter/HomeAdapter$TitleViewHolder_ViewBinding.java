/*
 * Binds the LinearLayout with id ll_title into llTitle of a HomeAdapter.TitleViewHolder and clears
 * it on unbind.
 */
package com.ellanor.sudian.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;

/**
 * Binds the title bar above the staggered goods (include_homehot_title).
 */
public class HomeAdapter$TitleViewHolder_ViewBinding<T extends HomeAdapter.TitleViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HomeAdapter$TitleViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws IllegalStateException if source has no ll_title or that view is not a LinearLayout.
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llTitle = null;

    this.target = null;
  }
}
