/*
 * Wheel that draws adapter item views straight onto its own canvas; a detached LinearLayout serves
 * only as the parent passed to adapter calls. The position is currentItem plus scrollingOffset in
 * pixels, and doScroll moves currentItem whenever the offset passes half a row, keeping the offset
 * within about one row. Drags from the GestureDetector call doScroll directly, while flings run
 * scrollTask on the main-thread handler every frame. When motion stops, justify animates the
 * leftover offset back to 0 with justifyTask. Data changes clear the reused views and the cached
 * row height through invalidateWheel.
 */
package com.ellanor.sudian.ui.widget.wheel;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器：竖向排列适配器（WheelViewAdapter）给的条目，中间一格是选中项。
 * 手指拖动、甩动都会滚，停下时对齐到最近的一条；选中项变化回调 OnWheelChangedListener。
 */
public class WheelView extends View {
    private static final int DEF_VISIBLE_ITEMS = 5;
    private static final int JUSTIFY_DURATION = 300;
    /**
     * Posting every 16 ms gives roughly 60 frames per second.
     */
    private static final int FRAME_DELAY = 16;// 每帧滚一次

    private WheelViewAdapter viewAdapter;
    private int currentItem = 0;
    private int visibleItems = DEF_VISIBLE_ITEMS;
    /**
     * Cached height of one row; 0 means unknown, and getItemHeight recomputes it lazily.
     */
    private int itemHeight = 0;
    /**
     * Positive values move every row down the screen, revealing items before currentItem.
     */
    private int scrollingOffset;// 拖动中相对当前项的偏移
    private boolean isScrollingPerformed;

    private LinearLayout itemsLayout;// 只用来放条目 view 做测量和绘制，不挂到窗口上
    /**
     * Views returned by the adapter, indexed by draw slot and passed back as convertView on the
     * next frame.
     */
    private final List<View> recycled = new ArrayList<>();

    private GestureDetector gestureDetector;
    private Scroller scroller;
    private int lastScrollY;
    /**
     * Handler on the main looper that drives both fling and settle frames, so both tasks run on
     * the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();

    private final Paint linePaint = new Paint();
    private GradientDrawable topShadow;
    private GradientDrawable bottomShadow;

    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            invalidateWheel();
        }

        @Override
        public void onInvalidated() {
            invalidateWheel();
        }
    };

    public WheelView(Context context) {
        super(context);
        init(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        itemsLayout = new LinearLayout(context);
        itemsLayout.setOrientation(LinearLayout.VERTICAL);
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A new touch stops the scroller and the fling task, so the finger takes over from
                // the current position.
                if (isScrollingPerformed) {
                    scroller.forceFinished(true);
                    handler.removeCallbacks(scrollTask);
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                isScrollingPerformed = true;
                // distanceY is the previous Y minus the current Y, so negating it gives finger
                // movement with down as positive, the convention doScroll uses.
                doScroll((int) -distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                lastScrollY = 0;
                int maxY = 0x7FFFFFFF;
                // The fling runs in its own coordinate space starting at 0 with effectively
                // unbounded limits; only the frame-to-frame differences of currY are used.
                scroller.fling(0, 0, 0, (int) velocityY, 0, 0, -maxY, maxY);
                isScrollingPerformed = true;
                handler.removeCallbacks(scrollTask);
                handler.post(scrollTask);
                return true;
            }
        });
        linePaint.setColor(0xFFDDDDDD);
        linePaint.setStrokeWidth(2);
        topShadow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{0xEEFFFFFF, 0x88FFFFFF, 0x00FFFFFF});
        bottomShadow = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,
                new int[]{0xEEFFFFFF, 0x88FFFFFF, 0x00FFFFFF});
    }

    // 甩动时逐帧滚动
    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            boolean more = scroller.computeScrollOffset();
            int currY = scroller.getCurrY();
            // delta is the previous Y minus the current Y, so doScroll(-delta) applies the
            // movement since the last frame in the fling's direction.
            int delta = lastScrollY - currY;
            lastScrollY = currY;
            if (delta != 0) {
                doScroll(-delta);
            }
            // 滚到头了就停
            if (currentItem == 0 && scrollingOffset > 0
                    || viewAdapter != null && currentItem == viewAdapter.getItemsCount() - 1 && scrollingOffset < 0) {
                // At either end the fling is cut short, and justify then animates the overshoot
                // back to 0.
                scroller.forceFinished(true);
                more = false;
            }
            if (more) {
                handler.postDelayed(this, FRAME_DELAY);
            } else {
                justify();
            }
        }
    };

    /**
     * Moves the observer registration to the new adapter and resets the selection to the first
     * item.
     */
    public void setViewAdapter(WheelViewAdapter adapter) {
        if (viewAdapter != null) {
            viewAdapter.unregisterDataSetObserver(dataObserver);
        }
        viewAdapter = adapter;
        if (viewAdapter != null) {
            viewAdapter.registerDataSetObserver(dataObserver);
        }
        currentItem = 0;
        invalidateWheel();
    }

