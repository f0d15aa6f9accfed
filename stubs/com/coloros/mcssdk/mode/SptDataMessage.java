/*
 * Stand-in for OPPO push's com.coloros.mcssdk.mode.SptDataMessage (OPPO push is not served).
 * A pushed pass-through (data) message.
 */
package com.coloros.mcssdk.mode;

import java.io.Serializable;

public class SptDataMessage implements Serializable {
    private final String content;

    public SptDataMessage(String content) {
        this.content = content;
    }

    @Override
    public String toString() {
        return "SptDataMessage{content=" + content + "}";
    }
}
