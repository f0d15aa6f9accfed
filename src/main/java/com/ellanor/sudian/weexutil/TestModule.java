/*
 * Weex test module whose single method shows the page's text as a short toast.
 */
package com.ellanor.sudian.weexutil;

import android.widget.Toast;

import org.apache.weex.annotation.JSMethod;
import org.apache.weex.common.WXModule;

public class TestModule extends WXModule {
    @JSMethod(uiThread = true)
    public void printLog(String log) {
        Toast.makeText(mWXSDKInstance.getContext(),log, Toast.LENGTH_SHORT).show();
    }
}
