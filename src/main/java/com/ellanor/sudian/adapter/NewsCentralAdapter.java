/*
 * Binds NewsBean rows into adapter_news_central, showing title, subtitle, date and image, plus a
 * red dot for unread items.
 */
package com.ellanor.sudian.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.example.test.andlang.andlangutil.BaseLangAdapter;
import com.example.test.andlang.andlangutil.BaseLangViewHolder;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.sudian.R;
import com.ellanor.sudian.model.api.NewsBean;
import com.ellanor.sudian.util.BBCUtil;
import com.qiyukf.unicorn.api.Unicorn;

import java.util.List;

public class NewsCentralAdapter extends BaseLangAdapter<NewsBean> {
    public NewsCentralAdapter(Activity context, List<NewsBean> list) {
        super(context, R.layout.adapter_news_central, list);
    }

    @Override
    public void convert(BaseLangViewHolder holder, final int position, final NewsBean item) {

        View vDot = holder.getView(R.id.read_dot);
        // Both branches set visibility so that a recycled row is always reset.
        if (!item.isReadStatus()) {
            vDot.setVisibility(View.VISIBLE);
        } else {
            vDot.setVisibility(View.GONE);
        }

        //客服消息有未读时显示红点
        if (item.getType() == 5 && (BBCUtil.isLogin(context) ? Unicorn.getUnreadCount() : 0) > 0) {
            vDot.setVisibility(View.VISIBLE);
        }

        // The title view shows titleTemp, and the subtitle view shows title.
        holder.setText(R.id.tv_title, item.getTitleTemp());
        holder.setText(R.id.tv_subtitle, item.getTitle());
        holder.setText(R.id.tv_date, item.getCreateTimeTemp());

        ImageView vIcon = holder.getView(R.id.iv_icon);

        ImageLoadUtils.doLoadImageUrl(vIcon, item.getImgUrl());

    }


}
