/*
 * Lists share-for-cashback entries; convert fills each row with the goods image, name, cashback
 * amount and a remaining-time label. settime counts every entry down by one second, so a caller
 * has to call it on a one-second schedule for the labels to move. Share taps are not handled here;
 * they are forwarded to the handler supplied at construction.
 */
package com.ellanor.sudian.adapter;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import com.example.test.andlang.andlangutil.BaseLangAdapter;
import com.example.test.andlang.andlangutil.BaseLangViewHolder;
import com.example.test.andlang.util.TimeCalculate;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.sudian.R;
import com.ellanor.sudian.model.api.PayResultReturnCashDetial;

import java.util.List;
import java.util.Map;

/**
 * 进行中的分享返现：商品、返现金额、剩余时间和分享按钮；点击分享发送 what=1、obj=订单号 给handler
 */
public class BalanceReturnCashAdapter extends BaseLangAdapter<PayResultReturnCashDetial> {
    /**
     * May be null, in which case share taps do nothing.
     */
    private Handler handler;

    public BalanceReturnCashAdapter(Activity context, List<PayResultReturnCashDetial> list, Handler handler) {
        super(context, R.layout.adapter_balance_return_cash, list);
        this.handler = handler;
    }

    public void setData(List<PayResultReturnCashDetial> list) {
        // Only the list reference is swapped and no redraw is requested, so the new data appears
        // after the next notifyDataSetChanged or settime tick.
        data = list;
    }

    /**
     * 每秒调用一次：每条的剩余时间减1秒并刷新
     */
    public void settime() {
        if (data == null) {
            return;
        }
        for (PayResultReturnCashDetial bean : data) {
            // Entries at zero are skipped, so the countdown stops there: 1 becomes 0 and then
            // stays 0, which convert shows as ended.
            if (bean.getLessTime() > 0) {
                bean.setLessTime(bean.getLessTime() - 1);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseLangViewHolder holder, int position, final PayResultReturnCashDetial item) {
        ImageView iv_return_cash_img = holder.getView(R.id.iv_return_cash_img);
        ImageLoadUtils.doLoadImageUrl(iv_return_cash_img, item.getGoodsImgUrl());
        holder.setText(R.id.tv_return_cash_title, item.getGoodsName());
        holder.setText(R.id.tv_return_cash_amount, "分享可返现¥" + item.getCashAmount());
        // The map is read by the keys hour, min and sec. A null or empty map falls to the ended
        // label, the same as a remaining time of zero.
        Map timeMap = TimeCalculate.getTimeMap(0L, item.getLessTime());
        if (item.getLessTime() > 0 && timeMap != null && timeMap.size() > 0) {
            holder.setText(R.id.tv_return_cash_time, "剩余" + timeMap.get("hour") + ":" + timeMap.get("min") + ":" + timeMap.get("sec"));
        } else {
            holder.setText(R.id.tv_return_cash_time, "已结束");
        }
        // A new listener is set on every bind, so a recycled row sends the trade number of the
        // item it currently shows.
        holder.getView(R.id.btn_return_cash_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (handler != null) {
                    Message message = handler.obtainMessage();
                    message.what = 1;
                    message.obj = item.getTradeNo();
                    handler.sendMessage(message);
                }
            }
        });
    }
}
