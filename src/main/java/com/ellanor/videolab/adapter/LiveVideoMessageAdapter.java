/*
 * Shows the live-room chat as a RecyclerView list of one-line styled messages, capped at
 * Const.DEFAULT_MAX_CHAT_NUM entries. New batches go through addData, which appends, notifies the
 * insert, then trims the oldest entries from the front. Each bind builds a SpannableString with an
 * optional identity icon and a coloured nickname based on ifLeader and ifBillVip. A tap on a
 * message posts to the Handler given by setHandler. A list passed in is used by reference, not
 * copied.
 */
package com.ellanor.videolab.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.ButtonUtil;
import com.example.test.andlang.util.ToastUtil;
import com.ellanor.videolab.Const;
import com.ellanor.videolab.R;
import com.ellanor.videolab.bean.LiveVideoMessage;
import com.ellanor.videolab.widget.CenterAlignImageSpan;

import java.util.ArrayList;
import java.util.List;

public class LiveVideoMessageAdapter extends RecyclerView.Adapter<LiveVideoMessageAdapter.ViewHolder> {
    private List<LiveVideoMessage> messageList;
    private LayoutInflater inflater;
    private Activity activity;
    private Handler handler;
    /**
     * Shared scratch buffer, cleared at the start of each bind instead of being allocated per row.
     */
    private StringBuilder stringBuilder = new StringBuilder();


    public LiveVideoMessageAdapter(Activity activity, List<LiveVideoMessage> data) {
        this.activity = activity;
        // A null list is replaced by an empty one, so addData can append to it from the start.
        if (data != null) {
            messageList = data;
        } else {
            messageList = new ArrayList<>();
        }
        inflater = LayoutInflater.from(activity);
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    /**
     * Swaps the list reference without notifying the adapter, so the caller must trigger a
     * refresh. Passing null here would make getItemCount throw.
     */
    public void setData(List<LiveVideoMessage> data) {
        this.messageList = data;
    }

    /**
     * Synchronized on the adapter, as removeOverItems is, so one batch's insert and trim do not
     * interleave with another addData call. A null or empty batch is ignored.
     */
    public synchronized void addData(List<LiveVideoMessage> datas) {
        if (datas != null && datas.size() > 0) {
            messageList.addAll(datas);
            // getItemCount() already includes the new items here, so the number added is taken off
            // to get the start position. For example, 10 old items plus 5 new ones gives a start of
            // 10.
            notifyItemRangeInserted(getItemCount() - datas.size(), datas.size());
            removeOverItems();
        }
    }

    /**
     * Trims from the front so the newest messages stay. With 205 items and a cap of 200,
     * removeCount is 5 and positions 0 to 4 are dropped.
     */
    private synchronized void removeOverItems() {
        int itemCount = getItemCount();
        if (itemCount > Const.DEFAULT_MAX_CHAT_NUM) {
            int removeCount = itemCount - Const.DEFAULT_MAX_CHAT_NUM;
            messageList.subList(0, removeCount).clear();
            // The removal is reported from position 0, where the items were removed.
            notifyItemRangeRemoved(0, removeCount);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with a null parent, so layout params from the item XML root are not applied.
        View itemView = inflater.inflate(R.layout.adapter_live_video_message, null);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final LiveVideoMessage item = messageList.get(position);
        // The text becomes "  nick content" when there is a nickname, or " content" without one.
        // Either way position 0 is a space for the icon, and a nickname always starts at index 2.
        stringBuilder.delete(0, stringBuilder.length());
        if (!BaseLangUtil.isEmpty(item.getNickName())) {
            stringBuilder.append("  ");
            stringBuilder.append(item.getNickName());
        }
        stringBuilder.append(" ");
        stringBuilder.append(item.getContent());
        SpannableString spannableString = new SpannableString(stringBuilder.toString());
        // An icon is drawn when ifBillVip is above 1 or ifLeader is positive. ifLeader 1 and 2 win
        // over the VIP levels. Any other qualifying value keeps the diamond, so ifLeader 3 with
        // ifBillVip 0 shows the diamond.
        if (item.getIfBillVip() > 1 || item.getIfLeader() > 0) {
            Drawable drawable = activity.getResources().getDrawable(R.mipmap.live_video_diamond);
            if (item.getIfLeader() == 1) {
                drawable = activity.getResources().getDrawable(R.mipmap.live_video_anchor);
            } else if (item.getIfLeader() == 2) {
                drawable = activity.getResources().getDrawable(R.mipmap.live_video_manager);
            } else if (item.getIfBillVip() == 2) {
                drawable = activity.getResources().getDrawable(R.mipmap.live_video_normal);
            } else if (item.getIfBillVip() == 3) {
                drawable = activity.getResources().getDrawable(R.mipmap.live_video_gold);
            }
            // Width and height come from two dimension resources, so the icon size follows those
            // values and not the text size.
            drawable.setBounds(0, 0, (int) activity.getResources().getDimension(R.dimen.item_show_height), (int) activity.getResources().getDimension(R.dimen.my_mihui_wait_dot));
            // 身份图标放在开头的空格处
            CenterAlignImageSpan span = new CenterAlignImageSpan(drawable);
            spannableString.setSpan(span, 0, 1, 1);
        }

        if (!BaseLangUtil.isEmpty(item.getNickName())) {
            if (item.getIfLeader() == 1) {
                // The span runs from index 2 to 2 plus the nickname length, matching the two
                // leading spaces. For example, nickname "abc" colours characters 2 to 4.
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FC4328")), 2, item.getNickName().length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (item.getIfLeader() == 2) {
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#00FFED")), 2, item.getNickName().length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#7489FF")), 2, item.getNickName().length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // Both branches set a colour because holders are recycled and would otherwise keep the
        // last row's colour. A nickname span still overrides this colour for its own characters.
        if (item.getIfLeader() == -1) {
            holder.tvContent.setTextColor(Color.parseColor("#3CFFFF"));
        } else {
            holder.tvContent.setTextColor(activity.getResources().getColor(R.color.colorWhite));
        }
        holder.tvContent.setText(spannableString);
        // A new listener is set on each bind so it captures this row's item.
        holder.llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap does nothing when there is no handler, for the anchor (ifLeader 1), or
                // when randomCode is empty or "0". A fast repeat tap only shows a toast.
                if (handler != null) {
                    if (item.getIfLeader() == 1) {
                        return;
                    } else if (BaseLangUtil.isEmpty(item.getRandomCode()) || "0".equals(item.getRandomCode())) {
                        return;
                    } else {
                        if (ButtonUtil.isFastDoubleClick2()) {
                            ToastUtil.show(activity, R.string.tip_btn_fast);
                            return;
                        }
                        // The handler receives what=100, arg1 set to ifLeader, and obj set to
                        // randomCode.
                        Message message = handler.obtainMessage();
                        message.arg1 = item.getIfLeader();
                        message.what = 100;
                        message.obj = item.getRandomCode();
                        handler.sendMessage(message);
                    }

                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return messageList.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout llContent;
        TextView tvContent;

        ViewHolder(View itemView) {
            super(itemView);
            llContent = itemView.findViewById(R.id.ll_content);
            tvContent = itemView.findViewById(R.id.tv_content);
        }
    }
}
