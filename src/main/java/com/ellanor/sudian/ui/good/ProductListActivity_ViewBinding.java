/*
 * Connects a ProductListActivity's view fields to the views under a source view, looking each one
 * up by id. It also attaches debounced click listeners that forward taps to the activity's
 * onViewClicked or backTop. The constructor fills the fields and listeners in one pass. unbind()
 * undoes this in the reverse direction: it nulls the fields, detaches every listener and drops the
 * target, so it can run only once per binding.
 */
package com.ellanor.sudian.ui.good;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;

/**
 * Keeps the bound activity until unbind(); a null target marks the binding as already cleared.
 */
public class ProductListActivity_ViewBinding<T extends ProductListActivity> implements Unbinder {
    protected T target;

    /**
     * These hold the clickable views so unbind() can detach their listeners even after the
     * activity's own fields are nulled.
     */
    private View tvHotSaleView;
    private View tvProfitView;
    private View tvUpNewView;
    private View ivBackTopView;
    private View llPriceView;

    /**
     * Each required lookup throws if the id is missing from source, and the message names the
     * field or method that needed it. A layout missing any of these ids fails here rather than
     * later on a null view.
     */
    @UiThread
    public ProductListActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // The description string is only used in the error raised when the view is absent or of
        // the wrong type.
        View tvHotSale = Utils.findRequiredView(source, R.id.tv_hot_sale, "field 'tvHotSale' and method 'onViewClicked'");
        target.tvHotSale = Utils.castView(tvHotSale, R.id.tv_hot_sale, "field 'tvHotSale'", TextView.class);
        tvHotSaleView = tvHotSale;
        tvHotSale.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View tvProfit = Utils.findRequiredView(source, R.id.tv_profit, "field 'tvProfit' and method 'onViewClicked'");
        target.tvProfit = Utils.castView(tvProfit, R.id.tv_profit, "field 'tvProfit'", TextView.class);
        tvProfitView = tvProfit;
        tvProfit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View tvUpNew = Utils.findRequiredView(source, R.id.tv_up_new, "field 'tvUpNew' and method 'onViewClicked'");
        target.tvUpNew = Utils.castView(tvUpNew, R.id.tv_up_new, "field 'tvUpNew'", TextView.class);
        tvUpNewView = tvUpNew;
        tvUpNew.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These four views are bound as fields only and get no click listener, so unbind() only
        // nulls them.
        target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
        target.ivArrowUp = Utils.findRequiredViewAsType(source, R.id.iv_arrow_up, "field 'ivArrowUp'", ImageView.class);
        target.ivArrowDown = Utils.findRequiredViewAsType(source, R.id.iv_arrow_down, "field 'ivArrowDown'", ImageView.class);
        target.rvHomeOrder = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvHomeOrder'", RecyclerView.class);
        View ivBackTop = Utils.findRequiredView(source, R.id.iv_back_to_top, "field 'ivBackTop' and method 'backTop'");
        target.ivBackTop = Utils.castView(ivBackTop, R.id.iv_back_to_top, "field 'ivBackTop'", ImageView.class);
        ivBackTopView = ivBackTop;
        ivBackTop.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.backTop();
            }
        });
        // ll_price has no activity field; only its click listener is kept, and it shares
        // onViewClicked with the three tabs.
        View llPriceView = Utils.findRequiredView(source, R.id.ll_price, "method 'onViewClicked'");
        this.llPriceView = llPriceView;
        llPriceView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {

        T target = this.target;
        // A second unbind() lands here because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.tvHotSale = null;
        target.tvProfit = null;
        target.tvUpNew = null;
        target.tvOrderPrice = null;
        target.ivArrowUp = null;
        target.ivArrowDown = null;
        target.rvHomeOrder = null;
        target.ivBackTop = null;

        // Detaching the listeners drops the anonymous listeners' captured reference to the
        // activity.
        tvHotSaleView.setOnClickListener(null);
        tvHotSaleView = null;
        tvProfitView.setOnClickListener(null);
        tvProfitView = null;
        tvUpNewView.setOnClickListener(null);
        tvUpNewView = null;
        ivBackTopView.setOnClickListener(null);
        ivBackTopView = null;
        llPriceView.setOnClickListener(null);
        llPriceView = null;

        this.target = null;
    }
}
