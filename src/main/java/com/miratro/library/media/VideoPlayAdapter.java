package com.miratro.library.media;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Adapter of a VideoPlayRecyclerView: besides the normal RecyclerView binding it is told which
 * page has become the current one.
 */
public abstract class VideoPlayAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * Called when the page at position settles as the current page; view is that page's item view.
     */
    public abstract void onPageSelected(int position, View view);
}
