/*
 * Fills the rows of a RecyclerView with live video entries from a list of LiveVideoBean. Each row
 * shows a cover image, a state tag, a title, a description and up to two goods with prices. The
 * constructor derives every row size from the screen width once, and onBindViewHolder applies
 * those sizes to the recycled views before filling them. It also resets each toggled visibility,
 * so a reused row keeps nothing from its previous item. Tapping a row's content opens LiveActivity
 * with the entry's id, and the ViewHolder's fields are filled through the binding class in the
 * same package.
 */
package com.ellanor.sudian.adapter;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.DateUtil;
import com.example.test.andlang.util.imageload.GlideUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.example.test.andlang.widget.RoundedImageView;
import com.ellanor.sudian.R;
import com.ellanor.sudian.SuDianApp;
import com.ellanor.sudian.presenter.LivePresenter;
import com.ellanor.sudian.ui.live.LiveActivity;
import com.ellanor.videolab.bean.GoodBean;
import com.ellanor.videolab.bean.LiveVideoBean;
import com.ellanor.videolab.util.VideoUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@Deprecated
public class LiveVideoListAdapter extends RecyclerView.Adapter<LiveVideoListAdapter.ViewHolder> {

    private LayoutInflater inflater;
    /**
     * Never null after construction, because a null argument is replaced by an empty list; the
     * caller's list is otherwise kept as given, so getItemCount and get(position) need no null
     * check.
     */
    private List<LiveVideoBean> liveVideoList;
    private BaseLangActivity activity;
    /**
     * Pixel sizes computed once in the constructor: width is the cover side and the right column
     * height, width2 is the side of each goods thumbnail, and margin is the gap used for padding
     * and spacing.
     */
    private int width;
    private int width2;
    private int margin;
    private LivePresenter presenter;

