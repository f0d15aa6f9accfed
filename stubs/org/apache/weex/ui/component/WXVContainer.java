/*
 * Stand-in for Apache Weex's org.apache.weex.ui.component.WXVContainer (Weex is not served).
 * A component that holds others; the app only names the type.
 */
package org.apache.weex.ui.component;

import android.view.ViewGroup;

import org.apache.weex.WXSDKInstance;
import org.apache.weex.ui.action.BasicComponentData;

/**
 * Holds no children, unlike Weex's WXVContainer, which keeps and lays out child components.
 */
public abstract class WXVContainer<T extends ViewGroup> extends WXComponent<T> {

    public WXVContainer(WXSDKInstance instance, WXVContainer parent, BasicComponentData basicComponentData) {
        super(instance, parent, basicComponentData);
    }
}
