/*
 * Connects GuideActivity's annotated views and its tv_jump click handler to a source view, and
 * undoes that in unbind. The constructor fills viewPager, btnStart and tv_jump from required views
 * and attaches a debouncing listener that calls clickJump. unbind sets those fields to null,
 * removes the listener and clears target, so a second unbind throws IllegalStateException.
 */
package com.ellanor.sudian.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;

public class GuideActivity_ViewBinding<T extends GuideActivity> implements Unbinder {
  protected T target;

  private View tvJumpView;

  @UiThread
  public GuideActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.btnStart = Utils.findRequiredViewAsType(source, R.id.btn_start, "field 'btnStart'", ImageView.class);
    // One lookup serves both the field and the listener. The view is kept in tvJumpView so unbind
    // can remove the listener afterwards.
    view = Utils.findRequiredView(source, R.id.tv_jump, "field 'tv_jump' and method 'clickJump'");
    target.tv_jump = Utils.castView(view, R.id.tv_jump, "field 'tv_jump'", TextView.class);
    tvJumpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickJump();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewPager = null;
    target.btnStart = null;
    target.tv_jump = null;

    tvJumpView.setOnClickListener(null);
    tvJumpView = null;

    this.target = null;
  }
}
