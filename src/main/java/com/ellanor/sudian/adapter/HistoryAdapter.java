/*
 * Deprecated list adapter for saved search keywords. Tapping a row sends a Message with what = 1
 * and the keyword as obj to the Handler passed in, and the close icon deletes the record through
 * BBCUtil.deleteRecord and removes it from the shown list.
 */
package com.ellanor.sudian.adapter;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;

import com.example.test.andlang.andlangutil.BaseLangAdapter;
import com.example.test.andlang.andlangutil.BaseLangViewHolder;
import com.ellanor.sudian.R;
import com.ellanor.sudian.util.BBCUtil;

import java.util.List;

@Deprecated
public class HistoryAdapter extends BaseLangAdapter<String> {


    /**
     * Receives a what = 1 message carrying the tapped keyword.
     */
    private Handler handler;
    public HistoryAdapter(Activity activity, List<String> data, Handler handler) {
        super(activity, R.layout.adapter_history, data);
        this.handler = handler;
    }

    public void clearHistory() {
        data.clear();
        notifyDataSetChanged();
    }

    /**
     * Replaces the list reference, so later clearHistory and close taps change the caller's list.
     */
    public void setHistory(List<String> history) {
        this.data = history;
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseLangViewHolder holder, int position, final String item) {
        holder.setText(R.id.tv_key, item);
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Message msg = new Message();
                msg.what = 1;
                msg.obj = item;
                handler.sendMessage(msg);
            }
        });
        holder.getView(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BBCUtil.deleteRecord(context, item);
                // remove(Object) drops only the first equal string, so a keyword saved twice loses
                // one row per tap.
                data.remove(item);
                notifyDataSetChanged();
            }
        });
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.getView(R.id.history_view_line).getLayoutParams();
        // The last row's divider runs full width; every other divider is inset on the left by
        // fab_margin. The params object is changed in place.
        if (position == getCount() - 1) {
            params.setMargins(0, 0, 0, 0);
        } else {
            params.setMargins((int) context.getResources().getDimension(R.dimen.fab_margin), 0, 0, 0);
        }
    }
}
