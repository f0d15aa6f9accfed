/*
 * Lists users as avatar tabs in a RecyclerView, each showing a nickname, a live badge and border
 * when the user is live, and an optional pendant image. Tapping a tab starts UserLiveListActivity
 * with the user and the current class id, expecting a result under request code 10001. Binding the
 * second-to-last item asks the presenter for the next page while it reports more users.
 */
package com.ellanor.sudian.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.sudian.R;
import com.ellanor.sudian.model.api.UserDetail;
import com.ellanor.sudian.presenter.LivePresenter;
import com.ellanor.sudian.ui.live.UserLiveListActivity;
import com.ellanor.sudian.util.BBCUtil;
import com.ellanor.videolab.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class LiveUserTabAdatper extends RecyclerView.Adapter<LiveUserTabAdatper.ViewHolder> {

    private List<UserDetail> userList;
    private Context context;
    private LivePresenter presenter;
    private String classId;

    public LiveUserTabAdatper(Context context, List<UserDetail> userList, LivePresenter presenter) {
        this.context = context;
        // A null list becomes empty here, but setUserList can still store null, which is why
        // getItemCount checks again.
        if (userList == null) {
            this.userList = new ArrayList<>();
        } else {
            this.userList = userList;
        }
        this.presenter = presenter;
    }

    public void setUserList(List<UserDetail> userList) {
        this.userList = userList;
        notifyDataSetChanged();
    }

    /**
     * Read when a tab is clicked, not when it is bound, so a later call also affects listeners
     * already set.
     */
    public void setClassId(String classId) {
        this.classId = classId;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = View.inflate(context, R.layout.child_live_user_tab, null);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final UserDetail userDetail = userList.get(position);
        holder.tvNickName.setText(userDetail.getNickName());
        // The live badge is hidden with INVISIBLE so it keeps its space, while the border is
        // removed from the layout with GONE.
        if (userDetail.isIfLiveing()) {
            holder.ivLiving.setVisibility(View.VISIBLE);
            holder.ivCircleBorder.setVisibility(View.VISIBLE);
        } else {
            holder.ivCircleBorder.setVisibility(View.GONE);
            holder.ivLiving.setVisibility(View.INVISIBLE);
        }

        ImageLoadUtils.doLoadCircleImageUrl(holder.civHead, userDetail.getHeadUrl());

        //挂件
        String pendantUrl = userDetail.getUsedPendantUrl();
        if (!BBCUtil.isEmpty(pendantUrl)) {
            holder.iv_guajian.setVisibility(View.VISIBLE);
            ImageLoadUtils.doLoadImageUrl(holder.iv_guajian, pendantUrl);
        } else {
            holder.iv_guajian.setVisibility(View.INVISIBLE);
        }

        holder.llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, UserLiveListActivity.class);
                intent.putExtra("user", userDetail);
                intent.putExtra("classId", classId);
                // The cast requires the adapter to be built with an Activity as its context.
                ActivityUtil.getInstance().startResult((Activity) context, intent, 10001);
            }
        });

        //加载更多
        if (position == getItemCount() - 2) {
            if (presenter != null && presenter.userHaveMore) {
                presenter.reqLiveUserList(true);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null list so the view shows no items.
        return userList == null ? 0 : userList.size();
    }

    /**
     * Fields are filled by ButterKnife.bind in the constructor, so each of these ids must exist in
     * child_live_user_tab.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_circle_border)
        ImageView ivCircleBorder;
        @BindView(R.id.civ_head)
        CircleImageView civHead;
        @BindView(R.id.iv_guajian)
        ImageView iv_guajian;
        @BindView(R.id.iv_living)
        ImageView ivLiving;
        @BindView(R.id.tv_nick_name)
        TextView tvNickName;
        @BindView(R.id.ll_content)
        LinearLayout llContent;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
