/*
 * Binds a BaoguanDialog to its inflated view. It fills six view fields, two of which are the
 * cancel and OK buttons, and sends those buttons' clicks to the dialog's cancel and ok methods.
 * Each button is looked up once and used both as a stored field and as the click source. unbind
 * nulls every field, detaches both listeners, and throws if the bindings were already cleared.
 */
package com.ellanor.sudian.ui.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;

public class BaoguanDialog_ViewBinding<T extends BaoguanDialog> implements Unbinder {
    protected T target;

    private View view2131296503;

    private View view2131296505;

    @UiThread
    public BaoguanDialog_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.ll_cancel_btn = Utils.findRequiredViewAsType(source, R.id.ll_cancel_btn, "field 'll_cancel_btn'", LinearLayout.class);
        // findRequiredView returns a plain View. castView then checks that it is a Button, so a
        // layout that uses another widget type for this id fails here.
        view = Utils.findRequiredView(source, R.id.dialog_cancel_btn, "field 'dialogCancelBtn' and method 'cancel'");
        target.dialogCancelBtn = Utils.castView(view, R.id.dialog_cancel_btn, "field 'dialogCancelBtn'", Button.class);
        view2131296503 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancel();
            }
        });
        // The OK button follows the same pattern. Its view is also kept in a separate field, so
        // unbind can still detach the listener after the target's fields are nulled.
        view = Utils.findRequiredView(source, R.id.dialog_ok_btn, "field 'dialogOkBtn' and method 'ok'");
        target.dialogOkBtn = Utils.castView(view, R.id.dialog_ok_btn, "field 'dialogOkBtn'", Button.class);
        view2131296505 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ok();
            }
        });
        target.ll_confirm = Utils.findRequiredViewAsType(source, R.id.ll_confirm, "field 'll_confirm'", LinearLayout.class);
        // tvTitle is bound to the id TextTip, not to tv_TextTitle; that id fills the separate
        // tv_TextTitle field.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.TextTip, "field 'tvTitle'", TextView.class);
        target.tv_TextTitle = Utils.findRequiredViewAsType(source, R.id.tv_TextTitle, "field 'tv_TextTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // All six view fields are nulled, so the dialog no longer references views of a discarded
        // layout.
        target.ll_cancel_btn = null;
        target.dialogCancelBtn = null;
        target.dialogOkBtn = null;
        target.ll_confirm = null;
        target.tvTitle = null;
        target.tv_TextTitle = null;

        view2131296503.setOnClickListener(null);
        view2131296503 = null;
        view2131296505.setOnClickListener(null);
        view2131296505 = null;

        this.target = null;
    }
}
