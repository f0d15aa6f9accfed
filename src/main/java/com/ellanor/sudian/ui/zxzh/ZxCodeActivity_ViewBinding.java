/*
 * Binds ZxCodeActivity's six view fields from the given root and wires its three clickable views
 * (next, send and voice-code link) to clickNext, sendCode and sendVoidCode. Each clickable view is
 * found as a required view, cast to its field type and kept in a private field so unbind can
 * remove its listener. unbind sets the activity's fields to null, clears the listeners and then
 * the target, so it can run only once.
 */
package com.ellanor.sudian.ui.zxzh;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.test.andlang.widget.editview.CleanableEditText;
import com.ellanor.sudian.R;

public class ZxCodeActivity_ViewBinding<T extends ZxCodeActivity> implements Unbinder {
    protected T target;

    private View view2131296391;
    private View view2131296397;
    private View view2131298738;

    @UiThread
    public ZxCodeActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.tv_zx_phone = Utils.findRequiredViewAsType(source, R.id.tv_zx_phone, "field 'tv_zx_phone'", TextView.class);
        target.ce_login_code = Utils.findRequiredViewAsType(source, R.id.ce_login_code, "field 'ce_login_code'", CleanableEditText.class);
        View view;
        // One lookup serves both the field and the click handler, and the description names both,
        // so a missing view reports which binding failed.
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'clickNext'");
        // castView fails if the view found under btn_next is not a Button.
        target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", Button.class);
        view2131296391 = view;
        // Clicks go through ButterKnife's debouncing listener, which drops clicks that arrive in
        // quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickNext();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_register_send_code, "field 'btn_register_send_code' and method 'sendCode'");
        target.btn_register_send_code = Utils.castView(view, R.id.btn_register_send_code, "field 'btn_register_send_code'", Button.class);
        view2131296397 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sendCode();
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
        // view_right_line needs no cast because its field is a plain View.
        target.view_right_line = Utils.findRequiredView(source, R.id.view_right_line, "field 'view_right_line'");
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tv_zx_phone = null;
        target.ce_login_code = null;
        target.btn_next = null;
        // The activity's handler checks this field for null, so once unbind has run, countdown
        // messages that are still arriving are skipped.
        target.btn_register_send_code = null;
        target.tv_yycode = null;
        target.view_right_line = null;

        // Listeners are removed before the view fields are set to null, because removal needs
        // those references.
        view2131296391.setOnClickListener(null);
        view2131296391 = null;
        view2131296397.setOnClickListener(null);
        view2131296397 = null;
        view2131298738.setOnClickListener(null);
        view2131298738 = null;

        this.target = null;
    }
}
