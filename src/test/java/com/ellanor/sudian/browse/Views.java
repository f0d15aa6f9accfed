package com.ellanor.sudian.browse;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ellanor.sudian.AppDriver;
import com.ellanor.sudian.R;
import com.ellanor.sudian.model.api.GoodBean;
import com.ellanor.sudian.ui.login.LoginActivity;
import com.example.test.andlang.util.MMKVUtil;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * What the browse tests share: the app after its first run, logging in, finding and tapping what
 * a user sees, running the app until something holds.
 */
final class Views {

    private Views() {
    }

    /**
     * The app as a user has it after the first run: the service agreement given, so SuDianApp
     * sets up its SDKs and HTTP (the session cookie's name). And ButterKnife's guard against
     * double taps open: a test that ends right after a tap leaves it closed for the next one.
     */
    static void agreed() throws Exception {
        MMKVUtil.putBoolean("GAVE_SERVICE", true);
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication())
                .sendBroadcastSync(new Intent("BROADCAST_ACTION_INIT_DATA"));
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    /**
     * Logs in with the password on the login screen as a user does (a turn of the main looper
     * after each tap: ButterKnife takes no second tap before it) and comes back to the screen on
     * top before.
     */
    static void login(AppDriver app, String mobile, String password) {
        Activity before = app.top();
        app.start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        app.click(R.id.tv_change_type);
        app.step();
        app.type(R.id.ce_login_mobile, mobile);
        app.type(R.id.ce_login_code, password);
        app.click(R.id.cb_agree_xy);
        app.step();
        app.click(R.id.btn_login);
        until(app, () -> app.top() == before);
    }

    /** the shown TextView with exactly that text, or null */
    static TextView find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString().trim())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** the texts shown in the view tree, in order */
    static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().length() > 0) {
            texts.add(((TextView) view).getText().toString().trim());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Runs the app until the condition holds (at most 15 s). */
    static void until(AppDriver app, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out on " + (app.top() == null ? null : AppDriver.visibleTexts(app.top())));
            }
            app.step();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Runs the app until the text is shown in the root. */
    static TextView shown(AppDriver app, View root, String text) {
        until(app, () -> find(root, text) != null);
        return find(root, text);
    }

    /** Taps the text once shown: the nearest view holding it that listens to taps. */
    static void tap(AppDriver app, View root, String text) {
        View view = shown(app, root, text);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    static List<String> names(List<GoodBean> goods) {
        List<String> names = new ArrayList<>();
        for (GoodBean g : goods) {
            names.add(g.getGoodsName());
        }
        return names;
    }
}
