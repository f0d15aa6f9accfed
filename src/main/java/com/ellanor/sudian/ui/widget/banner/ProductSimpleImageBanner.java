/*
 * Image carousel showing one centre-cropped picture per NewsBean in a plain ViewPager, with a row
 * of round dots at the bottom marking the current page and an optional timed advance. setSource()
 * only stores the list; pages and dots are built when startScroll() runs, so the two are called in
 * that order. The advance task re-posts itself on a main-thread Handler every five seconds while
 * it is enabled and there are at least two items, and it is removed on detach. An internal page
 * listener repaints the dots on every selection.
 */
package com.ellanor.sudian.ui.widget.banner;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.sudian.model.api.NewsBean;
import com.ellanor.sudian.util.BBCUtil;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情页顶部的图片轮播：一页一张图（NewsBean.imgUrl，没有图的项是空白页），
 * 下方圆点指示，可选自动翻页。页面自己管翻页监听（addOnPageChangeListener）。
 */
public class ProductSimpleImageBanner extends RelativeLayout {
    /**
     * Auto-advance delay in milliseconds.
     */
    private static final long INTERVAL = 5000;

    private android.support.v4.view.ViewPager viewPager;
    private LinearLayout llIndicator;
    private List<NewsBean> newsBeans = new ArrayList<>();
    private boolean indicatorShow = true;
    private boolean autoScrollEnable = true;
    private int indicatorSelectColor = 0xFFFFFFFF;
    private int indicatorUnselectColor = 0x88FFFFFF;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            if (autoScrollEnable && newsBeans.size() > 1) {
                // Wraps by modulo, e.g. with 4 items page 3 goes to page 0, which the pager
                // animates back across the pages in between.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % newsBeans.size(), true);
                // Re-posting only inside the check means turning auto-scroll off or dropping to
                // one item ends the cycle after the current run.
                handler.postDelayed(this, INTERVAL);
            }
        }
    };

    public ProductSimpleImageBanner(Context context) {
        super(context);
        init(context);
    }

    public ProductSimpleImageBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        viewPager = new android.support.v4.view.ViewPager(context);
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        llIndicator = new LinearLayout(context);
        llIndicator.setOrientation(LinearLayout.HORIZONTAL);
        llIndicator.setGravity(Gravity.CENTER);
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.addRule(CENTER_HORIZONTAL);
        lp.bottomMargin = dp(10);
        addView(llIndicator, lp);
        // Both swipes and timed advances fire onPageSelected, so the dots follow either.
        viewPager.addOnPageChangeListener(new android.support.v4.view.ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator(position);
            }
        });
    }

    private int dp(int v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    public void setIndicatorShow(boolean indicatorShow) {
        this.indicatorShow = indicatorShow;
        llIndicator.setVisibility(indicatorShow ? VISIBLE : GONE);
    }

    public void setIndicatorSelectColor(int color) {
        this.indicatorSelectColor = color;
        // Repaints at once with the current page so the new colour shows without waiting for a
        // page change.
        updateIndicator(viewPager.getCurrentItem());
    }

    public void setIndicatorUnselectColor(int color) {
        this.indicatorUnselectColor = color;
        updateIndicator(viewPager.getCurrentItem());
    }

    public void setAutoScrollEnable(boolean autoScrollEnable) {
        this.autoScrollEnable = autoScrollEnable;
        // Turning it back on does not restart the cycle; that only happens on the next
        // startScroll().
        if (!autoScrollEnable) {
            handler.removeCallbacks(scrollTask);
        }
    }

    public void addOnPageChangeListener(android.support.v4.view.ViewPager.OnPageChangeListener listener) {
        viewPager.addOnPageChangeListener(listener);
    }

    public android.support.v4.view.ViewPager getViewPager() {
        return viewPager;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<NewsBean> getNewsBean() {
        return newsBeans;
    }

    public ProductSimpleImageBanner setSource(List<NewsBean> list) {
        // The list is kept by reference; null becomes empty, which gives a carousel with no pages.
        newsBeans = list == null ? new ArrayList<NewsBean>() : list;
        return this;
    }

    /**
     * 按当前数据建好页面，开了自动翻页就开始翻
     */
    public void startScroll() {
        // A new adapter rebuilds every page from the current list; the removeCallbacks below
        // cancels a cycle left from an earlier call so two never run at once.
        viewPager.setAdapter(new ImageAdapter());
        buildIndicator();
        updateIndicator(viewPager.getCurrentItem());
        handler.removeCallbacks(scrollTask);
        if (autoScrollEnable && newsBeans.size() > 1) {
            handler.postDelayed(scrollTask, INTERVAL);
        }
    }

    /**
     * 暂停正在播放的视频（第一页是视频封面时）
     */
    public void pause() {
        GSYVideoManager.onPause();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(scrollTask);
    }

    private void buildIndicator() {
        llIndicator.removeAllViews();
        // One item or none gets no dots at all.
        if (newsBeans.size() <= 1) {
            return;
        }
        int size = dp(6);
        for (int i = 0; i < newsBeans.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            // Half a dot on each side leaves a full dot width, 6dp, between neighbours.
            lp.leftMargin = size / 2;
            lp.rightMargin = size / 2;
            llIndicator.addView(dot, lp);
        }
    }

    private void updateIndicator(int position) {
        for (int i = 0; i < llIndicator.getChildCount(); i++) {
            // Each call makes a fresh oval per dot; the dot index is compared with the pager
            // position, which here equals the data index.
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? indicatorSelectColor : indicatorUnselectColor);
            llIndicator.getChildAt(i).setBackground(dot);
        }
    }

    private class ImageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return newsBeans.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            NewsBean bean = newsBeans.get(position);
            // Items without an image URL stay as empty ImageViews, so the page count still matches
            // the list.
            if (bean != null && !BBCUtil.isEmpty(bean.getImgUrl())) {
                ImageLoadUtils.doLoadImageUrl(imageView, bean.getImgUrl());
            }
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
