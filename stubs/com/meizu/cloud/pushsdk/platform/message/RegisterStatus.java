/*
 * Stand-in for Meizu push's com.meizu.cloud.pushsdk.platform.message.RegisterStatus (Meizu push is
 * not served). The answer to registering: the push id and how long it holds (seconds).
 */
package com.meizu.cloud.pushsdk.platform.message;

import java.io.Serializable;

public class RegisterStatus implements Serializable {
    private final String pushId;
    private final int expireTime;

    public RegisterStatus(String pushId, int expireTime) {
        this.pushId = pushId;
        this.expireTime = expireTime;
    }

    public String getPushId() {
        return pushId;
    }

    public int getExpireTime() {
        return expireTime;
    }
}
