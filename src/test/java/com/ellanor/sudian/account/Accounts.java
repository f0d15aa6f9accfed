/*
 * Brings account tests to their starting point and reads state back. Login happens after the home
 * screen is reached and before the mine tab is opened. Server state is read through server.read,
 * and view searches walk the whole window.
 */
package com.ellanor.sudian.account;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.ellanor.sudian.AppDriver;
import com.ellanor.sudian.R;
import com.ellanor.sudian.ui.widget.wheel.WheelView;

import java.util.ArrayList;
import java.util.List;

import server.ShopState;

/** What the account tests share: the mine tab logged in, the server's sessions, wheels, views by type. */
final class Accounts {

    private Accounts() {
    }

    /** the home screen on its mine tab, logged in with the password */
    static Activity mine(AppDriver app, String mobile, String password) {
        // The home activity is returned, so callers can still read its mine tab after the tab
        // opens.
        Activity home = app.home();
        app.login(mobile, password);
        app.click(R.id.rl_me);
        // Gives the mine tab 2.5 s to show the logged-in user before the caller reads it.
        app.run(null, 2500);
        return home;
    }

    /** turns the wheel with that id on the dialog shown to the item */
    static void wheel(int id, int item) {
        ((WheelView) AppDriver.shownDialog().findViewById(id)).setCurrentItem(item);
    }

    /** whether the server holds a session of the user with that phone */
    static boolean hasSession(AppDriver app, String mobile) {
        // A session counts when any value in the server's sessions map is this user's id; an
        // unknown phone gives false.
        return app.server.read(st -> {
            ShopState.User u = st.userByMobile(mobile);
            return u != null && st.sessions.containsValue(u.id);
        });
    }

    static <T extends View> List<T> views(Activity activity, Class<T> type) {
        List<T> found = new ArrayList<>();
        // Starts at the decor view, so the whole window is searched and not just the content view.
        collect(activity.getWindow().getDecorView(), type, found);
        return found;
    }

    private static <T extends View> void collect(View view, Class<T> type, List<T> found) {
        // Checks the parent before its children, so results come in layout order; a matching
        // ViewGroup is added and also searched.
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
