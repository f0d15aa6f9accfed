/*
 * Binds the MyListView with id home_atheme into homeAtheme of a HomeAdapter.TangramViewHolder, and
 * unbind nulls it again.
 */
package com.ellanor.sudian.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;
import com.ellanor.sudian.ui.widget.MyListView;

/**
 * Binds the theme list of the tangram row (include_atheme_new2).
 */
public class HomeAdapter$TangramViewHolder_ViewBinding<T extends HomeAdapter.TangramViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HomeAdapter$TangramViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws IllegalStateException when source lacks home_atheme or holds another view type under
    // that id.
    target.homeAtheme = Utils.findRequiredViewAsType(source, R.id.home_atheme, "field 'homeAtheme'", MyListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.homeAtheme = null;

    this.target = null;
  }
}
