/*
 * Binds NewsDetail rows into adapter_notice with title, date, image and content. Tapping a row
 * opens ProductInfoActivity for the item, and binding the second-to-last row asks NewsPresenter
 * for the next page of announcements of the adapter's type.
 */
package com.ellanor.sudian.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.test.andlang.andlangutil.BaseLangAdapter;
import com.example.test.andlang.andlangutil.BaseLangViewHolder;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.sudian.R;
import com.ellanor.sudian.model.api.NewsDetail;
import com.ellanor.sudian.presenter.NewsPresenter;
import com.ellanor.sudian.ui.good.ProductInfoActivity;

import java.util.List;

public class NoticeAdapter extends BaseLangAdapter<NewsDetail> {

    private NewsPresenter newsPresenter;
    private int type;

    public NoticeAdapter(Activity context, List<NewsDetail> list, NewsPresenter newsPresenter, int type) {
        super(context, R.layout.adapter_notice, list);
        this.newsPresenter = newsPresenter;
        this.type = type;
    }

    @Override
    public void convert(BaseLangViewHolder holder, final int position, final NewsDetail item) {

        TextView vTitle = holder.getView(R.id.tv_title);
        //日期
        TextView vDate = holder.getView(R.id.tv_date);
        ImageView vImage = holder.getView(R.id.iv_image);
        TextView vSubTitle = holder.getView(R.id.tv_subtitle);
        View vDot = holder.getView(R.id.read_dot);

        vTitle.setText(item.getTitle());
        vDate.setText(item.getCreateTimeTemp());
        ImageLoadUtils.doLoadImageUrl(vImage, item.getImgUrl());
        vSubTitle.setText(item.getContent());
        // The read dot is always hidden in this list.
        vDot.setVisibility(View.GONE);

        // With 10 rows this fires at position 8, and only when a presenter exists and haveMore is
        // true.
        if (position == getCount() - 2 && newsPresenter != null && newsPresenter.haveMore)
            newsPresenter.reqListAnnouncement(type, true);

        // The listener is set again on each bind so the recycled view opens this row's item.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ProductInfoActivity.class);
                intent.putExtra("withinbuyId", item.getWithinBuyId());
                // goodsId is turned into a String by concatenation, so the extra is a String while
                // withinbuyId keeps the type of its getter.
                intent.putExtra("goodsId", item.getGoodsId() + "");
                // The activity is started through the ActivityUtil singleton with the adapter's
                // activity as context.
                ActivityUtil.getInstance().start(context, intent);
            }
        });
    }


}
