/*
 * Stand-in for Apache Weex's org.apache.weex.adapter.IDrawableLoader (Weex is not served).
 * The app only names the type.
 */
package org.apache.weex.adapter;

/**
 * Empty in this stub; Weex's interface declares a method that loads a drawable from a URL.
 */
public interface IDrawableLoader {
}
