/*
 * Binds the five views a ServiceProgressFragment uses from its inflated layout and clears them
 * again on unbind. The constructor stops at the first view that is missing or of the wrong type.
 * unbind may run only once, because a second call finds target already null and throws.
 */
package com.ellanor.sudian.ui.kf;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;
import com.ellanor.sudian.ui.widget.MyListView;
import com.ellanor.sudian.ui.widget.swipe.RefreshLayout;

public class ServiceProgressFragment_ViewBinding<T extends ServiceProgressFragment> implements Unbinder {
    protected T target;

    @UiThread
    public ServiceProgressFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Each call finds the view by id and casts it, and names the field in the error raised
        // when the view is absent or of another type.
        target.mRefersh = Utils.findRequiredViewAsType(source, R.id.m_refersh, "field 'mRefersh'", RefreshLayout.class);
        target.rl_nodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rl_nodata'", RelativeLayout.class);
        target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", MyListView.class);
        target.iv_no_data = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'iv_no_data'", ImageView.class);
        target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling these drops the fragment's references to the views, so the layout can be freed
        // while the fragment object lives on.
        target.mRefersh = null;
        target.rl_nodata = null;
        target.lvList = null;
        target.iv_no_data = null;
        target.tv_no_data = null;

        this.target = null;
    }
}
