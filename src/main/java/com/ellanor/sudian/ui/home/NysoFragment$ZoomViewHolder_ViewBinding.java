/*
 * Binds one image view from source into the zoom holder's iv_zoom field and clears that field on
 * unbind. A missing id or a view that is not an ImageView throws at bind time, and unbinding twice
 * throws because target is then null.
 */
package com.ellanor.sudian.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;

/**
 * Binds the zoomed background image of the mine page header.
 */
public class NysoFragment$ZoomViewHolder_ViewBinding<T extends NysoFragment.ZoomViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public NysoFragment$ZoomViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.iv_zoom = Utils.findRequiredViewAsType(source, R.id.iv_zoom, "field 'iv_zoom'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_zoom = null;

    this.target = null;
  }
}
