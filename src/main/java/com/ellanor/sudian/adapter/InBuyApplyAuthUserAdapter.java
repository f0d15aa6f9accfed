/*
 * Lists users who have applied for authorization, one row each with their avatar, nickname, invite
 * code and date, plus agree and reject buttons. A button tap shows the activity's wait dialog,
 * records the row position on the presenter's model, and sends the user's id to the presenter.
 * Each row's background depends on where it sits, so the list reads as one card with rounded ends.
 * Binding the second-to-last row sends message 0 to the optional handler. removeItem lets callers
 * drop a row once it has been handled.
 */
package com.ellanor.sudian.adapter;

import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.sudian.R;
import com.ellanor.sudian.model.api.UserAccount;
import com.ellanor.sudian.model.local.SearchModel;
import com.ellanor.sudian.presenter.InbuyPresenter;
import com.ellanor.sudian.ui.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述:申请授权用户列表
 */

public class InBuyApplyAuthUserAdapter extends RecyclerView.Adapter<InBuyApplyAuthUserAdapter.ViewHolder> {

    private LayoutInflater inflater;
    private List<UserAccount> userList;
    private Handler handler;
    private InbuyPresenter presenter;
    private BaseLangActivity activity;

    public InBuyApplyAuthUserAdapter(BaseLangActivity activity, List<UserAccount> userList, InbuyPresenter presenter, Handler handler) {
        // A null list becomes an empty one, so getItemCount and removeItem never see null.
        this.userList = userList != null ? userList : new ArrayList<>();
        this.handler = handler;
        this.presenter = presenter;
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
    }


    /**
     * The index must be in range, or the list throws. A full refresh rebinds every row, so the
     * positions captured by the click listeners stay current after the removal.
     */
    public void removeItem(int i) {
        userList.remove(i);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // With a null parent, the row's root layout parameters from the XML are not applied.
        View view = inflater.inflate(R.layout.adapter_apply_auth_user, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final UserAccount userDetail = userList.get(position);
        ImageLoadUtils.doLoadCircleImageUrl(holder.civHead, userDetail.getHeadUrl());
        holder.tvNickName.setText(userDetail.getNickName());
        holder.tvCode.setText("邀请码：" + userDetail.getRandomCode());
        holder.tvDate.setText(userDetail.getCreateTimeStr());

        holder.tvAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.showWaitDialog();
                ((SearchModel)presenter.model).setTagPostion(position);
                presenter.reqAgreeApplyVipGrant(userDetail.getId());
            }
        });

        holder.tvReject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.showWaitDialog();
                ((SearchModel)presenter.model).setTagPostion(position);
                presenter.reqRejectApplyVipGrant(userDetail.getId());
            }
        });


        // For three rows: row 0 gets top corners, row 2 gets bottom corners, and row 1 is plain
        // white. A single row gets fully rounded corners.
        if (getItemCount() == 1) holder.llContent.setBackgroundResource(R.drawable.bg_rect_white_7dp);
        else if (position == 0)
            holder.llContent.setBackgroundResource(R.drawable.bg_white_top_conner_7dp);
        else if ((position == getItemCount() - 1))
            holder.llContent.setBackgroundResource(R.drawable.bg_white_bottom_conner_7dp);
        else holder.llContent.setBackgroundResource(R.color.colorWhite);

        // With two rows this fires when row 0 binds; with one row the target is -1, so it never
        // fires. Rebinding the same row sends the message again.
        if(position == getItemCount() - 2){
            if(handler != null) handler.sendEmptyMessage(0);
        }
    }

    @Override
    public int getItemCount() {
        return userList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.civ_head)
        CircleImageView civHead;
        @BindView(R.id.tv_nick_name)
        TextView tvNickName;
        @BindView(R.id.tv_code)
        TextView tvCode;
        @BindView(R.id.tv_reject)
        TextView tvReject;
        @BindView(R.id.tv_agree)
        TextView tvAgree;
        @BindView(R.id.ll_right)
        LinearLayout llRight;
        @BindView(R.id.ll_content)
        RelativeLayout llContent;
        @BindView(R.id.tv_date)
        TextView tvDate;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
