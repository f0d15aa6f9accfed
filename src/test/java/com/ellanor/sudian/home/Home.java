package com.ellanor.sudian.home;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.ellanor.sudian.AppDriver;
import com.ellanor.sudian.R;
import com.ellanor.sudian.ui.home.HomeActivity;
import com.ellanor.sudian.ui.login.LoginActivity;
import com.ellanor.sudian.util.BBCUtil;
import com.example.test.andlang.util.MMKVUtil;
import com.example.test.andlang.util.PreferencesUtil;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/** What the home tests share: a later run's start, and reading and tapping texts in a view. */
final class Home {

    private Home() {
    }

    /**
     * ButterKnife takes no tap until the turn after the last one: a flag shared by all tests,
     * left off by a test that ended right after a tap. Each test starts with it on.
     */
    static void tapsOn() {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    /** Starts the app as on a later run (agreement given, version seen). */
    static void launch(AppDriver app) {
        init();
        app.launch();
    }

    /** What the app holds on a later run: the agreement given (and the app set up), the version seen. */
    static void init() {
        MMKVUtil.putBoolean("GAVE_SERVICE", true);
        // what the app does at its start once the agreement was given
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication())
                .sendBroadcastSync(new Intent("BROADCAST_ACTION_INIT_DATA"));
        PreferencesUtil.putString(RuntimeEnvironment.getApplication(), "version",
                BBCUtil.getVersionName(RuntimeEnvironment.getApplication()));
    }

    /** Starts the app as on a later run and waits for home. */
    static HomeActivity land(AppDriver app) {
        launch(app);
        Activity home = app.run(HomeActivity.class, 30000);
        if (!(home instanceof HomeActivity)) {
            throw new IllegalStateException("not home: " + home);
        }
        return (HomeActivity) home;
    }

    /** Logs in on a new login screen and comes back to the screen on top before (or none). */
    static void login(AppDriver app, String mobile, String password) {
        Activity before = app.top();
        app.start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        submitLogin(app, mobile, password);
        for (long end = System.currentTimeMillis() + 15000; app.top() != before && System.currentTimeMillis() < end; ) {
            app.step();
        }
        if (app.top() != before) {
            throw new IllegalStateException("login did not finish: " + AppDriver.toast());
        }
        // the screen beneath reloads for the user
        app.run(null, 1500);
    }

    /**
     * Fills the login screen on top and taps login, as AppDriver.login does, with a turn of the
     * looper between the taps (ButterKnife drops a tap that comes before the last one's turn).
     */
    static void submitLogin(AppDriver app, String mobile, String password) {
        app.click(R.id.tv_change_type);
        app.step();
        app.type(R.id.ce_login_mobile, mobile);
        app.type(R.id.ce_login_code, password);
        ((CheckBox) app.top().findViewById(R.id.cb_agree_xy)).setChecked(true);
        app.click(R.id.btn_login);
    }

    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().length() > 0) {
            out.add(((TextView) view).getText().toString().trim());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Taps the shown view with that text (or the clickable view around it). */
    static void tap(View root, String text) {
        View view = find(root, text);
        while (view != null && !view.isClickable()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        if (view == null) {
            throw new IllegalStateException("nothing to tap with " + text + " in " + texts(root));
        }
        view.performClick();
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) {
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
