/*
 * Shows one GoodBean per row of listview_goodname_item, with the goods name prefixed by its
 * one-based row number.
 */
package com.ellanor.sudian.adapter;

import android.app.Activity;
import android.widget.TextView;

import com.example.test.andlang.andlangutil.BaseLangAdapter;
import com.example.test.andlang.andlangutil.BaseLangViewHolder;
import com.ellanor.sudian.R;
import com.ellanor.sudian.model.api.GoodBean;

import java.util.List;

public class InbuyGoodNameAdapter extends BaseLangAdapter<GoodBean> {
    public InbuyGoodNameAdapter(Activity context, List<GoodBean> goodBeanList) {
        super(context, R.layout.listview_goodname_item, goodBeanList);
    }

    @Override
    public void convert(BaseLangViewHolder helper, int position, GoodBean item) {
        TextView tvGood = (TextView) helper.getView(R.id.tv_goodname_item);
        // Java evaluates position + 1 as integer addition before joining the strings, so position
        // 0 with name "A" gives "1、A"; a null name is printed as the text "null".
        tvGood.setText(position + 1 + "、" + item.getGoodsName());
    }

}
