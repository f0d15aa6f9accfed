/*
 * Lists an order's goods as a multi-select list in which each row can be ticked and its quantity
 * changed within limits. Ticks and quantities are stored on the OrderGoodBean objects themselves.
 * Every change calls notifyDataSetChanged, so convert redraws the rows from the beans. After each
 * tick change the optional Handler gets message 1 when all rows are ticked and 0 otherwise, and
 * getRefundList later collects the ticked beans.
 */
package com.ellanor.sudian.adapter.orderefund;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.test.andlang.andlangutil.BaseLangAdapter;
import com.example.test.andlang.andlangutil.BaseLangViewHolder;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.sudian.R;
import com.ellanor.sudian.model.api.OrderGoodBean;
import com.ellanor.sudian.util.BBCUtil;

import java.util.ArrayList;
import java.util.List;

public class RefundGoodSelAdapter extends BaseLangAdapter<OrderGoodBean> {

    /**
     * This handler may be null, in which case the all-checked messages are skipped.
     */
    private Handler handler;
    public RefundGoodSelAdapter(Activity activity, List<OrderGoodBean> mDatas,Handler handler) {
        super(activity, R.layout.listview_refundgood_item, mDatas);
        this.handler=handler;
    }

    @Override
    public void convert(final BaseLangViewHolder holder, final int position, final OrderGoodBean item) {
        ImageView iv_product_status = holder.getView(R.id.iv_product_status);
        View view_shadow = holder.getView(R.id.view_shadow);
        TextView tv_discount = holder.getView(R.id.tv_discount);
        TextView tv_tag = holder.getView(R.id.tv_tag);
        TextView tv_tax_fee = holder.getView(R.id.tv_tax_fee);
        ImageView iv_tax_arrow = holder.getView(R.id.iv_tax_arrow);
        LinearLayout ll_return_money = holder.getView(R.id.ll_return_money);
        LinearLayout ll_cartgood = holder.getView(R.id.ll_cartgood);
        ImageView iv_product_img = holder.getView(R.id.iv_product_img);
        TextView tv_product_sale_price = holder.getView(R.id.tv_product_sale_price);
        TextView tv_unit = holder.getView(R.id.tv_unit);
        TextView tv_price = holder.getView(R.id.tv_price);
        CheckBox rb_checkone = holder.getView(R.id.rb_checkone);
        final ImageView iv_minus = holder.getView(R.id.iv_minus);
        final ImageView iv_plus =holder.getView(R.id.iv_plus);
        TextView tv_sum = holder.getView(R.id.tv_sum);

        // These views are hidden on every bind, so none of them show in this list.
        tv_tag.setVisibility(View.GONE);
        tv_tax_fee.setVisibility(View.GONE);
        tv_discount.setVisibility(View.GONE);
        view_shadow.setVisibility(View.GONE);
        iv_product_status.setVisibility(View.GONE);
        iv_tax_arrow.setVisibility(View.GONE);
        ll_return_money.setVisibility(View.GONE);

        ImageLoadUtils.doLoadImageUrl(iv_product_img,item.getGoodsImgUrl());
        tv_product_sale_price.setText(item.getTradeName());
        String str_unit = item.getUnit();
        if (item.getGoodsTax() > 0) {
            str_unit += " 税率:" + BBCUtil.getBFB(item.getGoodsTax());
        }
        tv_unit.setText(str_unit);
        tv_price.setText("¥" + BBCUtil.getDoubleFormat(item.getSellPrice()));

        tv_price.setTextColor(context.getResources().getColor(R.color.colorBlackText));

        tv_sum.setText(item.getNum() + "");
        rb_checkone.setChecked(item.isChecked());

        //item点击
        ll_cartgood.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setChecked(!item.isChecked());
                notifyDataSetChanged();
                if(handler!=null){
                    // checkAll scans every bean, so the message reflects the whole list, not just
                    // this row.
                    if(checkAll()){
                        handler.sendEmptyMessage(1);
                    }else{
                        handler.sendEmptyMessage(0);
                    }
                }
            }
        });
        rb_checkone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The CheckBox toggles itself on click, but notifyDataSetChanged then redraws it
                // from the bean, which keeps the two in step.
                item.setChecked(!item.isChecked());
                notifyDataSetChanged();
                if(handler!=null){
                    if(checkAll()){
                        handler.sendEmptyMessage(1);
                    }else{
                        handler.sendEmptyMessage(0);
                    }
                }
            }
        });


        // Only a quantity above 1 turns the minus icon black here. The plus and minus handlers
        // change the icons directly on the views they captured.
        if (item.getNum() > 1) {
            iv_minus.setImageResource(R.mipmap.cart_minus_black);
        }
        // 加
        iv_plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getSellCount is the upper bound. With num 3 and sellCount 3, count is 4, so num
                // stays 3 and the plus icon turns grey.
                int count = item.getNum() + 1;
                if (count > item.getSellCount()) {
                    iv_plus.setImageResource(R.mipmap.cart_add_grey);
                } else {
                    item.setNum(count);
                    iv_minus.setImageResource(R.mipmap.cart_minus_black);
                    iv_plus.setImageResource(R.mipmap.cart_add_black); // add_btn被点击后改变图标
                    notifyDataSetChanged();
                }
            }

        });
        // 减
        iv_minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 1 is the lower bound. With num 1, count is 0, so num stays 1 and the minus icon
                // turns grey.
                int count = item.getNum() - 1;
                if (count <= 0) {
                    iv_minus.setImageResource(R.mipmap.cart_minus_grey);
                } else {
                    item.setNum(count);
                    iv_minus.setImageResource(R.mipmap.cart_minus_black);
                    iv_plus.setImageResource(R.mipmap.cart_add_black);
                    notifyDataSetChanged();
                }
            }

        });
    }

    /**
     * An empty list has nothing unchecked, so this returns true.
     */
    public boolean checkAll(){
        for (OrderGoodBean good : data) {
            if(!good.isChecked()){
                return false;
            }
        }
        return true;
    }

    /**
     * Sets every bean and then redraws once; unlike a row tap, it sends no Handler message.
     */
    public  void setCheckAll(boolean check){
        for (OrderGoodBean good : data) {
            good.setChecked(check);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns a new list of the checked beans in list order. The beans are the same objects this
     * adapter holds, so later edits to them show in both places.
     */
    public ArrayList<OrderGoodBean> getRefundList(){
        ArrayList<OrderGoodBean> list=new ArrayList<OrderGoodBean>();
        for (int i = 0; i < data.size(); i++) {
            OrderGoodBean goodSku =  data.get(i);
            if(goodSku.isChecked()){
                list.add(goodSku);
            }
        }
        return list;
    }
}
