/*
 * Asks for the runtime permissions named in the intent's "permissions" string array, without
 * setting a layout of its own. Only when all of them are granted does it register Xiaomi push
 * again through LangPushApp. Whatever the answer, it finishes.
 */
package com.example.test.langpush;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

/**
 * 小米推送要求的权限：申请intent里"permissions"的权限，都同意后重新注册小米推送，然后关闭
 */
public class XIAOMIPermissionActivity extends Activity {

    private static final int REQUEST_CODE = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] permissions = getIntent().getStringArrayExtra("permissions");
        // With nothing to ask for it closes at once, instead of calling requestPermissions with an
        // empty array.
        if (permissions == null || permissions.length == 0) {
            finish();
            return;
        }
        ActivityCompat.requestPermissions(this, permissions, REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for any other request code are left alone and do not finish the screen.
        if (requestCode == REQUEST_CODE) {
            // Starts true only if results came back, so an empty array, as from an interrupted
            // request, counts as refused; any one denial clears it, e.g. [GRANTED, DENIED] gives
            // false.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
            }
            if (granted) {
                LangPushApp.reInitXiaoMiPush(this);
            }
            finish();
        }
    }
}
