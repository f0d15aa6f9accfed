/*
 * Wires five rows of HelpActivity's layout to the activity. The constructor looks each row up by
 * id and gives it a debouncing click listener that passes the tapped view to target.onViewClicked;
 * unbind removes those listeners. The five view fields are kept only so unbind can reach the same
 * views again.
 */
package com.ellanor.sudian.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;

public class HelpActivity_ViewBinding<T extends HelpActivity> implements Unbinder {
  protected T target;

  private View view2131297758;

  private View view2131297722;

  private View view2131297854;

  private View view2131297835;

  private View view2131297724;

  @UiThread
  public HelpActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and the description string names
    // the handler in that error. All five rows call the same onViewClicked with the clicked view,
    // so that view is the only thing that tells the rows apart.
    view = Utils.findRequiredView(source, R.id.rl_kjjs, "method 'onViewClicked'");
    view2131297758 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cjwt, "method 'onViewClicked'");
    view2131297722 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_yhqsm, "method 'onViewClicked'");
    view2131297854 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shsm, "method 'onViewClicked'");
    view2131297835 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_company, "method 'onViewClicked'");
    view2131297724 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call throws here instead of failing later on the nulled fields. Clearing every
    // listener and reference below means neither the views nor the listener closures keep the
    // activity reachable after unbinding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    view2131297758.setOnClickListener(null);
    view2131297758 = null;
    view2131297722.setOnClickListener(null);
    view2131297722 = null;
    view2131297854.setOnClickListener(null);
    view2131297854 = null;
    view2131297835.setOnClickListener(null);
    view2131297835 = null;
    view2131297724.setOnClickListener(null);
    view2131297724 = null;

    this.target = null;
  }
}
