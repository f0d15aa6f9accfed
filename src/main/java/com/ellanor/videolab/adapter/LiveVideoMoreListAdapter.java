/*
 * Binds a RecyclerView list of live-video cards, each with a rounded cover image, a state tag, a
 * title and a description. The tag depends on the item's state: 4 shows an animated GIF, 0 a
 * replay icon, 2 a preview icon with a start-time label and shadow, and any other state hides it.
 * The list passed in is used as is, and a null list becomes an empty one.
 */
package com.ellanor.videolab.adapter;

import android.app.Activity;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.test.andlang.util.DateUtil;
import com.example.test.andlang.util.imageload.GlideUtil;
import com.example.test.andlang.widget.RoundedImageView;
import com.ellanor.videolab.Const;
import com.ellanor.videolab.R;
import com.ellanor.videolab.bean.LiveVideoBean;
import com.ellanor.videolab.util.ImageUtils;
import com.ellanor.videolab.util.VideoUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LiveVideoMoreListAdapter extends RecyclerView.Adapter<LiveVideoMoreListAdapter.ViewHolder> {
    private Activity activity;
    private List<LiveVideoBean> list;
    private LayoutInflater inflater;
    private Handler handler;

    public LiveVideoMoreListAdapter(Activity activity, List<LiveVideoBean> list) {
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        if (list == null) {
            this.list = new ArrayList<>();
        } else {
            this.list = list;
        }
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the item root's XML layout params are ignored.
        View itemView = inflater.inflate(R.layout.adapter_live_video_more_list, null);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final LiveVideoBean item = list.get(position);
        ImageUtils.getInstance().loadImageRound(activity, holder.ivLiveVideoImg, item.getImgUrl(), R.drawable.bg_rect_grey_4dp);
        // Each bind first resets visibility to a default because holders are recycled. Without
        // this, a card reused from a state-2 row would keep its time label and shadow.
        holder.ivLiveVideoTag.setVisibility(View.VISIBLE);
        holder.tvLiveTime.setVisibility(View.GONE);
        holder.ivTagShadow.setVisibility(View.GONE);
        // Fake bold is set on the paint of both texts, not through a typeface.
        holder.tvTitle.getPaint().setFakeBoldText(true);
        holder.tvLiveTime.getPaint().setFakeBoldText(true);
        if (item.getState() == 4) {
            GlideUtil.getInstance().displayLocGif(activity, R.mipmap.live_video_playing, holder.ivLiveVideoTag);
        } else if (item.getState() == 0) {
            holder.ivLiveVideoTag.setImageResource(R.mipmap.live_video_replay);
        } else if (item.getState() == 2) {
            holder.ivLiveVideoTag.setImageResource(R.mipmap.live_video_pre);
            holder.tvLiveTime.setVisibility(View.VISIBLE);
            // The label joins the prefix from VideoUtil.checkTimeIsToday, called with
            // Const.NOW_TIME and the raw start time, to the start time formatted as HH:mm.
            // startTime is in seconds, so it is multiplied by 1000L for Date. The L suffix keeps
            // the product a long even if startTime is an int.
            holder.tvLiveTime.setText(VideoUtil.checkTimeIsToday(Const.NOW_TIME,item.getStartTime()) + DateUtil.getDateTime(new Date(item.getStartTime() * 1000L), "HH:mm"));
            holder.ivTagShadow.setVisibility(View.VISIBLE);
        } else {
            // Any state other than 4, 0 or 2, such as 1 or 3, hides the tag.
            holder.ivLiveVideoTag.setVisibility(View.GONE);
        }
        holder.tvTitle.setText(item.getTitle());
        holder.tvSubTitle.setText(item.getDescription());

        holder.rlImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (handler != null) {
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView ivLiveVideoImg;
        ImageView ivLiveVideoTag;
        View ivTagShadow;
        TextView tvLiveTime;
        LinearLayout llTag;
        TextView tvTitle;
        TextView tvSubTitle;
        RelativeLayout rlImage;

        /**
         * The views are looked up once per holder and reused on every bind.
         */
        ViewHolder(View itemView) {
            super(itemView);
            ivLiveVideoImg = itemView.findViewById(R.id.iv_live_video_img);
            ivTagShadow = itemView.findViewById(R.id.iv_tag_shadow);
            ivLiveVideoTag = itemView.findViewById(R.id.iv_live_video_tag);
            tvLiveTime = itemView.findViewById(R.id.tv_live_time);
            llTag = itemView.findViewById(R.id.ll_tag);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvSubTitle = itemView.findViewById(R.id.tv_sub_title);
            rlImage = itemView.findViewById(R.id.rl_image);
        }
    }
}
