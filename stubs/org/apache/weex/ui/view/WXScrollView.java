/*
 * Stand-in for Apache Weex's org.apache.weex.ui.view.WXScrollView (Weex is not served).
 * The scroller of a Weex page; the app only names its listener type.
 */
package org.apache.weex.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class WXScrollView extends ScrollView {

    public WXScrollView(Context context) {
        super(context);
    }

    public WXScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Declares no methods, unlike Weex's listener, which has scroll, scroll-changed,
     * scroll-to-bottom and scroll-stopped callbacks.
     */
    public interface WXScrollViewListener {
    }
}
