/*
 * Connects an ADImgDialog to its inflated layout. iv_adimg is stored in the target and sends
 * clicks to clickADimg, and iv_close sends clicks to clickClose; unbind clears the field, both
 * listeners and the target.
 */
package com.ellanor.sudian.ui.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;

public class ADImgDialog_ViewBinding<T extends ADImgDialog> implements Unbinder {
  protected T target;

  private View ivAdimgView;

  private View ivCloseView;

  @UiThread
  public ADImgDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_adimg, "field 'iv_adimg' and method 'clickADimg'");
    target.iv_adimg = Utils.castView(view, R.id.iv_adimg, "field 'iv_adimg'", ImageView.class);
    ivAdimgView = view;
    // Clicks pass through DebouncingOnClickListener, which drops clicks arriving in quick
    // succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickADimg();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'clickClose'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A cleared binding cannot be unbound again; the second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_adimg = null;

    // Listeners are removed before the view references are dropped, so the views no longer call
    // into the target.
    ivAdimgView.setOnClickListener(null);
    ivAdimgView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;

    this.target = null;
  }
}
