/*
 * Binds MineInfoActivity to its layout. The constructor assigns seven looked-up display views to
 * the target's fields and gives each of six clickable rows a debouncing listener that calls its
 * handler, such as goMineNick or goSex. unbind reverses both steps, nulling the target's fields
 * and removing the listeners, and throws if called a second time.
 */
package com.ellanor.sudian.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;
import com.ellanor.sudian.ui.widget.CircleImageView;

public class MineInfoActivity_ViewBinding<T extends MineInfoActivity> implements Unbinder {
  protected T target;

  private View view2131297787;

  private View view2131297782;

  private View view2131297790;

  private View view2131297776;

  private View view2131297786;

  private View view2131297785;

  @UiThread
  public MineInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is missing or is not of the given class, so the
    // layout must hold every one of these ids with matching types. The fields are set before any
    // listener is attached.
    target.tv_mine_nickvalue = Utils.findRequiredViewAsType(source, R.id.tv_mine_nickvalue, "field 'tv_mine_nickvalue'", TextView.class);
    target.iv_mine_iconvalue = Utils.findRequiredViewAsType(source, R.id.iv_mine_iconvalue, "field 'iv_mine_iconvalue'", CircleImageView.class);
    target.tv_mine_sexvalue = Utils.findRequiredViewAsType(source, R.id.tv_mine_sexvalue, "field 'tv_mine_sexvalue'", TextView.class);
    target.tv_mine_addrcvalue = Utils.findRequiredViewAsType(source, R.id.tv_mine_addrcvalue, "field 'tv_mine_addrcvalue'", TextView.class);
    target.tv_addrc_dot = Utils.findRequiredViewAsType(source, R.id.tv_addrc_dot, "field 'tv_addrc_dot'", TextView.class);
    target.tv_myqm_dot = Utils.findRequiredViewAsType(source, R.id.tv_myqm_dot, "field 'tv_myqm_dot'", TextView.class);
    target.tv_mybq_dot = Utils.findRequiredViewAsType(source, R.id.tv_mybq_dot, "field 'tv_mybq_dot'", TextView.class);
    View view;
    // Each row's listener drops taps that arrive in quick succession and calls its handler with no
    // arguments, so these handlers never see which view was clicked.
    view = Utils.findRequiredView(source, R.id.rl_mine_nick, "method 'goMineNick'");
    view2131297787 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goMineNick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_icon, "method 'goMineHeadImg'");
    view2131297782 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goMineHeadImg();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_sex, "method 'goSex'");
    view2131297790 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSex();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_addrc, "method 'goSelAddr'");
    view2131297776 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSelAddr();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_myqm, "method 'goMySign'");
    view2131297786 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goMySign();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_mybq, "method 'goMyTag'");
    view2131297785 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goMyTag();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Reads the target into a local first; a second call finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // From here on the activity's bound view fields are null, so any of its code that touches them
    // after unbind gets null.
    target.tv_mine_nickvalue = null;
    target.iv_mine_iconvalue = null;
    target.tv_mine_sexvalue = null;
    target.tv_mine_addrcvalue = null;
    target.tv_addrc_dot = null;
    target.tv_myqm_dot = null;
    target.tv_mybq_dot = null;

    // Removing the listeners and dropping the view references means neither the views nor the
    // listener closures keep the activity reachable.
    view2131297787.setOnClickListener(null);
    view2131297787 = null;
    view2131297782.setOnClickListener(null);
    view2131297782 = null;
    view2131297790.setOnClickListener(null);
    view2131297790 = null;
    view2131297776.setOnClickListener(null);
    view2131297776 = null;
    view2131297786.setOnClickListener(null);
    view2131297786 = null;
    view2131297785.setOnClickListener(null);
    view2131297785 = null;

    this.target = null;
  }
}
