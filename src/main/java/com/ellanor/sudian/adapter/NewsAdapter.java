/*
 * Binds NewsDetail rows into the adapter_news layout, and the type passed to the constructor
 * decides what each row shows. For TYPE_INBUY_MY and TYPE_INBUY_OTHER it shows a time formatted
 * from createTime, and for TYPE_INBUY_MY only it adds a button that asks the shared NewsPresenter
 * to switch the item online or offline. Every other type shows the preformatted date and an
 * optional link routed through SDJumpUtil, and loads more announcements through the presenter.
 * Binding the second-to-last row also posts message 0 to the optional handler.
 */
package com.ellanor.sudian.adapter;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.test.andlang.andlangutil.BaseLangAdapter;
import com.example.test.andlang.andlangutil.BaseLangViewHolder;
import com.example.test.andlang.util.DateUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.sudian.R;
import com.ellanor.sudian.model.api.NewsDetail;
import com.ellanor.sudian.presenter.NewsPresenter;
import com.ellanor.sudian.util.BBCUtil;
import com.ellanor.sudian.util.SDJumpUtil;

import java.util.Date;
import java.util.List;

public class NewsAdapter extends BaseLangAdapter<NewsDetail> {

    private NewsPresenter newsPresenter;
    private int type;
    private String iconStr;
    private Handler handler;
    public static final int TYPE_INBUY_MY = 100;
    public static final int TYPE_INBUY_OTHER = 101;
    public NewsAdapter(Activity context, List<NewsDetail> list, NewsPresenter newsPresenter, int type, String iconStr,Handler handler1) {
        super(context, R.layout.adapter_news, list);
        this.newsPresenter = newsPresenter;
        this.type = type;
        this.iconStr = iconStr;
        this.handler = handler1;
    }

    @Override
    public void convert(BaseLangViewHolder holder, final int position, final NewsDetail item) {
        final ImageView vIcon = holder.getView(R.id.iv_icon);
        TextView vLookDetail = holder.getView(R.id.tv_look_detail);

        // The placeholder icon depends only on type: 3 gets one mipmap and every other type gets
        // the other.
        if (type == 3) {
            vIcon.setImageResource(R.mipmap.peixun_message);
        } else {
            vIcon.setImageResource(R.mipmap.gonggao_message);
        }

        // A non-empty iconStr loads over that placeholder.
        if(!BBCUtil.isEmpty(iconStr)) ImageLoadUtils.doLoadImageUrl(vIcon,iconStr);//替换（图片跟随服务器）

        holder.getView(R.id.read_dot).setVisibility(View.GONE);
        final TextView vChange = holder.getView(R.id.tv_change);

        TextView vStatus = holder.getView(R.id.tv_status);//状态

        //没审核
        vStatus.setVisibility(View.GONE);

        // The listener is set again on each bind so that it uses this row's item. State 1 requests
        // downline, and any other state requests online.
        vChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.getState() == 1) {
                    newsPresenter.reqChangeDownline(item.getId());
                } else {
                    newsPresenter.reqChangeOnline(item.getId());
                }
                notifyDataSetChanged();

            }
        });


        TextView vTitle = holder.getView(R.id.tv_title);

        TextView vSubTitle = holder.getView(R.id.tv_subtitle);

        vTitle.setText(item.getTitle());
        vSubTitle.setText(item.getContent());
        // Both colours are reset on every bind because views are recycled. Without this, a reused
        // row would keep the grey set by the state-9 branch.
        vTitle.setTextColor(context.getResources().getColor(R.color.colorBlackText));
        vSubTitle.setTextColor(context.getResources().getColor(R.color.colorBlackText));
        //易拼，被别人拼的消息显示时间
        if (type == TYPE_INBUY_MY || type == TYPE_INBUY_OTHER) {
            // createTime is in seconds and is multiplied by 1000L as a long to give milliseconds,
            // so 1700000000 becomes 1700000000000 without int overflow.
            holder.setText(R.id.tv_date, DateUtil.date(new Date(item.getCreateTime() * 1000L), "MM-dd HH:mm"));

            if (type != TYPE_INBUY_OTHER) {
                vChange.setVisibility(View.VISIBLE);
                // State 9 gets the first label, the visible status view and grey text. Every other
                // state gets the second label and keeps the default colours.
                if (item.getState() == 9) {
                    //审核中
                    vChange.setText("上线公告");
                    vStatus.setVisibility(View.VISIBLE);
                    vTitle.setTextColor(context.getResources().getColor(R.color.colorBlackText2));
                    vSubTitle.setTextColor(context.getResources().getColor(R.color.hitTxt2));
                } else {
                    vChange.setText("下线公告");
                }
            }
        } else
            holder.setText(R.id.tv_date, item.getCreateTimeTemp());


        // Hidden by default on each bind, so a recycled row does not keep the link of an earlier
        // item.
        vLookDetail.setVisibility(View.GONE);


        if (type != TYPE_INBUY_MY && type != TYPE_INBUY_OTHER) {
            // The link appears only when clickTitle is non-empty. A tap passes clickAction and the
            // activity to SDJumpUtil.goWhere.
            if (!BBCUtil.isEmpty(item.getClickTitle())) {
                vLookDetail.setVisibility(View.VISIBLE);
                vLookDetail.setText(item.getClickTitle());
                vLookDetail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String action = item.getClickAction();
                        SDJumpUtil.goWhere(context, action);
                    }
                });
            }
        }

        // Paging is triggered while binding the second-to-last row. With 20 rows that is position
        // 18, and it requests the next page for this type only if a presenter exists and haveMore
        // is set.
        if (type != TYPE_INBUY_MY && type != TYPE_INBUY_OTHER)
            if (position == getCount() - 2 && newsPresenter != null && newsPresenter.haveMore)
                newsPresenter.reqListAnnouncement(type, true);

        // The same position check applies to every type. With only one row getCount() - 2 is -1,
        // so the message is never sent.
        if (position == getCount() - 2 && handler != null) {
            handler.sendEmptyMessage(0);
        }
    }

}
