/*
 * Binds views from a source view tree into InternationalActivity's fields with ButterKnife's Utils
 * and wires three click handlers to the activity's goSearch, goSearchResult and goTop methods. The
 * constructor looks up each id and casts it to the field's type, and each lookup fails with an
 * exception naming the field when the view is absent. The three clickable views are kept in
 * private fields so that unbind can detach their listeners later. unbind nulls every bound field
 * and then the target, so it may run only once per binding.
 */
package com.ellanor.sudian.ui.good;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;
import com.ellanor.sudian.ui.widget.MyListView;
import com.ellanor.sudian.ui.widget.banner.ShareCardView;
import com.ellanor.sudian.ui.widget.swipe.RefreshLayout;
import com.yan.pullrefreshlayout.PullRefreshLayout;

public class InternationalActivity_ViewBinding<T extends InternationalActivity> implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null and uses that null to reject a second unbind.
     */
    protected T target;

    /**
     * Each of these three fields holds one clickable view so unbind can remove its listener even
     * after the target's own field has been nulled.
     */
    private View view2131297373;
    private View view2131298593;
    private View view2131296748;

    @UiThread
    public InternationalActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
        target.view_hometop_bg = Utils.findRequiredView(source, R.id.view_hometop_bg, "field 'view_hometop_bg'");
        // The description names both the field and the click method, so a missing view reports
        // both in one error.
        View view = Utils.findRequiredView(source, R.id.ll_search, "field 'll_search' and method 'goSearch'");
        target.ll_search = Utils.castView(view, R.id.ll_search, "field 'll_search'", LinearLayout.class);
        view2131297373 = view;
        // The debouncing listener filters rapid repeated taps, so a quick double tap starts only
        // one search.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goSearch();
            }
        });
        target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_search_btn, "field 'tv_search_btn' and method 'goSearchResult'");
        target.tv_search_btn = Utils.castView(view, R.id.tv_search_btn, "field 'tv_search_btn'", TextView.class);
        view2131298593 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goSearchResult();
            }
        });
        target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
        target.sw_todaysale = Utils.findRequiredViewAsType(source, R.id.sw_todaysale, "field 'sw_todaysale'", RefreshLayout.class);
        target.layout_bottom_loading = Utils.findRequiredViewAsType(source, R.id.layout_bottom_loading, "field 'layout_bottom_loading'", RelativeLayout.class);
        target.appbar_todaysale = Utils.findRequiredViewAsType(source, R.id.appbar_todaysale, "field 'appbar_todaysale'", AppBarLayout.class);
        target.home_banner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'home_banner'", ShareCardView.class);
        target.home_atheme = Utils.findRequiredViewAsType(source, R.id.home_atheme, "field 'home_atheme'", MyListView.class);
        target.tb_limittime = Utils.findRequiredViewAsType(source, R.id.tb_limittime, "field 'tb_limittime'", TabLayout.class);
        target.rv_todaysale = Utils.findRequiredViewAsType(source, R.id.rv_todaysale, "field 'rv_todaysale'", RecyclerView.class);
        target.rv_home_guide = Utils.findRequiredViewAsType(source, R.id.rv_home_guide, "field 'rv_home_guide'", RecyclerView.class);
        target.rv_today_buy = Utils.findRequiredViewAsType(source, R.id.rv_today_buy, "field 'rv_today_buy'", RecyclerView.class);
        // The field name ivBackTop differs from the id iv_back_to_top, and the error text uses the
        // field name.
        view = Utils.findRequiredView(source, R.id.iv_back_to_top, "field 'ivBackTop' and method 'goTop'");
        target.ivBackTop = Utils.castView(view, R.id.iv_back_to_top, "field 'ivBackTop'", ImageView.class);
        view2131296748 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goTop();
            }
        });
        target.rl_home_guide_indicator = Utils.findRequiredViewAsType(source, R.id.rl_home_guide_indicator, "field 'rl_home_guide_indicator'", RelativeLayout.class);
        // Bound without a type argument, so it is stored as a plain View.
        target.iv_home_guide_indicator = Utils.findRequiredView(source, R.id.iv_home_guide_indicator, "field 'iv_home_guide_indicator'");
        target.pr_refreshLayout = Utils.findRequiredViewAsType(source, R.id.pr_refreshLayout, "field 'pr_refreshLayout'", PullRefreshLayout.class);
        target.iv_bottom_tip = Utils.findRequiredViewAsType(source, R.id.iv_bottom_tip, "field 'iv_bottom_tip'", ImageView.class);
        target.tv_bottom_tip = Utils.findRequiredViewAsType(source, R.id.tv_bottom_tip, "field 'tv_bottom_tip'", TextView.class);
        target.ll_today_buy = Utils.findRequiredViewAsType(source, R.id.ll_today_buy, "field 'll_today_buy'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call finds target already null and throws, not silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ll_top = null;
        target.view_hometop_bg = null;
        target.ll_search = null;
        target.tv_search = null;
        target.tv_search_btn = null;
        target.empty_view = null;
        target.sw_todaysale = null;
        target.layout_bottom_loading = null;
        target.appbar_todaysale = null;
        target.home_banner = null;
        target.home_atheme = null;
        target.tb_limittime = null;
        target.rv_todaysale = null;
        target.rv_home_guide = null;
        target.rv_today_buy = null;
        target.ivBackTop = null;
        target.rl_home_guide_indicator = null;
        target.iv_home_guide_indicator = null;
        target.pr_refreshLayout = null;
        target.iv_bottom_tip = null;
        target.tv_bottom_tip = null;
        target.ll_today_buy = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // back into the activity.
        view2131297373.setOnClickListener(null);
        view2131297373 = null;
        view2131298593.setOnClickListener(null);
        view2131298593 = null;
        view2131296748.setOnClickListener(null);
        view2131296748 = null;

        // Clearing target last marks this binding as spent for the check at the top.
        this.target = null;
    }
}
