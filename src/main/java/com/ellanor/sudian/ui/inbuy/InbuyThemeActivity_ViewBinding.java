/*
 * Connects InbuyThemeActivity's view fields and click methods to a view tree, and later undoes
 * that connection. The constructor looks up each id under source, casts it into the matching
 * target field and adds listeners. These send ListView item clicks to clickThemeItem and clicks on
 * the three sort tabs to clickSolr. unbind clears the same fields and listeners and may run only
 * once per instance.
 */
package com.ellanor.sudian.ui.inbuy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;

public class InbuyThemeActivity_ViewBinding<T extends InbuyThemeActivity> implements Unbinder {
    @UiThread
    public InbuyThemeActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.app_bar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'app_bar'", AppBarLayout.class);
        target.rv_inbuy_list = Utils.findRequiredViewAsType(source, R.id.rv_inbuy_list, "field 'rv_inbuy_list'", RecyclerView.class);
        // Looked up as a plain View first because it is both a field and a click source; the raw
        // view is kept so unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.lv_inbuy_theme, "field 'lv_inbuy_theme' and method 'clickThemeItem'");
        target.lv_inbuy_theme = Utils.castView(view, R.id.lv_inbuy_theme, "field 'lv_inbuy_theme'", ListView.class);
        viewLvInbuyTheme = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                target.clickThemeItem(position);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_hot_sale, "field 'tv_hot_sale' and method 'clickSolr'");
        target.tv_hot_sale = Utils.castView(view, R.id.tv_hot_sale, "field 'tv_hot_sale'", TextView.class);
        viewHotSale = view;
        // DebouncingOnClickListener filters rapid repeat clicks, so a double tap does not start
        // two re-sorts and two goods requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickSolr(clicked);
            }
        });
        target.tv_tab_price = Utils.findRequiredViewAsType(source, R.id.tv_tab_price, "field 'tv_tab_price'", TextView.class);
        target.iv_arrow_up = Utils.findRequiredViewAsType(source, R.id.iv_arrow_up, "field 'iv_arrow_up'", ImageView.class);
        target.iv_arrow_down = Utils.findRequiredViewAsType(source, R.id.iv_arrow_down, "field 'iv_arrow_down'", ImageView.class);
        target.tv_tab_cprice = Utils.findRequiredViewAsType(source, R.id.tv_tab_cprice, "field 'tv_tab_cprice'", TextView.class);
        target.iv_cprice_arrow_up = Utils.findRequiredViewAsType(source, R.id.iv_cprice_arrow_up, "field 'iv_cprice_arrow_up'", ImageView.class);
        target.iv_cprice_arrow_down = Utils.findRequiredViewAsType(source, R.id.iv_cprice_arrow_down, "field 'iv_cprice_arrow_down'", ImageView.class);
        target.rl_nodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rl_nodata'", RelativeLayout.class);
        target.iv_no_data = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'iv_no_data'", ImageView.class);
        target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
        target.inbuy_tab = Utils.findRequiredViewAsType(source, R.id.inbuy_tab, "field 'inbuy_tab'", LinearLayout.class);
        // The two tab containers have no field in the activity; they are held only here so unbind
        // can detach their listeners.
        view = Utils.findRequiredView(source, R.id.ll_tab_price, "method 'clickSolr'");
        viewTabPrice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickSolr(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_tab_cprice, "method 'clickSolr'");
        viewTabCprice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickSolr(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        final T target = this.target;
        // target also acts as the bound flag: it is nulled last, so a second unbind call fails
        // this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the view fields releases the activity's references to the view tree.
        target.app_bar = null;
        target.rv_inbuy_list = null;
        target.lv_inbuy_theme = null;
        target.tv_hot_sale = null;
        target.tv_tab_price = null;
        target.iv_arrow_up = null;
        target.iv_arrow_down = null;
        target.tv_tab_cprice = null;
        target.iv_cprice_arrow_up = null;
        target.iv_cprice_arrow_down = null;
        target.rl_nodata = null;
        target.iv_no_data = null;
        target.tv_no_data = null;
        target.inbuy_tab = null;

        ((AdapterView<?>) viewLvInbuyTheme).setOnItemClickListener(null);
        viewLvInbuyTheme = null;
        viewHotSale.setOnClickListener(null);
        viewHotSale = null;
        viewTabPrice.setOnClickListener(null);
        viewTabPrice = null;
        viewTabCprice.setOnClickListener(null);
        viewTabCprice = null;

        this.target = null;
    }

    protected T target;

    private View viewLvInbuyTheme;
    private View viewHotSale;
    private View viewTabPrice;
    private View viewTabCprice;
}
