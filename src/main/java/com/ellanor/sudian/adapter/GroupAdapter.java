/*
 * RecyclerView adapter that shows a list of Group deals as cards and opens ProductInfoActivity
 * with the deal's ids when a card is tapped. onBindViewHolder maps each Group's type, online,
 * sold-out and status values onto labels, button style and an overlay image. settime is a
 * countdown step: each call lowers every group's remaining end time by one, and when it reaches a
 * group already at zero or below it asks the presenter to reload the list after two seconds. The
 * countdown values live in the Group objects themselves, so they are shared with whoever supplied
 * the list.
 */
package com.ellanor.sudian.adapter;

import android.app.Activity;
import android.content.Intent;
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.sudian.R;
import com.ellanor.sudian.model.api.Group;
import com.ellanor.sudian.presenter.GroupPresenter;
import com.ellanor.sudian.ui.good.ProductInfoActivity;
import com.ellanor.sudian.ui.widget.PredicateLayout;
import com.ellanor.sudian.util.BBCUtil;

import java.util.ArrayList;
import java.util.List;

public class GroupAdapter extends RecyclerView.Adapter<GroupAdapter.ViewHolder> {

    /**
     * getItemCount calls size() on this directly, so it must hold a list and not null.
     */
    private List<Group> mDatas;
    private Activity activity;
    private GroupPresenter presenter;

    /**
     * The given list is kept as is, not copied, and every visible row is redrawn.
     */
    public void setData(List<Group> mDatas) {
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    public GroupAdapter(Activity activity, List<Group> mDatas, GroupPresenter presenter) {
        this.activity = activity;
        this.presenter = presenter;
        // A null list becomes an empty one, so getItemCount returns 0 instead of failing.
        if (mDatas == null) {
            this.mDatas = new ArrayList<>();
        } else {
            this.mDatas = mDatas;
        }
    }

    /**
     * Groups are walked in order and the walk stops at the first one whose time is already at or
     * below zero, so groups after it are not lowered on that call; with times [3, 0, 5] the result
     * is [2, 0, 5] and one reload is scheduled. No redraw is requested here.
     */
    public void settime() {
        if (mDatas != null && mDatas.size() > 0) {
            for (Group group : mDatas) {
                if (group.getLessGroupEndTime() <= 0) {
                    // new Handler() uses the calling thread's Looper, so settime has to be called
                    // on a thread that has one, such as the main thread.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            presenter.reqGroupList();
                        }
                    }, 2000);
                    return;
                }
                // The check comes before the decrement, so a group at 1 drops to 0 now and
                // triggers the reload on the next call.
                group.setLessGroupEndTime(group.getLessGroupEndTime() - 1);

            }
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.adapter_group_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final Group group = mDatas.get(position);
        ImageLoadUtils.doLoadImageRound(holder.ivProductImg, group.getImgUrl(),
                activity.getResources().getDimension(R.dimen.padding4dp), R.drawable.bg_rect_grey_4dp);
        // Group type 2 wins over the back-price flag; when neither applies the label is hidden,
        // which also clears a label left on a recycled holder.
        if (group.getGroupType() == 2) {
            holder.tvWzGroup.setText("团长免费");
            holder.tvWzGroup.setBackgroundResource(R.drawable.bg_rect_purple_7dp);
            holder.tvWzGroup.setVisibility(View.VISIBLE);
        } else if (group.isIfBackPrice()) {
            holder.tvWzGroup.setText("团长返额");
            holder.tvWzGroup.setBackgroundResource(R.drawable.bg_rect_yellow_2dp);
            holder.tvWzGroup.setVisibility(View.VISIBLE);
        } else {
            holder.tvWzGroup.setVisibility(View.GONE);
        }
        holder.tvProductName.setText(group.getGoodsName());
        holder.tvDesc.setText(group.getDescription());
        holder.tvGroupNum.setText(group.getGroupCount() + "人团");
        holder.tvGroupPrice.setText("¥" + group.getGoodsGroupPrice());
        holder.tvSingleBuyPrice.setText("单买价¥" + group.getAppPrice());
        holder.btnBuy.getPaint().setFakeBoldText(true);
        if (group.isOnline()) {
            holder.btnBuy.setText("去拼团");
            holder.btnBuy.setBackgroundResource(R.drawable.bg_rect_red_12dp);
        } else {
            holder.btnBuy.setText("未开始");
            holder.btnBuy.setBackgroundResource(R.drawable.bg_rect_grey_12dp);
        }
        // The overlay is hidden first because holders are reused; a group that is sold out and
        // also has status 8 ends up with the status-8 image, as it is set last.
        holder.rlImage.setVisibility(View.GONE);
        if (group.isSellOut()) {
            holder.ivProductStatus.setImageResource(R.mipmap.cart_is_empty);
            holder.rlImage.setVisibility(View.VISIBLE);
        }
        if (group.getStatus() == 8) {
            holder.ivProductStatus.setImageResource(R.mipmap.cart_is_down);
            holder.rlImage.setVisibility(View.VISIBLE);
        }
        BBCUtil.addGroupGoodTag(activity, holder.plTaglist, group);
        // A new listener is set on every bind so it refers to this position's group and not to the
        // one the holder showed before.
        holder.llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, ProductInfoActivity.class);
                intent.putExtra("withinbuyId", group.getWithinBuyId());
                intent.putExtra("goodsId", group.getGoodsId());
                ActivityUtil.getInstance().start(activity, intent);
            }
        });

    }


    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * The fields are package-private so the generated binding class can assign them when
     * ButterKnife.bind runs.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_product_img)
        ImageView ivProductImg;
        @BindView(R.id.iv_group_bq)
        ImageView ivGroupBq;
        @BindView(R.id.view_shadow)
        View viewShadow;
        @BindView(R.id.iv_product_status)
        ImageView ivProductStatus;
        @BindView(R.id.rl_image)
        RelativeLayout rlImage;
        @BindView(R.id.tv_wz_group)
        TextView tvWzGroup;

        @BindView(R.id.tv_product_name)
        TextView tvProductName;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.pl_taglist)
        PredicateLayout plTaglist;
        @BindView(R.id.tv_group_num)
        TextView tvGroupNum;
        @BindView(R.id.tv_group_price)
        TextView tvGroupPrice;
        @BindView(R.id.tv_single_buy_price)
        TextView tvSingleBuyPrice;
        @BindView(R.id.btn_buy)
        TextView btnBuy;
        @BindView(R.id.ll_content)
        LinearLayout llContent;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }


}
