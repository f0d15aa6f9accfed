package com.ellanor.sudian.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;
import com.ellanor.sudian.ui.widget.CircleImageView;
import com.ellanor.sudian.ui.widget.PredicateLayout;

public class InBuyLiuyanDetialAdapter$ViewHolder_ViewBinding<T extends InBuyLiuyanDetialAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public InBuyLiuyanDetialAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.civLeftHead = Utils.findRequiredViewAsType(source, R.id.civ_left_head, "field 'civLeftHead'", CircleImageView.class);
    target.tvLeftNickName = Utils.findRequiredViewAsType(source, R.id.tv_left_nick_name, "field 'tvLeftNickName'", TextView.class);
    target.tvLeftLiuyanDate = Utils.findRequiredViewAsType(source, R.id.tv_left_liuyan_date, "field 'tvLeftLiuyanDate'", TextView.class);
    target.civRightHead = Utils.findRequiredViewAsType(source, R.id.civ_right_head, "field 'civRightHead'", CircleImageView.class);
    target.tvRightNickName = Utils.findRequiredViewAsType(source, R.id.tv_right_nick_name, "field 'tvRightNickName'", TextView.class);
    target.tvRightLiuyanDate = Utils.findRequiredViewAsType(source, R.id.tv_right_liuyan_date, "field 'tvRightLiuyanDate'", TextView.class);
    target.tvLiuyanContent = Utils.findRequiredViewAsType(source, R.id.tv_liuyan_content, "field 'tvLiuyanContent'", TextView.class);
    target.plList = Utils.findRequiredViewAsType(source, R.id.pl_list, "field 'plList'", PredicateLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.llFoot = Utils.findRequiredViewAsType(source, R.id.ll_foot, "field 'llFoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.civLeftHead = null;
    target.tvLeftNickName = null;
    target.tvLeftLiuyanDate = null;
    target.civRightHead = null;
    target.tvRightNickName = null;
    target.tvRightLiuyanDate = null;
    target.tvLiuyanContent = null;
    target.plList = null;
    target.llContent = null;
    target.llFoot = null;

    this.target = null;
  }
}
