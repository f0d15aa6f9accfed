/*
 * Connects an InbuyPreviewMainActivity to the views of its layout: the constructor looks up each
 * required view under source, stores it in an activity field, and attaches debounced click
 * listeners that forward to the activity's click methods. Four views (ll_inbuy_search,
 * tv_inbuy_gz, ll_inbuy_yrwq, iv_inbuy_sqsqwz) are both stored and clicked, and five more are
 * bound for clicks only. Each of these nine clicked views is also kept in a private field of this
 * binding. unbind clears the activity's fields, detaches all nine listeners and drops the target,
 * and it may be called only once.
 */
package com.ellanor.sudian.ui.inbuy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;
import com.ellanor.sudian.ui.widget.CircleImageView;

public class InbuyPreviewMainActivity_ViewBinding<T extends InbuyPreviewMainActivity> implements Unbinder {
    /**
     * The activity being bound. It is null after unbind, which is what the guard in unbind checks.
     */
    protected T target;

    /**
     * Each of these nine fields holds one clicked view, assigned once by the constructor, so that
     * unbind can remove its listener.
     */
    private View view2131692364;

    private View view2131692362;

    private View view2131692380;

    private View view2131692387;

    private View view2131297057;

    private View view2131689652;

    private View view2131689789;

    private View view2131692297;

    private View view2131689620;

