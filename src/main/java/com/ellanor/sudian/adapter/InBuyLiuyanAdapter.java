package com.ellanor.sudian.adapter;

import android.content.Intent;
import android.os.Handler;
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
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.DateUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.sudian.R;
import com.ellanor.sudian.model.api.InBuyReplyBean;
import com.ellanor.sudian.ui.inbuy.news.InBuyLiuyanDetialActivity;
import com.ellanor.sudian.ui.widget.CircleImageView;
import com.ellanor.sudian.ui.widget.PredicateLayout;
import com.ellanor.sudian.ui.widget.dialog.LookPicDialog;
import com.ellanor.sudian.util.BBCUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class InBuyLiuyanAdapter extends RecyclerView.Adapter<InBuyLiuyanAdapter.ViewHolder> {

    private BaseLangActivity activity;
    private LayoutInflater inflater;
    private List<InBuyReplyBean> replyList;
    private Handler handler;
    private int type;

    public InBuyLiuyanAdapter(BaseLangActivity activity,List<InBuyReplyBean> replyList, int outOrIn, Handler handler) {
        this.activity = activity;
        this.handler = handler;
        this.type = outOrIn;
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
        View view = inflater.inflate(R.layout.adapter_inbuy_liuyan, null);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        InBuyReplyBean replyBean = replyList.get(position);
        holder.plList.setVisibility(View.GONE);
        holder.plLastReplyList.setVisibility(View.GONE);
        holder.tvLiuyanContent.setText(replyBean.getContent());
        ImageLoadUtils.doLoadCircleImageUrl(holder.civHead, replyBean.getSendUserPhotoUrl());
        holder.tvUnreadCount.setVisibility(View.GONE);
        holder.llLastReply.setVisibility(View.GONE);
        holder.tvNickName.setText(replyBean.getSendUserName());
        if (!BBCUtil.isEmpty(replyBean.getPics())) {
            holder.plList.setVisibility(View.VISIBLE);
            holder.plList.removeAllViews();
            holder.plList.setDividerCol((int) activity.getResources().getDimension(R.dimen.dp8));
            holder.plList.setDividerLine((int) activity.getResources().getDimension(R.dimen.dp8));
            final String[] arr = replyBean.getPics().split(",");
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
        holder.tvLiuyanDate.setText(DateUtil.date(new Date(replyBean.getCreateTime() * 1000L), "MM-dd HH:mm"));
        holder.btnLook.setVisibility(View.GONE);
        if (replyBean.getReplys() != null && replyBean.getReplys().size() > 0) {
            holder.btnLook.setVisibility(View.VISIBLE);
            holder.btnLook.setText("查看全部消息");
            InBuyReplyBean lastReply = replyBean.getReplys().get(replyBean.getReplys().size() - 1);
            holder.llLastReply.setVisibility(View.VISIBLE);
            holder.tvReplyDate.setText(DateUtil.date(new Date(lastReply.getCreateTime() * 1000L), "MM-dd HH:mm"));
            holder.tvReplyContent.setText(lastReply.getContent());
            ImageLoadUtils.doLoadCircleImageUrl(holder.civReplyHead, lastReply.getSendUserPhotoUrl());
            holder.tvReplyNickName.setText(lastReply.getSendUserName());
            String unReadText = "";
            if (type == 1) {
                if (!BBCUtil.isEmpty(lastReply.getPics())) {
                    holder.plLastReplyList.setVisibility(View.VISIBLE);
                    holder.plLastReplyList.removeAllViews();
                    holder.plLastReplyList.setDividerCol((int) activity.getResources().getDimension(R.dimen.dp8));
                    holder.plLastReplyList.setDividerLine((int) activity.getResources().getDimension(R.dimen.dp8));
                    final String[] arr = lastReply.getPics().split(",");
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
                        holder.plLastReplyList.addView(v);
                    }
                }
                unReadText = "条新追问";
                holder.tvNewReplyLabel.setText("最新追问");
            } else {
                unReadText = "条新回复";
                holder.tvNewReplyLabel.setText("最新回复");
            }
            if (replyBean.getNoReadReplyNum() > 0) {
                holder.tvUnreadCount.setVisibility(View.VISIBLE);
                holder.tvUnreadCount.setText(replyBean.getNoReadReplyNum() + unReadText);
            }
            holder.btnLook.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    replyBean.setNoReadReplyNum(0);
                    notifyDataSetChanged();
                    Intent intent = new Intent(activity,InBuyLiuyanDetialActivity.class);
                    intent.putExtra("replyBean",replyBean);
                    intent.putExtra("type",type);
                    ActivityUtil.getInstance().start(activity,intent);
                }
            });
        }
        holder.llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                replyBean.setNoReadReplyNum(0);
                notifyDataSetChanged();
                Intent intent = new Intent(activity,InBuyLiuyanDetialActivity.class);
                intent.putExtra("replyBean",replyBean);
                intent.putExtra("type",type);
                ActivityUtil.getInstance().start(activity,intent);
            }
        });
        if (position == (getItemCount() - 2) && handler != null) {
            handler.sendEmptyMessage(0);
        }
    }

    @Override
    public int getItemCount() {
        return replyList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.civ_head)
        CircleImageView civHead;
        @BindView(R.id.tv_nick_name)
        TextView tvNickName;
        @BindView(R.id.tv_liuyan_date)
        TextView tvLiuyanDate;
        @BindView(R.id.tv_unread_count)
        TextView tvUnreadCount;
        @BindView(R.id.tv_liuyan_content)
        TextView tvLiuyanContent;
        @BindView(R.id.pl_list)
        PredicateLayout plList;
        @BindView(R.id.civ_reply_head)
        CircleImageView civReplyHead;
        @BindView(R.id.tv_reply_nick_name)
        TextView tvReplyNickName;
        @BindView(R.id.tv_reply_date)
        TextView tvReplyDate;
        @BindView(R.id.ll_last_reply)
        LinearLayout llLastReply;
        @BindView(R.id.btn_look)
        TextView btnLook;
        @BindView(R.id.ll_content)
        LinearLayout llContent;
        @BindView(R.id.tv_reply_content)
        TextView tvReplyContent;
        @BindView(R.id.tv_new_reply_label)
        TextView tvNewReplyLabel;
        @BindView(R.id.pl_last_reply_list)
        PredicateLayout plLastReplyList;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
