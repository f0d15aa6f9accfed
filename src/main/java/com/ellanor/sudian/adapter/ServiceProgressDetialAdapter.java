/*
 * Draws the progress history of one service request as a numbered vertical timeline, one step per
 * row. The position of each row decides its look. Only the first row shows the label. The last row
 * drops the connecting line and gets extra bottom padding. Each step shows its 1-based number, a
 * state text chosen from its schedule, its time and its description.
 */
package com.ellanor.sudian.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.test.andlang.andlangutil.BaseLangAdapter;
import com.example.test.andlang.andlangutil.BaseLangViewHolder;
import com.ellanor.sudian.R;
import com.ellanor.sudian.model.api.ServiceProgress;

import java.util.List;

public class ServiceProgressDetialAdapter extends BaseLangAdapter<ServiceProgress> {

    public ServiceProgressDetialAdapter(Activity context, List<ServiceProgress> datas) {
        super(context, R.layout.adapter_service_progress_detial_list, datas);
    }

    @Override
    public void convert(BaseLangViewHolder holder, final int position,final ServiceProgress serviceProgress) {


        TextView tvLabe= (TextView) holder.getView(R.id.tv_label);
        View line_top=holder.getView(R.id.line_top);
        LinearLayout ll_right=(LinearLayout) holder.getView(R.id.ll_right);



        // Last row: the connector is hidden and a large bottom padding is added. This padding is
        // likely there to clear something placed below the list. Every branch resets the padding
        // and visibility because row views are reused.
        if (position== getCount()-1){
            // A one-item list is both first and last. It lands here with the label visible and the
            // last-row padding.
            if (position==0){
                tvLabe.setVisibility(View.VISIBLE);
            }else {
                tvLabe.setVisibility(View.INVISIBLE);
            }
            holder.getConvertView().setPadding(0,0,0,(int) context.getResources().getDimension(R.dimen.dp75));
            ll_right.setPadding(0,0,0,0);
            line_top.setVisibility(View.GONE);
        }else {
            // For a row that is not last, the outer padding is cleared, the line is shown, and the
            // right column gets a bottom gap that separates it from the next step.
            holder.getConvertView().setPadding(0,0,0,0);
            if (position==0){
                tvLabe.setVisibility(View.VISIBLE);
            }else {
                tvLabe.setVisibility(View.INVISIBLE);
            }
            line_top.setVisibility(View.VISIBLE);
            ll_right.setPadding(0,0,0, (int) context.getResources().getDimension(R.dimen.upload_certificates_tab_margin));
        }



        // The step number comes from the position, not from the data, so positions 0, 1, 2 show 1,
        // 2, 3.
        holder.setText(R.id.tv_progress_order_no, String.valueOf(position + 1));
        // Schedules 1, 2 and 4 map to a state text here. Any other value leaves tv_progress_item
        // as it was.
        switch (serviceProgress.getSchedule()) {
            case 1://申请已提交
                holder.setText(R.id.tv_progress_item, "申请已提交");
                break;
            case 2://客服正在处理中
                holder.setText(R.id.tv_progress_item, "客服正在处理中");
                break;
            case 4://申请已完结
                holder.setText(R.id.tv_progress_item, "申请已完结");
                break;

        }
        holder.setText(R.id.tv_progress_time, serviceProgress.getCreateTimeStr());
        holder.setText(R.id.tv_progress_info, serviceProgress.getDescription());



    }
}
