/*
 * A CustomeTablayout adding no behaviour. All three constructors end in the base class
 * constructor, which builds the tab row and the pager it uses.
 */
package com.zenmevik.mytablayout;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

/**
 * Tab strip of the live home's classes.
 */
public class LiveHomeTablayout extends CustomeTablayout {

    public LiveHomeTablayout(Context context) {
        this(context, null);
    }

    public LiveHomeTablayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveHomeTablayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
