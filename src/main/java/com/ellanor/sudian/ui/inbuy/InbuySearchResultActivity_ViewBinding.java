/*
 * Connects the search result activity to its layout. It finds each required view by id, stores it
 * in the activity's matching field, and attaches click listeners that call searchBy, onViewClicked
 * or backTop. Each view that gets a listener is also kept in a field of its own, so that unbind
 * can detach that listener later. unbind clears every view field on the activity and then releases
 * itself, and a second call throws.
 */
package com.ellanor.sudian.ui.inbuy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;

public class InbuySearchResultActivity_ViewBinding<T extends InbuySearchResultActivity> implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null and uses it as the already-cleared check.
     */
    protected T target;

    /**
     * These eight fields hold the views given click listeners, one per view, kept only so unbind
     * can remove the listeners.
     */
    private View view2131296566;
    private View view2131297412;
    private View view2131296748;
    private View view2131296998;
    private View view2131298695;
    private View view2131298232;
    private View view2131297330;
    private View view2131297057;

    /**
     * Must run on the UI thread. findRequiredView fails with the given description when an id is
     * absent from the layout, so every listed view must exist in the inflated layout.
     */
    @UiThread
    public InbuySearchResultActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.mStatusBar = Utils.findRequiredView(source, R.id.m_statusBar, "field 'mStatusBar'");
        // tv_hot_sale is both stored as a field and wired to searchBy; DebouncingOnClickListener
        // drops clicks that arrive in quick succession.
        view = Utils.findRequiredView(source, R.id.tv_hot_sale, "field 'tvHotSale' and method 'searchBy'");
        target.tvHotSale = Utils.castView(view, R.id.tv_hot_sale, "field 'tvHotSale'", TextView.class);
        view2131298232 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.searchBy(p0);
            }
        });
        // findRequiredViewAsType finds and casts in one step for views that need a field but no
        // listener.
        target.tv_tab_ticheng = Utils.findRequiredViewAsType(source, R.id.tv_tab_ticheng, "field 'tv_tab_ticheng'", TextView.class);
        target.iv_tc_arrow_up = Utils.findRequiredViewAsType(source, R.id.iv_tc_arrow_up, "field 'iv_tc_arrow_up'", ImageView.class);
        target.iv_tc_arrow_down = Utils.findRequiredViewAsType(source, R.id.iv_tc_arrow_down, "field 'iv_tc_arrow_down'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_up_new, "field 'tvUpNew' and method 'searchBy'");
        target.tvUpNew = Utils.castView(view, R.id.tv_up_new, "field 'tvUpNew'", TextView.class);
        view2131298695 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.searchBy(p0);
            }
        });
        target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
        target.ivArrowUp = Utils.findRequiredViewAsType(source, R.id.iv_arrow_up, "field 'ivArrowUp'", ImageView.class);
        target.ivArrowDown = Utils.findRequiredViewAsType(source, R.id.iv_arrow_down, "field 'ivArrowDown'", ImageView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        // The search text routes to onViewClicked, which closes the activity instead of editing in
        // place.
        view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onViewClicked'");
        target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", TextView.class);
        view2131296566 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rl_nodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rl_nodata'", RelativeLayout.class);
        target.iv_no_data = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'iv_no_data'", ImageView.class);
        target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back_to_top, "field 'ivBackTop' and method 'backTop'");
        target.ivBackTop = Utils.castView(view, R.id.iv_back_to_top, "field 'ivBackTop'", ImageView.class);
        view2131296748 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.backTop();
            }
        });
        // ll_tab_ticheng and ll_price have no activity field and only forward clicks to searchBy,
        // which tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.ll_tab_ticheng, "method 'searchBy'");
        view2131297412 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.searchBy(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_price, "method 'searchBy'");
        view2131297330 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.searchBy(p0);
            }
        });
        // The back container and the right search icon share onViewClicked, which switches on
        // their ids.
        view = Utils.findRequiredView(source, R.id.lang_ll_back, "method 'onViewClicked'");
        view2131297057 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_search_right, "method 'onViewClicked'");
        view2131296998 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Subclasses must call this through super. It nulls the activity's view fields first and then
     * detaches each listener, so neither side keeps the other reachable after teardown.
     */
    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mStatusBar = null;
        target.tvHotSale = null;
        target.tv_tab_ticheng = null;
        target.iv_tc_arrow_up = null;
        target.iv_tc_arrow_down = null;
        target.tvUpNew = null;
        target.tvOrderPrice = null;
        target.ivArrowUp = null;
        target.ivArrowDown = null;
        target.rvList = null;
        target.etSearch = null;
        target.rl_nodata = null;
        target.iv_no_data = null;
        target.tv_no_data = null;
        target.ivBackTop = null;

        // Removing each listener drops the view's reference to the listener that captured target.
        view2131298232.setOnClickListener(null);
        view2131298232 = null;
        view2131298695.setOnClickListener(null);
        view2131298695 = null;
        view2131296566.setOnClickListener(null);
        view2131296566 = null;
        view2131296748.setOnClickListener(null);
        view2131296748 = null;
        view2131297412.setOnClickListener(null);
        view2131297412 = null;
        view2131297330.setOnClickListener(null);
        view2131297330 = null;
        view2131297057.setOnClickListener(null);
        view2131297057 = null;
        view2131296998.setOnClickListener(null);
        view2131296998 = null;

        // Marks the binding as cleared for the check above.
        this.target = null;
    }
}
