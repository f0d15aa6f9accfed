/*
 * Wraps one frame from a long-lived connection: a cmid command number, a status code and the
 * payload as a raw JSON string. Whoever handles that cmid still has to parse the payload.
 */
package com.ellanor.videolab.bean;

import java.io.Serializable;

/**
 * 长连接数据
 */
public class LongConnectData implements Serializable {

    private int cmid;//命令
    private int code;//-1001:连接断开
    private String data;//json数据

    public int getCmid() {
        return cmid;
    }

    public void setCmid(int cmid) {
        this.cmid = cmid;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
