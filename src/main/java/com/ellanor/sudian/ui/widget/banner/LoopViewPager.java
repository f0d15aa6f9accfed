/*
 * Wraps any pager adapter so that, when it has two or more pages, a copy of the last page sits
 * before the first and a copy of the first sits after the last. Landing on a copy is followed,
 * once scrolling stops, by a jump without animation to the matching real page, so the pager seems
 * endless. Public positions and all listener callbacks go through toReal(), so callers only ever
 * see real indexes 0..n-1. Listeners are kept in a private list and fed by one inner listener
 * registered on the base class.
 */
package com.ellanor.sudian.ui.widget.banner;

import android.content.Context;
import android.database.DataSetObserver;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 可以无限循环滑动的 ViewPager。
 * 给它的适配器外面再包一层：多一页放在最前（显示最后一条），多一页放在最后（显示第一条），
 * 停在这两页上时不带动画跳回对应的真实页。对外（getCurrentItem、setCurrentItem、
 * 各种监听）用的都是真实位置。只有一条数据时不循环。
 */
public class LoopViewPager extends ViewPager {
    private LoopAdapter loopAdapter;
    private final List<OnPageChangeListener> listeners = new ArrayList<>();
    /**
     * Last real index sent to onPageSelected; -1 means none yet, so the first selection after a
     * new adapter is always delivered.
     */
    private int lastRealPosition = -1;

    public LoopViewPager(Context context) {
        super(context);
        init();
    }

    public LoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        super.addOnPageChangeListener(innerListener);
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        loopAdapter = adapter == null ? null : new LoopAdapter(adapter);
        lastRealPosition = -1;
        super.setAdapter(loopAdapter);
        if (loopAdapter != null && loopAdapter.isLoop()) {
            // Starts on position 1, the first real page, rather than on the copy of the last page
            // at position 0.
            super.setCurrentItem(1, false);
        }
    }

    @Override
    public PagerAdapter getAdapter() {
        return loopAdapter == null ? null : loopAdapter.realAdapter;
    }

    @Override
    public int getCurrentItem() {
        return loopAdapter == null ? super.getCurrentItem() : loopAdapter.toReal(super.getCurrentItem());
    }

    @Override
    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        if (loopAdapter != null && loopAdapter.isLoop()) {
            // 从最后一条往后翻到第一条时，走假页，保持方向
            int realCount = loopAdapter.getRealCount();
            int current = super.getCurrentItem();
            // With 3 real pages, positions run 0..4 and the last real page is at 3; asking
            // smoothly for item 0 from there scrolls forward to the copy at 4, and the idle
            // handler then jumps to 1.
            if (item == 0 && current == realCount && smoothScroll) {
                super.setCurrentItem(realCount + 1, true);
                return;
            }
            // Shifts a real index past the leading copy, so item 2 becomes position 3.
            super.setCurrentItem(item + 1, smoothScroll);
        } else {
            super.setCurrentItem(item, smoothScroll);
        }
    }

    @Override
    public void addOnPageChangeListener(OnPageChangeListener listener) {
        // A listener added twice is kept once, so it gets each event once.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void removeOnPageChangeListener(OnPageChangeListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void clearOnPageChangeListeners() {
        listeners.clear();
    }

    @Override
    public void setOnPageChangeListener(OnPageChangeListener listener) {
        // Adds rather than replaces, so earlier listeners stay registered.
        addOnPageChangeListener(listener);
    }

    private final OnPageChangeListener innerListener = new OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            int real = loopAdapter == null ? position : loopAdapter.toReal(position);
            // Iterates over a copy so a listener may add or remove listeners during the callback.
            for (OnPageChangeListener l : new ArrayList<>(listeners)) {
                l.onPageScrolled(real, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            int real = loopAdapter == null ? position : loopAdapter.toReal(position);
            // The silent jump from a copy to its real page selects the same real index again, e.g.
            // positions 4 and 1 both map to 0; this check drops that repeat.
            if (real != lastRealPosition) {
                lastRealPosition = real;
                for (OnPageChangeListener l : new ArrayList<>(listeners)) {
                    l.onPageSelected(real);
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (state == SCROLL_STATE_IDLE && loopAdapter != null && loopAdapter.isLoop()) {
                int current = LoopViewPager.super.getCurrentItem();
                int realCount = loopAdapter.getRealCount();
                // Jumping only when idle avoids breaking into a swipe or animation; position 0
                // goes to realCount, the last real page, and realCount + 1 goes to 1.
                if (current == 0) {
                    LoopViewPager.super.setCurrentItem(realCount, false);
                } else if (current == realCount + 1) {
                    LoopViewPager.super.setCurrentItem(1, false);
                }
            }
            for (OnPageChangeListener l : new ArrayList<>(listeners)) {
                l.onPageScrollStateChanged(state);
            }
        }
    };

    /**
     * 包一层的适配器：位置 0 是最后一条，位置 n+1 是第一条
     */
    private static class LoopAdapter extends PagerAdapter {
        private final PagerAdapter realAdapter;

        LoopAdapter(PagerAdapter realAdapter) {
            this.realAdapter = realAdapter;
            // 里面的适配器刷新时外层跟着刷新
            realAdapter.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    LoopAdapter.this.notifyDataSetChanged();
                }
            });
        }

        int getRealCount() {
            return realAdapter.getCount();
        }

        boolean isLoop() {
            return getRealCount() > 1;
        }

        /**
         * With 3 real pages, 0 gives (-1) % 3 = -1, corrected to 2; 1 gives 0; 4 gives 3 % 3 = 0.
         */
        int toReal(int position) {
            int realCount = getRealCount();
            if (!isLoop()) {
                return position;
            }
            int real = (position - 1) % realCount;
            if (real < 0) {
                real += realCount;
            }
            return real;
        }

        @Override
        public int getCount() {
            return isLoop() ? getRealCount() + 2 : getRealCount();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return realAdapter.instantiateItem(container, toReal(position));
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            realAdapter.destroyItem(container, toReal(position), object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return realAdapter.isViewFromObject(view, object);
        }

        @Override
        public int getItemPosition(Object object) {
            // Reporting every page as gone makes the pager rebuild all pages after
            // notifyDataSetChanged, which keeps the copies in step with the real data.
            return POSITION_NONE;
        }

        @Override
        public void startUpdate(ViewGroup container) {
            realAdapter.startUpdate(container);
        }

        @Override
        public void finishUpdate(ViewGroup container) {
            realAdapter.finishUpdate(container);
        }
    }
}
