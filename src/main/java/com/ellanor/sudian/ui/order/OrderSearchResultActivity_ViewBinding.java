/*
 * Connects an OrderSearchResultActivity to its inflated layout. The constructor looks up each
 * required view under source, stores it in a field of target, and attaches click listeners to four
 * views that call back into target. The clickable views are also kept in private fields, because
 * two of them have no field on target and unbind needs every one of them to detach its listener.
 * Construction and unbind run once each, in that order; a second unbind throws
 * IllegalStateException.
 */
package com.ellanor.sudian.ui.order;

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

/**
 * target stays non-null from construction until unbind, and unbind treats a null target as proof
 * that the bindings were already cleared.
 */
public class OrderSearchResultActivity_ViewBinding<T extends OrderSearchResultActivity> implements Unbinder {
  protected T target;

  private View view2131296566;

  private View view2131297057;

  private View view2131296748;

  private View view2131296998;

  @UiThread
  public OrderSearchResultActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mStatusBar = Utils.findRequiredView(source, R.id.m_statusBar, "field 'mStatusBar'");
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", ListView.class);
    view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onViewClicked'");
    target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", TextView.class);
    view2131296566 = view;
    // et_search, lang_ll_back and iv_search_right all pass the clicked view to the same
    // onViewClicked(View), so that handler has to tell them apart by the view it receives. The
    // debouncing listener drops a click that arrives before the main thread has re-enabled clicks
    // after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl_nodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rl_nodata'", RelativeLayout.class);
    target.iv_no_data = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'iv_no_data'", ImageView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_to_top, "field 'ivBackTop' and method 'backTop'");
    target.ivBackTop = Utils.castView(view, R.id.iv_back_to_top, "field 'ivBackTop'", ImageView.class);
    view2131296748 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backTop();
      }
    });
    // This view is bound for its click only and no field on target holds it, so view2131297057 is
    // the sole reference unbind can use to remove its listener.
    view = Utils.findRequiredView(source, R.id.lang_ll_back, "method 'onViewClicked'");
    view2131297057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search_right, "method 'onViewClicked'");
    view2131296998 = view;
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
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mStatusBar = null;
    target.lvList = null;
    target.etSearch = null;
    target.rl_nodata = null;
    target.iv_no_data = null;
    target.tv_no_data = null;
    target.ivBackTop = null;

    view2131296566.setOnClickListener(null);
    view2131296566 = null;
    view2131296748.setOnClickListener(null);
    view2131296748 = null;
    view2131297057.setOnClickListener(null);
    view2131297057 = null;
    view2131296998.setOnClickListener(null);
    view2131296998 = null;

    this.target = null;
  }
}
