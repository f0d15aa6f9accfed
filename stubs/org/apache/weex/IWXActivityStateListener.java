/*
 * Stand-in for Apache Weex's org.apache.weex.IWXActivityStateListener (Weex is not served).
 * The app only names the type.
 */
package org.apache.weex;

/**
 * Empty in this stub; Weex's interface declares the activity lifecycle callbacks.
 */
public interface IWXActivityStateListener {
}
