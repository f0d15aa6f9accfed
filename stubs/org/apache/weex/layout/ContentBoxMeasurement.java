/*
 * Stand-in for Apache Weex's org.apache.weex.layout.ContentBoxMeasurement (Weex is not served).
 * The app only names the type.
 */
package org.apache.weex.layout;

/**
 * Empty here; Weex's ContentBoxMeasurement declares measuring and layout callbacks.
 */
public abstract class ContentBoxMeasurement {
}
