/*
 * Tests the settlement page as buy now opens it: it passes a one-SKU `skuList` in the intent, then
 * checks the shown amounts, the order the server stores and the payment paths that follow. Coupon
 * choice and the balance switch change the amount to pay. A tap on pay creates an unpaid order
 * (status 1) and opens the pay type page, unless the balance covers everything, in which case an
 * SMS code dialog pays it directly (status 2). `smsPay` and `confirm` drive that dialog, taking
 * the code from the test server when none is given. Refusals, such as a wrong code, a missing
 * address or stock sold out meanwhile, leave either no order or an unpaid one.
 */
package com.ellanor.sudian.buy;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.ellanor.sudian.AppDriver;
import com.ellanor.sudian.AppTestBase;
import com.ellanor.sudian.R;
import com.ellanor.sudian.model.api.GoodSku;
import com.ellanor.sudian.ui.mine.AddrListActivity;
import com.ellanor.sudian.ui.order.OrderDetialActivity;
import com.ellanor.sudian.ui.settlement.PayResultActivity;
import com.ellanor.sudian.ui.settlement.PayTypeActivity;
import com.ellanor.sudian.ui.settlement.SettlementActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import server.ShopState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The settlement page (from buy now or the cart: skuList), the order it creates and its payment. */
@RunWith(RobolectricTestRunner.class)
public class SettlementTest extends AppTestBase {

    /**
     * The first test user, whose address, id card record and ¥50 balance the tests below rely on.
     */
    private static final String MOBILE = "13800000001";

    @Before
    public void setUp() throws Exception {
        Buy.noFlashSale(app);
    }

