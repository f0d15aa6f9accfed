/*
 * Binds the radio dialog's title and list views into RadioDialog and forwards debounced clicks on
 * tv_ok to its no-argument onViewClicked. unbind nulls both fields, removes the listener and
 * throws if called again.
 */
package com.ellanor.sudian.ui.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;

public class RadioDialog_ViewBinding<T extends RadioDialog> implements Unbinder {
    protected T target;
    private View tvOkViewRef;

    @UiThread
    public RadioDialog_ViewBinding(final T target, View source) {
        this.target = target;

        // A missing id or a wrong widget type fails here, with the field name in the error
        // message.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", ListView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onViewClicked'");
        tvOkViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is not passed on, matching the handler's empty parameter list.
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a second call throws instead of touching the
        // released view reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.tvTitle = null;
        target.lvList = null;

        tvOkViewRef.setOnClickListener(null);
        tvOkViewRef = null;

        this.target = null;
    }
}
