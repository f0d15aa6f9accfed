/*
 * Stand-in for dingrui's com.marquee.dingrui.marqueeviewlib.MarqueeView (not served). A one-line
 * text that scrolls sideways over and over (the TextView marquee) until stopRoll.
 */
package com.marquee.dingrui.marqueeviewlib;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

public class MarqueeView extends TextView {

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
    }

    public void setContent(String content) {
        setText(content);
        setSelected(true);
    }

    public void stopRoll() {
        setSelected(false);
    }
}
