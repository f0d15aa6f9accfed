package com.ellanor.sudian.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.DateUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.sudian.R;
import com.ellanor.sudian.model.api.InBuyReplyBean;
import com.ellanor.sudian.ui.widget.CircleImageView;
import com.ellanor.sudian.ui.widget.PredicateLayout;
import com.ellanor.sudian.ui.widget.dialog.LookPicDialog;
import com.ellanor.sudian.util.BBCUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class InBuyLiuyanDetialAdapter extends RecyclerView.Adapter<InBuyLiuyanDetialAdapter.ViewHolder> {

    private BaseLangActivity activity;
    private LayoutInflater inflater;
    private List<InBuyReplyBean> replyList;

    public InBuyLiuyanDetialAdapter(BaseLangActivity activity, List<InBuyReplyBean> replyList) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        if (replyList == null) {
            this.replyList = new ArrayList<>();
        } else {
            this.replyList = replyList;
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_inbuy_liuyan_detial_item, null);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        InBuyReplyBean bean = replyList.get(position);
        if (bean.isFoot()) {
            //填充脚布局
            holder.llFoot.setVisibility(View.VISIBLE);
            holder.llContent.setVisibility(View.GONE);
        } else {
            loadReplyItem(holder, bean);
            holder.llFoot.setVisibility(View.GONE);
        }
    }

    private void loadReplyItem(ViewHolder holder, final InBuyReplyBean bean) {
        holder.llContent.setVisibility(View.VISIBLE);
        holder.plList.setVisibility(View.GONE);
        holder.tvLiuyanContent.setText(bean.getContent());
        holder.civRightHead.setVisibility(View.GONE);
        holder.civLeftHead.setVisibility(View.GONE);
        holder.tvLeftLiuyanDate.setVisibility(View.GONE);
        holder.tvLeftNickName.setVisibility(View.GONE);
        holder.tvRightLiuyanDate.setVisibility(View.GONE);
        holder.tvRightNickName.setVisibility(View.GONE);
        if (bean.isIfReply()) {
            holder.civRightHead.setVisibility(View.VISIBLE);
            holder.tvRightNickName.setVisibility(View.VISIBLE);
            holder.tvRightLiuyanDate.setVisibility(View.VISIBLE);
            ImageLoadUtils.doLoadCircleImageUrl(holder.civRightHead, bean.getSendUserPhotoUrl());
            holder.tvRightLiuyanDate.setText(DateUtil.date(new Date(bean.getCreateTime() * 1000L), "MM-dd HH:mm"));
            holder.tvRightNickName.setText(bean.getSendUserName());
        } else {
            holder.civLeftHead.setVisibility(View.VISIBLE);
            holder.tvLeftNickName.setVisibility(View.VISIBLE);
            holder.tvLeftLiuyanDate.setVisibility(View.VISIBLE);
            ImageLoadUtils.doLoadCircleImageUrl(holder.civLeftHead, bean.getSendUserPhotoUrl());
            holder.tvLeftLiuyanDate.setText(DateUtil.date(new Date(bean.getCreateTime() * 1000L), "MM-dd HH:mm"));
            holder.tvLeftNickName.setText(bean.getSendUserName());
        }
        if (!BBCUtil.isEmpty(bean.getPics())) {
            holder.plList.setVisibility(View.VISIBLE);
            holder.plList.removeAllViews();
            holder.plList.setDividerCol((int) activity.getResources().getDimension(R.dimen.dp8));
            holder.plList.setDividerLine((int) activity.getResources().getDimension(R.dimen.dp8));
            final String[] arr = bean.getPics().split(",");
            for (int i = 0; i < arr.length; i++) {
                FrameLayout v = new FrameLayout(activity);
                v.setLayoutParams(new LinearLayout.LayoutParams((int) activity.getResources().getDimension(R.dimen.height_44dp),
                        (int) activity.getResources().getDimension(R.dimen.height_44dp)));
                ImageView iv = new ImageView(activity);
                iv.setLayoutParams(new LinearLayout.LayoutParams((int) activity.getResources().getDimension(R.dimen.height_44dp),
                        (int) activity.getResources().getDimension(R.dimen.height_44dp)));
                iv.setScaleType(ImageView.ScaleType.FIT_XY);
                v.addView(iv);
                final int pos = i;
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        LookPicDialog dialog = new LookPicDialog(activity, arr[pos]);
                    }
                });
                ImageLoadUtils.doLoadImageRound(iv, arr[i], activity.getResources().getDimension(R.dimen.padding3dp),
                        R.drawable.bg_rect_grey_3dp);
                holder.plList.addView(v);
            }
        }
    }

    @Override
    public int getItemCount() {
        return replyList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.civ_left_head)
        CircleImageView civLeftHead;
        @BindView(R.id.tv_left_nick_name)
        TextView tvLeftNickName;
        @BindView(R.id.tv_left_liuyan_date)
        TextView tvLeftLiuyanDate;
        @BindView(R.id.civ_right_head)
        CircleImageView civRightHead;
        @BindView(R.id.tv_right_nick_name)
        TextView tvRightNickName;
        @BindView(R.id.tv_right_liuyan_date)
        TextView tvRightLiuyanDate;
        @BindView(R.id.tv_liuyan_content)
        TextView tvLiuyanContent;
        @BindView(R.id.pl_list)
        PredicateLayout plList;
        @BindView(R.id.ll_content)
        LinearLayout llContent;
        @BindView(R.id.ll_foot)
        LinearLayout llFoot;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
