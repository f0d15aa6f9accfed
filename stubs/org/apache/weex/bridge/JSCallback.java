/*
 * Stand-in for Apache Weex's org.apache.weex.bridge.JSCallback (Weex is not served).
 * The callback a Weex page passes to a @JSMethod.
 */
package org.apache.weex.bridge;

public interface JSCallback {

    /**
     * Only this method is declared; Weex's JSCallback also has invoke, which calls back once.
     */
    void invokeAndKeepAlive(Object data);
}
