/*
 * Binds the sale fragment's views (refresh layout, app bar, banner, theme list, two recycler
 * lists, a back-to-top image and a five-slot navigation strip) into the target's fields and routes
 * taps to its methods. Taps on the back-to-top image go to goTop, and taps on any of the five
 * navigation containers go to one shared method, clickNavigation, which is handed the tapped view.
 * The six clickable views are also kept in private fields so unbind can strip their listeners.
 * Construction does all lookups at once, so any missing id fails here; unbind then nulls every
 * bound field and listener and may be called only once.
 */
package com.ellanor.sudian.ui.home.homeFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.extras.recyclerview.PullToRefreshRecyclerView;
import com.ellanor.sudian.R;
import com.ellanor.sudian.ui.widget.MyListView;
import com.ellanor.sudian.ui.widget.banner.ShareCardView;
import com.ellanor.sudian.ui.widget.swipe.RefreshLayout;

public class TodaySaleFragment_ViewBinding<T extends TodaySaleFragment> implements Unbinder {
    protected T target;

    /**
     * Holds the iv_back_to_top view for the listener cleanup in unbind.
     */
    private View view2131296748;

    /**
     * This field and the next four hold the five navigation containers, ll_home_btn1 through
     * ll_home_btn5 in that order, for the same cleanup.
     */
    private View view2131297215;

    private View view2131297216;

    private View view2131297217;

    private View view2131297218;

    private View view2131297219;

