/*
 * Shows ActivityBean titles as class options in a popup, highlighting the row at selectpostion
 * with its own background and text colour. A tap does not change the highlight itself. It only
 * reports the position to ClassPopI, and the highlight moves only when setSelectpostion is called.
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
 * 分类弹窗adapter
 */
public class SelectClassAdapter extends BaseLangAdapter<ActivityBean> {
    /**
     * Index of the highlighted row. It starts at 0, so the first option is highlighted until it is
     * set.
     */
    private int selectpostion;
    private ClassPopI classPopI;

    public SelectClassAdapter(Activity context, List<ActivityBean> list, ClassPopI classPopI) {
        super(context, R.layout.pop_class_item, list);
        this.classPopI = classPopI;
    }

    @Override
    public void convert(BaseLangViewHolder holder, final int postion, final ActivityBean bean) {
        TextView tvItem = (TextView) holder.getView(R.id.tv_popclass_item);
        if (selectpostion == postion) {
            tvItem.setTextColor(context.getResources().getColor(R.color.colorBlackText));
            tvItem.setBackgroundResource(R.drawable.rect_white_2dp);
        } else {
            tvItem.setTextColor(context.getResources().getColor(R.color.colorBlackText2));
            tvItem.setBackgroundResource(R.drawable.rect_black_2dp);
        }

        tvItem.setText(bean.getTitle());

        // With a null ClassPopI the tap has no effect.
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
     * Stores the index and redraws every row so the old highlight is cleared.
     */
    public void setSelectpostion(int selectpostion) {
        this.selectpostion = selectpostion;
        notifyDataSetChanged();
    }
}
