/*
 * A FrameLayout that holds one RecyclerView filling it, driven by a PagerLayoutManager. The
 * manager's page events go through an anonymous listener that reads the adapter field only when
 * called. So setAdapter may come after construction, and events that arrive before it are dropped.
 */
package com.miratro.library.media;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Full-screen vertical video pager: a RecyclerView with a PagerLayoutManager that reports the
 * settled page to the VideoPlayAdapter.
 */
public class VideoPlayRecyclerView extends FrameLayout {
    private RecyclerView recyclerView;
    private PagerLayoutManager layoutManager;
    /**
     * Kept beside the RecyclerView's own adapter because the listener needs the VideoPlayAdapter
     * type to call onPageSelected.
     */
    private VideoPlayAdapter adapter;

    public VideoPlayRecyclerView(Context context) {
        this(context, null);
    }

    public VideoPlayRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoPlayRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        recyclerView = new RecyclerView(context);
        layoutManager = new PagerLayoutManager(context);
        // Wired here, in the same package, because setOnPageListener is package-private.
        layoutManager.setOnPageListener(new PagerLayoutManager.OnPageListener() {
            @Override
            public void onPageSelected(int position, View view) {
                if (adapter != null) {
                    adapter.onPageSelected(position, view);
                }
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        addView(recyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(VideoPlayAdapter adapter) {
        this.adapter = adapter;
        recyclerView.setAdapter(adapter);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void scrollToPosition(int position) {
        recyclerView.scrollToPosition(position);
    }
}