    /**
     * Must run on the main thread. A lookup throws IllegalStateException naming the field or
     * method if its id is missing under source, or if a typed lookup finds the wrong class.
     * Binding stops at the first failing view, and the fields after it stay unset.
     */
    @UiThread
    public InbuyPreviewMainActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.rl_main_inbuy = Utils.findRequiredViewAsType(source, R.id.rl_main_inbuy, "field 'rl_main_inbuy'", RelativeLayout.class);
        // mStatusBar is bound as a plain View, so any view class is accepted for this id;
        // view_img_layout below works the same way.
        target.mStatusBar = Utils.findRequiredView(source, R.id.m_statusBar, "field 'mStatusBar'");
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        // A view that is both a field and a click target is found once and then cast with
        // castView, so the stored field and the listened view are the same object. The cast throws
        // if the view is not a LinearLayout.
        view = Utils.findRequiredView(source, R.id.ll_inbuy_search, "field 'll_inbuy_search' and method 'clickSearch'");
        target.ll_inbuy_search = Utils.castView(view, R.id.ll_inbuy_search, "field 'll_inbuy_search'", LinearLayout.class);
        view2131692364 = view;
        // The debouncing listener drops a click that arrives before it has re-enabled itself,
        // which guards clickSearch and the other handlers against double taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickSearch();
            }
        });
        target.rv_inbuy_list = Utils.findRequiredViewAsType(source, R.id.rv_inbuy_list, "field 'rv_inbuy_list'", RecyclerView.class);
        target.iv_good_banner = Utils.findRequiredViewAsType(source, R.id.iv_good_banner, "field 'iv_good_banner'", ImageView.class);
        target.et_inbuy_title = Utils.findRequiredViewAsType(source, R.id.et_inbuy_title, "field 'et_inbuy_title'", EditText.class);
        target.ll_inbuy_time = Utils.findRequiredViewAsType(source, R.id.ll_inbuy_time, "field 'll_inbuy_time'", LinearLayout.class);
        target.view_img_layout = Utils.findRequiredView(source, R.id.view_img_layout, "field 'view_img_layout'");
        target.tv_inbuy_time = Utils.findRequiredViewAsType(source, R.id.tv_inbuy_time, "field 'tv_inbuy_time'", TextView.class);
        target.rl_inbuy_setting = Utils.findRequiredViewAsType(source, R.id.rl_inbuy_setting, "field 'rl_inbuy_setting'", RelativeLayout.class);
        target.ll_buyuser_list = Utils.findRequiredViewAsType(source, R.id.ll_buyuser_list, "field 'll_buyuser_list'", LinearLayout.class);


        target.iv_user_head = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'iv_user_head'", CircleImageView.class);
        target.tv_user_desc = Utils.findRequiredViewAsType(source, R.id.tv_user_desc, "field 'tv_user_desc'", TextView.class);

        target.mine_image = Utils.findRequiredViewAsType(source, R.id.mine_image, "field 'mine_image'", CircleImageView.class);
        target.tv_minename = Utils.findRequiredViewAsType(source, R.id.tv_minename, "field 'tv_minename'", TextView.class);
        target.iv_mine_sex = Utils.findRequiredViewAsType(source, R.id.iv_mine_sex, "field 'iv_mine_sex'", ImageView.class);
        target.iv_mine_level = Utils.findRequiredViewAsType(source, R.id.iv_mine_level, "field 'iv_mine_level'", ImageView.class);
        target.tv_mine_code = Utils.findRequiredViewAsType(source, R.id.tv_mine_code, "field 'tv_mine_code'", TextView.class);


        // The view behind rl_inbuy_time must be a LinearLayout or a subclass, or this lookup
        // throws.
        target.rl_inbuy_time = Utils.findRequiredViewAsType(source, R.id.rl_inbuy_time, "field 'rl_inbuy_time'", LinearLayout.class);
        target.tv_inbuy_timetitle = Utils.findRequiredViewAsType(source, R.id.tv_inbuy_timetitle, "field 'tv_inbuy_timetitle'", TextView.class);
        target.tv_inbuy_time_day = Utils.findRequiredViewAsType(source, R.id.tv_inbuy_time_day, "field 'tv_inbuy_time_day'", TextView.class);
        target.tv_inbuy_time_hour = Utils.findRequiredViewAsType(source, R.id.tv_inbuy_time_hour, "field 'tv_inbuy_time_hour'", TextView.class);
        target.tv_inbuy_time_fen = Utils.findRequiredViewAsType(source, R.id.tv_inbuy_time_fen, "field 'tv_inbuy_time_fen'", TextView.class);
        target.tv_inbuy_time_miao = Utils.findRequiredViewAsType(source, R.id.tv_inbuy_time_miao, "field 'tv_inbuy_time_miao'", TextView.class);
        target.ll_right_btn = Utils.findRequiredViewAsType(source, R.id.ll_right_btn, "field 'll_right_btn'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_inbuy_gz, "field 'tv_inbuy_gz' and method 'clickGz'");
        target.tv_inbuy_gz = Utils.castView(view, R.id.tv_inbuy_gz, "field 'tv_inbuy_gz'", TextView.class);
        view2131692362 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickGz();
            }
        });
        target.tv_inbuy_yrwq = Utils.findRequiredViewAsType(source, R.id.tv_inbuy_yrwq, "field 'tv_inbuy_yrwq'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_inbuy_yrwq, "field 'll_inbuy_yrwq' and method 'clickYrwq'");
        target.ll_inbuy_yrwq = Utils.castView(view, R.id.ll_inbuy_yrwq, "field 'll_inbuy_yrwq'", LinearLayout.class);
        view2131692380 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickYrwq();
            }
        });

        target.rl_main_inbuy_top = Utils.findRequiredViewAsType(source, R.id.rl_main_inbuy_top, "field 'rl_main_inbuy_top'", RelativeLayout.class);
        target.rl_nodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rl_nodata'", RelativeLayout.class);
        target.iv_no_data = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'iv_no_data'", ImageView.class);
        target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
        target.tv_nodata_reload = Utils.findRequiredViewAsType(source, R.id.tv_nodata_reload, "field 'tv_nodata_reload'", TextView.class);


        view = Utils.findRequiredView(source, R.id.iv_inbuy_sqsqwz, "field 'iv_inbuy_sqsqwz' and method 'clickSqsqwz'");
        target.iv_inbuy_sqsqwz = Utils.castView(view, R.id.iv_inbuy_sqsqwz, "field 'iv_inbuy_sqsqwz'", ImageView.class);
        view2131692387 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickSqsqwz();
            }
        });


        target.tv_tzgg_dot = Utils.findRequiredViewAsType(source, R.id.tv_tzgg_dot, "field 'tv_tzgg_dot'", TextView.class);


        // From here on the views are bound for clicks only: the activity gets no field for them,
        // and each view is kept solely in this binding.
        view = Utils.findRequiredView(source, R.id.lang_ll_back, "method 'clickBack'");
        view2131297057 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBack();
            }
        });

        // clickSearch is also wired to ll_inbuy_search above, so a tap on either view runs the
        // same method, and a change to clickSearch affects both.
        view = Utils.findRequiredView(source, R.id.et_search, "method 'clickSearch'");
        view2131689652 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickSearch();
            }
        });


        view = Utils.findRequiredView(source, R.id.rl_tzgg_btn, "method 'clickTzgg'");
        view2131689789 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickTzgg();
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_share_btn, "method 'clickShare'");
        view2131692297 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickShare();
            }
        });


        // tv_mine_copy forwards to goCopy, the same handler the preview activity binding attaches
        // to this id.
        view = Utils.findRequiredView(source, R.id.tv_mine_copy, "method 'goCopy'");
        view2131689620 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goCopy();
            }
        });


    }

    /**
     * Overrides must call super. A second call throws IllegalStateException because target is
     * already null.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // The fields are nulled so the activity stops referencing these views; activity code that
        // runs after unbind sees null in every one of them.
        target.rl_main_inbuy = null;
        target.mStatusBar = null;
        target.tv_title = null;
        target.ll_inbuy_search = null;
        target.rv_inbuy_list = null;
        target.iv_good_banner = null;
        target.et_inbuy_title = null;
        target.ll_inbuy_time = null;
        target.view_img_layout = null;



        target.tv_inbuy_time = null;
        target.rl_inbuy_setting = null;
        target.ll_buyuser_list = null;

        target.iv_user_head = null;
        target.tv_user_desc = null;

        target.mine_image = null;
        target.tv_minename = null;
        target.iv_mine_sex = null;
        target.iv_mine_level = null;
        target.tv_mine_code = null;

        target.rl_inbuy_time = null;
        target.tv_inbuy_timetitle = null;
        target.tv_inbuy_time_day = null;
        target.tv_inbuy_time_hour = null;
        target.tv_inbuy_time_fen = null;
        target.tv_inbuy_time_miao = null;

        target.ll_right_btn = null;
        target.tv_inbuy_gz = null;
        target.tv_inbuy_yrwq = null;
        target.ll_inbuy_yrwq = null;

        target.rl_main_inbuy_top = null;

        target.rl_nodata = null;
        target.iv_no_data = null;
        target.tv_no_data = null;
        target.tv_nodata_reload = null;

        target.iv_inbuy_sqsqwz = null;

        target.tv_tzgg_dot = null;



        // Each listener captures target directly, so removing it is what breaks the link from
        // these views back to the activity; setting this.target to null alone would leave that
        // link in place.
        view2131692364.setOnClickListener(null);
        view2131692364 = null;

        view2131692362.setOnClickListener(null);
        view2131692362 = null;
        view2131692380.setOnClickListener(null);
        view2131692380 = null;
        view2131692387.setOnClickListener(null);
        view2131692387 = null;
        view2131297057.setOnClickListener(null);
        view2131297057 = null;
        view2131689652.setOnClickListener(null);
        view2131689652 = null;
        view2131689789.setOnClickListener(null);
        view2131689789 = null;
        view2131692297.setOnClickListener(null);
        view2131692297 = null;
        view2131689620.setOnClickListener(null);
        view2131689620 = null;
        // Cleared last so that the guard at the top rejects a repeated unbind.
        this.target = null;
    }
}
