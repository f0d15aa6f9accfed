/*
 * Looks up each of the header holder's nine views in a given root view, stores them in the
 * holder's fields, and clears them again on unbind. The constructor must run on the UI thread, and
 * the holder keeps the views only until unbind is called.
 */
package com.ellanor.sudian.ui.inbuy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;

public class InbuyHisgoodActivity$HeadViewHolder_ViewBinding<T extends InbuyHisgoodActivity.HeadViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public InbuyHisgoodActivity$HeadViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class, so a layout without one of these ids fails here rather than later with a null
    // field.
    target.iv_good_banner = Utils.findRequiredViewAsType(source, R.id.iv_good_banner, "field 'iv_good_banner'", ImageView.class);
    target.rl_inbuy_setting = Utils.findRequiredViewAsType(source, R.id.rl_inbuy_setting, "field 'rl_inbuy_setting'", RelativeLayout.class);
    target.et_inbuy_title = Utils.findRequiredViewAsType(source, R.id.et_inbuy_title, "field 'et_inbuy_title'", EditText.class);
    target.tv_inbuy_time = Utils.findRequiredViewAsType(source, R.id.tv_inbuy_time, "field 'tv_inbuy_time'", TextView.class);
    target.tv_xse_amount = Utils.findRequiredViewAsType(source, R.id.tv_xse_amount, "field 'tv_xse_amount'", TextView.class);
    target.tv_ngtc_amount = Utils.findRequiredViewAsType(source, R.id.tv_ngtc_amount, "field 'tv_ngtc_amount'", TextView.class);
    target.tv_cstk_amount = Utils.findRequiredViewAsType(source, R.id.tv_cstk_amount, "field 'tv_cstk_amount'", TextView.class);
    target.iv_inbuyhis_dabiao = Utils.findRequiredViewAsType(source, R.id.iv_inbuyhis_dabiao, "field 'iv_inbuyhis_dabiao'", ImageView.class);
    target.tv_inbuy_dbje = Utils.findRequiredViewAsType(source, R.id.tv_inbuy_dbje, "field 'tv_inbuy_dbje'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails at once, because target is set to null below after the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_good_banner = null;
    target.rl_inbuy_setting = null;
    target.et_inbuy_title = null;
    target.tv_inbuy_time = null;
    target.tv_xse_amount = null;
    target.tv_ngtc_amount = null;
    target.tv_cstk_amount = null;
    target.iv_inbuyhis_dabiao = null;
    target.tv_inbuy_dbje = null;

    // Dropping the holder reference lets it be collected even while this binding object is still
    // held.
    this.target = null;
  }
}
