/*
 * Binds the views of a PublishSCActivity layout to the activity's fields and sends clicks on five
 * views to its handler methods, then undoes both in unbind. The constructor finds each view by id
 * inside the source view, and Butter Knife throws if a required id is missing or has the wrong
 * type. The five clickable views are kept in private fields so that unbind can detach their
 * listeners. Each click goes through Butter Knife's DebouncingOnClickListener, which drops
 * repeated clicks that arrive in quick succession.
 */
package com.ellanor.sudian.ui.sucai;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;

public class PublishSCActivity_ViewBinding<T extends PublishSCActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the iv_scgood_add view only so unbind can remove its listener. The same view is also
   * stored in target.iv_scgood_add.
   */
  private View scgoodAddClick;

  private View addGood2Click;

  private View llAddGoodClick;

  private View btnSendClick;

  private View rlLoadingClick;

  /**
   * Must run on the UI thread. Every id used below must exist in the inflated layout, or binding
   * fails at the first missing one.
   */
  @UiThread
  public PublishSCActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_sc_list, "field 'recyclerView'", RecyclerView.class);
    target.et_sctitle = Utils.findRequiredViewAsType(source, R.id.et_sctitle, "field 'et_sctitle'", EditText.class);
    target.tv_sctitle_tip = Utils.findRequiredViewAsType(source, R.id.tv_sctitle_tip, "field 'tv_sctitle_tip'", TextView.class);
    target.lv_xggood = Utils.findRequiredViewAsType(source, R.id.lv_xggood, "field 'lv_xggood'", ListView.class);
    // The description names both the field and the method, so an error for a missing view says
    // what needed it. castView then checks the view's type before it is assigned.
    view = Utils.findRequiredView(source, R.id.iv_scgood_add, "field 'iv_scgood_add' and method 'clickAddSCGood'");
    target.iv_scgood_add = Utils.castView(view, R.id.iv_scgood_add, "field 'iv_scgood_add'", ImageView.class);
    scgoodAddClick = view;
    // iv_scgood_add and iv_add_good2 both call clickAddSCGood, so either icon starts the same
    // action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAddSCGood();
      }
    });
    target.tv_xggood_num = Utils.findRequiredViewAsType(source, R.id.tv_xggood_num, "field 'tv_xggood_num'", TextView.class);
    target.et_sccontent = Utils.findRequiredViewAsType(source, R.id.et_sccontent, "field 'et_sccontent'", EditText.class);
    target.ll_top_notify = Utils.findRequiredViewAsType(source, R.id.ll_top_notify, "field 'll_top_notify'", LinearLayout.class);
    target.tv_publish_top = Utils.findRequiredViewAsType(source, R.id.tv_publish_top, "field 'tv_publish_top'", TextView.class);
    target.ivAddGood = Utils.findRequiredViewAsType(source, R.id.iv_add_good, "field 'ivAddGood'", ImageView.class);
    target.tvXhSg = Utils.findRequiredViewAsType(source, R.id.tv_xh_sg, "field 'tvXhSg'", TextView.class);
    target.tv_sccontent_tip = Utils.findRequiredViewAsType(source, R.id.tv_sccontent_tip, "field 'tv_sccontent_tip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_add_good2, "field 'iv_add_good2' and method 'clickAddSCGood'");
    target.iv_add_good2 = Utils.castView(view, R.id.iv_add_good2, "field 'iv_add_good2'", ImageView.class);
    addGood2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAddSCGood();
      }
    });
    // ll_add_good and btn_send both go to onViewClicked and get no target field. The clicked view
    // p0 is passed along so the handler can tell them apart by id.
    view = Utils.findRequiredView(source, R.id.ll_add_good, "method 'onViewClicked'");
    llAddGoodClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send, "method 'onViewClicked'");
    btnSendClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_loading gets only a listener and no field, so the activity cannot reach this view through
    // the binding.
    view = Utils.findRequiredView(source, R.id.rl_loading, "method 'clickLoadView'");
    rlLoadingClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLoadView();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call throws here instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.et_sctitle = null;
    target.tv_sctitle_tip = null;
    target.lv_xggood = null;
    target.iv_scgood_add = null;
    target.tv_xggood_num = null;
    target.et_sccontent = null;
    target.ll_top_notify = null;
    target.tv_publish_top = null;
    target.ivAddGood = null;
    target.tvXhSg = null;
    target.tv_sccontent_tip = null;
    target.iv_add_good2 = null;

    // The anonymous listeners capture target. Removing them before dropping the references stops
    // views that outlive the binding from keeping the activity reachable.
    scgoodAddClick.setOnClickListener(null);
    scgoodAddClick = null;
    addGood2Click.setOnClickListener(null);
    addGood2Click = null;
    llAddGoodClick.setOnClickListener(null);
    llAddGoodClick = null;
    btnSendClick.setOnClickListener(null);
    btnSendClick = null;
    rlLoadingClick.setOnClickListener(null);
    rlLoadingClick = null;

    // Cleared last so the check at the top only fails once every field and listener has been
    // released.
    this.target = null;
  }
}
