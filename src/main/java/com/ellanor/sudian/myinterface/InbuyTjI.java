/*
 * Two no-argument callbacks, one for selection and one for dismissal.
 */
package com.ellanor.sudian.myinterface;

public interface InbuyTjI {
    void selInbuyTj();
    void dismissListener();
}
