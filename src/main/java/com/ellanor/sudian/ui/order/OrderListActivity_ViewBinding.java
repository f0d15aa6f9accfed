/*
 * Binds an OrderListActivity's view fields and click handlers from a layout root, and undoes that
 * binding in unbind. The constructor looks up each required view by id, casts it, and assigns it
 * to the target's field. For three clickable views it installs butterknife debouncing listeners
 * that forward to the target's methods, and keeps those views so unbind can detach the listeners
 * later. unbind works once; a second call finds target null and throws.
 */
package com.ellanor.sudian.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmevik.mytablayout.CustomeTablayout;
import com.ellanor.sudian.R;

public class OrderListActivity_ViewBinding<T extends OrderListActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the lang_tv_my view only so unbind can remove its click listener.
   */
  private View view2131297060;

  private View view2131297063;

  private View view2131297373;

  @UiThread
  public OrderListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source, so a layout without any of
    // these views fails at bind time.
    target.ct_order_layout = Utils.findRequiredViewAsType(source, R.id.ct_order_layout, "field 'ct_order_layout'", CustomeTablayout.class);
    target.ll_select_order = Utils.findRequiredViewAsType(source, R.id.ll_select_order, "field 'll_select_order'", LinearLayout.class);
    // The description names both the field and the method, because this one view feeds the
    // lang_tv_my field and the selectMy click.
    view = Utils.findRequiredView(source, R.id.lang_tv_my, "field 'lang_tv_my' and method 'selectMy'");
    target.lang_tv_my = Utils.castView(view, R.id.lang_tv_my, "field 'lang_tv_my'", TextView.class);
    view2131297060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectMy();
      }
    });
    view = Utils.findRequiredView(source, R.id.lang_tv_share, "field 'lang_tv_share' and method 'selectShare'");
    target.lang_tv_share = Utils.castView(view, R.id.lang_tv_share, "field 'lang_tv_share'", TextView.class);
    view2131297063 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectShare();
      }
    });
    // tv_search_hint gets a field but no click handler.
    target.tv_search_hint = Utils.findRequiredViewAsType(source, R.id.tv_search_hint, "field 'tv_search_hint'", TextView.class);
    // ll_search has a click binding but no field, so view2131297373 is the only reference kept to
    // it.
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onViewClicked'");
    view2131297373 = view;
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
    // Guards against unbinding twice, since the fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ct_order_layout = null;
    target.ll_select_order = null;
    target.lang_tv_my = null;
    target.lang_tv_share = null;
    target.tv_search_hint = null;

    // Listeners are cleared before the references are dropped, so the views stop holding anonymous
    // listeners that capture target.
    view2131297060.setOnClickListener(null);
    view2131297060 = null;
    view2131297063.setOnClickListener(null);
    view2131297063 = null;
    view2131297373.setOnClickListener(null);
    view2131297373 = null;

    this.target = null;
  }
}
