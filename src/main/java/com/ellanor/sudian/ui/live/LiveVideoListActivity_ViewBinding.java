/*
 * Binds six view fields of a LiveVideoListActivity by id and routes clicks on both back views to
 * onViewClicked. The two clickable views are kept in fields so unbind can remove their listeners.
 * unbind also nulls every bound field and refuses a second call.
 */
package com.ellanor.sudian.ui.live;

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

public class LiveVideoListActivity_ViewBinding<T extends LiveVideoListActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the back icon view so its listener can be removed on unbind; the field below does the
   * same for the back layout.
   */
  private View view2131297055;

  private View view2131297057;

  @UiThread
  public LiveVideoListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // One local is reused for both clickable views, and each is stored in its field before the
    // next lookup overwrites it.
    View view;
    target.mStatusBar = Utils.findRequiredView(source, R.id.m_statusBar, "field 'mStatusBar'");
    target.langTvTitle = Utils.findRequiredViewAsType(source, R.id.lang_tv_title, "field 'langTvTitle'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.rlNodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rlNodata'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.lang_iv_back, "method 'onViewClicked'");
    view2131297055 = view;
    // The debouncing listener drops a click that follows another too closely, across all such
    // listeners, so a quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lang_ll_back, "method 'onViewClicked'");
    view2131297057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mStatusBar = null;
    target.langTvTitle = null;
    target.rvList = null;
    target.ivNoData = null;
    target.tvNoData = null;
    target.rlNodata = null;

    // Listeners are cleared before the references are dropped, so the views no longer call back
    // into the unbound activity.
    view2131297055.setOnClickListener(null);
    view2131297055 = null;
    view2131297057.setOnClickListener(null);
    view2131297057 = null;

    this.target = null;
  }
}
