/*
 * ListView whose rows can be scrolled horizontally to reveal their last child as an action area on
 * the right. A mostly horizontal move past touch slop, on a row that has such a child, claims the
 * gesture either by interception or by cancelling the list's own handling in onTouchEvent. Further
 * moves scroll that row directly, and on release the row settles open or closed through one
 * Scroller driven from computeScroll. openView records the single open row; it is closed when
 * another row is touched or when the adapter's data changes, and layoutChildren resets the scroll
 * of recycled rows.
 */
package com.ellanor.sudian.ui.widget.swipe;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Scroller;

/**
 * 左滑删除的 ListView：行布局的根是一个横向容器，最后一个子 view 是藏在右边的“删除”按钮。
 * 手指向左滑，整行跟着滚，松手时滑过一半就把按钮露出来，否则收回；同时只开一行。
 */
public class SwipeListView extends ListView {
    private int touchSlop;
    private float downX;
    private float downY;
    private boolean swiping;
    private View touchView;// 手指下的行
    private View openView;// 已经露出删除按钮的行
    private Scroller scroller;
    private View scrollingView;

    public SwipeListView(Context context) {
        super(context);
        init(context);
    }

    public SwipeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SwipeListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scroller = new Scroller(context);
    }

    /**
     * 行里可以露出的宽度（最后一个子 view 的宽）
     */
    private int getRightWidth(View row) {
        // A row with zero or one child cannot swipe; otherwise the revealable width is the width
        // of its last child.
        if (row instanceof ViewGroup && ((ViewGroup) row).getChildCount() > 1) {
            ViewGroup group = (ViewGroup) row;
            return group.getChildAt(group.getChildCount() - 1).getWidth();
        }
        return 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                swiping = false;
                int position = pointToPosition((int) ev.getX(), (int) ev.getY());
                // pointToPosition returns an adapter position; subtracting the first visible
                // position converts it to an index among the attached child views.
                touchView = position == INVALID_POSITION ? null : getChildAt(position - getFirstVisiblePosition());
                // 点到别的行，先把开着的行收回
                if (openView != null && openView != touchView) {
                    smoothScrollRow(openView, 0);
                    openView = null;
                    // Intercepting the down event sends it to the list itself instead of the row's
                    // child views, so this touch only closes the open row.
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                if (touchView != null && getRightWidth(touchView) > 0
                        && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    swiping = true;
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!swiping) {
            if (ev.getAction() == MotionEvent.ACTION_MOVE && touchView != null && getRightWidth(touchView) > 0) {
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    swiping = true;
                    // Sends ListView a copy of the event as a cancel so its own press or scroll
                    // handling for this gesture stops before the row takes over.
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                }
            }
            if (!swiping) {
                return super.onTouchEvent(ev);
            }
        }
        int rightWidth = getRightWidth(touchView);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // The drag is measured from the row's starting scroll, 0 if it was closed or
                // rightWidth if it was open; e.g. an open row 160px wide dragged 60px right gives
                // x = 100.
                int start = touchView == openView ? rightWidth : 0;
                int x = (int) (start - (ev.getX() - downX));
                // Clamped so the row never scrolls right of its rest position or further left than
                // its action area.
                x = Math.max(0, Math.min(rightWidth, x));
                touchView.scrollTo(x, 0);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Half-way rule: with rightWidth 160, scrollX 81 opens the row and 80 closes it.
                if (touchView.getScrollX() > rightWidth / 2) {
                    smoothScrollRow(touchView, rightWidth);
                    openView = touchView;
                } else {
                    smoothScrollRow(touchView, 0);
                    if (openView == touchView) {
                        openView = null;
                    }
                }
                swiping = false;
                return true;
        }
        return true;
    }

    private void smoothScrollRow(View row, int toX) {
        scrollingView = row;
        // One Scroller serves all rows, so a new call retargets it to this row, starting from the
        // row's current scroll.
        scroller.startScroll(row.getScrollX(), 0, toX - row.getScrollX(), 0, 200);
        invalidate();
    }

    @Override
    public void computeScroll() {
        // Applies the scroller's current X to the row on each frame while computeScrollOffset
        // still reports movement.
        if (scroller.computeScrollOffset() && scrollingView != null) {
            scrollingView.scrollTo(scroller.getCurrX(), 0);
            postInvalidate();
        }
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        if (adapter != null) {
            // 数据变了（比如删掉一行），打开的行收回
            adapter.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    if (openView != null) {
                        openView.scrollTo(0, 0);
                        openView = null;
                    }
                }
            });
        }
    }

    @Override
    protected void layoutChildren() {
        super.layoutChildren();
        // 行被复用后不能带着别的行的滑动位置
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The open row and the row being animated are skipped, so a layout pass during a swipe
            // or a settle does not snap them shut.
            if (child != openView && child != scrollingView && child.getScrollX() != 0) {
                child.scrollTo(0, 0);
            }
        }
    }
}
