/*
 * Stand-in for Apache Weex's org.apache.weex.IWXRenderListener (Weex is not served).
 * The callbacks the app's screens implement; WXSDKInstance calls them for its (empty) page.
 */
package org.apache.weex;

import android.view.View;

public interface IWXRenderListener {

    void onViewCreated(WXSDKInstance instance, View view);

    void onRenderSuccess(WXSDKInstance instance, int width, int height);

    void onRefreshSuccess(WXSDKInstance instance, int width, int height);

    void onException(WXSDKInstance instance, String errCode, String msg);
}
