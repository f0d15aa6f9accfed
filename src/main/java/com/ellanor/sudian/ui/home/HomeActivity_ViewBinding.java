/*
 * Wires a HomeActivity to its layout using Butter Knife. The constructor finds twenty views under
 * the given root, casts them to their declared widget types and stores them in the activity's
 * fields. It also attaches debouncing click listeners to twelve views. Ten of those listeners
 * forward to the activity's onClick with the clicked view, the ad image forwards to goAD and the
 * skip area to skipAD. unbind undoes both halves and may succeed only once per instance.
 */
package com.ellanor.sudian.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;
import com.ellanor.sudian.ui.widget.NavRadioButton;

public class HomeActivity_ViewBinding<T extends HomeActivity> implements Unbinder {

    /**
     * Activity being bound; unbind reads it to clear the activity's fields and sets it to null
     * last, so a repeated unbind throws.
     */
    protected T target;

    /**
     * Each of these twelve fields holds a view that received a click listener, kept only so unbind
     * can detach it; views found just to fill a field are not stored here.
     */
    private View rbIndex1Click;
    private View rbIndex2Click;
    private View rbIndex3Click;
    private View rbIndex4Click;
    private View rbIndex5Click;
    private View rlHomeClick;
    private View rlBrandClick;
    private View rlCartClick;
    private View rlMeClick;
    private View mainAdClick;
    private View skipAdClick;
    private View playClick;

