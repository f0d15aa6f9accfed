/*
 * Connects an ADCoupon2Dialog to its inflated layout. The constructor looks up the three TextViews
 * by id into the target's fields and routes clicks on tv_know to clickClose; unbind undoes both.
 * Each lookup fails if the layout lacks that id or the view has another type.
 */
package com.ellanor.sudian.ui.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;

public class ADCoupon2Dialog_ViewBinding<T extends ADCoupon2Dialog> implements Unbinder {
  protected T target;

  private View tvKnowView;

  @UiThread
  public ADCoupon2Dialog_ViewBinding(final T target, View source) {
    this.target = target;

    target.tv_value = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tv_value'", TextView.class);
    target.tv_value_tip = Utils.findRequiredViewAsType(source, R.id.tv_value_tip, "field 'tv_value_tip'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_know, "method 'clickClose'");
    tvKnowView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // reaches clickClose once.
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
    // A second unbind throws, since target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_value = null;
    target.tv_value_tip = null;
    target.tv_content = null;

    tvKnowView.setOnClickListener(null);
    tvKnowView = null;

    this.target = null;
  }
}
