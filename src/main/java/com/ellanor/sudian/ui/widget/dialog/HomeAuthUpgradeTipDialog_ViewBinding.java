/*
 * Binds HomeAuthUpgradeTipDialog's OK button and two text views from the inflated layout and
 * routes OK clicks to clickOk. unbind nulls those fields, removes the click listener and throws if
 * it is called a second time.
 */
package com.ellanor.sudian.ui.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;

public class HomeAuthUpgradeTipDialog_ViewBinding<T extends HomeAuthUpgradeTipDialog> implements Unbinder {
  protected T target;

  private View view2131296505;

  @UiThread
  public HomeAuthUpgradeTipDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The OK button is looked up once as a plain view for the listener and then cast for the
    // field, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.dialog_ok_btn, "field 'dialog_ok_btn' and method 'clickOk'");
    target.dialog_ok_btn = Utils.castView(view, R.id.dialog_ok_btn, "field 'dialog_ok_btn'", Button.class);
    view2131296505 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOk();
      }
    });
    // These lookups throw if either text view is missing or has another type.
    target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
    target.tv_info2 = Utils.findRequiredViewAsType(source, R.id.tv_info2, "field 'tv_info2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dialog_ok_btn = null;
    target.tv_info = null;
    target.tv_info2 = null;

    // Removing the listener stops late clicks from reaching a dialog whose fields are now null.
    view2131296505.setOnClickListener(null);
    view2131296505 = null;

    this.target = null;
  }
}
