/*
 * Answers whether a live stream can be watched, whether a passphrase is needed, the passphrase
 * itself and a prompt text; only the prompt has a setter, the rest are read-only here.
 */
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

    public boolean isNeedKey() {
        return needKey;
    }

    public String getKey() {
        return key;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
