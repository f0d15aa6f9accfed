/*
 * Shows ActivityBean titles as rows in a popup. Tapping a row passes its position to ClassPopI,
 * which decides what happens next.
 */
package com.ellanor.sudian.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.example.test.andlang.andlangutil.BaseLangAdapter;
import com.example.test.andlang.andlangutil.BaseLangViewHolder;
import com.ellanor.sudian.R;
import com.ellanor.sudian.model.api.ActivityBean;
import com.ellanor.sudian.myinterface.ClassPopI;

import java.util.List;

/**
 * 弹窗选项adapter
 */
public class SelectInbuyAdapter extends BaseLangAdapter<ActivityBean> {
    private int selectpostion;
    private ClassPopI classPopI;

    public SelectInbuyAdapter(Activity context, List<ActivityBean> list, ClassPopI classPopI) {
        super(context, R.layout.pop_inbuy_item, list);
        this.classPopI = classPopI;
    }

    @Override
    public void convert(BaseLangViewHolder holder, final int postion, final ActivityBean bean) {
        TextView tvItem = (TextView) holder.getView(R.id.tv_popinbuy_item);
        tvItem.setText(bean.getTitle());

        // The listener is on the text view, so only taps on the text report the row. With a null
        // ClassPopI, taps do nothing.
        tvItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (classPopI != null) {
                    classPopI.selectItem(postion);
                }
            }
        });

    }

    /**
     * Stores the given index and redraws all rows.
     */
    public void setSelectpostion(int selectpostion) {
        this.selectpostion = selectpostion;
        notifyDataSetChanged();
    }
}