    public LiveVideoListAdapter(BaseLangActivity activity, List<LiveVideoBean> liveVideoList, LivePresenter presenter) {
        this.inflater = LayoutInflater.from(activity);
        this.activity = activity;
        this.presenter = presenter;
        if (liveVideoList != null) {
            this.liveVideoList = liveVideoList;
        } else {
            this.liveVideoList = new ArrayList<>();
        }
        // Sizes are fractions of a 345-unit design: the screen width minus the 30dp dimension is
        // scaled by 250, 80 and 8 over 345; with 690 px left, width is 500, width2 is 160 and
        // margin is 16, and the int casts truncate any fraction.
        double widthDouble = BaseLangUtil.getDisplayWidth(activity) - (int)activity.getResources().getDimension(R.dimen.design_30dp);
        width = (int) (widthDouble * 250 / 345d);
        width2 = (int) (widthDouble * 80 / 345d);
        margin = (int) (widthDouble * 8 / 345d);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with a null root; onBindViewHolder then sets the sizes of the resized children
        // from the fields above.
        View view = inflater.inflate(R.layout.adapter_live_video_list, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final LiveVideoBean liveVideoBean = liveVideoList.get(position);
        // Layout params are rebuilt on every bind, which makes the cover square and gives the
        // right column the same height as the cover.
        LinearLayout.LayoutParams rlImageParams = new LinearLayout.LayoutParams(width, width);
        holder.rlImage.setLayoutParams(rlImageParams);
        LinearLayout.LayoutParams llRightParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, width);
        holder.llRight.setLayoutParams(llRightParams);
        holder.llRight.setPadding(margin, margin, 0, margin);
        // Both goods containers share one params object, so each gets a width2 square with margin
        // below it.
        LinearLayout.LayoutParams rlRmparams = new LinearLayout.LayoutParams(width2, width2);
        rlRmparams.setMargins(0, 0, 0, margin);
        holder.rlRightImg1.setLayoutParams(rlRmparams);
        holder.rlRightImg2.setLayoutParams(rlRmparams);
        LinearLayout.LayoutParams tvParams = new LinearLayout.LayoutParams(width2, LinearLayout.LayoutParams.MATCH_PARENT);
        holder.tvProductCount.setLayoutParams(tvParams);


        ImageLoadUtils.doLoadImageRound(holder.ivLiveVideoImg, liveVideoBean.getImgUrl(), R.drawable.bg_left_grey_conner_4dp);
        // The tag and the support area are turned back on first because a recycled row may have
        // hidden them; the state branches below hide them again where needed.
        holder.ivLiveVideoTag.setVisibility(View.VISIBLE);
        holder.rlDianzan.setVisibility(View.VISIBLE);
        // The count is shown only when detail data exists and the count is above zero; zero or
        // missing detail hides the text.
        if(liveVideoBean.getUserLiveDetail() != null && liveVideoBean.getUserLiveDetail().getSupportCount() > 0){
            holder.tvDianzan.setVisibility(View.VISIBLE);
            holder.tvDianzan.setText(liveVideoBean.getUserLiveDetail().getSupportCount() + "");
        }else {
            holder.tvDianzan.setVisibility(View.GONE);
        }
        // The time text and the shadow start out hidden; only the state 2 branch shows them.
        holder.tvLiveTime.setVisibility(View.GONE);
        holder.ivTagShadow.setVisibility(View.GONE);
        if(liveVideoBean.getState() == 4){//直播中
            GlideUtil.getInstance().displayLocGif(activity,R.mipmap.live_video_playing,holder.ivLiveVideoTag);
        }else if(liveVideoBean.getState() == 0){//回放
            holder.ivLiveVideoTag.setImageResource(R.mipmap.live_video_replay);
            holder.rlDianzan.setVisibility(View.GONE);
        }else if(liveVideoBean.getState() == 2){//预告
            holder.ivLiveVideoTag.setImageResource(R.mipmap.live_video_pre);
            holder.tvLiveTime.setVisibility(View.VISIBLE);
            // The prefix comes from VideoUtil.checkTimeIsToday against SuDianApp.NOW_TIME and is
            // followed by the start hour and minute; startTime is treated as seconds and
            // multiplied by 1000L, so the product is computed as a long and does not overflow an
            // int.
            holder.tvLiveTime.setText
                    (VideoUtil.checkTimeIsToday(SuDianApp.NOW_TIME, liveVideoBean.getStartTime())
                    +DateUtil.getDateTime(new Date(liveVideoBean.getStartTime() * 1000L),"HH:mm"));
            holder.ivTagShadow.setVisibility(View.VISIBLE);
        }else {
            holder.ivLiveVideoTag.setVisibility(View.GONE);
        }
        holder.tvTitle.setText(liveVideoBean.getTitle());
        holder.tvSubTitle.setText(liveVideoBean.getDescription());
        // With at least one good, the first thumbnail and its price are always filled; with only
        // one good, the second container is made INVISIBLE rather than GONE, so it keeps its space
        // in the column.
        if(liveVideoBean.getLiveGoods() != null && liveVideoBean.getLiveGoods().size()>0){
            List<GoodBean> liveGoods = liveVideoBean.getLiveGoods();
            holder.llRight.setVisibility(View.VISIBLE);
            ImageLoadUtils.doLoadImageRound(holder.ivRightImg1,liveGoods.get(0).getImgUrl(),
                    activity.getResources().getDimension(R.dimen.padding4dp), R.drawable.bg_rect_grey_4dp);
            holder.tvRightPrice1.setText(liveGoods.get(0).getPrice()+"");
            if(liveVideoBean.getLiveGoods().size() > 1){
                holder.rlRightImg2.setVisibility(View.VISIBLE);
                ImageLoadUtils.doLoadImageRound(holder.ivRightImg2,liveVideoBean.getLiveGoods().get(1).getImgUrl(),
                        activity.getResources().getDimension(R.dimen.padding4dp), R.drawable.bg_rect_grey_4dp);
                holder.tvRightPrice2.setText(liveGoods.get(1).getPrice()+"");
            }else {
                holder.rlRightImg2.setVisibility(View.INVISIBLE);
            }
            // Shows the total number of goods, not just the two displayed, followed by a two-line
            // label; three goods give "3" and then the label.
            holder.tvProductCount.setText(liveGoods.size()+"件\n宝贝");
        }else {
            holder.llRight.setVisibility(View.GONE);
        }

        // Each bind creates a new listener that captures this row's bean, so a recycled holder
        // opens the item it currently shows.
        holder.llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("id",liveVideoBean.getId());
                intent.setClass(activity,LiveActivity.class);
                ActivityUtil.getInstance().start(activity,intent);
            }
        });

        if(position == getItemCount() - 2 && presenter != null){
            boolean haveMore = presenter.haveMore;
        }
    }

    @Override
    public int getItemCount() {
        return liveVideoList.size();
    }


    /**
     * Row views filled by ButterKnife.bind in the constructor;
     * LiveVideoListAdapter$ViewHolder_ViewBinding assigns each annotated field, so every field
     * must keep the id and type it declares here.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_live_video_img)
        RoundedImageView ivLiveVideoImg;
        @BindView(R.id.iv_tag_shadow)
        View ivTagShadow;
        @BindView(R.id.iv_live_video_tag)
        ImageView ivLiveVideoTag;
        @BindView(R.id.tv_live_time)
        TextView tvLiveTime;
        @BindView(R.id.tv_dianzan)
        TextView tvDianzan;
        @BindView(R.id.rl_dianzan)
        RelativeLayout rlDianzan;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_sub_title)
        TextView tvSubTitle;
        @BindView(R.id.rl_image)
        RelativeLayout rlImage;

        @BindView(R.id.iv_right_img1)
        ImageView ivRightImg1;
        @BindView(R.id.tv_right_price1)
        TextView tvRightPrice1;
        @BindView(R.id.rl_right_img1)
        RelativeLayout rlRightImg1;
        @BindView(R.id.iv_right_img2)
        ImageView ivRightImg2;
        @BindView(R.id.tv_right_price2)
        TextView tvRightPrice2;
        @BindView(R.id.rl_right_img2)
        RelativeLayout rlRightImg2;
        @BindView(R.id.tv_product_count)
        TextView tvProductCount;
        @BindView(R.id.ll_right)
        LinearLayout llRight;
        @BindView(R.id.ll_content)
        LinearLayout llContent;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
