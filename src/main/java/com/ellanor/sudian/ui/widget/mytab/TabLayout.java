/*
 * Support-library TabLayout subclass with no added behaviour: all three constructors pass straight
 * to the parent, so layouts can use it under this package's name.
 */
package com.ellanor.sudian.ui.widget.mytab;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 商品详情页顶部的 tab（商品/详情/资质/须知）。沿用 design 库的 TabLayout：
 * 第一个子 view 是放 tab 的横向 LinearLayout，页面会给它换下划线背景、给每个 tab 设点击。
 */
public class TabLayout extends android.support.design.widget.TabLayout {

    public TabLayout(Context context) {
        super(context);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
