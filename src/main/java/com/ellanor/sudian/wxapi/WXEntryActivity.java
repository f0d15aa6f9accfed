/*
 * Lets the parent callback activity handle the launching intent, then finishes at once so nothing
 * stays on screen.
 */
package com.ellanor.sudian.wxapi;

import android.os.Bundle;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
