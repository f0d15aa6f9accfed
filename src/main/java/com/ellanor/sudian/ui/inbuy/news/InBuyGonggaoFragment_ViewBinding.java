/*
 * Binds InBuyGonggaoFragment to its view tree. The list, the no-data image, text and panel, and
 * the create button are looked up in source and stored in the target, and clicks on the create
 * button go to onViewClicked. unbind nulls all five fields, detaches the listener and clears
 * target, so a second call throws IllegalStateException.
 */
package com.ellanor.sudian.ui.inbuy.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;

public class InBuyGonggaoFragment_ViewBinding<T extends InBuyGonggaoFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the create button so unbind can remove its click listener.
   */
  private View view2131296367;

  @UiThread
  public InBuyGonggaoFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the view is missing or has the wrong type, naming the field
    // in the message.
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", ListView.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.rlNodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rlNodata'", RelativeLayout.class);
    // The create button is looked up once and used both for the field, after castView checks its
    // type, and for the click listener.
    view = Utils.findRequiredView(source, R.id.btn_create, "field 'btnCreate' and method 'onViewClicked'");
    target.btnCreate = Utils.castView(view, R.id.btn_create, "field 'btnCreate'", TextView.class);
    view2131296367 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvList = null;
    target.ivNoData = null;
    target.tvNoData = null;
    target.rlNodata = null;
    target.btnCreate = null;

    // Removing the listener drops the anonymous listener's reference to target.
    view2131296367.setOnClickListener(null);
    view2131296367 = null;

    this.target = null;
  }
}
