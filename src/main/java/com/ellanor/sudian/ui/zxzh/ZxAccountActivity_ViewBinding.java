/*
 * Attaches ZxAccountActivity's list field and its two click handlers to views found under the
 * given root, and detaches them again in unbind. The constructor looks up each id as a required
 * view. It keeps the clickable views in fields so unbind can clear their listeners, and it routes
 * the cancel and confirm views to clickQuxiao and clickZhuxiao through ButterKnife's debouncing
 * listeners.
 */
package com.ellanor.sudian.ui.zxzh;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;

public class ZxAccountActivity_ViewBinding<T extends ZxAccountActivity> implements Unbinder {
    protected T target;

    private View view2131298525;
    private View view2131298749;

    @UiThread
    public ZxAccountActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // A required lookup throws, naming the quoted field, if the id is missing or the view is
        // not a ListView.
        target.lv_tijiao = Utils.findRequiredViewAsType(source, R.id.lv_tijiao, "field 'lv_tijiao'", ListView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_quxiao, "method 'clickQuxiao'");
        view2131298525 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickQuxiao();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_zhuxiao, "method 'clickZhuxiao'");
        view2131298749 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickZhuxiao();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // unbind can run only once; a second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.lv_tijiao = null;

        // Removing the listeners drops the anonymous listeners, which hold a reference to the
        // target activity.
        view2131298525.setOnClickListener(null);
        view2131298525 = null;
        view2131298749.setOnClickListener(null);
        view2131298749 = null;

        this.target = null;
    }
}
