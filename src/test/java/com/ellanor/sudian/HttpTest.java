/*
 * Checks which LangHttpInterface callback BBCHttpUtil calls for each kind of server answer. Each
 * test starts a BaseEmptyActivity to host the request, sends one request with a Recorder, steps
 * the app until a callback lands, then compares the recorded names. The callbacks come back after
 * the call returns, so runUntil pumps the driver instead of asserting straight away.
 */
package com.ellanor.sudian;

import android.content.Intent;

import com.ellanor.sudian.model.api.Product;
import com.ellanor.sudian.model.api.UserAccount;
import com.ellanor.sudian.ui.common.BaseEmptyActivity;
import com.ellanor.sudian.util.BBCHttpUtil;
import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.andlangutil.LangHttpInterface;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;

/** The app's HTTP entry (BBCHttpUtil) against the server stand-in: which callback each answer reaches. */
@RunWith(RobolectricTestRunner.class)
public class HttpTest {

    private AppDriver app;
    private BaseLangActivity screen;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
        // BBCHttpUtil takes an activity, so an empty screen is started only to pass as that
        // argument.
        screen = (BaseLangActivity) app.start(new Intent(RuntimeEnvironment.getApplication(), BaseEmptyActivity.class));
    }

    @After
    public void tearDown() {
        app.close();
    }

    @Test
    public void noDataReachesEmpty() {
        Map<String, Object> params = new HashMap<>();
        params.put("goodsId", "no-such-goods");
        Recorder<Product> recorder = new Recorder<>();
        // An unknown goods id makes the server send no data, and that answer has to reach empty()
        // and not error().
        BBCHttpUtil.getHttp(screen, "/goods/queryDetail", params, Product.class, recorder);
        runUntil(recorder.calls, 1);
        assertEquals("[empty]", recorder.calls.toString());
    }

    @Test
    public void noServerReachesFail() {
        // The server is stopped before the request, so the connection itself fails, which is the
        // case that has to reach fail().
        app.server.stop();
        Recorder<UserAccount> recorder = new Recorder<>();
        BBCHttpUtil.postHttp(screen, "/user/detail/findUserDetailById", new HashMap<String, Object>(), UserAccount.class, recorder);
        runUntil(recorder.calls, 1);
        assertEquals("[fail]", recorder.calls.toString());
    }

    private void runUntil(List<?> calls, int count) {
        // Waits on the wall clock, so a slow run gets up to 10 s of real time.
        long end = System.currentTimeMillis() + 10000;
        // On timeout the loop just returns, and the assertion that follows then reports the short
        // list, such as [].
        while (calls.size() < count && System.currentTimeMillis() < end) {
            app.step();
        }
    }

    private static class Recorder<T> implements LangHttpInterface<T> {
        /**
         * Callback names are kept in arrival order, so a second callback after the first would
         * show as [empty, fail] and fail the exact comparison.
         */
        final List<String> calls = new ArrayList<>();

        @Override
        public void success(T data) {
            calls.add("success");
        }

        @Override
        public void empty() {
            calls.add("empty");
        }

        @Override
        public void error() {
            calls.add("error");
        }

        @Override
        public void fail() {
            calls.add("fail");
        }
    }
}
