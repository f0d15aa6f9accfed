/*
 * Binds SucaiZhuanGuideDialog to its layout. The title and content TextViews go into its fields,
 * and the close icon gets a debounced listener that calls onViewClicked with no argument, since
 * only one control is handled. unbind clears both fields, removes the listener and drops the
 * target, and throws IllegalStateException if it runs twice.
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

public class SucaiZhuanGuideDialog_ViewBinding<T extends SucaiZhuanGuideDialog> implements Unbinder {
  protected T target;

  private View view2131296774;

  @UiThread
  public SucaiZhuanGuideDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    view2131296774 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run. The check stops a second pass from calling
    // methods on views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvContent = null;

    view2131296774.setOnClickListener(null);
    view2131296774 = null;

    this.target = null;
  }
}
