/*
 * Renders each theme as a full-width banner above a horizontal row of its goods. The theme opens
 * when the banner is tapped or the row is pulled past its end. For each bound row, convert sizes
 * and loads the banner, sets up the inner RecyclerView once per recycled view, and gives it a
 * fresh HomeBannerGoodAdapter2 in home mode. Both entry points lead to goTheme, which builds a
 * jump URL when the theme has none and tags it with the row position.
 */
package com.ellanor.sudian.adapter;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.test.andlang.andlangutil.BaseLangAdapter;
import com.example.test.andlang.andlangutil.BaseLangViewHolder;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.example.test.andlang.widget.RoundedImageView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.extras.recyclerview.PullToRefreshRecyclerView;
import com.ellanor.sudian.R;
import com.ellanor.sudian.model.api.ActivityGoodBean;
import com.ellanor.sudian.ui.widget.LoadingMoreFootLayout2;
import com.ellanor.sudian.util.BBCUtil;
import com.ellanor.sudian.util.SDJumpUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * 首页第二个专题列表：每个专题一张banner和一排横向商品，点击banner或商品列表拉到底打开专题
 */
public class HomeThemeNewAdapter extends BaseLangAdapter<ActivityGoodBean> {
    /**
     * 1:显示赚取价格样式；其它:普通价格样式
     */
    private int type;

    public HomeThemeNewAdapter(Activity context, List<ActivityGoodBean> list, int type) {
        super(context, R.layout.include_theme_new2, list);
        this.type = type;
    }

    public int getType() {
        return type;
    }

    @Override
    public void convert(BaseLangViewHolder holder, final int position, final ActivityGoodBean item) {
        TextView tvThemeTitle = holder.getView(R.id.tv_theme_title);
        RoundedImageView ivGoodBanner = holder.getView(R.id.iv_good_banner);
        final PullToRefreshRecyclerView rvBannergoodList = holder.getView(R.id.rv_bannergood_list);
        // The title is always hidden, whatever the theme holds.
        tvThemeTitle.setVisibility(View.GONE);

        int width = BBCUtil.getDisplayWidth(context);
        // Banner height is width × 0.45333…, truncated. A 1080 px screen gives 1080 × 0.45333 =
        // 489.6, so the height is 489 px.
        ivGoodBanner.setLayoutParams(new RelativeLayout.LayoutParams(width, (int) (width * 0.4533333333333333)));
        ImageLoadUtils.doLoadImageRound(ivGoodBanner, item.getImgUrl(), R.drawable.bg_rect_grey_7dp_top2);
        ivGoodBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goTheme(item, position);
            }
        });

        RecyclerView rvBannergood = rvBannergoodList.getRefreshableView();
        // 内部横向列表只初始化一次
        if (rvBannergood.getLayoutManager() == null) {
            // A null layout manager marks a view that has not been set up yet. Recycled rows skip
            // this block, so they keep their manager, friction setting and footer.
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rvBannergood.setLayoutManager(layoutManager);
            rvBannergoodList.setHasPullDownFriction(true);
            rvBannergoodList.setFooterLayout(new LoadingMoreFootLayout2(context, true));
        }
        // 商品列表拉到底时打开专题
        rvBannergoodList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
            }

            @Override
            public void onPullUpStart(boolean userTouch) {
                // Records on the list's userTouchEvent field whether the pull came from the user's
                // touch.
                rvBannergoodList.userTouchEvent = userTouch;
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // The listener is replaced on every bind so item and position match the row now
                // shown. The theme opens first, then onRefreshComplete resets the footer so the
                // row can be pulled again.
                goTheme(item, position);
                rvBannergoodList.onRefreshComplete();
            }
        });
        // With goods, only pull-from-end is enabled and a new HomeBannerGoodAdapter2 is built on
        // each bind. Its fromType of -1 makes every goods tap open detail and log the theme event.
        // Without goods, the row is hidden.
        if (item.getGoodsList() != null && item.getGoodsList().size() > 0) {
            rvBannergoodList.setVisibility(View.VISIBLE);
            rvBannergoodList.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
            HomeBannerGoodAdapter2 adapter = new HomeBannerGoodAdapter2(context, item.getGoodsList(), type, item, position);
            adapter.setFromType(-1);
            rvBannergood.setAdapter(adapter);
        } else {
            rvBannergoodList.setVisibility(View.GONE);
        }
    }

    /**
     * 打开专题：没有链接但有id时拼成专题链接
     */
    private void goTheme(ActivityGoodBean item, int position) {
        // A theme with no adrUrl but a positive id gets a URL built and written back to the item,
        // so later taps reuse it. For example, id 12 and title A give app?gotype=4&id=12&title=A.
        // An empty adrUrl with an id of 0 or less passes through unchanged.
        if (BBCUtil.isEmpty(item.getAdrUrl()) && item.getId() > 0) {
            String sdJumUrl = "app?gotype=4&id=" + item.getId();
            if (!BBCUtil.isEmpty(item.getTitle())) {
                sdJumUrl += "&title=" + item.getTitle();
            }
            item.setAdrUrl(sdJumUrl);
        }
        String url = item.getAdrUrl();
        // The position is appended only to the local copy and only once. For position 3,
        // app?gotype=4&id=12 becomes app?gotype=4&id=12&fpostion=3. URLs without ? are passed on
        // unchanged.
        if (url != null && !url.contains("fpostion") && url.contains("?")) {
            url += "&fpostion=" + position;
        }
        // Logs theme_<position>_click with the final URL before jumping.
        MobclickAgent.onEvent(context, "theme_" + position + "_click", url);
        SDJumpUtil.goWhere(context, url);
    }
}
