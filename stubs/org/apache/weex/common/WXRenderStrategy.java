/*
 * Stand-in for Apache Weex's org.apache.weex.common.WXRenderStrategy (Weex is not served).
 */
package org.apache.weex.common;

public enum WXRenderStrategy {
    /**
     * Only APPEND_ASYNC here; Weex's enum has more strategies, such as APPEND_ONCE.
     */
    APPEND_ASYNC
}
