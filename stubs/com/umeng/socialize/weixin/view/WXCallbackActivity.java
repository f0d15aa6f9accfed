/*
 * Stand-in for Umeng share's com.umeng.socialize.weixin.view.WXCallbackActivity (Umeng is not
 * served). The screen WeChat answers a share or sign-in to; as WeChat is not installed here no
 * answer comes, so it is a plain Activity.
 */
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
