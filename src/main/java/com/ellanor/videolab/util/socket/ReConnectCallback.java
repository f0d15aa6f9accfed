/*
 * Called with its registration key and a null map after a reconnect succeeds.
 */
package com.ellanor.videolab.util.socket;

import java.util.Map;

public interface ReConnectCallback {
    //只有最后重连一次成功的情况才会调用此方法
    void connectSuccess(String key, Map<String, Object> map);
}
