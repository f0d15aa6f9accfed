/*
 * Shows home-page entry buttons in a RecyclerView grid, each with a name and an image loaded from
 * a URL. The list is never null, because the constructor and setGuides swap null for an empty
 * list, and both setGuides and setTitleColor redraw every row. A tap logs an analytics event and
 * passes the entry's link to SDJumpUtil.goWhere, first building a topic link from the entry id
 * when no link is set.
 */
package com.ellanor.sudian.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.sudian.R;
import com.ellanor.sudian.model.api.ActivityBean;
import com.ellanor.sudian.util.BBCUtil;
import com.ellanor.sudian.util.SDJumpUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页导航入口(横向网格)：图标+名称，点击打开入口链接
 */
public class NewHomeGuideAdapter extends RecyclerView.Adapter<NewHomeGuideAdapter.ViewHolder> {
    private Activity activity;
    private List<ActivityBean> guides;
    private LayoutInflater inflater;
    //名称文字颜色，为空时用布局中的颜色
    private String titleColor;

    public NewHomeGuideAdapter(Activity activity, List<ActivityBean> guides) {
        this.activity = activity;
        this.guides = guides == null ? new ArrayList<ActivityBean>() : guides;
        inflater = LayoutInflater.from(activity);
    }

    public void setGuides(List<ActivityBean> guides) {
        this.guides = guides == null ? new ArrayList<ActivityBean>() : guides;
        notifyDataSetChanged();
    }

    /**
     * 设置名称颜色，如"#333333"
     */
    public void setTitleColor(String titleColor) {
        this.titleColor = titleColor;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.gridview_guide_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final ActivityBean item = guides.get(position);
        holder.tv_home_btn.setText(item.getName());
        // Only strings that BBCUtil.isColorStr accepts are parsed, so Color.parseColor never sees
        // a rejected value; otherwise the text colour on the view is left as it is.
        if (BBCUtil.isColorStr(titleColor)) {
            holder.tv_home_btn.setTextColor(Color.parseColor(titleColor));
        }
        ImageLoadUtils.doLoadImageUrl(holder.iv_home_btn, item.getImgUrl());
        holder.rl_home_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 没有链接但有id时拼成专题链接，并存回item供下次使用
                if (BBCUtil.isEmpty(item.getAdrUrl()) && item.getId() > 0) {
                    // Example: id 25 with title "Sale" gives "app?gotype=4&id=25&title=Sale";
                    // without a title the "&title=" part is left out. The title is appended as is,
                    // without URL encoding.
                    String adrUrl = "app?gotype=4&id=" + item.getId();
                    if (!BBCUtil.isEmpty(item.getTitle())) {
                        adrUrl += "&title=" + item.getTitle();
                    }
                    item.setAdrUrl(adrUrl);
                }
                // The event id includes the adapter position captured at bind time, e.g.
                // "class_2_click" for the third entry, with the link as the event value.
                MobclickAgent.onEvent(activity, "class_" + position + "_click", item.getAdrUrl());
                // If the entry has neither a link nor a positive id, goWhere receives its link
                // unchanged, empty or null.
                SDJumpUtil.goWhere(activity, item.getAdrUrl());
            }
        });
    }

    @Override
    public int getItemCount() {
        return guides.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rl_home_btn;
        ImageView iv_home_btn;
        TextView tv_home_btn;

        ViewHolder(View view) {
            super(view);
            rl_home_btn = (RelativeLayout) view.findViewById(R.id.rl_home_btn);
            iv_home_btn = (ImageView) view.findViewById(R.id.iv_home_btn);
            tv_home_btn = (TextView) view.findViewById(R.id.tv_home_btn);
        }
    }
}
