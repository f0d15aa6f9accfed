/*
 * Receives each server line, or the local disconnect notice, as text.
 */
package com.ellanor.videolab.util.socket;

/**
 * 长连接回调
 */
public interface MessageCallback {
    void callBack(String msg);
}
