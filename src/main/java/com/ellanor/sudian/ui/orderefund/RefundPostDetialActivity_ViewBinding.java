/*
 * Binds the logistics detail screen. Each display view is found by id and assigned to its field on
 * the activity. The dial and copy buttons are wired to goBohao and onViewClicked through
 * DebouncingOnClickListener, which ignores rapid repeat taps. unbind nulls every field, detaches
 * both listeners and clears the target, so it can run only once.
 */
package com.ellanor.sudian.ui.orderefund;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;
import com.ellanor.sudian.ui.widget.CustomListView;

public class RefundPostDetialActivity_ViewBinding<T extends RefundPostDetialActivity> implements Unbinder {
  protected T target;

  /**
   * Button views held only so unbind can remove their listeners.
   */
  private View bohaoView;

  private View copyLogisticsView;

  @UiThread
  public RefundPostDetialActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another type throws at bind time with
    // the field name in the message, so layout ids and field types must match.
    target.svMain = Utils.findRequiredViewAsType(source, R.id.sv_main, "field 'svMain'", ScrollView.class);
    target.tvLogisticsState = Utils.findRequiredViewAsType(source, R.id.tv_logistics_state, "field 'tvLogisticsState'", TextView.class);
    target.llLogisticsState = Utils.findRequiredViewAsType(source, R.id.ll_logistics_state, "field 'llLogisticsState'", LinearLayout.class);
    target.tvLogisticsName = Utils.findRequiredViewAsType(source, R.id.tv_logistics_name, "field 'tvLogisticsName'", TextView.class);
    target.llLogisticsName = Utils.findRequiredViewAsType(source, R.id.ll_logistics_name, "field 'llLogisticsName'", LinearLayout.class);
    target.tvLogisticsNo = Utils.findRequiredViewAsType(source, R.id.tv_logistics_no, "field 'tvLogisticsNo'", TextView.class);
    target.llLogisticsNo = Utils.findRequiredViewAsType(source, R.id.ll_logistics_no, "field 'llLogisticsNo'", LinearLayout.class);
    target.lvLogistics = Utils.findRequiredViewAsType(source, R.id.lv_logistics, "field 'lvLogistics'", CustomListView.class);
    target.rl_nodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rl_nodata'", RelativeLayout.class);
    target.iv_no_data = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'iv_no_data'", ImageView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    target.tv_tel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tv_tel'", TextView.class);
    target.ll_bohao = Utils.findRequiredViewAsType(source, R.id.ll_bohao, "field 'll_bohao'", LinearLayout.class);
    View view;
    // The dial and copy buttons have no field in the activity; they are bound for clicks only.
    view = Utils.findRequiredView(source, R.id.tv_bohao, "method 'goBohao'");
    bohaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBohao();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy_logistics, "method 'onViewClicked'");
    copyLogisticsView = view;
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
    // Guards against a second call, since target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the activity drop its view references once unbound.
    target.svMain = null;
    target.tvLogisticsState = null;
    target.llLogisticsState = null;
    target.tvLogisticsName = null;
    target.llLogisticsName = null;
    target.tvLogisticsNo = null;
    target.llLogisticsNo = null;
    target.lvLogistics = null;
    target.rl_nodata = null;
    target.iv_no_data = null;
    target.tv_no_data = null;
    target.tv_tel = null;
    target.ll_bohao = null;

    bohaoView.setOnClickListener(null);
    bohaoView = null;
    copyLogisticsView.setOnClickListener(null);
    copyLogisticsView = null;

    this.target = null;
  }
}
