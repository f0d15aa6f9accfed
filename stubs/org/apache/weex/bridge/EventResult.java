/*
 * Stand-in for Apache Weex's org.apache.weex.bridge.EventResult (Weex is not served).
 * The app only names the type.
 */
package org.apache.weex.bridge;

/**
 * Empty here; Weex's EventResult carries the result of a fired event.
 */
public class EventResult {
}
