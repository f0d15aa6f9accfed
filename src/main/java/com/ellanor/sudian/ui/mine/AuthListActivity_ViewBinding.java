/*
 * Binds the list, empty-state layout, icon and text of an AuthListActivity to its fields and
 * routes list item taps to its clickItem method. unbind clears those fields and the list's item
 * listener, and it may run only once.
 */
package com.ellanor.sudian.ui.mine;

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

public class AuthListActivity_ViewBinding<T extends AuthListActivity> implements Unbinder {
  protected T target;

  private View view2131297467;

  @UiThread
  public AuthListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The list is kept in a field so unbind can later detach its item listener.
    view = Utils.findRequiredView(source, R.id.lv_auth_list, "field 'lv_auth_list' and method 'clickItem'");
    target.lv_auth_list = Utils.castView(view, R.id.lv_auth_list, "field 'lv_auth_list'", ListView.class);
    view2131297467 = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the tapped position is passed on; the row view and row id are dropped, so clickItem
        // must map the position to its own data.
        target.clickItem(p2);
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
    // A repeat call throws here because target was already set to null at the end of the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.lv_auth_list = null;
    target.rl_nodata = null;
    target.iv_no_data = null;
    target.tv_no_data = null;

    ((AdapterView<?>) view2131297467).setOnItemClickListener(null);
    view2131297467 = null;

    this.target = null;
  }
}
