/*
 * Connects an AuthTipDialog to its inflated view. It looks up the consent checkbox and the OK and
 * close buttons by id, stores the checkbox in the dialog's field, and sends the buttons' clicks to
 * clickOk and closeDialog. unbind undoes all of this and may run only once.
 */
package com.ellanor.sudian.ui.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;

public class AuthTipDialog_ViewBinding<T extends AuthTipDialog> implements Unbinder {
    protected T target;

    private View view2131296505;

    private View view2131296774;

    @UiThread
    public AuthTipDialog_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Required lookups throw if the id is missing from the layout; the quoted text names the
        // field or method in that error.
        target.cb_auth = Utils.findRequiredViewAsType(source, R.id.cb_auth, "field 'cb_auth'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.dialog_ok_btn, "method 'clickOk'");
        view2131296505 = view;
        // ButterKnife's debouncing listener ignores a second click that arrives before the first
        // is handled, so a quick double tap does not run clickOk twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickOk();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'closeDialog'");
        view2131296774 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.closeDialog();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target null and throws. Clearing the button listeners stops the
        // views from holding the dialog through the anonymous classes.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.cb_auth = null;

        view2131296505.setOnClickListener(null);
        view2131296505 = null;
        view2131296774.setOnClickListener(null);
        view2131296774 = null;

        this.target = null;
    }
}
