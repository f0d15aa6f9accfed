/*
 * Binds the activity's list, title-bar text, bottom bar, action text and check-all box to views in
 * the given root, and sends clicks on the check-all row to clickCheckAll. unbind undoes both the
 * field assignments and the click listener.
 */
package com.ellanor.sudian.ui.inbuy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;

public class InbuyHisgoodActivity_ViewBinding<T extends InbuyHisgoodActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the listener set on it.
   */
  private View viewLlCheckAll;

  @UiThread
  public InbuyHisgoodActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.lv_list = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lv_list'", ListView.class);
    target.lang_tv_right = Utils.findRequiredViewAsType(source, R.id.lang_tv_right, "field 'lang_tv_right'", TextView.class);
    target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rl_bottom'", RelativeLayout.class);
    target.tv_option_edit = Utils.findRequiredViewAsType(source, R.id.tv_option_edit, "field 'tv_option_edit'", TextView.class);
    target.cb_check_all = Utils.findRequiredViewAsType(source, R.id.cb_check_all, "field 'cb_check_all'", CheckBox.class);
    viewLlCheckAll = Utils.findRequiredView(source, R.id.ll_check_all, "method 'clickCheckAll'");
    // DebouncingOnClickListener drops repeat clicks that arrive before the main thread has handled
    // the first, so a fast double tap toggles the box once.
    viewLlCheckAll.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCheckAll();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lv_list = null;
    target.lang_tv_right = null;
    target.rl_bottom = null;
    target.tv_option_edit = null;
    target.cb_check_all = null;

    // Removing the listener releases the anonymous class's hold on target, which is cleared next.
    viewLlCheckAll.setOnClickListener(null);
    viewLlCheckAll = null;

    this.target = null;
  }
}
