/*
 * Stand-in for Qiyu customer service's com.qiyukf.unicorn.api.lifecycle.SessionLifeCycleOptions
 * (Qiyu is not served). Whether the user may close the chat and leave the queue.
 */
package com.qiyukf.unicorn.api.lifecycle;

public class SessionLifeCycleOptions {
    private boolean canCloseSession;
    private boolean canQuitQueue;

    public SessionLifeCycleOptions setCanCloseSession(boolean canCloseSession) {
        this.canCloseSession = canCloseSession;
        return this;
    }

    public SessionLifeCycleOptions setCanQuitQueue(boolean canQuitQueue) {
        this.canQuitQueue = canQuitQueue;
        return this;
    }
}
