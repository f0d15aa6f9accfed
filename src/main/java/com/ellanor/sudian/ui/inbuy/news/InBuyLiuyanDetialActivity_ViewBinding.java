/*
 * Connects InBuyLiuyanDetialActivity to its layout: the constructor finds four required views
 * under source and stores them in the activity's fields, and sends btn_zhuiwen taps to the
 * activity's onViewClicked(). unbind() reverses this, and a second call throws.
 */
package com.ellanor.sudian.ui.inbuy.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.test.andlang.widget.editview.CleanableEditText;
import com.ellanor.sudian.R;

public class InBuyLiuyanDetialActivity_ViewBinding<T extends InBuyLiuyanDetialActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind() can detach the click listener from the same view after the target's
   * btnZhuiwen field has been nulled.
   */
  private View btnZhuiwenClickView;

  @UiThread
  public InBuyLiuyanDetialActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // Looked up once as a plain View and then cast, because this one view fills btnZhuiwen and
    // also takes the click listener.
    view = Utils.findRequiredView(source, R.id.btn_zhuiwen, "field 'btnZhuiwen' and method 'onViewClicked'");
    target.btnZhuiwen = Utils.castView(view, R.id.btn_zhuiwen, "field 'btnZhuiwen'", TextView.class);
    btnZhuiwenClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.et_input = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'et_input'", CleanableEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Once target is null, any later unbind() stops here instead of touching the already nulled
    // click view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvList = null;
    target.llBottom = null;
    target.btnZhuiwen = null;
    target.et_input = null;

    btnZhuiwenClickView.setOnClickListener(null);
    btnZhuiwenClickView = null;

    this.target = null;
  }
}
