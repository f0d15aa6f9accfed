/*
 * Fills each row of a copy-text list with one string; tapping the row's item view copies that
 * string to the clipboard through BBCUtil.copy and shows a toast. A divider view is shown only
 * under the last row.
 */
package com.ellanor.sudian.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.example.test.andlang.andlangutil.BaseLangAdapter;
import com.example.test.andlang.andlangutil.BaseLangViewHolder;
import com.example.test.andlang.util.ToastUtil;
import com.ellanor.sudian.R;
import com.ellanor.sudian.util.BBCUtil;

import java.util.List;

public class InbuyShareCopyTextAdapter extends BaseLangAdapter<String> {
    public InbuyShareCopyTextAdapter(Activity activity, List<String> datas) {
        super(activity, R.layout.listview_copytext_item, datas);
    }

    @Override
    public void convert(final BaseLangViewHolder helper, final int position, final String item) {
        TextView tvCopyValue = (TextView) helper.getView(R.id.tv_copy_value);
        TextView tv_inbuycopy_item = (TextView) helper.getView(R.id.tv_inbuycopy_item);
        View view_bottom_item = (View) helper.getView(R.id.view_bottom_item);
        // When BBCUtil.isEmpty reports the item as empty, this call sets neither the text nor the
        // click listener, so the row has nothing new to copy.
        if (!BBCUtil.isEmpty(item)) {
            tv_inbuycopy_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BBCUtil.copy(item, context);
                    ToastUtil.show(context, "已经复制到剪切板");
                }
            });
            tvCopyValue.setText(item);
        }
        // Only the last position shows the bottom divider; with three items, only position 2 shows
        // it.
        if (position == getCount() - 1) {
            view_bottom_item.setVisibility(View.VISIBLE);
        } else {
            view_bottom_item.setVisibility(View.GONE);
        }
    }
}
