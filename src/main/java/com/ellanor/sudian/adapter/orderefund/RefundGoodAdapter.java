/*
 * Lists the goods of an order for a refund and, once showCheck is called, lets the user pick
 * exactly one of them. The chosen row index lives in selectPosition. A row tap stores its position
 * and redraws the list, and each redraw checks only the box whose position matches, so the earlier
 * choice clears itself. getSelectCheck reports the pick to the caller.
 */
package com.ellanor.sudian.adapter.orderefund;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.test.andlang.andlangutil.BaseLangAdapter;
import com.example.test.andlang.andlangutil.BaseLangViewHolder;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.sudian.R;
import com.ellanor.sudian.model.api.OrderGoodBean;
import com.ellanor.sudian.util.BBCUtil;

import java.util.List;

public class RefundGoodAdapter extends BaseLangAdapter<OrderGoodBean> {

    /**
     * -1 means no row is chosen, so getSelectCheck returns -1 until a visible row is tapped. The
     * value is a position, so it refers to whatever item sits there if the data changes.
     */
    private int selectPosition = -1;
    private boolean isShowCheck;

    public RefundGoodAdapter(Activity activity, List<OrderGoodBean> mDatas) {
        super(activity, R.layout.listview_refundgood2_item, mDatas);
    }

    @Override
    public void convert(final BaseLangViewHolder holder, final int position, final OrderGoodBean item) {
        RelativeLayout rl_refund_good = holder.getView(R.id.rl_refund_good);
        CheckBox cb_check_item = holder.getView(R.id.cb_check_item);
        ImageView iv_product_img = holder.getView(R.id.iv_product_img);
        TextView tv_product_name = holder.getView(R.id.tv_product_name);
        TextView tv_unit = holder.getView(R.id.tv_unit);
        TextView tv_num = holder.getView(R.id.tv_num);
        TextView tv_price = holder.getView(R.id.tv_price);

        ImageLoadUtils.doLoadImageUrl(iv_product_img, item.getGoodsImgUrl());
        tv_product_name.setText(item.getGoodsName());
        String unitstr = item.getSkuName();
        if (item.getGoodsTax() > 0) {
            if (!BBCUtil.isEmpty(unitstr)) {
                unitstr += "　";
            }
            unitstr += "税率：" + BBCUtil.getBFB(item.getGoodsTax());
        }
        tv_unit.setText(unitstr);
        tv_num.setText("x" + item.getRefundNum());
        tv_price.setText("¥" + BBCUtil.getDoubleFormat(item.getSkuPrice()));

        if (isShowCheck) {
            cb_check_item.setVisibility(View.VISIBLE);
            // The checked state is set in both branches because a recycled CheckBox keeps the
            // state of the row it last showed.
            if (selectPosition == position) {
                cb_check_item.setChecked(true);
            } else {
                cb_check_item.setChecked(false);
            }
            rl_refund_good.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectPosition = position;
                    notifyDataSetChanged();
                }
            });
        } else {
            cb_check_item.setVisibility(View.GONE);
        }
    }

    /**
     * Nothing in this class sets isShowCheck back to false, so once shown the checkboxes stay for
     * the adapter's life.
     */
    public void showCheck() {
        isShowCheck = true;
        notifyDataSetChanged();
    }

    public int getSelectCheck() {
        return selectPosition;
    }
}
