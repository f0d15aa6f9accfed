/*
 * Stand-in for Apache Weex's org.apache.weex.appfram.websocket.IWebSocketAdapter (Weex is not served).
 * The app only names the type.
 */
package org.apache.weex.appfram.websocket;

/**
 * Declares no methods, unlike Weex's IWebSocketAdapter, which has connect, send and close.
 */
public interface IWebSocketAdapter {
}
