/*
 * Attaches BindCashaliActivity's two input fields and its commit button. The fields are looked up
 * by id and stored on the activity, and the button gets a debouncing listener that calls
 * goBindAli. unbind nulls the fields, detaches the listener and drops target; a second call throws
 * IllegalStateException.
 */
package com.ellanor.sudian.ui.cash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.test.andlang.widget.editview.CleanableEditText;
import com.ellanor.sudian.R;

public class BindCashaliActivity_ViewBinding<T extends BindCashaliActivity> implements Unbinder {
  protected T target;

  /**
   * The activity keeps no field for the commit button, so this reference is what lets unbind
   * detach its listener.
   */
  private View commitView;

  @UiThread
  public BindCashaliActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.et_bdali = Utils.findRequiredViewAsType(source, R.id.et_bdali, "field 'et_bdali'", CleanableEditText.class);
    target.et_bdaliname = Utils.findRequiredViewAsType(source, R.id.et_bdaliname, "field 'et_bdaliname'", CleanableEditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'goBindAli'");
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBindAli();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_bdali = null;
    target.et_bdaliname = null;

    commitView.setOnClickListener(null);
    commitView = null;

    this.target = null;
  }
}
