/*
 * Binds each GoodBean to a row of the adapter_delayed_shipment layout, showing the goods name and
 * the bean's delayed-shipment reminder text.
 */
package com.ellanor.sudian.adapter;

import android.app.Activity;

import com.example.test.andlang.andlangutil.BaseLangAdapter;
import com.example.test.andlang.andlangutil.BaseLangViewHolder;
import com.ellanor.sudian.R;
import com.ellanor.sudian.model.api.GoodBean;

import java.util.List;

public class DelayedShipmentAdapter extends BaseLangAdapter<GoodBean> {

    public DelayedShipmentAdapter(Activity context, List<GoodBean> list) {
        super(context, R.layout.adapter_delayed_shipment, list);
    }

    @Override
    public void convert(BaseLangViewHolder holder, int position, GoodBean o) {
        // Both labels are set on every bind, so a reused row always shows the current bean's text.
        holder.setText(R.id.tv_product_name,o.getGoodsName());
        holder.setText(R.id.tv_tip,o.getDelayedReminder());
    }
}
