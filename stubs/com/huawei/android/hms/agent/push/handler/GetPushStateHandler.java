/*
 * Stand-in for Huawei's HMS agent com.huawei.android.hms.agent.push.handler.GetPushStateHandler (HMS is not served).
 * The answer of an HMSAgent call: a result code.
 */
package com.huawei.android.hms.agent.push.handler;

public interface GetPushStateHandler {

    void onResult(int rst);
}
