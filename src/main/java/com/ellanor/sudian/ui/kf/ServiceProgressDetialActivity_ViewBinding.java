/*
 * Binds the list and the evaluation row of a ServiceProgressDetialActivity from an inflated layout
 * and sends clicks on the row to the activity's onViewClicked. unbind later clears both fields and
 * the click listener, and it may run only once.
 */
package com.ellanor.sudian.ui.kf;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;

public class ServiceProgressDetialActivity_ViewBinding<T extends ServiceProgressDetialActivity> implements Unbinder {
    protected T target;
    private View llEvalView;

    @UiThread
    public ServiceProgressDetialActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", ListView.class);
        // One lookup serves both the field and the click handler, so the description names both in
        // the error raised if the view is absent.
        View view = Utils.findRequiredView(source, R.id.ll_eval, "field 'llEval' and method 'onViewClicked'");
        target.llEval = Utils.castView(view, R.id.ll_eval, "field 'llEval'", LinearLayout.class);
        // Kept so that unbind can still reach this view to detach its listener after the target's
        // field has been nulled.
        llEvalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind call fails here with a clear message.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.lvList = null;
        target.llEval = null;

        llEvalView.setOnClickListener(null);
        llEvalView = null;

        this.target = null;
    }
}
