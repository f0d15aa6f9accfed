/*
 * Stand-in for Apache Weex's org.apache.weex.ui.component.WXComponentProp (Weex is not served).
 * Marks a component setter that a Weex page's attribute of that name calls.
 */
package org.apache.weex.ui.component;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface WXComponentProp {
    String name();
}
