/*
 * One-method callback that receives a url as a String.
 */
package com.ellanor.sudian.myinterface;

public interface SelectImgI {
    void selectImg(String url);
}
