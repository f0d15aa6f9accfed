/*
 * Names one live-stream category by String id and name, with a flag for followed streams that can
 * be read but not set from outside.
 */
package com.ellanor.sudian.model.api;

import java.io.Serializable;

/**
 * 直播分类
 */
public class LiveClass implements Serializable {

    private String id;
    private String name;
    private boolean ifWatchLive;//关注的直播

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isIfWatchLive() {
        return ifWatchLive;
    }
}
