/*
 * Connects a BankSelectDialog to its inflated view: it fills the list field and sends taps on the
 * close icon to colse. unbind clears the field and the listener, and throws if it runs a second
 * time.
 */
package com.ellanor.sudian.ui.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;

public class BankSelectDialog_ViewBinding<T extends BankSelectDialog> implements Unbinder {
    protected T target;

    private View view2131296785;

    @UiThread
    public BankSelectDialog_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Both lookups are required, so a layout missing either id fails at bind time rather than
        // on first use.
        target.lv_bank_dialog = Utils.findRequiredViewAsType(source, R.id.lv_bank_dialog, "field 'lv_bank_dialog'", ListView.class);
        view = Utils.findRequiredView(source, R.id.iv_coupon_close, "method 'colse'");
        view2131296785 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.colse();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.lv_bank_dialog = null;

        // Removing the listener releases the anonymous class that captures the dialog.
        view2131296785.setOnClickListener(null);
        view2131296785 = null;

        this.target = null;
    }
}
