/*
 * Two boolean flags with getters and setters, both false on a new instance. It implements
 * Serializable, so Java serialization can write it together with both flags.
 */
package com.ellanor.sudian.model.api;

import java.io.Serializable;

public class RedPointBean implements Serializable {

    /*
    是否可以阅读红点
     */
    private boolean ifReader;
    /*
    是否已经阅读红点
     */
    private boolean ifHaveSetRead;

    public boolean isIfReader() {
        return ifReader;
    }

    public void setIfReader(boolean ifReader) {
        this.ifReader = ifReader;
    }

    public boolean isIfHaveSetRead() {
        return ifHaveSetRead;
    }

    public void setIfHaveSetRead(boolean ifHaveSetRead) {
        this.ifHaveSetRead = ifHaveSetRead;
    }
}
