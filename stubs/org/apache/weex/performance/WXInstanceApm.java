/*
 * Stand-in for Apache Weex's org.apache.weex.performance.WXInstanceApm (Weex is not served).
 * The app only names the type.
 */
package org.apache.weex.performance;

/**
 * Empty here; Weex's WXInstanceApm records an instance's performance stages.
 */
public class WXInstanceApm {
}
