/*
 * Connects an InbuyPreviewActivity to the views of its inflated layout. The constructor looks up
 * each required view under source, stores it in a field of the activity, and routes clicks on the
 * copy view to goCopy. unbind reverses all of it, and it may run only once.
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

public class InbuyPreviewActivity_ViewBinding<T extends InbuyPreviewActivity> implements Unbinder {
    /**
     * The activity whose fields are filled. unbind sets it to null, which is how a second unbind
     * call is detected.
     */
    protected T target;

    /**
     * Holds the tv_mine_copy view only so that unbind can remove its click listener.
     */
    private View view2131692297;

    /**
     * Must run on the main thread. Each lookup throws IllegalStateException naming the field if
     * the id is absent under source or the view is not of the requested class, so a layout missing
     * any of these views fails here instead of later with a null field.
     */
    @UiThread
    public InbuyPreviewActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.rv_inbuy_list = Utils.findRequiredViewAsType(source, R.id.rv_inbuy_list, "field 'rv_inbuy_list'", RecyclerView.class);
        target.iv_good_banner = Utils.findRequiredViewAsType(source, R.id.iv_good_banner, "field 'iv_good_banner'", ImageView.class);
        target.et_inbuy_title = Utils.findRequiredViewAsType(source, R.id.et_inbuy_title, "field 'et_inbuy_title'", EditText.class);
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
        target.tv_inbuy_time_hour = Utils.findRequiredViewAsType(source, R.id.tv_inbuy_time_hour, "field 'tv_inbuy_time_hour'", TextView.class);
        target.tv_inbuy_time_fen = Utils.findRequiredViewAsType(source, R.id.tv_inbuy_time_fen, "field 'tv_inbuy_time_fen'", TextView.class);
        target.tv_inbuy_time_miao = Utils.findRequiredViewAsType(source, R.id.tv_inbuy_time_miao, "field 'tv_inbuy_time_miao'", TextView.class);

        view = Utils.findRequiredView(source, R.id.tv_mine_copy, "method 'goCopy'");
        view2131692297 = view;
        // A click that arrives before the debouncing listener re-enables itself is dropped, so a
        // double tap does not run goCopy twice. The anonymous class captures target directly.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goCopy();
            }
        });


    }

    /**
     * Overrides must call super. Throws IllegalStateException if the bindings are already cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rv_inbuy_list = null;
        target.iv_good_banner = null;
        target.et_inbuy_title = null;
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
        target.tv_inbuy_time_hour = null;
        target.tv_inbuy_time_fen = null;
        target.tv_inbuy_time_miao = null;


        // The listener still holds the captured target, so only removing it stops this view from
        // referencing the activity; nulling this.target alone would not.
        view2131692297.setOnClickListener(null);
        view2131692297 = null;

        // Cleared last so that the guard at the top rejects any later unbind call.
        this.target = null;
    }
}
