/*
 * Binds TjGoodFragment's list view and empty-state views, and forwards list item taps to
 * clickTjGoodItem. Unlike the other bindings it sets an item-click listener instead of a click
 * listener, and unbind removes that listener the same way.
 */
package com.ellanor.sudian.ui.sucai;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;

public class TjGoodFragment_ViewBinding<T extends TjGoodFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the list view so unbind can remove its item-click listener.
   */
  private View lvTjgoodClick;

  @UiThread
  public TjGoodFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The view is cast to ListView for the field and used as an AdapterView for the item listener.
    view = Utils.findRequiredView(source, R.id.lv_tjgood, "field 'lv_tjgood' and method 'clickTjGoodItem'");
    target.lv_tjgood = Utils.castView(view, R.id.lv_tjgood, "field 'lv_tjgood'", ListView.class);
    lvTjgoodClick = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the position p2 is forwarded. The fragment checks it against its list size before
        // using it.
        target.clickTjGoodItem(p2);
      }
    });
    target.rl_nodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rl_nodata'", RelativeLayout.class);
    target.iv_no_data = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'iv_no_data'", ImageView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second call because target is cleared at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fields are nulled first, then the item listener that captures target is removed.
    target.lv_tjgood = null;
    target.rl_nodata = null;
    target.iv_no_data = null;
    target.tv_no_data = null;

    ((AdapterView<?>) lvTjgoodClick).setOnItemClickListener(null);
    lvTjgoodClick = null;

    this.target = null;
  }
}
