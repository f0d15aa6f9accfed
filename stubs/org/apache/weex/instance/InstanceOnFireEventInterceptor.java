/*
 * Stand-in for Apache Weex's org.apache.weex.instance.InstanceOnFireEventInterceptor (Weex is not served).
 * The app only names the type.
 */
package org.apache.weex.instance;

/**
 * Declares no methods, unlike Weex's interceptor, which is called when an event is fired.
 */
public interface InstanceOnFireEventInterceptor {
}