    public void setVisibleItems(int count) {
        // At least one row is always shown.
        visibleItems = Math.max(1, count);
        requestLayout();
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        // Requests without an adapter or with an out-of-range index are ignored; a valid jump is
        // immediate, with no animation, and discards any partial scroll.
        if (viewAdapter == null || index < 0 || index >= viewAdapter.getItemsCount()) {
            return;
        }
        if (index != currentItem) {
            scrollingOffset = 0;
            int old = currentItem;
            currentItem = index;
            notifyChangingListeners(old, currentItem);
            invalidate();
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    protected void notifyChangingListeners(int oldValue, int newValue) {
        // Iterates over a copy, so a listener may add listeners during its callback.
        for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
            listener.onChanged(this, oldValue, newValue);
        }
    }

    private void invalidateWheel() {
        recycled.clear();
        itemsLayout.removeAllViews();
        scrollingOffset = 0;
        // Clamps the selection when data shrinks; e.g. currentItem 8 with the count falling to 5
        // becomes 4, and an empty adapter gives 0.
        if (viewAdapter != null && currentItem >= viewAdapter.getItemsCount()) {
            currentItem = Math.max(0, viewAdapter.getItemsCount() - 1);
        }
        // Forces the row height to be measured again the next time it is needed.
        itemHeight = 0;
        requestLayout();
        invalidate();
    }

    private boolean isValidItemIndex(int index) {
        return viewAdapter != null && index >= 0 && index < viewAdapter.getItemsCount();
    }

    private View getItemView(int index, View convertView) {
        if (viewAdapter == null || viewAdapter.getItemsCount() == 0) {
            return null;
        }
        if (isValidItemIndex(index)) {
            return viewAdapter.getItem(index, convertView, itemsLayout);
        }
        // Indexes outside the data get the adapter's empty view, which fills the rows above the
        // first item and below the last.
        return viewAdapter.getEmptyItem(convertView, itemsLayout);
    }

    private int getItemHeight() {
        if (itemHeight != 0) {
            return itemHeight;
        }
        // The natural height of the first item, measured with unbounded height and the view width
        // as a limit, is used for every row.
        View item = getItemView(0, null);
        if (item != null) {
            int widthSpec = MeasureSpec.makeMeasureSpec(Math.max(getWidth(), 1), MeasureSpec.AT_MOST);
            if (item.getLayoutParams() == null) {
                item.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            item.measure(widthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            itemHeight = item.getMeasuredHeight();
        }
        // Falls back to an even split of the view height; e.g. 350px with 7 visible rows gives 50.
        if (itemHeight == 0 && getHeight() > 0) {
            itemHeight = getHeight() / visibleItems;
        }
        return itemHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int height;
        if (heightMode == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        } else {
            // Clears the cache so the natural item height is used here, not a value left over from
            // an earlier even split.
            itemHeight = 0;
            // E.g. 7 rows of 50px plus 10px of padding at top and bottom gives 370, which an
            // AT_MOST limit may then cap.
            height = getItemHeight() * visibleItems + getPaddingTop() + getPaddingBottom();
            if (heightMode == MeasureSpec.AT_MOST) {
                height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
            }
        }
        setMeasuredDimension(getDefaultSize(width, widthMeasureSpec), height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A new size can change the fallback split, so the cached height is dropped.
        itemHeight = 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int h = getItemHeight();
        if (viewAdapter == null || viewAdapter.getItemsCount() == 0 || h == 0) {
            return;
        }
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        // Draws half the visible rows plus one on each side so rows partly scrolled into view are
        // covered; with 7 visible rows that is currentItem - 4 to currentItem + 4.
        int half = visibleItems / 2 + 1;
        // Top of the centre row; with a height of 350 and rows of 50 it is 150.
        int centerTop = (getHeight() - h) / 2;
        int widthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int heightSpec = MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY);
        int used = 0;
        for (int i = currentItem - half; i <= currentItem + half; i++) {
            View convert = used < recycled.size() ? recycled.get(used) : null;
            View item = getItemView(i, convert);
            if (item == null) {
                continue;
            }
            if (used < recycled.size()) {
                // Slot k reuses the view drawn in slot k on the previous frame, so at most 2 *
                // half + 1 views are ever kept.
                recycled.set(used, item);
            } else {
                recycled.add(item);
            }
            used++;
            item.measure(widthSpec, heightSpec);
            item.layout(0, 0, width, h);
            // Each row sits whole rows away from the centre plus the live offset; e.g. currentItem
            // 3, i 2, h 50, offset 20 gives 150 - 50 + 20 = 120.
            int top = centerTop + (i - currentItem) * h + scrollingOffset;
            canvas.save();
            canvas.translate(getPaddingLeft(), top);
            item.draw(canvas);
            canvas.restore();
        }
        // 选中框的上下两条线和上下渐隐
        canvas.drawLine(0, centerTop, getWidth(), centerTop, linePaint);
        canvas.drawLine(0, centerTop + h, getWidth(), centerTop + h, linePaint);
        topShadow.setBounds(0, 0, getWidth(), centerTop);
        topShadow.draw(canvas);
        bottomShadow.setBounds(0, centerTop + h, getWidth(), getHeight());
        bottomShadow.draw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || viewAdapter == null || viewAdapter.getItemsCount() == 0) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN && getParent() != null) {
            // Stops parent views from taking over the vertical drag.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        gestureDetector.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            // If a fling is running, scrollTask will justify when it ends; otherwise a released
            // drag is settled here at once.
            if (scroller.isFinished()) {
                justify();
            }
        }
        return true;
    }

    private void finishScrolling() {
        isScrollingPerformed = false;
        invalidate();
    }

    /**
     * 滚 delta 像素（向下为正），够一格就换当前项
     */
    private void doScroll(int delta) {
        int h = getItemHeight();
        if (h == 0) {
            return;
        }
        scrollingOffset += delta;
        // Counts whole rows passed; e.g. with h 50, an offset of 120 gives count 2, so pos is
        // currentItem - 2.
        int count = scrollingOffset / h;
        int pos = currentItem - count;
        int itemCount = viewAdapter.getItemsCount();
        int fixPos = scrollingOffset % h;
        // Remainders up to half a row stay on the computed item, larger ones move one row further;
        // e.g. h 50 and offset 130 give count 2 and remainder 30 > 25, so count becomes 3 and the
        // new offset is 130 - 150 = -20.
        if (Math.abs(fixPos) <= h / 2) {
            fixPos = 0;
        }
        // At either end pos is clamped and count set to the rows actually moved, so the surplus
        // stays in the offset.
        if (pos < 0) {
            count = currentItem;
            pos = 0;
        } else if (pos >= itemCount) {
            count = currentItem - itemCount + 1;
            pos = itemCount - 1;
        } else if (pos > 0 && fixPos > 0) {
            pos--;
            count++;
        } else if (pos < itemCount - 1 && fixPos < 0) {
            pos++;
            count--;
        }
        int offset = scrollingOffset;
        if (pos != currentItem) {
            int old = currentItem;
            currentItem = pos;
            notifyChangingListeners(old, currentItem);
        }
        scrollingOffset = offset - count * h;
        // 两端不让拖出太远
        if (currentItem == 0 && scrollingOffset > h) {
            // The overshoot past either end is capped at one row height.
            scrollingOffset = h;
        } else if (currentItem == itemCount - 1 && scrollingOffset < -h) {
            scrollingOffset = -h;
        }
        invalidate();
    }

    /**
     * 对齐到当前项
     */
    private void justify() {
        handler.removeCallbacks(scrollTask);
        // Nothing is left to settle, so only the scrolling flag is cleared.
        if (scrollingOffset == 0) {
            finishScrolling();
            return;
        }
        lastScrollY = 0;
        scroller.forceFinished(true);
        // Animates a value from 0 to the leftover offset; justifyTask subtracts each step so that
        // scrollingOffset falls to 0.
        scroller.startScroll(0, 0, 0, scrollingOffset, JUSTIFY_DURATION);
        handler.post(justifyTask);
    }

    private final Runnable justifyTask = new Runnable() {
        @Override
        public void run() {
            boolean more = scroller.computeScrollOffset();
            int currY = scroller.getCurrY();
            int delta = currY - lastScrollY;
            lastScrollY = currY;
            scrollingOffset -= delta;
            invalidate();
            if (more) {
                handler.postDelayed(this, FRAME_DELAY);
            } else {
                // Set to exactly 0 at the end so no rounding remainder is left.
                scrollingOffset = 0;
                finishScrolling();
            }
        }
    };
}
