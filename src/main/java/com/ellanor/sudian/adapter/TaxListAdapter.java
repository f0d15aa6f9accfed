/*
 * Fills a list of listview_taxlist_item rows from TaxDetailBean items through BaseLangAdapter.
 * convert writes each row's tax title and its amount, shown with a ¥ prefix.
 */
package com.ellanor.sudian.adapter;

import android.app.Activity;
import android.widget.TextView;

import com.example.test.andlang.andlangutil.BaseLangAdapter;
import com.example.test.andlang.andlangutil.BaseLangViewHolder;
import com.ellanor.sudian.R;
import com.ellanor.sudian.model.api.TaxDetailBean;
import com.ellanor.sudian.util.BBCUtil;

import java.util.List;

public class TaxListAdapter extends BaseLangAdapter<TaxDetailBean> {
    public TaxListAdapter(Activity activity, List<TaxDetailBean> data) {
        super(activity, R.layout.listview_taxlist_item, data);
    }

    @Override
    public void convert(BaseLangViewHolder holder, final int position, final TaxDetailBean item) {
        TextView tv_title_item = holder.getView(R.id.tv_title_item);
        TextView tv_value_item = holder.getView(R.id.tv_value_item);
        tv_title_item.setText(item.getTaxTitle());
        // The amount goes through BBCUtil.getDoubleFormat2 before the ¥ sign is prepended.
        tv_value_item.setText("¥"+BBCUtil.getDoubleFormat2(item.getTaxAmount()));

    }
}
