/*
 * Stand-in for Apache Weex's org.apache.weex.common.OnWXScrollListener (Weex is not served).
 * The app only names the type.
 */
package org.apache.weex.common;

/**
 * Declares no callbacks, unlike Weex's listener, which reports scrolls and scroll state changes.
 */
public interface OnWXScrollListener {
}
