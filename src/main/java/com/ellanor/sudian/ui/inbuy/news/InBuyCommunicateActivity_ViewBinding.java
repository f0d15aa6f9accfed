/*
 * Connects InBuyCommunicateActivity to its layout: the constructor finds the title view and tab
 * bar in source, stores them in the target's fields and routes clicks on the back view to
 * clickGoBack. unbind clears these references and the listener, and a second unbind throws
 * IllegalStateException.
 */
package com.ellanor.sudian.ui.inbuy.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;

public class InBuyCommunicateActivity_ViewBinding<T extends InBuyCommunicateActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View view2131297057;

  @UiThread
  public InBuyCommunicateActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the view is absent or of the wrong type, naming the field
    // in its message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.lang_tv_title, "field 'tvTitle'", TextView.class);
    target.tbZttj = Utils.findRequiredViewAsType(source, R.id.tb_zttj, "field 'tbZttj'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.lang_ll_back, "method 'clickGoBack'");
    view2131297057 = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so rapid taps trigger the back action once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickGoBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tbZttj = null;

    view2131297057.setOnClickListener(null);
    view2131297057 = null;

    this.target = null;
  }
}