    /** the settlement page of one SKU, as buy now opens it */
    private Activity settlement(long skuId, int num) {
        // Builds the same extra that buy now passes: a list holding a single GoodSku with its id
        // and count.
        GoodSku sku = new GoodSku();
        sku.setSkuId(skuId);
        sku.setNum(num);
        ArrayList<GoodSku> skus = new ArrayList<>();
        skus.add(sku);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettlementActivity.class);
        intent.putExtra("skuList", skus);
        app.start(intent);
        return app.run(SettlementActivity.class, 5000);
    }

    /** the balance pay dialog: sends the code, then pays with the one given (null: the code sent) */
    private void smsPay(String code) {
        // Sending a code comes first, then 800 ms for the request to finish. Only after that does
        // the server hold the code that `lastSmsCode` returns.
        AppDriver.clickInDialog(R.id.btn_pay_send_code);
        app.run(null, 800);
        confirm(code != null ? code : app.server.lastSmsCode(MOBILE));
    }

    /** types the code in the balance pay dialog and confirms */
    private void confirm(String code) {
        // The dialog is found by its code field, and `btn_safephone` is its confirm button.
        Dialog dialog = AppDriver.dialogWith(R.id.ce_pay_code);
        ((TextView) dialog.findViewById(R.id.ce_pay_code)).setText(code);
        dialog.findViewById(R.id.btn_safephone).performClick();
        // Gives the pay request 800 ms, so the next page or toast is in place when the test
        // checks.
        app.run(null, 800);
    }

    private List<ShopState.Order> orders() {
        return app.server.ordersOf(MOBILE);
    }

    @Test
    public void theOrderTakesTheCouponAndTheBalanceThenWaitsForPayment() {
        app.login(MOBILE, "123456");
        Activity page = settlement(30042, 1);
        List<String> texts = AppDriver.visibleTexts(page);
        // ¥248.75 is the amount before any discount, and one coupon is available to apply.
        assertTrue(texts.toString(), texts.contains("张小素 13800000001") && texts.contains("张小素 310101199001011234")
                && texts.contains("1张可用") && texts.contains("¥248.75") && texts.contains("可用余额抵扣¥50.00"));

        Buy.tap(app, R.id.ll_coupon_discount);
        AlertDialog dialog = (AlertDialog) AppDriver.shownDialog();
        // Picks the coupon row, and the dialog's positive button applies it.
        AppDriver.row(dialog.getWindow().getDecorView(), "全场满199减30").performClick();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.run(null, 800);
        assertEquals("全场满199减30", app.text(R.id.tv_coupon_discount));
        // The coupon takes 30 off: 248.75 - 30 = 218.75.
        assertEquals("¥218.75", app.text(R.id.tv_sum_price));
        ((Switch) page.findViewById(R.id.sw_dikou)).setChecked(true);
        // Turning on the balance switch takes the whole ¥50 balance: 218.75 - 50 = 168.75.
        assertEquals("¥168.75", app.text(R.id.tv_sum_price));

        Buy.tap(app, R.id.btn_pay);
        assertTrue(app.run(PayTypeActivity.class, 5000) instanceof PayTypeActivity);
        assertEquals("¥168.75", app.text(R.id.tv_sum_price));
        ShopState.Order order = orders().get(0);
        assertEquals(1, order.status);
        // The order total keeps the post-coupon 218.75, and `cashAmount` is the 50 from the
        // balance, leaving the 168.75 shown on the pay type page.
        assertEquals(218.75, order.totalAmount, 0.001);
        assertEquals(50, order.cashAmount, 0.001);
        // The order carries the id card record with id 451 that the page showed.
        assertEquals("451", order.idCard.id);
        // The ¥50 balance was used up when the order was created, before any payment.
        assertEquals(0, app.server.user(MOBILE).balance, 0.001);
        // The coupon's state changes to 1 once the order uses it.
        assertEquals(1, app.server.read(st -> st.couponsOf("1001").get(0).state).intValue());
    }

    @Test
    public void choosingTheAddressAgainKeepsTheChosenCouponInTheTotal() {
        app.login(MOBILE, "123456");
        settlement(30042, 1);
        Buy.tap(app, R.id.ll_coupon_discount);
        AlertDialog dialog = (AlertDialog) AppDriver.shownDialog();
        AppDriver.row(dialog.getWindow().getDecorView(), "全场满199减30").performClick();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.run(null, 800);
        // Reopening the address list and picking the first entry reloads the settlement data.
        app.click(R.id.ll_address_info);
        Activity addresses = app.run(AddrListActivity.class, 5000);
        ((ListView) addresses.findViewById(R.id.lv_list)).performItemClick(null, 0, 0);
        app.run(SettlementActivity.class, 5000);
        // After the reload, the chosen coupon is still applied, and the total still reads 218.75.
        assertEquals("全场满199减30", app.text(R.id.tv_coupon_discount));
        assertEquals("¥218.75", app.text(R.id.tv_sum_price));
    }

    @Test
    public void weChatAndAlipayAnswerUnpaidUntilTheOrderIsPaidThenTheResultLeadsToTheOrder() {
        app.login(MOBILE, "123456");
        settlement(30081, 1);
        Buy.tap(app, R.id.btn_pay);
        Activity payType = app.run(PayTypeActivity.class, 5000);
        // The first pay type is tried first; without a WeChat client installed, it only shows a
        // toast.
        Buy.tap(app, R.id.btn_pay);
        assertEquals("未检测到微信客户端，请安装", AppDriver.toast());
        // Waits 1200 ms, so the toast does not mix with the next one.
        app.run(null, 1200);
        AppDriver.row(payType.findViewById(R.id.lv_list), "支付宝支付").findViewById(R.id.rl_paytype_item).performClick();
        Buy.tap(app, R.id.btn_pay);
        // With PayTask not yet set, the Alipay attempt fails, and the order stays unpaid.
        assertEquals("付款失败，请重新支付。", AppDriver.toast());
        String tradeNo = orders().get(0).tradeNo;
        assertEquals(1, orders().get(0).status);

        // From here on, PayTask answers with this status, and the same tap reaches the result
        // page.
        PayTask.setTestResultStatus("9000");
        app.run(null, 1200);
        Buy.tap(app, R.id.btn_pay);
        Activity result = app.run(PayResultActivity.class, 5000);
        // The order is marked paid on the server only after the result page is open, so the detail
        // page opened next finds a paid order.
        app.server.setOrderPaid(tradeNo);
        Buy.tap(app, R.id.btn_look_order);
        Activity detail = app.run(OrderDetialActivity.class, 5000);
        // The detail page is opened with the order's `tradeId`, passed as a long extra.
        assertEquals(Long.parseLong(orders().get(0).tradeId), detail.getIntent().getLongExtra("tradeId", 0));
        // The result page is closed when it leads on to the order.
        assertTrue(result.isDestroyed());
    }

    @Test
    public void theBalancePaysTheWholeOrderWithAnSmsCode() {
        // A balance of 300 is more than the order costs, so the balance alone can pay.
        app.server.read(st -> st.userByMobile(MOBILE).balance = 300);
        app.login(MOBILE, "123456");
        Activity page = settlement(30081, 1);
        ((Switch) page.findViewById(R.id.sw_dikou)).setChecked(true);
        // With the balance covering the whole order, nothing is left to pay.
        assertEquals("¥0.00", app.text(R.id.tv_sum_price));
        Buy.tap(app, R.id.btn_pay);
        // The SMS dialog shows the user's mobile number with its middle digits masked.
        assertTrue(AppDriver.visibleTexts(page).contains("138****0001"));

        smsPay(null);
        assertTrue(app.run(PayResultActivity.class, 5000) instanceof PayResultActivity);
        ShopState.Order order = orders().get(0);
        assertEquals(2, order.status);
        // The whole order total is taken from the balance of 300.
        assertEquals(300 - order.totalAmount, app.server.user(MOBILE).balance, 0.001);
    }

    @Test
    public void aBalancePaySoonAfterTheLoginCodeGoesThroughThePictureCheck() {
        app.server.read(st -> st.userByMobile(MOBILE).balance = 300);
        // A code login just before means the next code request must first pass the picture check.
        app.codeLogin(MOBILE);
        Activity page = settlement(30081, 1);
        ((Switch) page.findViewById(R.id.sw_dikou)).setChecked(true);
        Buy.tap(app, R.id.btn_pay);
        AppDriver.clickInDialog(R.id.btn_pay_send_code);
        // Taps the picture at the points the test server reports as its answer.
        AppDriver.tap(app.pictureShown(), app.picture().taps);

        // Allows up to 8000 ms for the check and the code request to complete.
        app.run(SettlementActivity.class, 8000);
        // The send button's countdown label shows that the code was sent after the check.
        assertTrue(((TextView) AppDriver.dialogView(R.id.btn_pay_send_code)).getText().toString().startsWith("重新获取("));
        confirm(app.server.lastSmsCode(MOBILE));
        assertTrue(app.run(PayResultActivity.class, 5000) instanceof PayResultActivity);
        assertEquals(2, orders().get(0).status);
    }

    @Test
    public void aWrongSmsCodeLeavesTheOrderUnpaid() {
        app.server.read(st -> st.userByMobile(MOBILE).balance = 300);
        app.login(MOBILE, "123456");
        Activity page = settlement(30081, 1);
        ((Switch) page.findViewById(R.id.sw_dikou)).setChecked(true);
        Buy.tap(app, R.id.btn_pay);
        // A code that is not the one sent.
        smsPay("1234567");
        assertEquals("验证码错误", AppDriver.toast());
        assertTrue(app.top() instanceof SettlementActivity);
        // The order was created when pay was tapped, but it stays unpaid (status 1).
        assertEquals(1, orders().get(0).status);
    }

    @Test
    public void withoutAnAddressNoOrderIsMade() {
        // The second test user has no address and no balance.
        app.login("13800000002", "abc12345");
        Activity page = settlement(30081, 1);
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_add_address).getVisibility());
        // no balance: no deduction switch
        assertFalse(AppDriver.visibleTexts(page).contains("抵扣"));
        Buy.tap(app, R.id.btn_pay);
        // Pay only shows the hint to add an address; no order request is made.
        assertTrue(AppDriver.visibleTexts(page).contains("您还没有收货地址，请点击添加"));
        assertTrue(app.server.ordersOf("13800000002").isEmpty());
    }

    @Test
    public void whatSoldOutMeanwhileIsNotOrdered() {
        app.login(MOBILE, "123456");
        settlement(30081, 1);
        // The stock is zeroed after the page loaded, so only the check made at pay time can catch
        // it.
        app.server.read(st -> st.sku(30081).stock = 0);
        Buy.tap(app, R.id.btn_pay);
        assertEquals("海风积雪草修护面膜 5片(5片装)库存不足", AppDriver.toast());
        assertTrue(app.top() instanceof SettlementActivity);
        // Unlike a failed payment, this refusal creates no order at all.
        assertTrue(orders().isEmpty());
    }
}
