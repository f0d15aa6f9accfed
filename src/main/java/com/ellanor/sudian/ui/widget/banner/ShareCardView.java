/*
 * Card banner showing one clickable image per ActivityBean in mViewPager, with square dots at the
 * bottom and a timed advance every three seconds. setCardData() swaps in the list, builds a new
 * adapter and new dots, and starts the timer. The timer runs only while timerOn is set and there
 * are at least two items; a drag cancels the pending advance, and each return to idle schedules
 * the next one a full interval later, so every page stays three seconds after it settles. Page
 * events are forwarded to the optional BannerScrollStateI, and taps go to OnItemClickL.
 */
package com.ellanor.sudian.ui.widget.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.sudian.R;
import com.ellanor.sudian.model.api.ActivityBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页等处的卡片式 banner：循环翻页（mViewPager），每 3 秒自动翻一页，底部圆点指示当前页。
 * 点图片回调 OnItemClickL（数据对象和真实位置）；翻页状态、当前页、滑动进度回调 BannerScrollStateI。
 */
public class ShareCardView extends FrameLayout {
    private static final long INTERVAL = 3000;

    public interface OnItemClickL {
        void onItemClick(Object item, int position);
    }

    public interface BannerScrollStateI {
        void onPageScrollStateChanged(int state);

        void changeView(int position);

        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);
    }

    public ViewPager mViewPager;
    private LinearLayout llDots;
    private List<ActivityBean> dataList = new ArrayList<>();
    private OnItemClickL onItemClickL;
    private BannerScrollStateI bannerScrollStateI;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Whether the timer should run; it survives detach so reattaching resumes it, and is cleared
     * only by stopTimer() or by startTimer() with fewer than two items.
     */
    private boolean timerOn;

    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            if (dataList.size() > 1) {
                // Wraps by modulo, e.g. with 3 items page 2 advances to page 0.
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % dataList.size(), true);
                handler.postDelayed(this, INTERVAL);
            }
        }
    };

    public ShareCardView(Context context) {
        super(context);
        init(context);
    }

    public ShareCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mViewPager = new ViewPager(context);
        int margin = dp(8);
        // Leaves an 8dp gap between neighbouring pages.
        mViewPager.setPageMargin(margin);
        addView(mViewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        llDots = new LinearLayout(context);
        llDots.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams dotsLp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        dotsLp.bottomMargin = dp(8);
        addView(llDots, dotsLp);
        mViewPager.addOnPageChangeListener(new android.support.v4.view.ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (bannerScrollStateI != null) {
                    bannerScrollStateI.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                updateDots(position);
                if (bannerScrollStateI != null) {
                    bannerScrollStateI.changeView(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // 手指拖动时停止自动翻页，停下后再继续
                if (state == android.support.v4.view.ViewPager.SCROLL_STATE_DRAGGING) {
                    handler.removeCallbacks(nextPage);
                } else if (state == android.support.v4.view.ViewPager.SCROLL_STATE_IDLE && timerOn) {
                    // nextPage has already re-posted itself when its page settles, so removing
                    // first keeps a single pending advance instead of two chains.
                    handler.removeCallbacks(nextPage);
                    handler.postDelayed(nextPage, INTERVAL);
                }
                if (bannerScrollStateI != null) {
                    bannerScrollStateI.onPageScrollStateChanged(state);
                }
            }
        });
    }

    private int dp(int v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    public void setCardData(ShareCardItem item) {
        // The list is taken by reference; ShareCardItem never returns null, so only a null item
        // needs the fallback.
        dataList = item == null ? new ArrayList<ActivityBean>() : item.getDataList();
        mViewPager.setAdapter(new CardAdapter());
        buildDots();
        updateDots(0);
        startTimer();
    }

    public void setOnItemClickL(OnItemClickL onItemClickL) {
        this.onItemClickL = onItemClickL;
    }

    public void setBannerScrollStateI(BannerScrollStateI bannerScrollStateI) {
        this.bannerScrollStateI = bannerScrollStateI;
    }

    /**
     * 跳到第 position 条
     */
    public void setPositon(int position) {
        if (position >= 0 && position < dataList.size()) {
            // Out-of-range indexes are ignored above; the jump itself has no animation.
            mViewPager.setCurrentItem(position, false);
        }
    }

    public void startTimer() {
        handler.removeCallbacks(nextPage);
        // With zero or one item the timer stays off and nothing is posted.
        timerOn = dataList.size() > 1;
        if (timerOn) {
            handler.postDelayed(nextPage, INTERVAL);
        }
    }

    public void stopTimer() {
        timerOn = false;
        handler.removeCallbacks(nextPage);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops pending advances while detached but leaves timerOn set for onAttachedToWindow().
        handler.removeCallbacks(nextPage);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (timerOn) {
            handler.removeCallbacks(nextPage);
            handler.postDelayed(nextPage, INTERVAL);
        }
    }

    private void buildDots() {
        llDots.removeAllViews();
        // One item or none gets no dots.
        if (dataList.size() <= 1) {
            return;
        }
        int size = dp(6);
        for (int i = 0; i < dataList.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.leftMargin = size / 2;
            lp.rightMargin = size / 2;
            llDots.addView(dot, lp);
        }
    }

    private void updateDots(int position) {
        for (int i = 0; i < llDots.getChildCount(); i++) {
            // Dots are plain coloured squares: the selected index gets colorWhite and the rest
            // colorGreyText3.
            llDots.getChildAt(i).setBackgroundColor(getResources().getColor(
                    i == position ? R.color.colorWhite : R.color.colorGreyText3));
        }
    }

    private class CardAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return dataList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // A null bean still gets a page and a click listener, and a tap then reports null with
            // its position.
            final ActivityBean bean = dataList.get(position);
            if (bean != null) {
                ImageLoadUtils.doLoadImageUrl(imageView, bean.getImgUrl());
            }
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickL != null) {
                        // The adapter position reported here is also the index in dataList.
                        onItemClickL.onItemClick(bean, position);
                    }
                }
            });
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
