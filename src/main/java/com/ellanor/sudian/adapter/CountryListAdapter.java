/*
 * Each row shows one country pavilion: a full-width banner sized from the screen width, and a
 * nested horizontal goods list bound by HomeBannerGoodAdapter. Tapping the banner passes its link
 * to SDJumpUtil for navigation.
 */
package com.ellanor.sudian.adapter;

import android.app.Activity;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.example.test.andlang.andlangutil.BaseLangAdapter;
import com.example.test.andlang.andlangutil.BaseLangViewHolder;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.extras.recyclerview.PullToRefreshRecyclerView;
import com.ellanor.sudian.R;
import com.ellanor.sudian.model.api.BannerGoodBean;
import com.ellanor.sudian.util.BBCUtil;
import com.ellanor.sudian.util.SDJumpUtil;

import java.util.List;

/**
 * 环球馆：每个国家馆一张banner和一排横向商品，点击banner打开国家馆
 */
public class CountryListAdapter extends BaseLangAdapter<BannerGoodBean> {
    private Handler handler;
    /**
     * 1:账单会员(显示赚取价格) 0:普通
     */
    private int type;

    /**
     * Unlike the other adapters here, the list comes before the activity in the parameter order.
     */
    public CountryListAdapter(List<BannerGoodBean> list, Activity context, Handler handler, int type) {
        super(context, R.layout.include_limit_bannergood, list);
        this.handler = handler;
        this.type = type;
    }

    @Override
    public void convert(BaseLangViewHolder holder, int position, final BannerGoodBean item) {
        ImageView iv_good_banner = holder.getView(R.id.iv_good_banner);
        PullToRefreshRecyclerView ry_bannergood_list = holder.getView(R.id.rv_bannergood_list);
        // banner宽高比 750:350
        int width = BBCUtil.getDisplayWidth(context);
        // For a 1080-pixel-wide screen, 1080 × 350 / 750 gives a height of 504 pixels. New
        // RelativeLayout params are set on every bind, so the banner's parent must be a
        // RelativeLayout.
        iv_good_banner.setLayoutParams(new RelativeLayout.LayoutParams(width, (int) (width * 350.0 / 750.0)));
        ImageLoadUtils.doLoadImageUrl(iv_good_banner, item.getBannerImgUrl());
        iv_good_banner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A banner with an empty link does nothing when tapped.
                if (!BBCUtil.isEmpty(item.getAdrUrl())) {
                    SDJumpUtil.goWhere(context, item.getAdrUrl());
                }
            }
        });
        RecyclerView rv_bannergood = ry_bannergood_list.getRefreshableView();
        // The layout manager, pull friction and manual-refresh mode are set only the first time
        // this nested view is bound; recycled rows already carry them.
        if (rv_bannergood.getLayoutManager() == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rv_bannergood.setLayoutManager(linearLayoutManager);
            ry_bannergood_list.setHasPullDownFriction(true);
            ry_bannergood_list.setMode(PullToRefreshBase.Mode.MANUAL_REFRESH_ONLY);
        }
        // A fresh inner adapter is created on every bind, given the whole pavilion bean and the
        // type value.
        rv_bannergood.setAdapter(new HomeBannerGoodAdapter(context, item, type));
    }
}
