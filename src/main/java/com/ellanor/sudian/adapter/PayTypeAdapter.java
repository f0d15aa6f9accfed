/*
 * Lists payment options as rows with an icon, a title and a radio button, keeping one row checked
 * at a time. The checked row index lives in selectPosition. Tapping either the row or its radio
 * button updates it and redraws all rows, which clears the previous check.
 */
package com.ellanor.sudian.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.test.andlang.andlangutil.BaseLangAdapter;
import com.example.test.andlang.andlangutil.BaseLangViewHolder;
import com.ellanor.sudian.R;
import com.ellanor.sudian.model.api.PayTypeBean;

import java.util.List;

/**
 * 微信和支付宝选择
 */
public class PayTypeAdapter extends BaseLangAdapter<PayTypeBean> {

    /**
     * Index of the checked row. It starts at 0, so the first option is checked before any tap.
     */
    private int selectPosition;

    public PayTypeAdapter(Activity context, List<PayTypeBean> list) {
        super(context, R.layout.listview_paytype_item, list);
    }

    @Override
    public void convert(BaseLangViewHolder holder, final int postion, final PayTypeBean bean) {
        ImageView ivPayType = (ImageView) holder.getView(R.id.iv_paytype);
        TextView tvPayType = (TextView) holder.getView(R.id.tv_paytype);
        final RadioButton rbCheck = (RadioButton) holder.getView(R.id.rb_wxcheck);
        RelativeLayout rlItem = (RelativeLayout) holder.getView(R.id.rl_paytype_item);


        // Type 8 gets the wx icon and type 4 gets the alipay icon.
        if (bean.getType() == 8) {
            ivPayType.setImageResource(R.mipmap.wx);
        } else if (bean.getType() == 4) {
            ivPayType.setImageResource(R.mipmap.alipay);
        }

        // The checked state is set in both branches because recycled views keep the previous row's
        // state.
        if (selectPosition == postion) {
            rbCheck.setChecked(true);
        } else {
            rbCheck.setChecked(false);
        }

        tvPayType.setText(bean.getTitle());

        rlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPosition = postion;
                notifyDataSetChanged();
            }
        });

        rbCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPosition = postion;
                notifyDataSetChanged();
            }
        });

    }

    /**
     * Returns the list index, not the payment type. Read the bean at this index to get its type.
     */
    public int getSelectPosition() {
        return selectPosition;
    }
}
