/*
 * Binds each GonggaoBean to a row of adapter_live_video_yj through BaseLangAdapter, showing its
 * creation-time string and content. It also hides the top connector view on the first row and both
 * line views on the last row.
 */
package com.ellanor.videolab.adapter;

import android.app.Activity;
import android.view.View;

import com.ellanor.videolab.R;
import com.ellanor.videolab.bean.GonggaoBean;
import com.ellanor.videolab.util.BaseLangAdapter;
import com.ellanor.videolab.util.BaseLangViewHolder;

import java.util.List;

public class LiveVideoYjAdapter extends BaseLangAdapter<GonggaoBean> {
    public LiveVideoYjAdapter(Activity context, List<GonggaoBean> datas) {
        super(context, R.layout.adapter_live_video_yj, datas);
    }

    @Override
    public void convert(BaseLangViewHolder holder, int position, GonggaoBean gonggaoBean) {
        holder.setText(R.id.tv_date, gonggaoBean.getCreateTimeStr());
        holder.setText(R.id.tv_info, gonggaoBean.getContent());
        View view_top = holder.getView(R.id.view_top);
        View view_line = holder.getView(R.id.view_line);
        View view_line2 = holder.getView(R.id.view_line2);
        if (position == 0) {
            view_top.setVisibility(View.INVISIBLE);
        } else {
            view_top.setVisibility(View.VISIBLE);
        }
        // getCount() is the adapter's current item count, so with a single item, position 0 is
        // both first and last and all three connector views end up invisible.
        if (position == getCount() - 1) {
            view_line2.setVisibility(View.INVISIBLE);
            view_line.setVisibility(View.INVISIBLE);
        } else {
            view_line2.setVisibility(View.VISIBLE);
            view_line.setVisibility(View.VISIBLE);
        }
    }

}
