/*
 * Links a LiveUserTabAdatper.ViewHolder to its layout: the constructor looks up six views under
 * source by id and stores them in the holder's fields, and unbind later sets those fields and its
 * own reference to null. Utils.findRequiredViewAsType throws if a view is missing or of the wrong
 * type, naming the field in the message.
 */
package com.ellanor.sudian.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;
import com.ellanor.videolab.widget.CircleImageView;

public class LiveUserTabAdatper$ViewHolder_ViewBinding<T extends LiveUserTabAdatper.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public LiveUserTabAdatper$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.ivCircleBorder = Utils.findRequiredViewAsType(source, R.id.iv_circle_border, "field 'ivCircleBorder'", ImageView.class);
        target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
        target.iv_guajian = Utils.findRequiredViewAsType(source, R.id.iv_guajian, "field 'iv_guajian'", ImageView.class);
        target.ivLiving = Utils.findRequiredViewAsType(source, R.id.iv_living, "field 'ivLiving'", ImageView.class);
        target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind call fails here because the target reference was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivCircleBorder = null;
        target.civHead = null;
        target.iv_guajian = null;
        target.ivLiving = null;
        target.tvNickName = null;
        target.llContent = null;

        // Clearing the target last lets the null check above detect a repeat call.
        this.target = null;
    }
}