    /**
     * The constructor sets target first because each click listener below reads it through the
     * final parameter when it fires.
     */
    @UiThread
    public TodaySaleFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType does the lookup and the cast in one call, and throws if the id is
        // absent or the view is not of the given class.
        target.sw_todaysale = Utils.findRequiredViewAsType(source, R.id.sw_todaysale, "field 'sw_todaysale'", RefreshLayout.class);
        target.appbar_todaysale = Utils.findRequiredViewAsType(source, R.id.appbar_todaysale, "field 'appbar_todaysale'", AppBarLayout.class);
        target.home_banner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'home_banner'", ShareCardView.class);
        target.home_theme = Utils.findRequiredViewAsType(source, R.id.home_theme, "field 'home_theme'", MyListView.class);
        // This is a pull-to-refresh wrapper around a recycler list, separate from the plain
        // rv_todaysale list bound two lines below.
        target.ry_limittime = Utils.findRequiredViewAsType(source, R.id.ry_limittime, "field 'ry_limittime'", PullToRefreshRecyclerView.class);
        target.ll_limittime_line = Utils.findRequiredViewAsType(source, R.id.ll_limittime_line, "field 'll_limittime_line'", LinearLayout.class);
        target.rv_todaysale = Utils.findRequiredViewAsType(source, R.id.rv_todaysale, "field 'rv_todaysale'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_back_to_top, "field 'ivBackTop' and method 'goTop'");
        target.ivBackTop = Utils.castView(view, R.id.iv_back_to_top, "field 'ivBackTop'", ImageView.class);
        view2131296748 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goTop();
            }
        });
        // The icon is only stored; the click goes to its container ll_home_btn1, so taps anywhere
        // in the slot, icon or label, reach clickNavigation.
        target.ivHomeBtn1 = Utils.findRequiredViewAsType(source, R.id.iv_home_btn1, "field 'ivHomeBtn1'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_home_btn1, "field 'llHomeBtn1' and method 'clickNavigation'");
        target.llHomeBtn1 = Utils.castView(view, R.id.ll_home_btn1, "field 'llHomeBtn1'", LinearLayout.class);
        view2131297215 = view;
        // Every navigation slot passes the clicked view p0 on, so clickNavigation has to tell the
        // slots apart by that view; a tap on the third slot, for example, hands it the llHomeBtn3
        // container.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickNavigation(p0);
            }
        });
        target.ivHomeBtn2 = Utils.findRequiredViewAsType(source, R.id.iv_home_btn2, "field 'ivHomeBtn2'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_home_btn2, "field 'llHomeBtn2' and method 'clickNavigation'");
        target.llHomeBtn2 = Utils.castView(view, R.id.ll_home_btn2, "field 'llHomeBtn2'", LinearLayout.class);
        view2131297216 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickNavigation(p0);
            }
        });
        target.ivHomeBtn3 = Utils.findRequiredViewAsType(source, R.id.iv_home_btn3, "field 'ivHomeBtn3'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_home_btn3, "field 'llHomeBtn3' and method 'clickNavigation'");
        target.llHomeBtn3 = Utils.castView(view, R.id.ll_home_btn3, "field 'llHomeBtn3'", LinearLayout.class);
        view2131297217 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickNavigation(p0);
            }
        });
        target.ivHomeBtn4 = Utils.findRequiredViewAsType(source, R.id.iv_home_btn4, "field 'ivHomeBtn4'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_home_btn4, "field 'llHomeBtn4' and method 'clickNavigation'");
        target.llHomeBtn4 = Utils.castView(view, R.id.ll_home_btn4, "field 'llHomeBtn4'", LinearLayout.class);
        view2131297218 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickNavigation(p0);
            }
        });
        // The fifth slot ends the repeated icon, container and listener pattern; adding a slot
        // means a new private view field here and a matching cleanup line in unbind.
        target.ivHomeBtn5 = Utils.findRequiredViewAsType(source, R.id.iv_home_btn5, "field 'ivHomeBtn5'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_home_btn5, "field 'llHomeBtn5' and method 'clickNavigation'");
        target.llHomeBtn5 = Utils.castView(view, R.id.ll_home_btn5, "field 'llHomeBtn5'", LinearLayout.class);
        view2131297219 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickNavigation(p0);
            }
        });
        // The guide layout and the five labels are bound without listeners and are only stored for
        // the fragment to use.
        target.llHomeGuide = Utils.findRequiredViewAsType(source, R.id.ll_home_guide, "field 'llHomeGuide'", LinearLayout.class);
        target.tvHomeBtn1 = Utils.findRequiredViewAsType(source, R.id.tv_home_btn1, "field 'tvHomeBtn1'", TextView.class);
        target.tvHomeBtn2 = Utils.findRequiredViewAsType(source, R.id.tv_home_btn2, "field 'tvHomeBtn2'", TextView.class);
        target.tvHomeBtn3 = Utils.findRequiredViewAsType(source, R.id.tv_home_btn3, "field 'tvHomeBtn3'", TextView.class);
        target.tvHomeBtn4 = Utils.findRequiredViewAsType(source, R.id.tv_home_btn4, "field 'tvHomeBtn4'", TextView.class);
        target.tvHomeBtn5 = Utils.findRequiredViewAsType(source, R.id.tv_home_btn5, "field 'tvHomeBtn5'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a double unbind: after the first call target is null and this throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // All twenty-four fields set in the constructor are cleared so the fragment holds no view
        // references once its view is gone.
        target.sw_todaysale = null;
        target.appbar_todaysale = null;
        target.home_banner = null;
        target.home_theme = null;
        target.ry_limittime = null;
        target.ll_limittime_line = null;
        target.rv_todaysale = null;
        target.ivBackTop = null;
        target.ivHomeBtn1 = null;
        target.llHomeBtn1 = null;
        target.ivHomeBtn2 = null;
        target.llHomeBtn2 = null;
        target.ivHomeBtn3 = null;
        target.llHomeBtn3 = null;
        target.ivHomeBtn4 = null;
        target.llHomeBtn4 = null;
        target.ivHomeBtn5 = null;
        target.llHomeBtn5 = null;
        target.llHomeGuide = null;
        target.tvHomeBtn1 = null;
        target.tvHomeBtn2 = null;
        target.tvHomeBtn3 = null;
        target.tvHomeBtn4 = null;
        target.tvHomeBtn5 = null;

        // Each of the six clickable views loses its listener, since each listener captures target
        // and would otherwise keep the fragment reachable.
        view2131296748.setOnClickListener(null);
        view2131296748 = null;
        view2131297215.setOnClickListener(null);
        view2131297215 = null;
        view2131297216.setOnClickListener(null);
        view2131297216 = null;
        view2131297217.setOnClickListener(null);
        view2131297217 = null;
        view2131297218.setOnClickListener(null);
        view2131297218 = null;
        view2131297219.setOnClickListener(null);
        view2131297219 = null;

        // Clearing target is what makes any later unbind call fail at the guard above.
        this.target = null;
    }
}