    /**
     * A required id missing under view, or a found view of the wrong type, makes the lookup throw
     * with the quoted description in the message, so a layout that drops or retypes one of these
     * ids fails here.
     */
    @UiThread
    public HomeActivity_ViewBinding(T target, View view) {
        this.target = target;

        target.mContainer = Utils.findRequiredViewAsType(view, R.id.mContainer, "field 'mContainer'", FrameLayout.class);
        // Pattern repeated for each clickable field: one lookup, a cast into the field, a copy
        // kept in the matching Click field, and a listener that hands the clicked view to onClick
        // so one method can tell the sources apart.
        View rbIndex1View = Utils.findRequiredView(view, R.id.rb_home_index1, "field 'rbIndex1' and method 'onClick'");
        target.rbIndex1 = Utils.castView(rbIndex1View, R.id.rb_home_index1, "field 'rbIndex1'", NavRadioButton.class);
        rbIndex1Click = rbIndex1View;
        // DebouncingOnClickListener ignores a click that arrives before clicks are re-enabled on
        // the main thread after the previous debounced one, so a fast double tap runs the handler
        // once.
        rbIndex1View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View rbIndex2View = Utils.findRequiredView(view, R.id.rb_home_index2, "field 'rbIndex2' and method 'onClick'");
        target.rbIndex2 = Utils.castView(rbIndex2View, R.id.rb_home_index2, "field 'rbIndex2'", NavRadioButton.class);
        rbIndex2Click = rbIndex2View;
        rbIndex2View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View rbIndex3View = Utils.findRequiredView(view, R.id.rb_home_index3, "field 'rbIndex3' and method 'onClick'");
        // Unlike the other four index buttons this one is cast to ImageView, so the activity's
        // rbIndex3 field must accept that type.
        target.rbIndex3 = Utils.castView(rbIndex3View, R.id.rb_home_index3, "field 'rbIndex3'", ImageView.class);
        rbIndex3Click = rbIndex3View;
        rbIndex3View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views found without a listener, like this one, only fill a field; unbind clears them but
        // has no listener to remove.
        target.tv_bottom_player = Utils.findRequiredViewAsType(view, R.id.tv_bottom_player, "field 'tv_bottom_player'", TextView.class);
        View rbIndex4View = Utils.findRequiredView(view, R.id.rb_home_index4, "field 'rbIndex4' and method 'onClick'");
        target.rbIndex4 = Utils.castView(rbIndex4View, R.id.rb_home_index4, "field 'rbIndex4'", NavRadioButton.class);
        rbIndex4Click = rbIndex4View;
        rbIndex4View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View rbIndex5View = Utils.findRequiredView(view, R.id.rb_home_index5, "field 'rbIndex5' and method 'onClick'");
        target.rbIndex5 = Utils.castView(rbIndex5View, R.id.rb_home_index5, "field 'rbIndex5'", NavRadioButton.class);
        rbIndex5Click = rbIndex5View;
        rbIndex5View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Stored as a plain View, so no cast is checked and any widget type at this id is
        // accepted.
        target.mStatusBar = Utils.findRequiredView(view, R.id.m_statusBar, "field 'mStatusBar'");
        target.tvCartDot = Utils.findRequiredViewAsType(view, R.id.menu_dot, "field 'tvCartDot'", TextView.class);
        target.mine_dot = Utils.findRequiredViewAsType(view, R.id.mine_dot, "field 'mine_dot'", TextView.class);
        View rlHomeView = Utils.findRequiredView(view, R.id.rl_home, "field 'rlHome' and method 'onClick'");
        target.rlHome = Utils.castView(rlHomeView, R.id.rl_home, "field 'rlHome'", RelativeLayout.class);
        rlHomeClick = rlHomeView;
        rlHomeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View rlBrandView = Utils.findRequiredView(view, R.id.rl_brand, "field 'rlBrand' and method 'onClick'");
        target.rlBrand = Utils.castView(rlBrandView, R.id.rl_brand, "field 'rlBrand'", RelativeLayout.class);
        rlBrandClick = rlBrandView;
        rlBrandView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rlWZ = Utils.findRequiredViewAsType(view, R.id.rl_wz, "field 'rlWZ'", RelativeLayout.class);
        View rlCartView = Utils.findRequiredView(view, R.id.rl_cart, "field 'rlCart' and method 'onClick'");
        target.rlCart = Utils.castView(rlCartView, R.id.rl_cart, "field 'rlCart'", RelativeLayout.class);
        rlCartClick = rlCartView;
        rlCartView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View rlMeView = Utils.findRequiredView(view, R.id.rl_me, "field 'rlMe' and method 'onClick'");
        target.rlMe = Utils.castView(rlMeView, R.id.rl_me, "field 'rlMe'", RelativeLayout.class);
        rlMeClick = rlMeView;
        rlMeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rl_main_ad = Utils.findRequiredViewAsType(view, R.id.rl_main_ad, "field 'rl_main_ad'", RelativeLayout.class);
        // The ad image is both a field and a click source, but its listener calls goAD rather than
        // the shared onClick.
        View mainAdView = Utils.findRequiredView(view, R.id.iv_main_ad, "field 'iv_main_ad' and method 'goAD'");
        target.iv_main_ad = Utils.castView(mainAdView, R.id.iv_main_ad, "field 'iv_main_ad'", ImageView.class);
        mainAdClick = mainAdView;
        mainAdView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goAD();
            }
        });
        View skipAdView = Utils.findRequiredView(view, R.id.ll_skip_ad, "field 'll_skip_ad' and method 'skipAD'");
        target.ll_skip_ad = Utils.castView(skipAdView, R.id.ll_skip_ad, "field 'll_skip_ad'", LinearLayout.class);
        skipAdClick = skipAdView;
        skipAdView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.skipAD();
            }
        });
        target.tv_time_ad = Utils.findRequiredViewAsType(view, R.id.tv_time_ad, "field 'tv_time_ad'", TextView.class);
        target.iv_guide = Utils.findRequiredViewAsType(view, R.id.iv_guide, "field 'iv_guide'", ImageView.class);
        // rl_play gets a listener but no activity field, so the view lives only in playClick and
        // onClick is its only link to the activity.
        playClick = Utils.findRequiredView(view, R.id.rl_play, "method 'onClick'");
        playClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Marked CallSuper, so a subclass overriding unbind must call this version or the fields and
     * listeners stay bound.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.mContainer = null;
        target.rbIndex1 = null;
        target.rbIndex2 = null;
        target.rbIndex3 = null;
        target.tv_bottom_player = null;
        target.rbIndex4 = null;
        target.rbIndex5 = null;
        target.mStatusBar = null;
        target.tvCartDot = null;
        target.mine_dot = null;
        target.rlHome = null;
        target.rlBrand = null;
        target.rlWZ = null;
        target.rlCart = null;
        target.rlMe = null;
        target.rl_main_ad = null;
        target.iv_main_ad = null;
        target.ll_skip_ad = null;
        target.tv_time_ad = null;
        target.iv_guide = null;

        // Each stored click view then loses its listener, which also drops the anonymous
        // listener's reference to target.
        rbIndex1Click.setOnClickListener(null);
        rbIndex1Click = null;
        rbIndex2Click.setOnClickListener(null);
        rbIndex2Click = null;
        rbIndex3Click.setOnClickListener(null);
        rbIndex3Click = null;
        rbIndex4Click.setOnClickListener(null);
        rbIndex4Click = null;
        rbIndex5Click.setOnClickListener(null);
        rbIndex5Click = null;
        rlHomeClick.setOnClickListener(null);
        rlHomeClick = null;
        rlBrandClick.setOnClickListener(null);
        rlBrandClick = null;
        rlCartClick.setOnClickListener(null);
        rlCartClick = null;
        rlMeClick.setOnClickListener(null);
        rlMeClick = null;
        mainAdClick.setOnClickListener(null);
        mainAdClick = null;
        skipAdClick.setOnClickListener(null);
        skipAdClick = null;
        playClick.setOnClickListener(null);
        playClick = null;
        // Reset last, unlike the fragment bindings that reset it first; if a statement above
        // throws, target stays set and a later unbind runs again instead of reporting the bindings
        // as cleared.
        this.target = null;
    }
}
