/*
 * Binds the four views of a HomeTab.ViewHolder from its inflated row. The constructor looks up
 * each id in the source view and fails if a view is missing or has the wrong class. unbind() nulls
 * the same fields and drops the target.
 */
package com.ellanor.sudian.ui.widget.tab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;

public class HomeTab$ViewHolder_ViewBinding<T extends HomeTab.ViewHolder> implements Unbinder {
    protected T target;
    @UiThread
    public HomeTab$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;
        // The quoted string names the field in the exception thrown when the id is absent or the
        // view has the wrong class.
        target.tv_limite_time = Utils.findRequiredViewAsType(source, R.id.tv_limite_time, "field 'tv_limite_time'", TextView.class);
        target.tv_limite_tip = Utils.findRequiredViewAsType(source, R.id.tv_limite_tip, "field 'tv_limite_tip'", TextView.class);
        target.view_indicator = Utils.findRequiredView(source, R.id.view_indicator, "field 'view_indicator'");
        target.llSaletimeTime = Utils.findRequiredViewAsType(source, R.id.ll_saletime_time, "field 'llSaletimeTime'", LinearLayout.class);
    }

    @CallSuper
    @Override   
    public void unbind() {
        T target = this.target;
        // Calling unbind() a second time throws rather than doing nothing, so each binding can be
        // released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tv_limite_time = null;
        target.tv_limite_tip = null;
        target.view_indicator = null;
        target.llSaletimeTime = null;
        this.target = null;
    }
}
