/*
 * Draws a copy of the current section header over the top of the list after the normal rows are
 * drawn. The adapter marks which view types are headers. dispatchDraw finds the nearest header at
 * or above the first visible row, builds and caches its view, and shifts it upward when the next
 * header reaches it. The cached view is dropped whenever the list handles a data change, so a
 * stale header is not drawn.
 */
package com.ellanor.sudian.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * 分组标题吸顶的 ListView：适配器实现 PinnedSectionListAdapter，标出哪种行是分组标题；
 * 滚动时当前分组的标题画在列表顶部，下一个标题上来时把它顶上去。
 */
public class PinnedSectionListView extends ListView {

    public interface PinnedSectionListAdapter extends ListAdapter {
        boolean isItemViewTypePinned(int viewType);
    }

    /**
     * A detached header view drawn by hand; it is never added as a child of the list.
     */
    private View pinnedView;
    /**
     * Adapter position of the cached header; together with pinnedView it decides when getView must
     * be called again.
     */
    private int pinnedPosition = -1;

    public PinnedSectionListView(Context context) {
        super(context);
    }

    public PinnedSectionListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PinnedSectionListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void handleDataChanged() {
        super.handleDataChanged();
        // pinnedPosition is kept, but the null view forces a rebuild on the next draw.
        pinnedView = null;
    }

    private boolean isPinned(ListAdapter adapter, int position) {
        // Returns false for adapters that do not implement the interface and for positions outside
        // the adapter's range, which the backward and forward searches below rely on.
        return adapter instanceof PinnedSectionListAdapter && position >= 0 && position < adapter.getCount()
                && ((PinnedSectionListAdapter) adapter).isItemViewTypePinned(adapter.getItemViewType(position));
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        ListAdapter adapter = getAdapter();
        if (adapter == null || getChildCount() == 0) {
            return;
        }
        int first = getFirstVisiblePosition();
        // 第一行本身就是标题且完整显示时不用画
        if (isPinned(adapter, first) && getChildAt(0).getTop() >= getPaddingTop()) {
            return;
        }
        // Walks back to the header of the section containing the first visible row; if no header
        // comes before it, nothing is pinned.
        int section = first;
        while (section >= 0 && !isPinned(adapter, section)) {
            section--;
        }
        if (section < 0) {
            return;
        }
        if (section != pinnedPosition || pinnedView == null) {
            // A null convertView makes the adapter create a fresh view, which is then reused until
            // the section changes.
            pinnedView = adapter.getView(section, null, this);
            pinnedPosition = section;
        }
        // Measured to the list's inner width and its natural height, then laid out at the origin
        // so it can be drawn through a translated canvas.
        int widthSpec = MeasureSpec.makeMeasureSpec(getWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
        int heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        pinnedView.measure(widthSpec, heightSpec);
        pinnedView.layout(0, 0, pinnedView.getMeasuredWidth(), pinnedView.getMeasuredHeight());
        // 下一个标题顶上来
        int offset = 0;
        // Only the first header below the top visible row matters. Example: with a header height
        // of 50, top padding 0 and the next header's top at 30, the offset is -20, so the pinned
        // header is drawn 20px higher.
        for (int i = 1; i < getChildCount(); i++) {
            if (isPinned(adapter, first + i)) {
                int top = getChildAt(i).getTop();
                if (top < pinnedView.getHeight() + getPaddingTop()) {
                    offset = top - pinnedView.getHeight() - getPaddingTop();
                }
                break;
            }
        }
        canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop() + offset);
        pinnedView.draw(canvas);
        canvas.restore();
    }
}
