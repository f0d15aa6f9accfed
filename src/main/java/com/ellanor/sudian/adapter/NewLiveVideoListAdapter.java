/*
 * Feeds a RecyclerView with two kinds of rows: a type-1 row holding a horizontal strip of users,
 * and ordinary rows each showing one live broadcast with cover, host, state badge, like count and
 * up to three goods thumbnails. The adapter owns the row list, which setModels, addModels,
 * setUsers and addUsers change, each followed by a full redraw when given a non-null list. Binding
 * the second-to-last row asks the shared presenter for the next page. Tapping a replay row stores
 * its id and asks the presenter to check viewing rights, and goReplayDetial opens the player with
 * that stored id.
 */
package com.ellanor.sudian.adapter;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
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
import com.example.test.andlang.util.ButtonUtil;
import com.example.test.andlang.util.DateUtil;
import com.example.test.andlang.util.ToastUtil;
import com.example.test.andlang.util.imageload.GlideUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.sudian.R;
import com.ellanor.sudian.SuDianApp;
import com.ellanor.sudian.model.api.UserDetail;
import com.ellanor.sudian.model.local.LiveVideoListModel;
import com.ellanor.sudian.presenter.LivePresenter;
import com.ellanor.sudian.ui.live.LiveActivity;
import com.ellanor.sudian.ui.login.LoginActivity;
import com.ellanor.sudian.util.BBCUtil;
import com.ellanor.videolab.bean.GoodBean;
import com.ellanor.videolab.bean.LiveVideoBean;
import com.ellanor.videolab.util.VideoUtil;
import com.ellanor.videolab.widget.CircleImageView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * width and margin are computed once from the screen and shared by every goods thumbnail. liveId
 * carries the id of the last replay tapped over to goReplayDetial.
 */
public class NewLiveVideoListAdapter extends RecyclerView.Adapter<NewLiveVideoListAdapter.ViewHolder> {
    private BaseLangActivity activity;
    private LayoutInflater inflater;

    private List<LiveVideoListModel> listModels;
    private int width;
    private int margin;

    private LivePresenter presenter;
    private String liveId;

    public NewLiveVideoListAdapter(BaseLangActivity activity, List<LiveVideoListModel> listModels, LivePresenter presenter) {
        inflater = LayoutInflater.from(activity);
        this.activity = activity;
        this.presenter=presenter;
        // A null list becomes an empty one, so the other methods can use listModels without a null
        // check.
        if (listModels != null) {
            this.listModels = listModels;
        } else {
            this.listModels = new ArrayList<LiveVideoListModel>();
        }
        // Each goods thumbnail is a square, a third of what remains after the 206dp dimension is
        // taken from the screen width. For a 1080-pixel screen where that dimension resolves to
        // 618 pixels, width = (1080 - 618) / 3 = 154.
        width = (int) ((BaseLangUtil.getDisplayWidth(activity) -
                (int) activity.getResources().getDimension(R.dimen.width_206dp)) * 1.0 / 3.0);
        margin = (int) activity.getResources().getDimension(R.dimen.design_5dp);
    }

    /**
     * Returns null for an empty list, but any other out-of-range position still throws from
     * List.get.
     */
    public LiveVideoListModel getItem(int position) {
        if (listModels == null || listModels.size() <= 0) {
            return null;
        }
        return listModels.get(position);
    }

    /**
     * Replaces the rows but keeps an existing first row of type 1, so the user strip stays on top
     * across a refresh. For example, rows [users, A, B] with models [C] become [users, C]. A null
     * argument leaves everything unchanged.
     */
    public void setModels(List<LiveVideoListModel> models) {
        if (models != null) {
            LiveVideoListModel model=listModels.isEmpty() ? null : listModels.get(0);
            listModels.clear();
            if (model != null && model.getType() ==1){
                listModels.add(model);
            }
            listModels.addAll(models);
            notifyDataSetChanged();
        }
    }

    /**
     * Appends rows after the current ones; null is ignored.
     */
    public void addModels(List<LiveVideoListModel> models) {
        if (models != null) {
            listModels.addAll(models);
            notifyDataSetChanged();
        }

    }
    /**
     * Both user methods write to the first row, so they expect the list to be non-empty with the
     * user-strip row at index 0. setUsers swaps that row's list, while addUsers appends to the
     * existing one, which must already be non-null.
     */
    public void setUsers( List<UserDetail>models){
        if (models != null&& listModels!=null) {
            listModels.get(0).setUserList(models);
            notifyDataSetChanged();
        }

    }
    public void addUsers(List<UserDetail> models){
        if (models != null && listModels!=null) {
            listModels.get(0).getUserList().addAll(models);
            notifyDataSetChanged();
        }

    }

