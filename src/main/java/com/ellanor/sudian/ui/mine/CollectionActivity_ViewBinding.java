/*
 * Connects CollectionActivity's four annotated fields to views in the given layout by id, without
 * attaching any listeners. Each lookup fails with an exception naming the field when the view is
 * missing or of another type. unbind sets the four fields and the stored target to null, so a
 * second call throws IllegalStateException.
 */
package com.ellanor.sudian.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;
import com.ellanor.sudian.ui.widget.swipe.SwipeListView;

public class CollectionActivity_ViewBinding<T extends CollectionActivity> implements Unbinder {
  /**
   * Non-null while bound; unbind clears it, which is how a repeated unbind is detected.
   */
  protected T target;

  @UiThread
  public CollectionActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.lv_collection = Utils.findRequiredViewAsType(source, R.id.lv_collection, "field 'lv_collection'", SwipeListView.class);
    target.rl_nodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rl_nodata'", RelativeLayout.class);
    target.iv_no_data = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'iv_no_data'", ImageView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lv_collection = null;
    target.rl_nodata = null;
    target.iv_no_data = null;
    target.tv_no_data = null;

    this.target = null;
  }
}
