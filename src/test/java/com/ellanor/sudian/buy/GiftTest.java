/*
 * Runs the gift bag page and its settlement in Robolectric against the test server that
 * AppTestBase holds in `app.server`, and checks both the screens and the stored orders.
 * `giftSettlement` is the path every buying test takes: it opens the page for a goods id, waits
 * until the goods name shows, taps through the two buy buttons and returns the settlement
 * activity. The tests log in before that call, because the settlement page shows the user's
 * address and balance. After a submit, the tests read back the order the server stored for the
 * user.
 */
package com.ellanor.sudian.buy;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.GridView;

import com.ellanor.sudian.AppDriver;
import com.ellanor.sudian.AppTestBase;
import com.ellanor.sudian.R;
import com.ellanor.sudian.ui.good.GiftBagInfoActivity;
import com.ellanor.sudian.ui.settlement.GiftSettlementActivity;
import com.ellanor.sudian.ui.settlement.PayTypeActivity;
import com.ellanor.sudian.ui.settlement.RwzlActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import server.BuyApi;
import server.ShopState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The gift bag page (gotype 6: goodsId) and its own settlement. */
@RunWith(RobolectricTestRunner.class)
public class GiftTest extends AppTestBase {

    @Before
    public void setUp() throws Exception {
        // Applied before every test, as in the other buy test classes, so each test starts from
        // the same sale setup on the server.
        Buy.noFlashSale(app);
    }

