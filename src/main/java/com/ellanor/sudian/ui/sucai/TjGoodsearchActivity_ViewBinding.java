/*
 * Connects the activity's annotated fields and click methods to the views of a layout. The
 * constructor looks up each required view in source, stores it on target and attaches listeners
 * that call clickTjGoodItem, clickSearch and clickCancel. The three view fields keep the views
 * that have listeners so that unbind can detach them. unbind clears every bound field and listener
 * and may run only once.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;

public class TjGoodsearchActivity_ViewBinding<T extends TjGoodsearchActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled at the end of unbind; null means the bindings have been
   * cleared.
   */
  protected T target;

  /**
   * Keeps the lv_tjgood view so unbind can remove its item listener.
   */
  private View view2131297504;

  /**
   * Keeps the et_search view so unbind can remove its click listener.
   */
  private View view2131296566;

  /**
   * Keeps the tv_cancel view, which has no field on the activity, so unbind can remove its click
   * listener.
   */
  private View view2131298076;

  @UiThread
  public TjGoodsearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredView throws when the id is not found in source, and the message names the field
    // it was for.
    target.mStatusBar = Utils.findRequiredView(source, R.id.m_statusBar, "field 'mStatusBar'");
    View view;
    view = Utils.findRequiredView(source, R.id.lv_tjgood, "field 'lv_tjgood' and method 'clickTjGoodItem'");
    // castView also checks that the view really is a ListView before it is assigned.
    target.lv_tjgood = Utils.castView(view, R.id.lv_tjgood, "field 'lv_tjgood'", ListView.class);
    view2131297504 = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        target.clickTjGoodItem(position);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_search, "field 'et_search' and method 'clickSearch'");
    target.et_search = Utils.castView(view, R.id.et_search, "field 'et_search'", TextView.class);
    view2131296566 = view;
    // DebouncingOnClickListener ignores quick repeated taps, so clickSearch runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickSearch();
      }
    });
    target.rl_nodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rl_nodata'", RelativeLayout.class);
    target.iv_no_data = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'iv_no_data'", ImageView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    // tv_cancel is looked up only for its listener and is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'clickCancel'");
    view2131298076 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickCancel();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mStatusBar = null;
    target.lv_tjgood = null;
    target.et_search = null;
    target.rl_nodata = null;
    target.iv_no_data = null;
    target.tv_no_data = null;

    ((AdapterView<?>) view2131297504).setOnItemClickListener(null);
    view2131297504 = null;
    view2131296566.setOnClickListener(null);
    view2131296566 = null;
    view2131298076.setOnClickListener(null);
    view2131298076 = null;

    // target is cleared last, which marks these bindings as spent for the check above.
    this.target = null;
  }
}
