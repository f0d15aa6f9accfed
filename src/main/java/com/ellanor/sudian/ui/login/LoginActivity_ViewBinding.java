/*
 * Connects a LoginActivity to its inflated layout. The constructor looks up each view in the
 * source view, casts it to the declared type and stores it in the activity's fields, and hooks the
 * clickable views to activity methods. unbind reverses this: it clears those fields and detaches
 * every listener the constructor attached. A binding is meant to be constructed once and unbound
 * once; a second unbind throws.
 */
package com.ellanor.sudian.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.test.andlang.widget.editview.CleanableEditText;
import com.ellanor.sudian.R;

/**
 * Every assignment goes through the T reference, so a subclass of LoginActivity is bound by the
 * same code.
 */
public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  /**
   * Held until unbind, where setting it to null is what marks the binding as cleared.
   */
  protected T target;

  /**
   * Each private View field keeps one view that was given a listener. This lets unbind detach it
   * even when the activity has no field for that view, as with the close button and the three text
   * links.
   */
  private View view2131296397;

  private View view2131296387;

  private View view2131298094;

  private View view2131298738;

  private View view2131296951;

  private View view2131296893;

  private View view2131297119;

  private View view2131298174;

  private View view2131298734;

  private View view2131298188;

  /**
   * Runs on the UI thread. Every lookup is required: if an id is missing from the layout or has
   * another class, the lookup throws, and the quoted description names the field or method that
   * needed it.
   */
  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.ceLoginMobile = Utils.findRequiredViewAsType(source, R.id.ce_login_mobile, "field 'ceLoginMobile'", CleanableEditText.class);
    target.ce_login_code = Utils.findRequiredViewAsType(source, R.id.ce_login_code, "field 'ce_login_code'", CleanableEditText.class);
    // One local is reused for each clickable view. It is first stored in the activity field (when
    // there is one), then kept in the matching private field, then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.btn_register_send_code, "field 'btn_register_send_code' and method 'sendCode'");
    target.btn_register_send_code = Utils.castView(view, R.id.btn_register_send_code, "field 'btn_register_send_code'", Button.class);
    view2131296397 = view;
    // The debouncing listener ignores a repeat click that arrives before the earlier one has been
    // let through, so a double tap does not call sendCode twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btn_login' and method 'login'");
    target.btn_login = Utils.castView(view, R.id.btn_login, "field 'btn_login'", Button.class);
    view2131296387 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
    target.tv_login_top_tip = Utils.findRequiredViewAsType(source, R.id.tv_login_top_tip, "field 'tv_login_top_tip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_change_type, "field 'tv_change_type' and method 'changeLoginType'");
    target.tv_change_type = Utils.castView(view, R.id.tv_change_type, "field 'tv_change_type'", TextView.class);
    view2131298094 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeLoginType();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yycode, "field 'tv_yycode' and method 'sendVoidCode'");
    target.tv_yycode = Utils.castView(view, R.id.tv_yycode, "field 'tv_yycode'", TextView.class);
    view2131298738 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendVoidCode();
      }
    });
    target.ll_send_code = Utils.findRequiredViewAsType(source, R.id.ll_send_code, "field 'll_send_code'", LinearLayout.class);
    target.ll_mima = Utils.findRequiredViewAsType(source, R.id.ll_mima, "field 'll_mima'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_open_see, "field 'iv_open_see' and method 'clickOpenSee'");
    target.iv_open_see = Utils.castView(view, R.id.iv_open_see, "field 'iv_open_see'", ImageView.class);
    view2131296951 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOpenSee();
      }
    });
    // Kept as a plain View because no cast is requested.
    target.view_right_line = Utils.findRequiredView(source, R.id.view_right_line, "field 'view_right_line'");

    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    target.cb_agree_xy = Utils.findRequiredViewAsType(source, R.id.cb_agree_xy, "field 'cb_agree_xy'", CheckBox.class);

    // This view and the next four have no activity field. Only the private field holds them, which
    // is what lets unbind remove their listeners.
    view = Utils.findRequiredView(source, R.id.iv_login_close, "method 'close'");
    view2131296893 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });

    view = Utils.findRequiredView(source, R.id.ll_auth_wx, "method 'onClick'");
    view2131297119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other handlers, this one passes the clicked view on, so onClick receives the
        // ll_auth_wx view itself.
        target.onClick(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.tv_ffxy, "method 'goFFXY'");
    view2131298174 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goFFXY();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yszc, "method 'goYSZC'");
    view2131298734 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goYSZC();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_glzd, "method 'goGLZD'");
    view2131298188 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goGLZD();
      }
    });
  }

  /**
   * CallSuper requires any overriding subclass to call this method so that this clearing still
   * happens.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Clearing twice is rejected. The first call sets target to null at its end, so a second call
    // fails here before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Dropping the activity's references lets the views be collected once the layout is gone.
    target.ceLoginMobile = null;
    target.ce_login_code = null;
    target.btn_register_send_code = null;
    target.btn_login = null;
    target.tv_login_top_tip = null;
    target.tv_change_type = null;
    target.tv_yycode = null;
    target.ll_send_code = null;
    target.ll_mima = null;
    target.iv_open_see = null;
    target.view_right_line = null;
    target.tv_tip = null;
    target.cb_agree_xy = null;

    // Each listener holds the final target parameter and so the activity. Removing it breaks the
    // link from the view back to the activity.
    view2131296397.setOnClickListener(null);
    view2131296397 = null;
    view2131296387.setOnClickListener(null);
    view2131296387 = null;
    view2131298094.setOnClickListener(null);
    view2131298094 = null;
    view2131298738.setOnClickListener(null);
    view2131298738 = null;
    view2131296951.setOnClickListener(null);
    view2131296951 = null;
    view2131296893.setOnClickListener(null);
    view2131296893 = null;
    view2131297119.setOnClickListener(null);
    view2131297119 = null;
    view2131298174.setOnClickListener(null);
    view2131298174 = null;
    view2131298734.setOnClickListener(null);
    view2131298734 = null;
    view2131298188.setOnClickListener(null);
    view2131298188 = null;

    this.target = null;
  }
}
