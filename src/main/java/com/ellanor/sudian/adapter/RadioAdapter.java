/*
 * Shows a single-choice list of text options, drawing a checked or unchecked mark on each row from
 * the index held in checked.
 */
package com.ellanor.sudian.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.example.test.andlang.andlangutil.BaseLangAdapter;
import com.example.test.andlang.andlangutil.BaseLangViewHolder;
import com.ellanor.sudian.R;
import com.ellanor.sudian.model.api.RefundReasonBean;

import java.util.List;

/**
 * 单选框弹窗
 */
public class RadioAdapter extends BaseLangAdapter<String> {

    /**
     * A value of -1 means no option is selected yet.
     */
    private int checked = -1;

    public RadioAdapter(Activity context, List<String> list) {
        super(context, R.layout.listview_radio_item, list);
    }

    @Override
    public void convert(BaseLangViewHolder holder, final int i, final String desc) {
        holder.setText(R.id.tv_desc,desc);
        final ImageView imageView = (ImageView) holder.getView(R.id.iv_check);
        // The tag carries the row's current position, so the click handler reads the index this
        // view was last bound to.
        imageView.setTag(i);
        if (checked == i) {
            imageView.setImageResource(R.mipmap.cart_checked);
        } else {
            imageView.setImageResource(R.mipmap.cart_uncheck);
        }

        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checked = ((Integer) imageView.getTag());
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Selects the first option whose text equals the reason description. If none matches, the
     * previous selection stays.
     */
    public void setRefundReason(RefundReasonBean bean) {
        for (int i = 0; i < data.size(); i++) {
            if (bean.getReasonDesc().equals(data.get(i))) {
                 checked=i;
                break;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Returns -1 until a row is tapped or a reason is matched.
     */
    public int getChecked() {
        return checked;
    }
}
