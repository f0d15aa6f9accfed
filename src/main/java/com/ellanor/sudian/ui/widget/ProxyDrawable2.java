/*
 * Draws the same centred indicator bar as its parent, using the indicator_width2 dimension and its
 * own colour.
 */
package com.ellanor.sudian.ui.widget;

import android.view.View;

import com.ellanor.sudian.R;

/**
 * TabLayout 的下划线：宽度最多 indicator_width2，居中画在当前 tab 下面（画法同 ProxyDrawable）。
 */
public class ProxyDrawable2 extends ProxyDrawable {

    public ProxyDrawable2(View view) {
        super(view, R.dimen.indicator_width2, 0xFFFF5A5F);
    }
}
