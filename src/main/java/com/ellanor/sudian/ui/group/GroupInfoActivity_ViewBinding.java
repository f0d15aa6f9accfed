/*
 * Connects GroupInfoActivity's views to its fields by resource id and sends clicks on four views
 * to onViewClicked. findRequiredView and findRequiredViewAsType fail at bind time when an id is
 * missing from the layout or has the wrong type, and the quoted description names the field or
 * method in the error. Each clickable view is kept in a field so unbind can detach its listener.
 * unbind then clears every bound field and can succeed only once.
 */
package com.ellanor.sudian.ui.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;

public class GroupInfoActivity_ViewBinding<T extends GroupInfoActivity> implements Unbinder {
  /**
   * The activity that receives the bindings. It becomes null after unbind, which is how a second
   * unbind is detected.
   */
  protected T target;

  private View view2131298619;

  private View view2131298191;

  private View view2131297335;

  private View view2131297437;

  @UiThread
  public GroupInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvGroupNeedNum = Utils.findRequiredViewAsType(source, R.id.tv_group_need_num, "field 'tvGroupNeedNum'", TextView.class);
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
    target.tvMin = Utils.findRequiredViewAsType(source, R.id.tv_min, "field 'tvMin'", TextView.class);
    target.tvSec = Utils.findRequiredViewAsType(source, R.id.tv_sec, "field 'tvSec'", TextView.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    target.tvGroupStatus = Utils.findRequiredViewAsType(source, R.id.tv_group_status, "field 'tvGroupStatus'", TextView.class);
    target.tvGroupFailInfo = Utils.findRequiredViewAsType(source, R.id.tv_group_fail_info, "field 'tvGroupFailInfo'", TextView.class);
    target.llHeads = Utils.findRequiredViewAsType(source, R.id.ll_heads, "field 'llHeads'", LinearLayout.class);
    // tv_share is both a bound field and a click target. The view is found once, cast into tvShare
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    view2131298619 = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous click has been
    // posted through, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.llJihuo = Utils.findRequiredViewAsType(source, R.id.ll_jihuo, "field 'llJihuo'", LinearLayout.class);
    // tv_gohome, ll_product_info and ll_wanfa are only click targets, so their views are kept here
    // just for unbind.
    view = Utils.findRequiredView(source, R.id.tv_gohome, "method 'onViewClicked'");
    view2131298191 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_product_info, "method 'onViewClicked'");
    view2131297335 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wanfa, "method 'onViewClicked'");
    view2131297437 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvGroupNeedNum = null;
    target.tvHour = null;
    target.tvMin = null;
    target.tvSec = null;
    target.llTime = null;
    target.tvGroupStatus = null;
    target.tvGroupFailInfo = null;
    target.llHeads = null;
    target.tvShare = null;
    target.tvProductName = null;
    target.tvAddress = null;
    target.llJihuo = null;

    // Listeners are removed before the references are dropped, so these views stop calling into
    // the activity.
    view2131298619.setOnClickListener(null);
    view2131298619 = null;
    view2131298191.setOnClickListener(null);
    view2131298191 = null;
    view2131297335.setOnClickListener(null);
    view2131297335 = null;
    view2131297437.setOnClickListener(null);
    view2131297437 = null;

    this.target = null;
  }
}
