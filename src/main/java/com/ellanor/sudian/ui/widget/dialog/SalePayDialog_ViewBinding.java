/*
 * Binds SalePayDialog's views: two CleanableEditText inputs, two buttons, and a close view. Both
 * buttons are stored on the dialog and also route clicks to sendCode and commit. The close view is
 * not stored; its clicks go to close. unbind clears the four fields and the three listeners, and a
 * second call throws.
 */
package com.ellanor.sudian.ui.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.test.andlang.widget.editview.CleanableEditText;
import com.ellanor.sudian.R;

public class SalePayDialog_ViewBinding<T extends SalePayDialog> implements Unbinder {
  protected T target;

  private View view2131296395;

  private View view2131296402;

  private View view2131296785;

  @UiThread
  public SalePayDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if its id is missing from the layout or the view has the wrong
    // type.
    target.ce_pay_mobile = Utils.findRequiredViewAsType(source, R.id.ce_pay_mobile, "field 'ce_pay_mobile'", CleanableEditText.class);
    target.ce_pay_code = Utils.findRequiredViewAsType(source, R.id.ce_pay_code, "field 'ce_pay_code'", CleanableEditText.class);
    // The send-code button is both a field and a click source, so it is found once, cast to Button
    // by castView (which throws on a mismatch), and the same view then gets the listener.
    view = Utils.findRequiredView(source, R.id.btn_pay_send_code, "field 'btn_pay_send_code' and method 'sendCode'");
    target.btn_pay_send_code = Utils.castView(view, R.id.btn_pay_send_code, "field 'btn_pay_send_code'", Button.class);
    view2131296395 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_safephone, "field 'btn_safephone' and method 'commit'");
    target.btn_safephone = Utils.castView(view, R.id.btn_safephone, "field 'btn_safephone'", Button.class);
    view2131296402 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
    // Only the listener is bound here; the dialog gets no field for the close view, so only this
    // binding holds it.
    view = Utils.findRequiredView(source, R.id.iv_coupon_close, "method 'close'");
    view2131296785 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; calling it twice throws instead of acting silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ce_pay_mobile = null;
    target.ce_pay_code = null;
    target.btn_pay_send_code = null;
    target.btn_safephone = null;

    // Each anonymous listener captures the final target, so removing the listeners stops the views
    // from keeping the dialog reachable.
    view2131296395.setOnClickListener(null);
    view2131296395 = null;
    view2131296402.setOnClickListener(null);
    view2131296402 = null;
    view2131296785.setOnClickListener(null);
    view2131296785 = null;

    // target is cleared last, so the guard above rejects any later unbind.
    this.target = null;
  }
}
