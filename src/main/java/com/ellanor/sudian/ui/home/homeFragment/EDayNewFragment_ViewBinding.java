/*
 * Binds the home-screen fragment's views into its fields and routes taps on two image views to its
 * goTheme and goTop methods. The constructor finds each required view by id, casts it and stores
 * it on the target, and unbind undoes all of it; the two clickable views are also kept in private
 * fields here so that unbind can detach their listeners. The two calls must come in order,
 * construct then unbind, and only once each.
 */
package com.ellanor.sudian.ui.home.homeFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;
import com.ellanor.sudian.ui.widget.swipe.RefreshLayout;

public class EDayNewFragment_ViewBinding<T extends EDayNewFragment> implements Unbinder {
    protected T target;

    /**
     * Kept only so that unbind can remove the click listener set on the iv_edaynew view.
     */
    private View view2131296798;

    private View view2131296748;

    @UiThread
    public EDayNewFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an exception that quotes this description if the layout has
        // no such id, so a bad layout is caught at bind time rather than at the first click.
        view = Utils.findRequiredView(source, R.id.iv_edaynew, "field 'iv_edaynew' and method 'goTheme'");
        target.iv_edaynew = Utils.castView(view, R.id.iv_edaynew, "field 'iv_edaynew'", ImageView.class);
        view2131296798 = view;
        // The debouncing listener drops a click that comes while an earlier debounced click is
        // still pending, so a double tap calls goTheme only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goTheme();
            }
        });
        target.lv_edaynew = Utils.findRequiredViewAsType(source, R.id.lv_edaynew, "field 'lv_edaynew'", RecyclerView.class);
        target.sw_edaynew = Utils.findRequiredViewAsType(source, R.id.sw_edaynew, "field 'sw_edaynew'", RefreshLayout.class);
        target.appbar_edaynew = Utils.findRequiredViewAsType(source, R.id.appbar_edaynew, "field 'appbar_edaynew'", AppBarLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_back_to_top, "field 'ivBackTop' and method 'goTop'");
        target.ivBackTop = Utils.castView(view, R.id.iv_back_to_top, "field 'ivBackTop'", ImageView.class);
        view2131296748 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goTop();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind, or unbind after a failed clear, throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.iv_edaynew = null;
        target.lv_edaynew = null;
        target.sw_edaynew = null;
        target.appbar_edaynew = null;
        target.ivBackTop = null;

        // Each anonymous listener captures target, so leaving it on the view would keep the
        // fragment reachable through the view tree.
        view2131296798.setOnClickListener(null);
        view2131296798 = null;
        view2131296748.setOnClickListener(null);
        view2131296748 = null;

        // Clearing target is what makes a later unbind call hit the exception above.
        this.target = null;
    }
}
