/*
 * Binds HomeCouponBonusListDialog's eight view fields from the inflated layout. It routes both the
 * next button and the close icon to the single onViewClicked method and passes along the clicked
 * view. unbind nulls every field, removes both listeners and throws if it is called again.
 */
package com.ellanor.sudian.ui.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;
import com.ellanor.sudian.ui.widget.CustomListView;

public class HomeCouponBonusListDialog_ViewBinding<T extends HomeCouponBonusListDialog> implements Unbinder {
  protected T target;

  private View view2131296391;

  private View view2131296774;

  @UiThread
  public HomeCouponBonusListDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.lvProduct = Utils.findRequiredViewAsType(source, R.id.lv_product, "field 'lvProduct'", CustomListView.class);
    // btn_next is fetched once as a View for the listener and then cast to TextView for the field.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", TextView.class);
    view2131296391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, whose id lets onViewClicked tell next from close.
        target.onViewClicked(p0);
      }
    });
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", LinearLayout.class);
    target.tv_yuan = Utils.findRequiredViewAsType(source, R.id.tv_yuan, "field 'tv_yuan'", TextView.class);
    // view_list is bound with findRequiredView and no cast, because the field is a plain View.
    target.view_list = Utils.findRequiredView(source, R.id.view_list, "field 'view_list'");
    // The close icon has a listener but no field, so it is held only in view2131296774 for unbind.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    view2131296774 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvAmount = null;
    target.tvInfo = null;
    target.tvTag = null;
    target.lvProduct = null;
    target.btnNext = null;
    target.ivBg = null;
    target.tv_yuan = null;
    target.view_list = null;

    // Each stored view loses its listener, so neither can call into the cleared target.
    view2131296391.setOnClickListener(null);
    view2131296391 = null;
    view2131296774.setOnClickListener(null);
    view2131296774 = null;

    this.target = null;
  }
}
