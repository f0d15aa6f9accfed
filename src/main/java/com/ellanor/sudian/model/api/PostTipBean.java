/*
 * Holds a short and a detailed postage message as read-only strings, set only by deserialization
 * or reflection.
 */
package com.ellanor.sudian.model.api;

import java.io.Serializable;

/**
 * 运费提示
 */
public class PostTipBean implements Serializable {

    private String postMessage;//运费说明
    private String postMessageDetail;//运费详情

    public String getPostMessage() {
        return postMessage;
    }

    public String getPostMessageDetail() {
        return postMessageDetail;
    }
}
