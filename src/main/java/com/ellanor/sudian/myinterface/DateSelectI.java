/*
 * Callback that receives start and end values as two plain Strings.
 */
package com.ellanor.sudian.myinterface;

public interface DateSelectI {
    void selectDate(String start, String end);
}
