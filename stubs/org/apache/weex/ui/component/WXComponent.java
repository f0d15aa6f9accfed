/*
 * Stand-in for Apache Weex's org.apache.weex.ui.component.WXComponent (Weex is not served).
 * Base of the app's native components (WeexInput): the host view is made by
 * initComponentHostView on the instance's context the first time it is asked for.
 */
package org.apache.weex.ui.component;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import org.apache.weex.WXSDKInstance;
import org.apache.weex.ui.action.BasicComponentData;

public abstract class WXComponent<T extends View> {
    private WXSDKInstance mInstance;
    private T mHost;

    public WXComponent(WXSDKInstance instance, WXVContainer parent, BasicComponentData basicComponentData) {
        this.mInstance = instance;
    }

    public WXComponent(WXSDKInstance instance, WXVContainer parent, int type, BasicComponentData basicComponentData) {
        this(instance, parent, basicComponentData);
    }

    protected abstract T initComponentHostView(@NonNull Context context);

    /**
     * Makes the host view on the first call; in Weex, getHostView only returns the view that
     * rendering already made.
     */
    public T getHostView() {
        if (mHost == null) {
            mHost = initComponentHostView(mInstance.getContext());
        }
        return mHost;
    }
}