    @NonNull
    @Override
    public NewLiveVideoListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_live_video_list_new, null);
        return new NewLiveVideoListAdapter.ViewHolder(view);
    }

    /**
     * Shows the user strip and hides the broadcast card. The inner adapter is created once per
     * holder with a horizontal layout manager; a recycled holder reuses it and only receives the
     * new list. The class id is pushed on every bind because the holder may now show a different
     * row.
     */
    private   void loadUserList(ViewHolder holder,String classId,int position){
        if (listModels.get(position).getUserList() != null&&listModels.get(position).getUserList().size()>0){
            holder.rv_user_list.setVisibility(View.VISIBLE);
            holder.llContent.setVisibility(View.GONE);
            if (holder.adatper==null){
                holder.adatper= new LiveUserTabAdatper(activity,listModels.get(position).getUserList(),presenter);
                LinearLayoutManager manager = new LinearLayoutManager(activity);
                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                holder.rv_user_list.setLayoutManager(manager);
                holder.rv_user_list.setAdapter(holder.adatper);
            }else{
                holder.adatper.setUserList(listModels.get(position).getUserList());
            }
            holder.adatper.setClassId(classId);
        }else{
            // llContent is hidden as well, so a type-1 row with no users shows no card left over
            // from a recycled holder.
            holder.rv_user_list.setVisibility(View.GONE);
            holder.llContent.setVisibility(View.GONE);
        }
    }

    /**
     * Holders are recycled, so every view whose state depends on the row is reset here first:
     * strip hidden, card shown, thumbnails, time and shadow hidden, tag shown. Each is then turned
     * back on from the row data.
     */
    private void loadLiveList(ViewHolder holder,int position) {
        holder.rv_user_list.setVisibility(View.GONE);
        holder.llContent.setVisibility(View.VISIBLE);
        final LiveVideoBean liveVideoBean = listModels.get(position).getLiveVideoBean();

            // The first two thumbnails get a right margin to space them. The third thumbnail and
            // the count label sit last and get none, all at the square size computed in the
            // constructor.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, width);
            params.setMargins(0, 0, margin, 0);

            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(width, width);
            params1.setMargins(0, 0, 0, 0);

            holder.rlRightImg1.setLayoutParams(params);
            holder.rlRightImg2.setLayoutParams(params);
            holder.rlRightImg3.setLayoutParams(params1);
            holder.tvProductCount.setLayoutParams(params1);

            holder.rlRightImg1.setVisibility(View.GONE);
            holder.rlRightImg2.setVisibility(View.GONE);
            holder.rlRightImg3.setVisibility(View.GONE);
            holder.tvProductCount.setVisibility(View.GONE);

            ImageLoadUtils.doLoadImageRound(holder.ivLiveVideoImg, liveVideoBean.getImgUrl(), activity.getResources().getDimension(R.dimen.padding4dp), R.drawable.bg_left_grey_conner_4dp);
            ImageLoadUtils.doLoadCircleImageUrl(holder.civHead, liveVideoBean.getHeardUrl());

        // When there is no pendant, the image is made INVISIBLE rather than GONE, so its space is
        // kept.
        String usedPendantUrl = liveVideoBean.getUsedPendantUrl();
        if (!BBCUtil.isEmpty(usedPendantUrl)){
            holder.iv_guajian.setVisibility(View.VISIBLE);
            ImageLoadUtils.doLoadImageUrl(holder.iv_guajian,usedPendantUrl);
        }else {
            holder.iv_guajian.setVisibility(View.INVISIBLE);
        }

            holder.tvNickName.setText(liveVideoBean.getNickName());
            holder.ivLiveVideoTag.setVisibility(View.VISIBLE);
            //点赞数处理
            if (liveVideoBean.getUserLiveDetail() != null && liveVideoBean.getUserLiveDetail().getSupportCount() > 0) {
                holder.tvDianzan.setVisibility(View.VISIBLE);
                holder.tvDianzan.setText(VideoUtil.getWanFormat((liveVideoBean.getUserLiveDetail().getSupportCount()), "万"));
            } else {
                // A missing detail object or a count of zero hides the label instead of showing 0.
                holder.tvDianzan.setVisibility(View.GONE);
            }
            holder.tvLiveTime.setVisibility(View.GONE);
            holder.ivTagShadow.setVisibility(View.GONE);
            // State picks the badge: 4 loads an animated GIF, 0 shows the replay icon, 2 shows the
            // preview icon with the start time and shadow, and any other state hides the badge.
            if (liveVideoBean.getState() == 4) {
                String gifUrl="https://image.host.example/index/theme/3451042496975499.gif";
                GlideUtil.getInstance().displayGif(activity, gifUrl, holder.ivLiveVideoTag,ImageView.ScaleType.FIT_CENTER);
            } else if (liveVideoBean.getState() == 0) {
                holder.ivLiveVideoTag.setImageResource(R.mipmap.live_video_replay);
            } else if (liveVideoBean.getState() == 2) {
                holder.ivLiveVideoTag.setImageResource(R.mipmap.live_video_pre);
                holder.tvLiveTime.setVisibility(View.VISIBLE);

                // startTime is multiplied by 1000 because Date takes milliseconds, so it is held
                // in seconds. The day part comes from comparing it with the app's current time,
                // and the clock part is formatted as hours and minutes.
                holder.tvLiveTime.setText((VideoUtil.checkTimeIsToday(SuDianApp.NOW_TIME, liveVideoBean.getStartTime()) + " " + DateUtil.getDateTime(new Date(liveVideoBean.getStartTime() * 1000L), "HH:mm")));
                holder.ivTagShadow.setVisibility(View.VISIBLE);
            } else {
                holder.ivLiveVideoTag.setVisibility(View.GONE);
            }
            holder.tvTitle.setText(liveVideoBean.getTitle());
            // Goods layout by count: one good shows the first thumbnail, and two or three show
            // that many. More than three show the first two plus a label with the total, e.g. five
            // goods give two thumbnails and a label starting with 5. A null or empty goods list
            // shows only the label with fixed text.
            if (liveVideoBean.getLiveGoods() != null && liveVideoBean.getLiveGoods().size() > 0) {
                holder.rlRightImg1.setVisibility(View.VISIBLE);
                List<GoodBean> mList = liveVideoBean.getLiveGoods();
                ImageLoadUtils.doLoadImageRound(holder.ivRightImg1, mList.get(0).getImgUrl(), activity.getResources().getDimension(R.dimen.padding4dp), R.drawable.bg_rect_grey_4dp);
                holder.tvRightPrice1.setText(mList.get(0).getPrice() + "");
                if (liveVideoBean.getLiveGoods().size() == 2) {
                    holder.rlRightImg2.setVisibility(View.VISIBLE);
                    ImageLoadUtils.doLoadImageRound(holder.ivRightImg2, liveVideoBean.getLiveGoods().get(1).getImgUrl(), activity.getResources().getDimension(R.dimen.padding4dp), R.drawable.bg_rect_grey_4dp);
                    holder.tvRightPrice2.setText(mList.get(1).getPrice() + "");
                } else if (liveVideoBean.getLiveGoods().size() == 3) {
                    holder.rlRightImg2.setVisibility(View.VISIBLE);
                    ImageLoadUtils.doLoadImageRound(holder.ivRightImg2, liveVideoBean.getLiveGoods().get(1).getImgUrl(), activity.getResources().getDimension(R.dimen.padding4dp), R.drawable.bg_rect_grey_4dp);
                    holder.tvRightPrice2.setText(mList.get(1).getPrice() + "");
                    holder.rlRightImg3.setVisibility(View.VISIBLE);
                    ImageLoadUtils.doLoadImageRound(holder.ivRightImg3, liveVideoBean.getLiveGoods().get(2).getImgUrl(), activity.getResources().getDimension(R.dimen.padding4dp), R.drawable.bg_rect_grey_4dp);
                    holder.tvRightPrice3.setText(mList.get(2).getPrice() + "");
                }else if (liveVideoBean.getLiveGoods().size() > 3) {
                    holder.rlRightImg2.setVisibility(View.VISIBLE);
                    ImageLoadUtils.doLoadImageRound(holder.ivRightImg2, liveVideoBean.getLiveGoods().get(1).getImgUrl(), activity.getResources().getDimension(R.dimen.padding4dp), R.drawable.bg_rect_grey_4dp);
                    holder.tvRightPrice2.setText(mList.get(1).getPrice()+ "");
                    holder.tvProductCount.setVisibility(View.VISIBLE);
                    holder.tvProductCount.setText(mList.size() +"件\n宝贝");
                }
            }else {
                holder.tvProductCount.setVisibility(View.VISIBLE);
                holder.tvProductCount.setText("暂无\n宝贝");
            }
            // The listener is set on every bind and captures this row's bean, replacing any
            // listener left by a previous row on a recycled holder.
            holder.llContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Rapid repeated taps are dropped with a toast before any navigation.
                    if (ButtonUtil.isFastDoubleClick2()) {
                        ToastUtil.show(activity, R.string.tip_btn_fast);
                        return;
                    }
                    //回放：登录后先校验观看权限
                    if (liveVideoBean.getState() == 0) {

                        if (!BBCUtil.isLogin(activity)) {
                            Intent intent = new Intent();
                            intent.setClass(activity, LoginActivity.class);

                            ActivityUtil.getInstance().start(activity, intent);
                        } else {
                            // The id is kept in a field rather than passed along, since
                            // goReplayDetial, which opens the replay, reads it from there.
                            liveId = liveVideoBean.getId();
                            presenter.checkLiveWatch(liveId);
                        }

                    } else {
                        // Every state other than replay opens the live screen directly, with no
                        // login check here.
                        Intent intent = new Intent();
                        intent.putExtra("id", liveVideoBean.getId());
                        intent.setClass(activity, LiveActivity.class);
                        ActivityUtil.getInstance().start(activity, intent);
                    }
                }
            });

    }
    /**
     * Opens the player for the last replay tapped, adding key as an extra. If no replay has been
     * tapped yet, liveId is still null.
     */
    public void goReplayDetial(String key) {
        Intent intent = new Intent();
        intent.putExtra("id", liveId);
        intent.setClass(activity, LiveActivity.class);
        intent.putExtra("key",key);
        ActivityUtil.getInstance().start(activity, intent);

    }




    @Override
    public void onBindViewHolder(@NonNull NewLiveVideoListAdapter.ViewHolder holder, final int position) {
        // Only the first row shows the top spacer view; the else branch resets it on recycled
        // holders.
        if (position == 0) {
            holder.view_top.setVisibility(View.VISIBLE);
        } else {
            holder.view_top.setVisibility(View.GONE);
        }
        final LiveVideoListModel videoListModel=listModels.get(position);
        if (videoListModel.getType()==1){
            loadUserList(holder,videoListModel.getClassId(),position);
        }else {
            loadLiveList(holder,position);
            // Loading starts when the second-to-last row is bound, e.g. at position 8 with 10
            // rows, and only while presenter.haveMore is true. Type-1 rows never trigger it. The
            // request reuses this row's class id, an empty string and true.
            if (position == getItemCount() - 2) {
                if (presenter != null){
                    if (presenter.haveMore){
                        presenter.reqLiveVideoList(videoListModel.getClassId(),"",true);
                    }
                }

            }
        }

    }

    @Override
    public int getItemCount() {
        return listModels.size();
    }

    /**
     * Holds every view of one row, filled by ButterKnife in the constructor. It also holds the
     * inner user-strip adapter, which is not bound from the layout and stays with the holder
     * across recycling so loadUserList can reuse it.
     */
    static
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_live_video_img)
        ImageView ivLiveVideoImg;
        @BindView(R.id.iv_tag_shadow)
        View ivTagShadow;
        @BindView(R.id.iv_live_video_tag)
        ImageView ivLiveVideoTag;
        @BindView(R.id.tv_live_time)
        TextView tvLiveTime;
        @BindView(R.id.ll_tag)
        LinearLayout llTag;
        @BindView(R.id.tv_dianzan)
        TextView tvDianzan;
        @BindView(R.id.rl_dianzan)
        RelativeLayout rlDianzan;
        @BindView(R.id.rl_image)
        RelativeLayout rlImage;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.civ_head)
        CircleImageView civHead;
        @BindView(R.id.tv_nick_name)
        TextView tvNickName;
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
        @BindView(R.id.iv_right_img3)
        ImageView ivRightImg3;
        @BindView(R.id.tv_right_price3)
        TextView tvRightPrice3;
        @BindView(R.id.rl_right_img3)
        RelativeLayout rlRightImg3;
        @BindView(R.id.tv_product_count)
        TextView tvProductCount;
        @BindView(R.id.ll_content)
        LinearLayout llContent;
        @BindView(R.id.view_top)
        View view_top;
        @BindView(R.id.rv_user_list)
        RecyclerView rv_user_list;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
        private      LiveUserTabAdatper adatper;
        @BindView(R.id.iv_guajian)
        ImageView iv_guajian;
    }
}
