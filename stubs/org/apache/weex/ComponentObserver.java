/*
 * Stand-in for Apache Weex's org.apache.weex.ComponentObserver (Weex is not served).
 * The app only names the type.
 */
package org.apache.weex;

/**
 * Empty in this stub; Weex's ComponentObserver declares callbacks for a component's creation and
 * removal.
 */
public interface ComponentObserver {
}
