/*
 * Binds each Info item to a row of the dialog_good_info layout, filling a title label and a
 * description label from the item.
 */
package com.ellanor.sudian.adapter;

import android.app.Activity;
import android.widget.TextView;

import com.example.test.andlang.andlangutil.BaseLangAdapter;
import com.example.test.andlang.andlangutil.BaseLangViewHolder;
import com.ellanor.sudian.R;
import com.ellanor.sudian.model.api.Info;

import java.util.List;

public class GoodInfoAdapter extends BaseLangAdapter<Info> {

    public GoodInfoAdapter(Activity activity, List<Info> datas) {
        super(activity, R.layout.dialog_good_info, datas);
    }

    @Override
    public void convert(BaseLangViewHolder holder, int position, Info bean) {
        // The views are looked up by id on each bind and overwritten with the current item's title
        // and description, so no text from a previously bound item remains.
        TextView tvInfoTitle=(TextView) holder.getView(R.id.tv_info_title);
        TextView tvInfoDec=(TextView)holder.getView(R.id.tv_info_dec);
        tvInfoTitle.setText(bean.getTitle());
        tvInfoDec.setText(bean.getDes());
    }
}
