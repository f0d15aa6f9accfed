/*
 * Stand-in for OPPO push's com.coloros.mcssdk.mode.AppMessage (OPPO push is not served).
 * A pushed notification message.
 */
package com.coloros.mcssdk.mode;

import java.io.Serializable;

public class AppMessage implements Serializable {
    private final String content;

    public AppMessage(String content) {
        this.content = content;
    }

    @Override
    public String toString() {
        return "AppMessage{content=" + content + "}";
    }
}
