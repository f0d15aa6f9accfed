/*
 * Attaches ProductEmptyActivity's image view and a debounced click on the no-data text that calls
 * goHome. unbind nulls the image field, removes the click listener and clears the target; it
 * throws if called a second time.
 */
package com.ellanor.sudian.ui.good;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;

public class ProductEmptyActivity_ViewBinding<T extends ProductEmptyActivity> implements Unbinder {
    protected T target;

    private View view2131298435;

    @UiThread
    public ProductEmptyActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.iv_no_data = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'iv_no_data'", ImageView.class);
        // Only a method is bound to this id and no field, so the lookup result is kept in this
        // class alone, and the error text names just goHome.
        view2131298435 = Utils.findRequiredView(source, R.id.tv_no_data, "method 'goHome'");
        view2131298435.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goHome();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so this second call fails.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.iv_no_data = null;

        view2131298435.setOnClickListener(null);
        view2131298435 = null;

        this.target = null;
    }
}
