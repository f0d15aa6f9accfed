package com.ellanor.sudian.orders;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ellanor.sudian.AppDriver;
import com.ellanor.sudian.R;
import com.ellanor.sudian.model.api.CreateOrderBean;
import com.ellanor.sudian.ui.common.BaseEmptyActivity;
import com.ellanor.sudian.ui.login.LoginActivity;
import com.ellanor.sudian.util.BBCHttpUtil;
import com.example.test.andlang.andlangutil.LangHttpInterface;
import com.example.test.andlang.util.ButtonUtil;
import com.example.test.andlang.util.MMKVUtil;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The seed user 13800000001 logged in; orders placed through the server's checkout path. */
public abstract class OrdersBase {

    static final String USER = "13800000001";

    AppDriver app;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
        // a later run: the service agreement was given, the app set itself up
        MMKVUtil.putBoolean("GAVE_SERVICE", true);
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).sendBroadcast(new Intent("BROADCAST_ACTION_INIT_DATA"));
        app.start(new Intent(RuntimeEnvironment.getApplication(), BaseEmptyActivity.class));
        login(USER, "123456");
    }

    /** Logs in on the login screen with phone and password, back to the screen before. */
    void login(String mobile, String password) {
        Activity before = app.top();
        app.start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        app.click(R.id.tv_change_type);
        app.step();
        app.type(R.id.ce_login_mobile, mobile);
        app.type(R.id.ce_login_code, password);
        ((CheckBox) app.top().findViewById(R.id.cb_agree_xy)).setChecked(true);
        // the tap debounce remembers the last test's login tap
        ButtonUtil.isFastDoubleClick(0);
        app.click(R.id.btn_login);
        if (app.run(before.getClass(), 15000) != before) {
            throw new AssertionError("login did not finish: " + AppDriver.toast());
        }
    }

    @After
    public void tearDown() {
        app.close();
    }

    /** Places an order of "skuId:num,..." to the user's default address and ID card; its tradeNo. */
    String placeOrder(String lines) {
        StringBuilder vo = new StringBuilder("[");
        for (String line : lines.split(",")) {
            String[] p = line.split(":");
            vo.append(vo.length() > 1 ? "," : "").append("{\"skuId\":").append(p[0]).append(",\"num\":").append(p[1]).append("}");
        }
        return call("/trade/confirm/createOrder", CreateOrderBean.class, "tradeSkuVO", vo.append("]").toString(),
                "userAddrId", "401", "userIdCardId", "451", "ifUseSystemCash", false).getTradeNo();
    }

    /** Applies for an after-sale case of num pieces of a SKU of the order, for what they cost; its id. */
    String applyRefund(String tradeNo, long skuId, int num, int reasonId) {
        double price = app.server.read(s -> s.order(tradeNo).items.stream().filter(i -> i.skuId == skuId).findFirst().get().price);
        return call("/refund/applyRefund", String.class, "tradeId", tradeId(tradeNo), "reasonId", reasonId,
                "refundParamGoods", "[{\"skuId\":\"" + skuId + "\",\"refundNum\":" + num + "}]", "refundPrice", price * num);
    }

    /** A request of the user's session, as the app sends it; the answer's data (null: none). */
    <T> T call(String path, Class<T> type, Object... params) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < params.length; i += 2) {
            map.put((String) params[i], params[i + 1]);
        }
        final List<T> answer = new ArrayList<>();
        final boolean[] done = new boolean[1];
        BBCHttpUtil.postHttp(app.top(), path, map, type, new LangHttpInterface<T>() {
            public void success(T data) {
                answer.add(data);
                done[0] = true;
            }

            public void empty() {
                done[0] = true;
            }

            public void error() {
                done[0] = true;
            }

            public void fail() {
                done[0] = true;
            }
        });
        long end = System.currentTimeMillis() + 10000;
        while (!done[0] && System.currentTimeMillis() < end) {
            app.step();
        }
        return answer.isEmpty() ? null : answer.get(0);
    }

    String paidOrder(String lines) {
        String tradeNo = placeOrder(lines);
        app.server.setOrderPaid(tradeNo);
        return tradeNo;
    }

    long tradeId(String tradeNo) {
        return Long.parseLong(app.server.read(s -> s.order(tradeNo).tradeId));
    }

    int status(String tradeNo) {
        return app.server.read(s -> s.order(tradeNo).status);
    }

    /** Opens a screen as the program does, and runs it until it is quiet. */
    <T extends Activity> T open(Class<T> cls, Object... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        for (int i = 0; i < extras.length; i += 2) {
            Object v = extras[i + 1];
            if (v instanceof Long) {
                intent.putExtra((String) extras[i], (Long) v);
            } else if (v instanceof Integer) {
                intent.putExtra((String) extras[i], (Integer) v);
            } else {
                intent.putExtra((String) extras[i], (String) v);
            }
        }
        app.start(intent);
        return cls.cast(app.run(cls, 15000));
    }

    /** Taps the view with that id (on the dialog on top, else the screen), then lets a turn pass as between two taps. */
    void tap(int id) {
        app.click(id);
        app.step();
    }

    /** Runs until the top screen is a cls. */
    <T extends Activity> T await(Class<T> cls) {
        Activity top = app.run(cls, 15000);
        if (!cls.isInstance(top)) {
            throw new AssertionError("expected " + cls.getSimpleName() + " on top, is " + top + "; toast " + AppDriver.toast());
        }
        return cls.cast(top);
    }

    /** Taps the row of a list (built by its adapter as the list shows it) whose texts hold text. */
    void tapRow(AdapterView<?> list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, (ViewGroup) list);
            if (texts(row).toString().contains(text)) {
                if (!row.performClick()) {
                    list.performItemClick(row, i, i);
                }
                return;
            }
        }
        throw new AssertionError("no row with " + text + " in " + list);
    }

    /** Taps the view showing that text (the nearest one of it and its parents that handles a tap). */
    static void tapText(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no " + text + " in " + texts(root));
        }
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private static View find(View view, String text) {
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

    /** The texts of all the rows of a list, as its adapter builds them. */
    static List<String> rows(AdapterView<?> list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            texts.addAll(texts(list.getAdapter().getView(i, null, (ViewGroup) list)));
        }
        return texts;
    }

    /** The texts the user sees in a view. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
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
}
