/*
 * Declares building a View from a context, frame and inflater, plus a clickable flag and layout
 * int.
 */
package com.ellanor.sudian.ui.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public interface OrderContent {
    View getView(Context context, View mFrame, LayoutInflater inflater);
    boolean isClickable();
    int getLayout();
}
