/*
 * Binds each sell-tip rule to one list row: an optional main title, then the rule's level text,
 * remaining count and description. The base adapter is given the row layout and the data list, and
 * it calls convert to fill each row.
 */
package com.ellanor.sudian.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.example.test.andlang.andlangutil.BaseLangAdapter;
import com.example.test.andlang.andlangutil.BaseLangViewHolder;
import com.ellanor.sudian.R;
import com.ellanor.sudian.model.api.InbuyRuleDBean;
import com.ellanor.sudian.util.BBCUtil;

import java.util.List;

public class SellTipAdapter extends BaseLangAdapter<InbuyRuleDBean> {

    public SellTipAdapter(Activity context, List<InbuyRuleDBean> datas) {
        super(context, R.layout.listview_selltip_layout, datas);
    }

    @Override
    public void convert(BaseLangViewHolder holder, final int position, final InbuyRuleDBean inbuyRuleDBean) {

        TextView tv_item_title = (TextView)holder.getView(R.id.tv_title_item);
        TextView tv_bz_title = (TextView)holder.getView(R.id.tv_bz_title);
        TextView tv_bz_num = (TextView)holder.getView(R.id.tv_bz_num);
        TextView tv_bz_dec = (TextView)holder.getView(R.id.tv_bz_dec);
        // The title row is hidden when the main title is empty, so only rules that carry one show
        // a header line. Each branch sets visibility explicitly because a reused row may still
        // hold the previous rule's state.
        if(!BBCUtil.isEmpty(inbuyRuleDBean.getMainTitle())){
            tv_item_title.setVisibility(View.VISIBLE);
            tv_item_title.setText(inbuyRuleDBean.getMainTitle());
        }else{
            tv_item_title.setVisibility(View.GONE);
        }

        // These three texts are set on every bind with no empty check, so each row always shows
        // the level, count and description fields.
        tv_bz_title.setText(inbuyRuleDBean.getLevelStr());
        tv_bz_num.setText(inbuyRuleDBean.getSurplusCount());
        tv_bz_dec.setText(inbuyRuleDBean.getDescStr());

    }
}
