/*
 * Binds OrderFliterPopupWindow's views. The constructor loads lv_list into target.lvList and wires
 * a tap on view_other to onViewClicked through a debouncing listener. unbind clears the field, the
 * listener and the target. unbind can run only once; a second call throws IllegalStateException
 * because target is already null.
 */
package com.ellanor.sudian.ui.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.test.andlang.widget.CustomListView;
import com.ellanor.sudian.R;

public class OrderFliterPopupWindow_ViewBinding<T extends OrderFliterPopupWindow> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can detach the click listener.
     */
    private View viewOther;

    @UiThread
    public OrderFliterPopupWindow_ViewBinding(final T target, View source) {
        this.target = target;

        // Required lookup: a layout without lv_list fails here rather than leaving lvList null.
        target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", CustomListView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.view_other, "method 'onViewClicked'");
        viewOther = view;
        // The debouncing listener ignores repeated taps arriving in quick succession, so one burst
        // of taps dismisses once.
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
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.lvList = null;

        viewOther.setOnClickListener(null);
        viewOther = null;

        // Clearing target last is what makes a repeated unbind reach the exception above.
        this.target = null;
    }
}
