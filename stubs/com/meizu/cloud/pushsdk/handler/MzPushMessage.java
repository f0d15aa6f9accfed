/*
 * Stand-in for Meizu push's com.meizu.cloud.pushsdk.handler.MzPushMessage (Meizu push is not
 * served). A pushed notification with its self-defined content (the app reads a link from it).
 */
package com.meizu.cloud.pushsdk.handler;

import java.io.Serializable;

public class MzPushMessage implements Serializable {
    private final String selfDefineContentString;

    public MzPushMessage(String selfDefineContentString) {
        this.selfDefineContentString = selfDefineContentString;
    }

    public String getSelfDefineContentString() {
        return selfDefineContentString;
    }
}
