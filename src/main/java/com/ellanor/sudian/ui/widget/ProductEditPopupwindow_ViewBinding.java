/*
 * Connects a ProductEditPopupwindow to its layout. The constructor finds the required tv_twbj view
 * in source, stores it in the target's tvTwbj field and sends its clicks through ButterKnife's
 * DebouncingOnClickListener to target.onClick. unbind undoes all of it, and can succeed only once.
 */
package com.ellanor.sudian.ui.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;

public class ProductEditPopupwindow_ViewBinding<T extends ProductEditPopupwindow> implements Unbinder {
  protected T target;

  private View tvTwbjView;

  @UiThread
  public ProductEditPopupwindow_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_twbj, "field 'tvTwbj' and method 'onClick'");
    target.tvTwbj = Utils.castView(view, R.id.tv_twbj, "field 'tvTwbj'", TextView.class);
    tvTwbjView = view;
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
    // A second unbind finds target already null and throws here, before it touches the views it
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTwbj = null;

    tvTwbjView.setOnClickListener(null);
    tvTwbjView = null;

    this.target = null;
  }
}
