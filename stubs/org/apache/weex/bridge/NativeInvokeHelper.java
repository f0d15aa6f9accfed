/*
 * Stand-in for Apache Weex's org.apache.weex.bridge.NativeInvokeHelper (Weex is not served).
 * The app only names the type.
 */
package org.apache.weex.bridge;

/**
 * Empty here; Weex's NativeInvokeHelper carries out native calls from the page.
 */
public class NativeInvokeHelper {
}
