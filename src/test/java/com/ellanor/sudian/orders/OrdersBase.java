/*
 * Base for the order tests: logs the seed user in before each test and offers helpers. They place
 * orders through the same HTTP path the app uses, read order fields from the server, open screens
 * with typed extras and tap rows by their text. call() sends a request with the app's own
 * BBCHttpUtil and steps the app until a callback answers. That is why placeOrder, applyRefund and
 * the tests' direct calls need a started activity, which setUp provides. Server state is always
 * read through app.server.read.
 */
package com.ellanor.sudian.orders;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.ellanor.sudian.AppDriver;
import com.ellanor.sudian.AppTestBase;
import com.ellanor.sudian.model.api.CreateOrderBean;
import com.ellanor.sudian.ui.common.BaseEmptyActivity;
import com.ellanor.sudian.util.BBCHttpUtil;
import com.example.test.andlang.andlangutil.LangHttpInterface;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The seed user 13800000001 logged in; orders placed through the server's checkout path. */
public abstract class OrdersBase extends AppTestBase {

    /**
     * The user that setUp logs in, also used to look up its orders and cart on the server.
     */
    static final String USER = "13800000001";

    @Before
    public void setUp() throws Exception {
        // Starts an empty screen first, so app.top() has an activity for the login and for call's
        // requests.
        app.start(AppDriver.intent(BaseEmptyActivity.class));
        app.login(USER, "123456");
    }

    /** Places an order of "skuId:num,..." to the user's default address and ID card; its tradeNo. */
    String placeOrder(String lines) {
        // Builds the tradeSkuVO JSON by hand. For example, "30011:2,30041:1" becomes
        // [{"skuId":30011,"num":2},{"skuId":30041,"num":1}]. The comma goes in only once something
        // follows the opening bracket.
        StringBuilder vo = new StringBuilder("[");
        for (String line : lines.split(",")) {
            String[] p = line.split(":");
            vo.append(vo.length() > 1 ? "," : "").append("{\"skuId\":").append(p[0]).append(",\"num\":").append(p[1]).append("}");
        }
        // Uses address 401, ID card 451 and no system cash. If the request does not succeed, call
        // returns null.
        return call("/trade/confirm/createOrder", CreateOrderBean.class, "tradeSkuVO", vo.append("]").toString(),
                "userAddrId", "401", "userIdCardId", "451", "ifUseSystemCash", false).getTradeNo();
    }

    /** Applies for an after-sale case of num pieces of a SKU of the order, for what they cost; its id. */
    String applyRefund(String tradeNo, long skuId, int num, int reasonId) {
        // Price of the order's line for that SKU; get() throws if the order has no such SKU. The
        // refund asked is price times num, so 2 pieces at 64.0 ask for 128.0.
        double price = app.server.read(s -> s.order(tradeNo).items.stream().filter(i -> i.skuId == skuId).findFirst().get().price);
        return call("/refund/applyRefund", String.class, "tradeId", tradeId(tradeNo), "reasonId", reasonId,
                "refundParamGoods", "[{\"skuId\":\"" + skuId + "\",\"refundNum\":" + num + "}]", "refundPrice", price * num);
    }

    /** A request of the user's session, as the app sends it; the answer's data (null: none). */
    <T> T call(String path, Class<T> type, Object... params) {
        // params alternate key and value; an odd count runs past the end of the array.
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < params.length; i += 2) {
            map.put((String) params[i], params[i + 1]);
        }
        // Holders the anonymous callback can write to. Any of the four callbacks ends the wait,
        // but only success stores data.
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
        // Steps the app's loop until a callback fires or 10 s of wall time pass. On timeout, as on
        // empty, error or fail, the result is null.
        long end = System.currentTimeMillis() + 10000;
        while (!done[0] && System.currentTimeMillis() < end) {
            app.step();
        }
        return answer.isEmpty() ? null : answer.get(0);
    }

    /**
     * Marks the order paid on the server directly, with no pay screens.
     */
    String paidOrder(String lines) {
        String tradeNo = placeOrder(lines);
        app.server.setOrderPaid(tradeNo);
        return tradeNo;
    }

    long tradeId(String tradeNo) {
        // The server keeps tradeId as a string, while screens take it as a long extra.
        return Long.parseLong(app.server.read(s -> s.order(tradeNo).tradeId));
    }

    int status(String tradeNo) {
        return app.server.read(s -> s.order(tradeNo).status);
    }

    /** Opens a screen as the program does, and runs it until it is quiet. */
    <T extends Activity> T open(Class<T> cls, Object... extras) {
        // extras alternate name and value. Long and Integer values go in as their own types and
        // everything else is cast to String, so any other type throws.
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
        // Runs for up to 15 s; the cast throws if another screen ended up on top.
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
            // The last toast is included, since it usually tells why the expected screen never
            // opened.
            throw new AssertionError("expected " + cls.getSimpleName() + " on top, is " + top + "; toast " + AppDriver.toast());
        }
        return cls.cast(top);
    }

    /** Taps the row of a list (built by its adapter as the list shows it) whose texts hold text. */
    void tapRow(AdapterView<?> list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row is built fresh from the adapter with no convert view, so rows off screen
            // are found too. The first row whose texts contain the text is used.
            View row = list.getAdapter().getView(i, null, (ViewGroup) list);
            if (AppDriver.visibleTexts(row).toString().contains(text)) {
                // Tries the row's own click listener first and falls back to the list's item
                // click, with the position as the id.
                if (!row.performClick()) {
                    list.performItemClick(row, i, i);
                }
                return;
            }
        }
        throw new AssertionError("no row with " + text + " in " + list);
    }

    /** The texts of all the rows of a list, as its adapter builds them. */
    static List<String> rows(AdapterView<?> list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // The texts of all rows are joined into one list, so row boundaries are not kept.
            texts.addAll(AppDriver.visibleTexts(list.getAdapter().getView(i, null, (ViewGroup) list)));
        }
        return texts;
    }
}
