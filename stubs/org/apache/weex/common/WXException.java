/*
 * Stand-in for Apache Weex's org.apache.weex.common.WXException (Weex is not served).
 * Thrown by the WXSDKEngine register calls.
 */
package org.apache.weex.common;

public class WXException extends Exception {
}
