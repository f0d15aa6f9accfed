/*
 * Stand-in for Apache Weex's org.apache.weex.ui.action.BasicComponentData (Weex is not served).
 * The app only passes it on to WXComponent.
 */
package org.apache.weex.ui.action;

/**
 * Empty here; Weex's BasicComponentData holds a component's ref, type and parent ref.
 */
public class BasicComponentData {
}
