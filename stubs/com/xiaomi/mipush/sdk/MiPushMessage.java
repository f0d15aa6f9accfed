/*
 * Stand-in for Xiaomi push's com.xiaomi.mipush.sdk.MiPushMessage (Xiaomi push is not served).
 * A pushed message: its topic or alias and its extra key-values (the app reads "url").
 */
package com.xiaomi.mipush.sdk;

import java.io.Serializable;
import java.util.Map;

public class MiPushMessage implements Serializable {
    private final String topic;
    private final String alias;
    private final Map<String, String> extra;

    public MiPushMessage(String topic, String alias, Map<String, String> extra) {
        this.topic = topic;
        this.alias = alias;
        this.extra = extra;
    }

    public String getTopic() {
        return topic;
    }

    public String getAlias() {
        return alias;
    }

    public Map<String, String> getExtra() {
        return extra;
    }

    @Override
    public String toString() {
        return "MiPushMessage{topic=" + topic + ", alias=" + alias + ", extra=" + extra + "}";
    }
}
