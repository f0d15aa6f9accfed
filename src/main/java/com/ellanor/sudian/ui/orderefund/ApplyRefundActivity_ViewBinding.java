/*
 * Binds an ApplyRefundActivity to its layout. The constructor finds each required view under
 * source, stores it on target, and wires four views to separate parameterless actions on target.
 * The four clickable views are held in private fields, so that unbind can remove their listeners
 * after nulling every bound field on target. Construction and unbind each happen once, in that
 * order; calling unbind again throws IllegalStateException.
 */
package com.ellanor.sudian.ui.orderefund;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;

public class ApplyRefundActivity_ViewBinding<T extends ApplyRefundActivity> implements Unbinder {
  protected T target;

  private View view2131297742;

  private View view2131297843;

  private View view2131296735;

  private View view2131298102;

  /**
   * This must run on the main thread. If any listed id is missing under source, or resolves to a
   * different widget type, Utils throws and binding stops at that view.
   */
  @UiThread
  public ApplyRefundActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rv_product_list = Utils.findRequiredViewAsType(source, R.id.rv_product_list, "field 'rv_product_list'", RecyclerView.class);
    target.ll_order_good = Utils.findRequiredViewAsType(source, R.id.ll_order_good, "field 'll_order_good'", LinearLayout.class);
    target.iv_goods_image = Utils.findRequiredViewAsType(source, R.id.iv_goods_image, "field 'iv_goods_image'", ImageView.class);
    target.tv_orderitemitem_name = Utils.findRequiredViewAsType(source, R.id.tv_orderitemitem_name, "field 'tv_orderitemitem_name'", TextView.class);
    target.tv_orderitemitem_nametip = Utils.findRequiredViewAsType(source, R.id.tv_orderitemitem_nametip, "field 'tv_orderitemitem_nametip'", TextView.class);
    target.tv_goodprice = Utils.findRequiredViewAsType(source, R.id.tv_goodprice, "field 'tv_goodprice'", TextView.class);
    target.tv_orderitemitem_num = Utils.findRequiredViewAsType(source, R.id.tv_orderitemitem_num, "field 'tv_orderitemitem_num'", TextView.class);
    // Each clickable view here maps to its own handler, and because the handlers take no argument,
    // the tapped view p0 is discarded rather than passed on.
    view = Utils.findRequiredView(source, R.id.rl_hwzt, "field 'rl_hwzt' and method 'goHWZT'");
    target.rl_hwzt = Utils.castView(view, R.id.rl_hwzt, "field 'rl_hwzt'", RelativeLayout.class);
    view2131297742 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goHWZT();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tkyy, "field 'rl_tkyy' and method 'goTKYY'");
    target.rl_tkyy = Utils.castView(view, R.id.rl_tkyy, "field 'rl_tkyy'", RelativeLayout.class);
    view2131297843 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goTKYY();
      }
    });
    target.tv_hwzt = Utils.findRequiredViewAsType(source, R.id.tv_hwzt, "field 'tv_hwzt'", TextView.class);
    target.tv_tkyy = Utils.findRequiredViewAsType(source, R.id.tv_tkyy, "field 'tv_tkyy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_add_image, "field 'iv_add_image' and method 'addImage'");
    target.iv_add_image = Utils.castView(view, R.id.iv_add_image, "field 'iv_add_image'", ImageView.class);
    view2131296735 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addImage();
      }
    });
    target.llImages = Utils.findRequiredViewAsType(source, R.id.ll_images, "field 'llImages'", LinearLayout.class);
    // et_refund_fee, et_postc_name, et_post_id and et_reason are bound as EditText, so each of
    // those ids must resolve to an EditText or a subclass of it.
    target.et_refund_fee = Utils.findRequiredViewAsType(source, R.id.et_refund_fee, "field 'et_refund_fee'", EditText.class);
    target.ll_postinfo = Utils.findRequiredViewAsType(source, R.id.ll_postinfo, "field 'll_postinfo'", LinearLayout.class);
    target.et_postc_name = Utils.findRequiredViewAsType(source, R.id.et_postc_name, "field 'et_postc_name'", EditText.class);
    target.et_post_id = Utils.findRequiredViewAsType(source, R.id.et_post_id, "field 'et_post_id'", EditText.class);
    target.et_reason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'et_reason'", EditText.class);
    target.tv_refund_pricetip = Utils.findRequiredViewAsType(source, R.id.tv_refund_pricetip, "field 'tv_refund_pricetip'", TextView.class);
    target.tv_remark_tip = Utils.findRequiredViewAsType(source, R.id.tv_remark_tip, "field 'tv_remark_tip'", TextView.class);
    // tv_commit is bound for its click only and has no field on target, so view2131298102 is the
    // one reference unbind can use to detach the commit listener.
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'commit'");
    view2131298102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, because target is cleared only as the final step
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv_product_list = null;
    target.ll_order_good = null;
    target.iv_goods_image = null;
    target.tv_orderitemitem_name = null;
    target.tv_orderitemitem_nametip = null;
    target.tv_goodprice = null;
    target.tv_orderitemitem_num = null;
    target.rl_hwzt = null;
    target.rl_tkyy = null;
    target.tv_hwzt = null;
    target.tv_tkyy = null;
    target.iv_add_image = null;
    target.llImages = null;
    target.et_refund_fee = null;
    target.ll_postinfo = null;
    target.et_postc_name = null;
    target.et_post_id = null;
    target.et_reason = null;
    target.tv_refund_pricetip = null;
    target.tv_remark_tip = null;

    // Removing the listeners before dropping the references stops a view that outlives the binding
    // from calling goHWZT, goTKYY, addImage or commit on a cleared activity.
    view2131297742.setOnClickListener(null);
    view2131297742 = null;
    view2131297843.setOnClickListener(null);
    view2131297843 = null;
    view2131296735.setOnClickListener(null);
    view2131296735 = null;
    view2131298102.setOnClickListener(null);
    view2131298102 = null;

    // Nulling target last releases the activity and arms the repeat-call check above.
    this.target = null;
  }
}
