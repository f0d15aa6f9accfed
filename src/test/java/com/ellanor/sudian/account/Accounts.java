package com.ellanor.sudian.account;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.ViewGroup;

import com.ellanor.sudian.AppDriver;
import com.ellanor.sudian.R;
import com.ellanor.sudian.SuDianApp;
import com.ellanor.sudian.ui.home.HomeActivity;
import com.ellanor.sudian.ui.widget.wheel.WheelView;
import com.ellanor.sudian.util.BBCUtil;
import com.example.test.andlang.http.ExecutorServiceUtil;
import com.example.test.andlang.util.PicSelUtil;
import com.example.test.andlang.util.PreferencesUtil;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import server.ShopState;

import static org.robolectric.Shadows.shadowOf;

/** What the account tests share: a later start of the app, the server's sessions, views by type. */
final class Accounts {

    private Accounts() {
    }

    /** Starts the app as on a later run (the version seen stored) and returns the home screen. */
    static Activity home(AppDriver app) {
        PreferencesUtil.putString(RuntimeEnvironment.getApplication(), "version",
                BBCUtil.getVersionName(RuntimeEnvironment.getApplication()));
        app.launch();
        return app.run(HomeActivity.class, 30000);
    }

    /**
     * Resets what the app's statics carry from an earlier test: a new pool for its background
     * work (the 60-second countdowns of the code screens would hold its threads and keep requests
     * waiting), FileProvider's roots (the folders of the first test's app) and what a WeChat
     * auth left in SuDianApp.
     */
    static void reset() throws Exception {
        Field instance = ExecutorServiceUtil.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        SuDianApp.gender = "0";
        SuDianApp.otherHeadImg = "";
        SuDianApp.otherNickName = "";
    }

    /** turns the wheel with that id on the dialog shown to the item */
    static void wheel(int id, int item) {
        ((WheelView) AppDriver.shownDialog().findViewById(id)).setCurrentItem(item);
    }

    /**
     * Taps the picture view with that id, takes a photo in the sheet shown (the camera writes
     * a picture where the screen asked it to) and returns it to the screen.
     */
    static void takePhoto(AppDriver app, int pictureId) throws IOException {
        Activity screen = app.top();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        app.click(pictureId);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.btn_open_camera).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult camera = shadowOf(screen).getNextStartedActivityForResult();
        Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(PicSelUtil.getImageFile(PicSelUtil.CACHE_FILE_NAME[0]))) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, null);
    }

    /** whether the server holds a session of the user with that phone */
    static boolean hasSession(AppDriver app, String mobile) {
        return app.server.read(st -> {
            ShopState.User u = st.userByMobile(mobile);
            return u != null && st.sessions.containsValue(u.id);
        });
    }

    static <T extends View> List<T> views(Activity activity, Class<T> type) {
        List<T> found = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), type, found);
        return found;
    }

    private static <T extends View> void collect(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
    }
}
