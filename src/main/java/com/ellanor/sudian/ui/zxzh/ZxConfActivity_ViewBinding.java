/*
 * Wires ZxConfActivity's cancel and confirm buttons, found under the given root, to clickCancel
 * and clickSure, and removes both listeners in unbind. The activity has no bound fields, so only
 * the two clickable views are kept, for unbind to clear.
 */
package com.ellanor.sudian.ui.zxzh;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;

public class ZxConfActivity_ViewBinding<T extends ZxConfActivity> implements Unbinder {
    protected T target;

    private View view2131296358;
    private View view2131296411;

    @UiThread
    public ZxConfActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // A missing btn_cancel fails here, with the description naming its handler.
        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'clickCancel'");
        view2131296358 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickCancel();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_sure, "method 'clickSure'");
        view2131296411 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickSure();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        // Removing both listeners stops the views from holding the activity through them.
        view2131296358.setOnClickListener(null);
        view2131296358 = null;
        view2131296411.setOnClickListener(null);
        view2131296411 = null;

        this.target = null;
    }
}
