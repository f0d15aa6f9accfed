/*
 * Shows a paged RecyclerView list of Group entries, each with a live deadline. onBindViewHolder
 * fills the image, status overlay, price, members-needed text and button. It registers the holder
 * in timeViews when the row has time left, and asks the presenter for the next page when it binds
 * the second-to-last item. settime is called from outside on each tick; it walks mDatas, lowers
 * each remaining time through setGroupTime and redraws the registered rows. When a time runs out,
 * setGroupTime reloads the list through the presenter and the walk stops. Button taps go to the
 * supplied Handler as messages 100 and 101.
 */
package com.ellanor.sudian.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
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
import com.example.test.andlang.util.ButtonUtil;
import com.example.test.andlang.util.TimeCalculate;
import com.example.test.andlang.util.ToastUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.sudian.R;
import com.ellanor.sudian.model.api.Group;
import com.ellanor.sudian.presenter.GroupPresenter;
import com.ellanor.sudian.ui.good.ProductInfoActivity;
import com.ellanor.sudian.ui.widget.CircleImageView;
import com.ellanor.sudian.util.BBCUtil;
import com.ellanor.sudian.util.ButtonUtil2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IngGroupAdapter extends RecyclerView.Adapter<IngGroupAdapter.ViewHolder> {

    private Activity activity;
    /**
     * Rows showing a running deadline, keyed by goods id, group id and id joined together;
     * onBindViewHolder and settime must build the key the same way.
     */
    private Map<String,ViewHolder> timeViews;
    private List<Group> mDatas;
    private GroupPresenter presenter;
    private Handler handler;

    /**
     * Clears the registrations along with the list, so ticks do not redraw rows that were bound to
     * the old data.
     */
    public void setData(List<Group> data) {
        this.mDatas = data;
        timeViews.clear();
        this.notifyDataSetChanged();
    }

    public IngGroupAdapter(Activity activity,List<Group> lstDatas, GroupPresenter presenter, Handler handler) {
        this.activity = activity;
        this.presenter = presenter;
        this.handler = handler;
        this.timeViews = new HashMap<>();
        // A null list is replaced by an empty one, so getItemCount can always size it.
        if (lstDatas == null){
            this.mDatas = new ArrayList<Group>();
        }else{
            this.mDatas = lstDatas;
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.adapter_inggroup_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final Group group = mDatas.get(position);
        ImageLoadUtils.doLoadImageRound(holder.ivProductImg, group.getGoodsImgUrl(),activity.getResources().getDimension(R.dimen.padding4dp), R.drawable.bg_rect_grey_4dp);

        // The overlay is hidden first and shown again by either status check; when an entry is
        // both sold out and status 8, the later status 8 icon wins.
        holder.rlImage.setVisibility(View.GONE);
        //售罄状态
        if (group.isSellOut()){
            holder.ivProductStatus.setImageResource(R.mipmap.cart_is_empty);
            holder.rlImage.setVisibility(View.VISIBLE);
        }
        //下线状态 设为8
        if (group.getStatus() == 8){
            holder.ivProductStatus.setImageResource(R.mipmap.cart_is_down);
            holder.rlImage.setVisibility(View.VISIBLE);
        }

        holder.tvProductName.setText(group.getGoodsName());

        // Unequal min and max prices show a range and equal ones show a single price; the
        // comparison is exact on the returned values.
        if (group.getMinPrice() != group.getMaxPrice()){
            holder.tvGroupPrice.setText("¥"+ BBCUtil.getDoubleFormat(group.getMinPrice())+"~"+BBCUtil.getDoubleFormat(group.getMaxPrice()));
        }else{
            holder.tvGroupPrice.setText("¥"+ BBCUtil.getDoubleFormat(group.getMinPrice()));
        }
        ImageLoadUtils.doLoadCircleImageUrl(holder.civ_group_head,group.getHeardUrl());
        SpannableString spannableString = new SpannableString("还差"+group.getLessGroupUserCount()+"人拼成");
        // The colour span runs from index 2 to two characters before the end. With a count of 3,
        // the text has six characters and the span covers indices 2 and 3: the count and the
        // character after it.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF1341")),2,spannableString.length()-2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.tv_group_need_num.setText(spannableString);
        // Drops any registration this recycled holder had for another group before it may be
        // registered again.
        timeViews.values().remove(holder);
        // Only groups with time left are registered; the others show an empty deadline and are not
        // redrawn by ticks.
        if (group.getLessGroupEndTime() > 0) {
            holder.tv_item_group_deadline.setText("剩余" + TimeCalculate.getTime3( 0, group.getLessGroupEndTime()));
            // Binding only shows the remaining time; the countdown advances on ticks.
            timeViews.put(group.getGoodsId()+group.getGroupId()+group.getId(), holder);
        }else{
            holder.tv_item_group_deadline.setText("");
        }

        // Own groups send message 100 with the group id. Other groups send message 101 with the
        // position, after a double-tap throttle keyed per position.
        if (group.isIfOwnGroup()){
            holder.btn_buy.setText("邀请好友");
            holder.btn_buy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   if (handler != null){
                       Message msg = new Message();
                       msg.obj = group.getId();
                       msg.what = 100;
                       handler.sendMessage(msg);
                   }
                }
            });
        }else{
            holder.btn_buy.setText("立即参团");
            holder.btn_buy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ButtonUtil2.isFastDoubleClick(R.id.btn_buy + position, 1000)) {
                        ToastUtil.show(activity, R.string.tip_btn_fast);
                        return;
                    }
                    if (handler != null){
                        Message msg = new Message();
                        msg.arg1 = position;
                        msg.what = 101;
                        handler.sendMessage(msg);
                    }
                }
            });
        }
        holder.llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, ProductInfoActivity.class);
                intent.putExtra("withinbuyId",group.getWithinBuyId());
                intent.putExtra("goodsId", group.getGoodsId());
                ActivityUtil.getInstance().start(activity, intent);
            }
        });

        // Binding the second-to-last row requests the next page while the presenter reports more;
        // with a one-item list this never fires.
        if (position == getItemCount() - 2 && presenter != null && presenter.haveMore){
            presenter.reqGroupIngList(true);
        }
    }
    /**
     * Returns null for a null list or a position past the end.
     */
    public Group getGroupItem(int position){
        if (mDatas == null)
            return null;
        if (position < mDatas.size()){
            return mDatas.get(position);
        }
        return null;
    }
    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_product_img)
        ImageView ivProductImg;
        @BindView(R.id.rl_image)
        RelativeLayout rlImage;
        @BindView(R.id.iv_product_status)
        ImageView ivProductStatus;
        @BindView(R.id.tv_product_name)
        TextView tvProductName;
        @BindView(R.id.tv_group_price)
        TextView tvGroupPrice;
        @BindView(R.id.civ_group_head)
        CircleImageView civ_group_head;
        @BindView(R.id.tv_group_need_num)
        TextView tv_group_need_num;
        @BindView(R.id.tv_item_group_deadline)
        TextView tv_item_group_deadline;
        @BindView(R.id.ll_content)
        LinearLayout llContent;
        @BindView(R.id.btn_buy)
        TextView btn_buy;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Lowers the group's remaining time even when no row is bound, so the data keeps counting.
     * Returns true only when time has run out, a presenter exists and the throttle lets a reload
     * through. E.g. remaining 1 becomes 0: the row is not redrawn and reqGroupIngList(false) is
     * issued.
     */
    public boolean setGroupTime(Group group, ViewHolder holder){
        if (group == null)
            return false;
        if (group.getLessGroupEndTime() > 0){
            group.setLessGroupEndTime(group.getLessGroupEndTime() - 1);

        }
        if (holder == null)
            return false;
        if (group.getLessGroupEndTime() > 0) {
            holder.tv_item_group_deadline.setText("剩余" + TimeCalculate.getTime3( 0, group.getLessGroupEndTime()));
        }else{

            if (presenter != null){
                // Throttles reloads so that several expiries close together issue one request; a
                // throttled call returns false and the loop carries on.
                if (ButtonUtil.isFastDoubleClick2()) {
                    return false;
                }
                presenter.reqGroupIngList(false);
                return true;
            }
        }
        return false;
    }

    public void settime(){
        if (mDatas != null && mDatas.size() > 0){
           // Walks the groups in list order; groups after one that triggers a reload are not
           // lowered on that tick.
           for (Group group: mDatas){
               ViewHolder holder = timeViews.get(group.getGoodsId()+group.getGroupId()+group.getId());
               // stop once the list has been requested again
               if (setGroupTime(group, holder)){
                   break;
               }
           }
        }
    }

}
