/*
 * Stand-in for Apache Weex's org.apache.weex.annotation.JSMethod (Weex is not served).
 * Marks a module or component method that a Weex page may call.
 */
package org.apache.weex.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Lacks the alias element of Weex's JSMethod; only uiThread is declared.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface JSMethod {
    boolean uiThread() default true;
}
