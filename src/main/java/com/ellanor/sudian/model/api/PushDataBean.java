/*
 * Carries the content of one push message: a title, a body, an optional large image and a target
 * URL. The title and body are read-only here, while the image and URL can be replaced through
 * setters.
 */
package com.ellanor.sudian.model.api;

import java.io.Serializable;

/**
 * 推送内容
 */
public class PushDataBean implements Serializable {

    private String msgTitle;//标题
    private String msg;//内容
    private String imgUrl;//大图
    private String url;//跳转链接

    public String getMsgTitle() {
        return msgTitle;
    }

    public String getMsg() {
        return msg;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
