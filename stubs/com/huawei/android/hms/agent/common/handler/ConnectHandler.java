/*
 * Stand-in for Huawei's HMS agent com.huawei.android.hms.agent.common.handler.ConnectHandler (HMS is not served).
 * The answer of an HMSAgent call: a result code.
 */
package com.huawei.android.hms.agent.common.handler;

public interface ConnectHandler {

    void onConnect(int rst);
}
