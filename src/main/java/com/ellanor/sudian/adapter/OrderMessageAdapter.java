/*
 * Shows order notice rows from a NewsDetail list, each with a title, order number, content and
 * time. Binding the second-to-last row asks NewsPresenter for the next page of the given type
 * while it reports more, so the list grows as the user scrolls. Each row has a copy button for the
 * trade number, and tapping the row opens the order through SDJumpUtil or OrderDetialActivity,
 * chosen by its trade flag.
 */
package com.ellanor.sudian.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.example.test.andlang.andlangutil.BaseLangAdapter;
import com.example.test.andlang.andlangutil.BaseLangViewHolder;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.ToastUtil;
import com.ellanor.sudian.R;
import com.ellanor.sudian.model.api.NewsDetail;
import com.ellanor.sudian.presenter.NewsPresenter;
import com.ellanor.sudian.ui.order.OrderDetialActivity;
import com.ellanor.sudian.util.BBCUtil;
import com.ellanor.sudian.util.SDJumpUtil;

import java.util.List;

/**
 * 公告列表adapter
 */
public class OrderMessageAdapter extends BaseLangAdapter<NewsDetail> {
    /**
     * Source of further pages. It may be null, and then no more rows are requested.
     */
    private NewsPresenter newsPresenter;
    /**
     * Passed back unchanged to reqListAnnouncement when the next page is loaded.
     */
    private int type;

    public OrderMessageAdapter(Activity context, List<NewsDetail> list, NewsPresenter newsPresenter, int type) {
        super(context, R.layout.adapter_order_message, list);
        this.newsPresenter = newsPresenter;
        this.type = type;

    }

    @Override
    public void convert(BaseLangViewHolder holder, final int i, final NewsDetail item) {

        // The unread dot is hidden on every row, whatever the item holds.
        holder.getView(R.id.read_dot).setVisibility(View.GONE);

        holder.setText(R.id.tv_title,item.getTitle());
        holder.setText(R.id.tv_subtitle,"订单号："+item.getTradeNo());
        holder.setText(R.id.tv_content,item.getContent());
        holder.setText(R.id.tv_date,item.getCreateTimeTemp());
        // With 20 rows, binding position 18 triggers the load. haveMore stops requests once the
        // presenter reports no further pages.
        if(i == getCount()-2){
            if (newsPresenter != null && newsPresenter.haveMore) {
                newsPresenter.reqListAnnouncement(type,true);
            }
        }


        holder.getView(R.id.tv_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BBCUtil.copy(item.getTradeNo(),context);
                ToastUtil.show(context,"已经复制到剪切板");
            }
        });

       holder.getConvertView().setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               // A trade flag of 1 routes through the gotype=36 link with the trade id. Any other
               // flag opens the detail screen with orderType 1 and the trade id.
               if(item.getTradeFlag()==1){
                   SDJumpUtil.goWhere(context,"app?gotype=36&id="+item.getTradeId());
               }else {
                   Intent intent = new Intent(context, OrderDetialActivity.class);
                   intent.putExtra("orderType",1);
                   intent.putExtra("tradeId", item.getTradeId());
                   ActivityUtil.getInstance().start(context, intent);
               }

           }
       });

    }

}
