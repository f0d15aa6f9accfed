package com.ellanor.sudian.buy;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ellanor.sudian.AppDriver;
import com.ellanor.sudian.R;
import com.ellanor.sudian.ui.good.ProductInfoActivity;
import com.ellanor.sudian.ui.home.HomeActivity;
import com.ellanor.sudian.ui.login.LoginActivity;
import com.ellanor.sudian.util.BBCUtil;
import com.example.test.andlang.util.MMKVUtil;
import com.example.test.andlang.util.PicSelUtil;
import com.example.test.andlang.util.PreferencesUtil;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import server.ShopState;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests of this area do alike: start as on a later run, log in, open a product as
 * gotype 1 does, fill a cart, find rows and dialogs, take a photo.
 */
final class Buy {

    private Buy() {
    }

    /**
     * The app as on a later run: the service agreement given, so SuDianApp sets up its SDKs and
     * its HTTP (the session cookie's name) as it does on start.
     */
    static void laterRun() {
        MMKVUtil.putBoolean("GAVE_SERVICE", true);
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication())
                .sendBroadcastSync(new Intent("BROADCAST_ACTION_INIT_DATA"));
    }

    /**
     * Prices as on a day without a flash sale: the seed's sessions follow the clock, and a
     * running one changes what a product costs and shows.
     */
    static void noFlashSale(AppDriver app) {
        app.server.read(st -> {
            st.activities.clear();
            return null;
        });
    }

    /** The launcher on a later run, up to the home screen. */
    static Activity home(AppDriver app) {
        PreferencesUtil.putString(RuntimeEnvironment.getApplication(), "version",
                BBCUtil.getVersionName(RuntimeEnvironment.getApplication()));
        app.launch();
        return app.run(HomeActivity.class, 30000);
    }

    /** A line in the cart of the user with that phone, as the product page leaves it. */
    static void putInCart(AppDriver app, String mobile, long skuId, int num) {
        app.server.read(st -> {
            ShopState.CartItem item = new ShopState.CartItem();
            item.cartId = Long.parseLong(st.newId());
            item.userId = st.userByMobile(mobile).id;
            item.skuId = skuId;
            item.num = num;
            return st.cartItems.add(item);
        });
    }

    /**
     * Logs in with the password on the login screen; a turn of the looper between the taps, as
     * ButterKnife's click listeners need.
     */
    static void login(AppDriver app, String mobile, String password) {
        app.start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        loginHere(app, mobile, password);
    }

    /** Fills in the login screen on top and waits until it has gone. */
    static void loginHere(AppDriver app, String mobile, String password) {
        Activity login = app.top();
        app.click(R.id.tv_change_type);
        app.step();
        app.type(R.id.ce_login_mobile, mobile);
        app.type(R.id.ce_login_code, password);
        ((CheckBox) app.top().findViewById(R.id.cb_agree_xy)).setChecked(true);
        app.click(R.id.btn_login);
        for (int i = 0; i < 100 && app.top() == login; i++) {
            app.run(null, 100);
        }
        if (app.top() == login) {
            throw new IllegalStateException("login did not finish: " + AppDriver.toast());
        }
    }

    static Activity product(AppDriver app, String goodsId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductInfoActivity.class);
        intent.putExtra("goodsId", goodsId);
        app.start(intent);
        return app.run(ProductInfoActivity.class, 10000);
    }

    /**
     * The shown dialog holding a view with that id: the latest dialog may be the wait dialog,
     * shown and dismissed over another that stays open.
     */
    static Dialog dialogWith(int id) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing() && dialogs.get(i).findViewById(id) != null) {
                return dialogs.get(i);
            }
        }
        throw new IllegalStateException("no dialog with " + RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id));
    }

    /**
     * Taps the picture view with that id, takes a photo in the sheet shown (the camera writes a
     * picture where the screen asked it to) and lets the screen upload it.
     */
    static void takePhoto(AppDriver app, int pictureId) throws IOException {
        Activity screen = app.top();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        app.click(pictureId);
        app.step();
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
        app.run(null, 1500);
    }

    /** The row of the list under root that shows that text. */
    static View row(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new IllegalStateException("no row " + text);
        }
        while (!(view.getParent() instanceof AdapterView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Taps the view with that id (ButterKnife's taps want a turn between them) and lets the app answer. */
    static void tap(AppDriver app, int id) {
        app.click(id);
        app.run(null, 800);
    }

    /** Taps the visible view showing that text (the first found). */
    static void tapText(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new IllegalStateException("no text " + text);
        }
        view.performClick();
    }

    /** the visible view under root showing that text, or null */
    static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
