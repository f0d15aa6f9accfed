/*
 * Connects the SKU-selection dialog's layout to a dialog object: the constructor looks up thirty
 * views in the inflated source view and stores each in a field of the target. It also attaches
 * debounced click listeners to eight of those views, and each listener calls the target's
 * onViewClicked with the clicked view. The binding keeps its own references to those eight views
 * so unbind can detach the listeners later. The constructor runs first and unbind at most once: a
 * second unbind throws, and after unbind every view field on the target is null.
 */
package com.ellanor.sudian.ui.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;

/**
 * Generic over the dialog type so a subclass of ProductMultipeSkuDialog can be bound with the same
 * code, since every field written here is declared on that class.
 */
public class ProductMultipeSkuDialog_ViewBinding<T extends ProductMultipeSkuDialog> implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null here as its marker that the
     * bindings were already cleared.
     */
    protected T target;
    /**
     * Each of these eight fields holds a view that got a click listener, kept only so unbind can
     * remove it; views bound without a listener need no reference here.
     */
    private View ivProductImgViewRef;
    private View ivCloseViewRef;
    private View tvOkViewRef;
    private View tvAddToCartViewRef;
    private View llBuyViewRef;
    private View llBuyGiftViewRef;
    private View ivJihuoCheckViewRef;
    private View tvGoDetialViewRef;

    /**
     * Must run on the UI thread. Every lookup goes through a required-view call that throws if the
     * id is absent from source, so a layout missing any of the thirty ids fails here instead of
     * leaving a null field.
     */
    @UiThread
    public ProductMultipeSkuDialog_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The description names both the field and the method, so a failed lookup reports every
        // binding that needed this view.
        view = Utils.findRequiredView(source, R.id.iv_product_img, "field 'ivProductImg' and method 'onViewClicked'");
        // castView checks the found view against ImageView and fails with the field name if the
        // layout uses another widget type.
        target.ivProductImg = Utils.castView(view, R.id.iv_product_img, "field 'ivProductImg'", ImageView.class);
        ivProductImgViewRef = view;
        // The debouncing listener filters out rapid repeated clicks, so a quick double tap does
        // not run onViewClicked twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // findRequiredViewAsType does the lookup and the type check in one call; views bound this
        // way get no listener.
        target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tvProductPrice'", TextView.class);
        target.tvProfit = Utils.findRequiredViewAsType(source, R.id.tv_profit, "field 'tvProfit'", TextView.class);
        target.llGuestPrice = Utils.findRequiredViewAsType(source, R.id.ll_guest_price, "field 'llGuestPrice'", LinearLayout.class);
        target.tvInventory = Utils.findRequiredViewAsType(source, R.id.tv_inventory, "field 'tvInventory'", TextView.class);
        target.tvSelectUnit = Utils.findRequiredViewAsType(source, R.id.tv_select_unit, "field 'tvSelectUnit'", TextView.class);
        target.tvPostPolicy = Utils.findRequiredViewAsType(source, R.id.tv_post_policy, "field 'tvPostPolicy'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        ivCloseViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The minus and plus icons are bound as fields only; this binding attaches no click
        // handling to them.
        target.tvLimitNum = Utils.findRequiredViewAsType(source, R.id.tv_limit_num, "field 'tvLimitNum'", TextView.class);
        target.ivMinus = Utils.findRequiredViewAsType(source, R.id.iv_minus, "field 'ivMinus'", ImageView.class);
        target.tvSum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'tvSum'", TextView.class);
        target.ivPlus = Utils.findRequiredViewAsType(source, R.id.iv_plus, "field 'ivPlus'", ImageView.class);
        target.llAddsub = Utils.findRequiredViewAsType(source, R.id.ll_addsub, "field 'llAddsub'", LinearLayout.class);
        // The confirm, add-to-cart and buy views follow the same pattern as the product image:
        // field, saved reference, then a listener forwarding to the same onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
        target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
        tvOkViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add_to_cart, "field 'tvAddToCart' and method 'onViewClicked'");
        target.tvAddToCart = Utils.castView(view,  R.id.tv_add_to_cart, "field 'tvAddToCart'", TextView.class);
        tvAddToCartViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_buy, "field 'llBuy' and method 'onViewClicked'");
        target.llBuy = Utils.castView(view, R.id.ll_buy, "field 'llBuy'", LinearLayout.class);
        llBuyViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tvBuy'", TextView.class);
        target.tvEconomize = Utils.findRequiredViewAsType(source, R.id.tv_economize, "field 'tvEconomize'", TextView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
        target.llUnits = Utils.findRequiredViewAsType(source, R.id.ll_units, "field 'llUnits'", LinearLayout.class);
        // The field name is used exactly as spelled on the dialog, so renaming it there means
        // changing this line and its counterpart in unbind.
        target.rl_addsum = Utils.findRequiredViewAsType(source, R.id.rl_addsum, "field 'rl_addsum'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_buy_gift, "field 'll_buy_gift' and method 'onViewClicked'");
        target.ll_buy_gift = Utils.castView(view, R.id.ll_buy_gift, "field 'll_buy_gift'", LinearLayout.class);
        llBuyGiftViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
        target.tvBuySave = Utils.findRequiredViewAsType(source, R.id.tv_buy_save, "field 'tvBuySave'", TextView.class);
        target.tvBuyLabel = Utils.findRequiredViewAsType(source, R.id.tv_buy_label, "field 'tvBuyLabel'", TextView.class);
        target.tv_sku_jifen = Utils.findRequiredViewAsType(source, R.id.tv_sku_jifen, "field 'tv_sku_jifen'", TextView.class);
        target.tv_sku_backfee = Utils.findRequiredViewAsType(source, R.id.tv_sku_backfee, "field 'tv_sku_backfee'", TextView.class);
        target.ll_jihuo = Utils.findRequiredViewAsType(source, R.id.ll_jihuo, "field 'll_jihuo'", LinearLayout.class);
        // The check icon is both a field and a click source, so the dialog holds it in
        // iv_jihuo_check and also receives taps on it.
        view = Utils.findRequiredView(source, R.id.iv_jihuo_check, "field 'iv_jihuo_check' and method 'onViewClicked'");
        target.iv_jihuo_check = Utils.castView(view, R.id.iv_jihuo_check, "field 'iv_jihuo_check'", ImageView.class);
        ivJihuoCheckViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_go_detial, "field 'tv_go_detial' and method 'onViewClicked'");
        target.tv_go_detial = Utils.castView(view, R.id.tv_go_detial, "field 'tv_go_detial'", TextView.class);
        tvGoDetialViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Releases what the constructor set up, so the dialog and its views no longer reference each
     * other through this binding.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A repeated call finds target already null and throws here rather than failing later on a
        // null view reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Every field the constructor assigned is reset, including those bound without listeners,
        // so the dialog holds no view after unbind.
        target.ivProductImg = null;
        target.tvProductPrice = null;
        target.tvProfit = null;
        target.llGuestPrice = null;
        target.tvInventory = null;
        target.tvSelectUnit = null;
        target.tvPostPolicy = null;
        target.ivClose = null;
        target.tvLimitNum = null;
        target.ivMinus = null;
        target.tvSum = null;
        target.ivPlus = null;
        target.llAddsub = null;
        target.tvOk = null;
        target.tvAddToCart = null;
        target.llBuy = null;
        target.tvBuy = null;
        target.tvEconomize = null;
        target.scrollView = null;
        target.llUnits = null;
        target.rl_addsum = null;
        target.ll_buy_gift = null;
        target.ll_bottom = null;
        target.tvBuySave = null;
        target.tvBuyLabel = null;
        target.tv_sku_jifen = null;
        target.tv_sku_backfee = null;
        target.ll_jihuo = null;
        target.iv_jihuo_check = null;
        target.tv_go_detial = null;

        // Each anonymous listener captures target, so removing it stops the view tree from keeping
        // the dialog reachable.
        ivProductImgViewRef.setOnClickListener(null);
        ivProductImgViewRef = null;
        ivCloseViewRef.setOnClickListener(null);
        ivCloseViewRef = null;
        tvOkViewRef.setOnClickListener(null);
        tvOkViewRef = null;
        tvAddToCartViewRef.setOnClickListener(null);
        tvAddToCartViewRef = null;
        llBuyViewRef.setOnClickListener(null);
        llBuyViewRef = null;
        llBuyGiftViewRef.setOnClickListener(null);
        llBuyGiftViewRef = null;
        ivJihuoCheckViewRef.setOnClickListener(null);
        ivJihuoCheckViewRef = null;
        tvGoDetialViewRef.setOnClickListener(null);
        tvGoDetialViewRef = null;

        // Cleared last, after all fields and listeners, so the guard above only trips once a full
        // teardown has run.
        this.target = null;
    }
}
