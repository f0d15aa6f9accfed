/*
 * Single-choice bank list that keeps one selected row index. Each row draws a checked or unchecked
 * icon from that index, and getSelectItem maps the index back to its bean. A tap stores the index,
 * redraws all rows so the old check clears, then notifies the handler.
 */
package com.ellanor.sudian.adapter;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.example.test.andlang.andlangutil.BaseLangAdapter;
import com.example.test.andlang.andlangutil.BaseLangViewHolder;
import com.ellanor.sudian.R;
import com.ellanor.sudian.model.api.BankBean;

import java.util.List;

/**
 * 选择银行：点击一行即选中该银行，并发送 what=0 给handler
 */
public class BankSelAdapter extends BaseLangAdapter<BankBean> {
    private Handler handler;
    //-1:未选择
    private int selectPosition = -1;

    public BankSelAdapter(Activity context, List<BankBean> list, Handler handler) {
        super(context, R.layout.listview_radio_item, list);
        this.handler = handler;
    }

    @Override
    public void convert(BaseLangViewHolder holder, final int position, BankBean item) {
        holder.setText(R.id.tv_desc, item.getName());
        ImageView iv_check = holder.getView(R.id.iv_check);
        if (selectPosition == position) {
            iv_check.setImageResource(R.mipmap.cart_checked);
        } else {
            iv_check.setImageResource(R.mipmap.cart_uncheck);
        }
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the index is stored, so if the list changes size or order the selection
                // points at whatever now sits there. getSelectItem's bounds check turns an
                // out-of-range index into null.
                selectPosition = position;
                notifyDataSetChanged();
                if (handler != null) {
                    // The message carries no data; the receiver is expected to read the choice
                    // through getSelectItem.
                    handler.sendEmptyMessage(0);
                }
            }
        });
    }

    /**
     * 选中的银行，未选择时返回null
     */
    public BankBean getSelectItem() {
        if (selectPosition >= 0 && selectPosition < data.size()) {
            return data.get(selectPosition);
        }
        return null;
    }
}
