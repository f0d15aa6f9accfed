/*
 * Shows LimitTimeBean time slots in a RecyclerView, each with its showTime text and a status
 * label, and colours one selected slot red. The list and the selected index are held here;
 * setSelectPostition and setTimeList change them and rebind every row. A tap does not change the
 * selection itself but posts a message to the supplied Handler.
 */
package com.ellanor.sudian.adapter;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellanor.sudian.R;
import com.ellanor.sudian.model.api.LimitTimeBean;
import com.ellanor.sudian.util.BBCUtil;

import java.util.List;

public class TodaySaleTimeAdapter extends RecyclerView.Adapter<TodaySaleTimeAdapter.LimitTimeVH> {

    private Activity activity;
    private List<LimitTimeBean> timeList;
    private Handler handler;
    private LayoutInflater inflater;
    /**
     * Index of the highlighted row; it starts at 0, so the first slot shows as selected until
     * setSelectPostition is called.
     */
    private int selectPostition;

    public TodaySaleTimeAdapter(Activity activity, List<LimitTimeBean> timeList,Handler handler){
        this.activity=activity;
        this.timeList=timeList;
        this.handler=handler;
        this.inflater=LayoutInflater.from(activity);
    }

    @Override
    public LimitTimeVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=inflater.inflate(R.layout.child_limittime_item,parent,false);
        return new TodaySaleTimeAdapter.LimitTimeVH(view);
    }

    @Override
    public void onBindViewHolder(LimitTimeVH holder, final int position) {
        // Spacer width is half of what the display width leaves after the limittime_width
        // dimension; the int cast happens before the integer division, so 1081 and 200 give 881
        // and then 440.
        int viewWidth=(int)(BBCUtil.getDisplayWidth(activity)-activity.getResources().getDimension(R.dimen.limittime_width))/2;
        LinearLayout.LayoutParams lp=new LinearLayout.LayoutParams(viewWidth,LinearLayout.LayoutParams.MATCH_PARENT);
        holder.view_limitime_top.setLayoutParams(lp);
        holder.view_limitime_bottom.setLayoutParams(lp);
        // Only the first row shows the top spacer and only the last shows the bottom one, so a
        // single row shows both; both branches set visibility because holders are recycled.
        if(position==0){
            holder.view_limitime_top.setVisibility(View.VISIBLE);
        }else{
            holder.view_limitime_top.setVisibility(View.GONE);
        }
        if(position==getItemCount()-1){
            holder.view_limitime_bottom.setVisibility(View.VISIBLE);
        }else{
            holder.view_limitime_bottom.setVisibility(View.GONE);
        }
        if(selectPostition==position){
            holder.tv_limite_time.setTextColor(activity.getResources().getColor(R.color.colorRedMain));
            holder.tv_limite_tip.setTextColor(activity.getResources().getColor(R.color.colorRedMain));
        }else{
            holder.tv_limite_time.setTextColor(activity.getResources().getColor(R.color.colorBlackText));
            holder.tv_limite_tip.setTextColor(activity.getResources().getColor(R.color.colorBlackText2));
        }
        LimitTimeBean bean=timeList.get(position);
        holder.tv_limite_time.setText(bean.getShowTime());
        // States -1, 1 and 2 each get their own label; any other state sets no text, so the label
        // keeps what the recycled holder last showed.
        if(bean.getActiveState()==-1){
            holder.tv_limite_tip.setText("已结束");
        }else if(bean.getActiveState()==1){
            holder.tv_limite_tip.setText("秒杀中");
        }else if(bean.getActiveState()==2){
            holder.tv_limite_tip.setText("预热中");
        }
        // A new listener is set on every bind and captures this bind's position; the message
        // carries what=1 and the position in arg1, and nothing is sent when no Handler was given.
        holder.ll_saletime_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(handler!=null){
                    Message message=new Message();
                    message.what=1;
                    message.arg1=position;
                    handler.sendMessage(message);
                }
            }
        });
    }

    public LimitTimeBean getItem(int position){
        return timeList.get(position);
    }

    @Override
    public int getItemCount() {
        return timeList.size();
    }

    public void setSelectPostition(int selectPos){
        this.selectPostition=selectPos;
        // Rebinding every row takes the red colour off the old row as well as putting it on the
        // new one.
        notifyDataSetChanged();
    }

    public int getSelectPostition(){
        return selectPostition;
    }

    static class LimitTimeVH extends RecyclerView.ViewHolder{

        @BindView(R.id.ll_saletime_time)
        LinearLayout ll_saletime_time;

        @BindView(R.id.view_limitime_top)
        View view_limitime_top;

        @BindView(R.id.view_limitime_bottom)
        View view_limitime_bottom;

        @BindView(R.id.tv_limite_time)
        TextView tv_limite_time;

        @BindView(R.id.tv_limite_tip)
        TextView tv_limite_tip;

        public LimitTimeVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    public void setTimeList(List<LimitTimeBean> timeList) {
        // When a list is already held, its contents are replaced in place, so the list first
        // passed to the constructor changes too; otherwise the given list is adopted as it is.
        if(this.timeList!=null){
            this.timeList.clear();
            this.timeList.addAll(timeList);
        }else{
            this.timeList=timeList;
        }
        notifyDataSetChanged();
    }
}
