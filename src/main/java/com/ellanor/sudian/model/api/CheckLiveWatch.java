package com.ellanor.sudian.model.api;

import java.io.Serializable;

/**
 * 能否观看直播
 */
public class CheckLiveWatch implements Serializable {

    private boolean canWatchLive;//能否观看
    private boolean needKey;//是否需要口令
    private String key;//口令
    private String content;//提示

    public boolean isCanWatchLive() {
        return canWatchLive;
    }

    public void setCanWatchLive(boolean canWatchLive) {
        this.canWatchLive = canWatchLive;
    }

    public boolean isNeedKey() {
        return needKey;
    }

    public void setNeedKey(boolean needKey) {
        this.needKey = needKey;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
