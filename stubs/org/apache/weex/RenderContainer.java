/*
 * Stand-in for Apache Weex's org.apache.weex.RenderContainer (Weex is not served).
 * The view a Weex page is drawn into; this stand-in's pages are empty, so it stays an empty frame.
 */
package org.apache.weex;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A plain FrameLayout in this stub; Weex's container is also bound to its WXSDKInstance.
 */
public class RenderContainer extends FrameLayout {

    public RenderContainer(Context context) {
        super(context);
    }

    public RenderContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
