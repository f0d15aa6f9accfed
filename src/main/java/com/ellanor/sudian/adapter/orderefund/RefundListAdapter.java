/*
 * Binds refund progress entries into a timeline list. Each row shows the entry's progress text,
 * its time string, and a top line and connector line that join it to its neighbours. The isShowAll
 * flag drives both getCount and convert. While it is false, at most one row is reported, so only
 * the first entry shows, with a fixed-height connector. Once it is true, every entry shows,
 * connectors stretch to the row height and the last row drops its connector.
 */
package com.ellanor.sudian.adapter.orderefund;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.test.andlang.andlangutil.BaseLangAdapter;
import com.example.test.andlang.andlangutil.BaseLangViewHolder;
import com.example.test.andlang.util.BaseLangUtil;
import com.ellanor.sudian.R;
import com.ellanor.sudian.model.api.RefundProBean;

import java.util.List;

public class RefundListAdapter extends BaseLangAdapter<RefundProBean> {
    /**
     * Starts collapsed, so a new adapter shows at most one entry until setShowAll(true) is called.
     */
    private boolean isShowAll = false;

    public RefundListAdapter(Activity mContext, List<RefundProBean> dataList) {
        super(mContext, R.layout.listview_refundlist_item, dataList);
    }

    @Override
    public void convert(BaseLangViewHolder helper, int position, RefundProBean item) {
        helper.getView(R.id.view_logistics_point);
        View logisticsline = helper.getView(R.id.view_logistics_line);
        View view_logistics_topline = helper.getView(R.id.view_logistics_topline);
        TextView tv_logistics_node = helper.getView(R.id.tv_logistics_node);
        TextView tv_logistics_time = helper.getView(R.id.tv_logistics_time);
        tv_logistics_node.setText(item.getProgressContent());
        // Row 0 hides the line above its dot so the timeline begins there; INVISIBLE keeps the
        // view's space, so the dots of all rows stay aligned.
        if (position == 0) {
            view_logistics_topline.setVisibility(View.INVISIBLE);
        } else {
            view_logistics_topline.setVisibility(View.VISIBLE);
        }

        if (!BaseLangUtil.isEmpty(item.getCreateTimeStr())) {
            tv_logistics_time.setText(item.getCreateTimeStr());
        } else {
            tv_logistics_time.setText("");
        }
        // In collapsed mode getCount is 1, so row 0 is also the last row, yet its connector stays
        // visible because isShowAll is false; only the true last row of an expanded list ends
        // without a line.
        if (position == getCount()-1&&isShowAll) {
            logisticsline.setVisibility(View.GONE);
        } else {
            logisticsline.setVisibility(View.VISIBLE);

        }
        if (isShowAll) {
            // The cast requires the connector's parent in the row layout to be a RelativeLayout;
            // MATCH_PARENT lets the line span rows of any height, while collapsed mode uses the
            // design_30dp dimension.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) logisticsline.getLayoutParams();
            params.height = RelativeLayout.LayoutParams.MATCH_PARENT;
            logisticsline.setLayoutParams(params);
        } else {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) logisticsline.getLayoutParams();
            params.height = (int) context.getResources().getDimension(R.dimen.design_30dp);
            logisticsline.setLayoutParams(params);
        }

    }

    @Override
    public int getCount() {
        // For example, 4 entries report 1 row while collapsed and 4 while expanded; with 0 or 1
        // entries both modes report the same count.
        if (!isShowAll && super.getCount() > 1) {
            return 1;
        }
        return super.getCount();
    }

    public boolean isShowAll() {
        return isShowAll;
    }

    public void setShowAll(boolean showAll) {
        isShowAll = showAll;
    }
}
