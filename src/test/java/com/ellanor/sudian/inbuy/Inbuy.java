/*
 * Shared setup for the in-buy tests: api wraps the test server's in-buy state, and home and open
 * bring the app to its home screen, log a seed user in, then start the screen under test and wait
 * up to 15 seconds for it.
 */
package com.ellanor.sudian.inbuy;

import android.app.Activity;
import android.content.Intent;

import com.ellanor.sudian.AppDriver;

import server.InbuyApi;

/** What the in-buy tests share: the server's in-buy state, the start logged in as a seed user. */
final class Inbuy {

    private Inbuy() {
    }

    static InbuyApi api(AppDriver app) {
        return InbuyApi.of(app.server);
    }

    /** the home screen on a later run; then logged in when mobile is a seed user's (13800000001 or 2) */
    static void home(AppDriver app, String mobile) {
        app.home();
        if (mobile != null) {
            // The password follows the mobile: 13800000001 gets 123456 and any other mobile gets
            // abc12345, as the seed users do. A null mobile skips login entirely.
            app.login(mobile, "13800000001".equals(mobile) ? "123456" : "abc12345");
        }
    }

    /** home, logged in, then the screen the app opens with the intent */
    static Activity open(AppDriver app, String mobile, Intent intent, Class<? extends Activity> cls) {
        home(app, mobile);
        app.start(intent);
        return app.run(cls, 15000);
    }
}
