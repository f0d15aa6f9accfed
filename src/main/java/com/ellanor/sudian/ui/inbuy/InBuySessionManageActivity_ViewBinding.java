/*
 * Binds the management screen's five views into the target activity's fields with ButterKnife and
 * sends clicks on btn_create to createSession through a debouncing listener. unbind nulls those
 * fields, detaches the listener and drops the target; a second call throws IllegalStateException.
 */
package com.ellanor.sudian.ui.inbuy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;

public class InBuySessionManageActivity_ViewBinding<T extends InBuySessionManageActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the create button's listener; the target has no field for the
   * button.
   */
  private View view2131296367;

  @UiThread
  public InBuySessionManageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rl_nodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rl_nodata'", RelativeLayout.class);
    target.iv_no_data = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'iv_no_data'", ImageView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.langTvRight = Utils.findRequiredViewAsType(source, R.id.lang_tv_right, "field 'langTvRight'", TextView.class);
    // btn_create is looked up only to attach the click, and a missing id fails here.
    view = Utils.findRequiredView(source, R.id.btn_create, "method 'createSession'");
    view2131296367 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.createSession();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rl_nodata = null;
    target.iv_no_data = null;
    target.tv_no_data = null;
    target.rvList = null;
    target.langTvRight = null;

    // Removing the listener releases the reference it holds to the target.
    view2131296367.setOnClickListener(null);
    view2131296367 = null;

    this.target = null;
  }
}
