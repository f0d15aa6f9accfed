/*
 * Vertical marquee built on ViewFlipper. init sets a 3-second flip interval and two 500 ms slide
 * animations: the incoming child rises from one own-height below while the outgoing one moves one
 * own-height up. setViews replaces all children and starts automatic flipping only when there are
 * at least two.
 */
package com.ellanor.sudian.ui.widget.xmarquee;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * 竖向滚动的跑马灯：setViews 给出每一条的 view，每隔 3 秒向上滚出一条、滚入下一条。
 */
public class XMarqueeView extends ViewFlipper {
    private static final int INTERVAL = 3000;
    private static final int DURATION = 500;

    public XMarqueeView(Context context) {
        super(context);
        init();
    }

    public XMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setFlipInterval(INTERVAL);
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0);
        in.setDuration(DURATION);
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1f);
        out.setDuration(DURATION);
        setInAnimation(in);
        setOutAnimation(out);
    }

    /**
     * 换一组条目；多于一条才滚动
     */
    public void setViews(List<View> views) {
        // Flipping is stopped before the children are removed, so the flipper never advances while
        // the set is being replaced. A null or empty list leaves it blank and stopped, and a
        // single view is shown without animation.
        stopFlipping();
        removeAllViews();
        if (views == null || views.isEmpty()) {
            return;
        }
        for (View v : views) {
            addView(v);
        }
        if (views.size() > 1) {
            startFlipping();
        }
    }
}
