/*
 * Binds SelectOrderTypeDialog's six views, three TextViews and three ImageViews, and four click
 * sources. The three rows go to goAllorder, goCaigouorder and goYundianorder, and the view with id
 * view goes to cancelDialog. The constructor must run on the UI thread. unbind nulls the fields
 * and removes the listeners, and it may run only once.
 */
package com.ellanor.sudian.ui.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;

public class SelectOrderTypeDialog_ViewBinding<T extends SelectOrderTypeDialog> implements Unbinder {
  protected T target;

  private View view2131297705;

  private View view2131297713;

  private View view2131297855;

  private View view2131298778;

  @UiThread
  public SelectOrderTypeDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // All six lookups are required, so the layout must contain each id with the matching widget
    // type or binding throws.
    target.tv_allorder = Utils.findRequiredViewAsType(source, R.id.tv_allorder, "field 'tv_allorder'", TextView.class);
    target.tv_caigouorder = Utils.findRequiredViewAsType(source, R.id.tv_caigouorder, "field 'tv_caigouorder'", TextView.class);
    target.tv_yundianorder = Utils.findRequiredViewAsType(source, R.id.tv_yundianorder, "field 'tv_yundianorder'", TextView.class);
    target.iv_allmyorder = Utils.findRequiredViewAsType(source, R.id.iv_allmyorder, "field 'iv_allmyorder'", ImageView.class);
    target.iv_caigouorder = Utils.findRequiredViewAsType(source, R.id.iv_caigouorder, "field 'iv_caigouorder'", ImageView.class);
    target.iv_yundianorder = Utils.findRequiredViewAsType(source, R.id.iv_yundianorder, "field 'iv_yundianorder'", ImageView.class);
    // Clicks are taken on the rows rather than on the texts or marks, which the dialog only
    // recolours or hides.
    view = Utils.findRequiredView(source, R.id.rl_allorder, "method 'goAllorder'");
    view2131297705 = view;
    // The debouncing listener drops rapid repeat taps, so one choice is not posted to the handler
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goAllorder();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_caigouorder, "method 'goCaigouorder'");
    view2131297713 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goCaigouorder();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_yundianorder, "method 'goYundianorder'");
    view2131297855 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goYundianorder();
      }
    });
    // cancelDialog is public on the target, so it can also serve as a click method; this view
    // closes the panel without a choice.
    view = Utils.findRequiredView(source, R.id.view, "method 'cancelDialog'");
    view2131298778 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelDialog();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A cleared target means this binding was already undone; a second call fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Dropping the field references lets the dialog release the inflated views.
    target.tv_allorder = null;
    target.tv_caigouorder = null;
    target.tv_yundianorder = null;
    target.iv_allmyorder = null;
    target.iv_caigouorder = null;
    target.iv_yundianorder = null;

    // Each anonymous listener holds the final target, so the listeners are removed before the held
    // views are dropped.
    view2131297705.setOnClickListener(null);
    view2131297705 = null;
    view2131297713.setOnClickListener(null);
    view2131297713 = null;
    view2131297855.setOnClickListener(null);
    view2131297855 = null;
    view2131298778.setOnClickListener(null);
    view2131298778 = null;

    // Cleared last, so the guard at the top rejects any later unbind.
    this.target = null;
  }
}
