/*
 * A CustomeTablayout with nothing of its own. Its three constructors chain to the base
 * constructor, so tabs, pager, init and reflex behave exactly as there.
 */
package com.zenmevik.mytablayout;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

/**
 * Tab strip of the home page's tabs.
 */
public class HomeTablayout extends CustomeTablayout {

    public HomeTablayout(Context context) {
        this(context, null);
    }

    public HomeTablayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeTablayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
