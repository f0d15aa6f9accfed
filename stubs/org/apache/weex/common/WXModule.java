/*
 * Stand-in for Apache Weex's org.apache.weex.common.WXModule (Weex is not served).
 * Base of the app's native modules; the instance that calls the module is set in
 * mWXSDKInstance.
 */
package org.apache.weex.common;

import org.apache.weex.WXSDKInstance;

/**
 * Only the instance field is kept; Weex's WXModule also has lifecycle and activity-result methods.
 */
public abstract class WXModule {
    public WXSDKInstance mWXSDKInstance;
}