    /** the gift bag page of the goods, as gotype 6 opens it; buy: on to its settlement */
    private Activity giftSettlement(String goodsId, String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GiftBagInfoActivity.class);
        intent.putExtra("goodsId", goodsId);
        app.start(intent);
        // `app.run` returns the activity once it is on top. The 5000 is the time limit in
        // milliseconds used for page changes throughout these tests.
        Activity page = app.run(GiftBagInfoActivity.class, 5000);
        // Checking for the name proves the goods details have loaded before anything is bought. On
        // failure, the message lists every visible text.
        assertTrue(AppDriver.visibleTexts(page).toString(), AppDriver.visibleTexts(page).contains(name));
        // Both buy buttons are tapped in this order, and the settlement page is only awaited after
        // the second one.
        Buy.tap(app, R.id.ll_gift_buy);
        Buy.tap(app, R.id.ll_buy_gift);
        return app.run(GiftSettlementActivity.class, 5000);
    }

    @Test
    public void buyTheGiftBagWithTheBalanceTakenFirst() {
        app.login("13800000001", "123456");
        Activity settlement = giftSettlement("2007", "素语每日坚果 30包");
        List<String> texts = AppDriver.visibleTexts(settlement);
        // The settlement shows the user's address line and a balance deduction of ¥50.00, which
        // the order below records as its cash part.
        assertTrue(texts.toString(), texts.contains("张小素 13800000001") && texts.contains("可用余额抵扣¥50.00"));
        // The amount to pay is already net of the balance: 89 total minus 50 balance gives 39.
        assertEquals("¥39.00", app.text(R.id.tv_sum_price));

        Buy.tap(app, R.id.tv_submit);
        assertTrue(app.run(PayTypeActivity.class, 5000) instanceof PayTypeActivity);
        assertEquals("¥39.00", app.text(R.id.tv_sum_price));
        // `get(0)` is the order the submit just created for this user.
        ShopState.Order order = app.server.ordersOf("13800000001").get(0);
        // Status 1 is an order that is created but not yet paid. Paid orders read 2 in
        // SettlementTest.
        assertEquals(1, order.status);
        // The total keeps the full 89, and `cashAmount` keeps the 50 taken from the balance. 89 -
        // 50 = 39 is what the pay type page asks for.
        assertEquals(89, order.totalAmount, 0.001);
        assertEquals(50, order.cashAmount, 0.001);
        assertEquals("2007", order.items.get(0).goodsId);
    }

    @Test
    public void aPhonePlanTakesTheNetworkAccessDataOfTheNewNumber() throws Exception {
        app.login("13800000001", "123456");
        Activity settlement = giftSettlement("2101", "素店畅享卡 新号码");
        Buy.tap(app, R.id.tv_submit);
        // A phone plan cannot be submitted before a new number is chosen. The refusal comes only
        // as a toast.
        assertEquals("请选择新手机号码", AppDriver.toast());

        Buy.tap(app, R.id.ll_choice_phone);
        Activity rwzl = app.run(RwzlActivity.class, 5000);
        Buy.tap(app, R.id.ll_select_phone);
        // The number picker dialog is located by the grid it contains.
        Dialog numbers = AppDriver.dialogWith(R.id.gv_selectphone);
        GridView grid = numbers.findViewById(R.id.gv_selectphone);
        // Picks the number at position 1, the second one in the grid. That number is the one
        // asserted on the page and on the server below.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        numbers.findViewById(R.id.dialog_ok_btn).performClick();
        // With `null`, `app.run` waits for no particular activity and only lets 300 ms of work
        // finish.
        app.run(null, 300);
        assertEquals("17600002222", app.text(R.id.tv_select_phone));
        app.type(R.id.et_real_name, "张小素");
        app.type(R.id.et_idcard, "310101199001011234");
        // Each photo is given 1500 ms before the next one is taken. All three photos must be done
        // before saving, and two of their stored paths are checked at the end.
        app.takePhoto(R.id.iv_idcard_1);
        app.run(null, 1500);
        app.takePhoto(R.id.iv_idcard_2);
        app.run(null, 1500);
        app.takePhoto(R.id.iv_scsf);
        app.run(null, 1500);
        // The title bar's right button saves the network access data and returns to the
        // settlement.
        Buy.tap(app, R.id.lang_tv_right);
        // `==` proves that the same settlement instance came back, so its state, such as the
        // chosen number, was kept rather than rebuilt.
        assertTrue(app.run(GiftSettlementActivity.class, 5000) == settlement);
        assertTrue(rwzl.isDestroyed());
        assertEquals("已选新手机号码：17600002222", app.text(R.id.tv_choice_phone));

        Buy.tap(app, R.id.tv_submit);
        assertTrue(app.run(PayTypeActivity.class, 5000) instanceof PayTypeActivity);
        ShopState.Order order = app.server.ordersOf("13800000001").get(0);
        // `mobileNetId` links the order to the network access record, which BuyApi reads from the
        // server state.
        BuyApi.NetInfo net = BuyApi.of(app.server).netInfo(order.mobileNetId);
        assertEquals("17600002222", net.mobile);
        assertEquals("310101199001011234", net.idCard);
        // Both photo paths must lie under the server's upload folder, which shows the photos were
        // uploaded and not kept as local files.
        assertTrue(net.frontPhoto + " " + net.idCardPhoto, net.frontPhoto.contains("/img/up/") && net.idCardPhoto.contains("/img/up/"));
    }

    @Test
    public void aRemovedGiftBagCanStillBeShared() {
        // a gift bag taken off the shop: its details never load
        app.server.read(st -> st.removedGoodsIds.add("2999"));
        // `page` is kept so the test can later prove that sharing did not leave or replace this
        // instance.
        Activity page = app.start(new Intent(RuntimeEnvironment.getApplication(), GiftBagInfoActivity.class).putExtra("goodsId", "2999"));
        app.run(GiftBagInfoActivity.class, 5000);
        // The share icon is clicked even though the goods details never loaded.
        app.click(R.id.iv_share);
        assertTrue(app.run(GiftBagInfoActivity.class, 5000) == page);
        // The share sheet is open with its sharing targets, among them the moments entry.
        assertTrue(AppDriver.dialogTexts().toString(), AppDriver.dialogTexts().contains("朋友圈"));
    }
}
