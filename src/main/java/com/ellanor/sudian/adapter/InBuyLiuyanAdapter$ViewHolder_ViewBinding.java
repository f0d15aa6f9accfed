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

public class InBuyLiuyanAdapter$ViewHolder_ViewBinding<T extends InBuyLiuyanAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public InBuyLiuyanAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.tvLiuyanDate = Utils.findRequiredViewAsType(source, R.id.tv_liuyan_date, "field 'tvLiuyanDate'", TextView.class);
    target.tvUnreadCount = Utils.findRequiredViewAsType(source, R.id.tv_unread_count, "field 'tvUnreadCount'", TextView.class);
    target.tvLiuyanContent = Utils.findRequiredViewAsType(source, R.id.tv_liuyan_content, "field 'tvLiuyanContent'", TextView.class);
    target.plList = Utils.findRequiredViewAsType(source, R.id.pl_list, "field 'plList'", PredicateLayout.class);
    target.civReplyHead = Utils.findRequiredViewAsType(source, R.id.civ_reply_head, "field 'civReplyHead'", CircleImageView.class);
    target.tvReplyNickName = Utils.findRequiredViewAsType(source, R.id.tv_reply_nick_name, "field 'tvReplyNickName'", TextView.class);
    target.tvReplyDate = Utils.findRequiredViewAsType(source, R.id.tv_reply_date, "field 'tvReplyDate'", TextView.class);
    target.llLastReply = Utils.findRequiredViewAsType(source, R.id.ll_last_reply, "field 'llLastReply'", LinearLayout.class);
    target.btnLook = Utils.findRequiredViewAsType(source, R.id.btn_look, "field 'btnLook'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.tvReplyContent = Utils.findRequiredViewAsType(source, R.id.tv_reply_content, "field 'tvReplyContent'", TextView.class);
    target.tvNewReplyLabel = Utils.findRequiredViewAsType(source, R.id.tv_new_reply_label, "field 'tvNewReplyLabel'", TextView.class);
    target.plLastReplyList = Utils.findRequiredViewAsType(source, R.id.pl_last_reply_list, "field 'plLastReplyList'", PredicateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.civHead = null;
    target.tvNickName = null;
    target.tvLiuyanDate = null;
    target.tvUnreadCount = null;
    target.tvLiuyanContent = null;
    target.plList = null;
    target.civReplyHead = null;
    target.tvReplyNickName = null;
    target.tvReplyDate = null;
    target.llLastReply = null;
    target.btnLook = null;
    target.llContent = null;
    target.tvReplyContent = null;
    target.tvNewReplyLabel = null;
    target.plLastReplyList = null;

    this.target = null;
  }
}
