/*
 * Helpers for the system status bar: reading its height in pixels, making it transparent with
 * content drawn underneath, and switching its icons and text between dark and light. The two
 * window methods act only on API 21 and API 23 or later and do nothing below those levels. A
 * layout drawn under the bar can use getStatusHeight to offset its top views.
 */
package com.example.test.andlang.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏工具
 */
public class StatusBarUtils {

    /**
     * 状态栏高度(px)
     */
    public static int getStatusHeight(Context context) {
        // Looks up the framework dimension by name at run time; an id of 0 means the platform has
        // no such resource, and the method then returns 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    /**
     * 透明状态栏，内容延伸到状态栏下面
     */
    public static void translateStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // Translucent mode would draw a system scrim over the bar, so it is cleared;
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for setStatusBarColor to take effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            View decorView = window.getDecorView();
            // ORs into the current flags so that bits set earlier, such as the light status bar,
            // survive; LAYOUT_STABLE keeps the insets steady when the bars change.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * 状态栏文字颜色
     *
     * @param dark true：黑色文字，false：白色文字
     */
    public static void setTextColorStatusBar(Activity activity, boolean dark) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            int flags = decorView.getSystemUiVisibility();
            if (dark) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                // Clears only the light bit and keeps the other visibility flags, so this can be
                // called after translateStatusBar without undoing it.
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decorView.setSystemUiVisibility(flags);
        }
    }
}
