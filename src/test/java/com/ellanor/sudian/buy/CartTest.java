/*
 * Drives the cart with lines put straight into the fake shop before login, then checks totals,
 * selection, deletion, stock limits and the empty state. row scrolls the list when needed before
 * finding a row, tapInRow clicks inside that row and gives the app a turn, and numOf reads a
 * line's quantity back from the server. Together they let each UI action be checked against the
 * stored state. Flash sales are cleared before each test so that prices stay fixed.
 */
package com.ellanor.sudian.buy;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ellanor.sudian.AppDriver;
import com.ellanor.sudian.AppTestBase;
import com.ellanor.sudian.R;
import com.ellanor.sudian.model.api.GoodSku;
import com.ellanor.sudian.ui.cart.CartActivity;
import com.ellanor.sudian.ui.home.HomeActivity;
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
import static org.junit.Assert.assertTrue;

/** The cart: CartActivity (gotype 5) and the home screen's cart tab. */
@RunWith(RobolectricTestRunner.class)
public class CartTest extends AppTestBase {

    private static final String MOBILE = "13800000001";

    @Before
    public void setUp() throws Exception {
        Buy.noFlashSale(app);
    }

    private Activity cartScreen() {
        app.start(new Intent(RuntimeEnvironment.getApplication(), CartActivity.class));
        return app.run(CartActivity.class, 5000);
    }

    /** the cart's row showing that text, the list scrolled to its top or its end when it is not on screen */
    private View row(String text) {
        ListView list = app.top().findViewById(R.id.lv_carts);
        // Makes at most two tries: first it scrolls to the top, then to the end, and it stops as
        // soon as the text is found.
        for (int i = 0; i < 2 && AppDriver.find(list, text) == null; i++) {
            list.setSelection(i == 0 ? 0 : list.getCount() - 1);
            app.run(null, 200);
        }
        return AppDriver.row(list, text);
    }

    /** taps the view with that id in the cart's row showing that text */
    private void tapInRow(String text, int id) {
        row(text).findViewById(id).performClick();
        app.run(null, 800);
    }

    private int numOf(long skuId) {
        // A sku with no line gives 0, which is how a deleted line shows up.
        for (ShopState.CartItem c : app.server.cartOf(MOBILE)) {
            if (c.skuId == skuId) {
                return c.num;
            }
        }
        return 0;
    }

    @Test
    public void quantityAndSelectionChangeTheTotalThenSettleTheChecked() {
        Buy.putInCart(app, MOBILE, 30011, 1);
        Buy.putInCart(app, MOBILE, 30051, 1);
        app.login(MOBILE, "123456");
        Activity cart = cartScreen();
        List<String> texts = AppDriver.visibleTexts(cart);
        assertTrue(texts.toString(), texts.contains("樱花保湿面膜 10片装") && texts.contains("南岭深海鱼油 200粒"));
        // One mask and one fish oil with 15.29 of tax add up to 282.29.
        assertEquals("合计：¥282.29", app.text(R.id.tv_sum_price));
        assertEquals("税费：¥15.29", app.text(R.id.tv_tax_fee));

        tapInRow("樱花保湿面膜 10片装", R.id.iv_plus);
        assertEquals(2, numOf(30011));
        // One more mask adds 99, so 282.29 + 99 = 381.29.
        assertEquals("合计：¥381.29", app.text(R.id.tv_sum_price));

        tapInRow("南岭深海鱼油 200粒", R.id.cb_check_item);
        // Unchecking the fish oil leaves two masks checked: 2 × 99 = 198.00, on one line.
        assertEquals("合计：¥198.00", app.text(R.id.tv_sum_price));
        assertEquals("去结算(1)", app.text(R.id.tv_settlement));

        app.click(R.id.tv_settlement);
        Activity settlement = app.run(SettlementActivity.class, 5000);
        @SuppressWarnings("unchecked")
        ArrayList<GoodSku> skus = (ArrayList<GoodSku>) settlement.getIntent().getSerializableExtra("skuList");
        // Only the checked sku goes to settlement, carrying its quantity of 2.
        assertEquals(1, skus.size());
        assertEquals(30011, skus.get(0).getSkuId());
        assertEquals(2, skus.get(0).getNum());
        assertTrue(AppDriver.visibleTexts(settlement).contains("¥198.00"));
    }

    @Test
    public void theHomeTabAsksForLoginThenDeletesTheCheckedAndClearsTheInvalid() {
        Buy.putInCart(app, MOBILE, 30011, 1);
        Buy.putInCart(app, MOBILE, 30051, 1);
        // Sku 30091 is shown as an invalid line, counted in the 失效商品1件 row.
        Buy.putInCart(app, MOBILE, 30091, 1);
        app.home();
        Buy.tap(app, R.id.rl_cart);
        app.loginHere(MOBILE, "123456");
        // Logging in from the cart tab returns to HomeActivity.
        Activity home = app.run(HomeActivity.class, 5000);
        assertEquals("清空失效商品", ((TextView) row("失效商品1件").findViewById(R.id.tv_right)).getText().toString());

        Buy.tap(app, R.id.lang_tv_right);
        // All lines start checked, so unchecking the fish oil leaves the mask as the only line the
        // delete removes.
        tapInRow("南岭深海鱼油 200粒", R.id.cb_check_item);
        Buy.tap(app, R.id.tv_delete_all);
        Buy.tap(app, R.id.dialog_ok_btn);
        assertEquals(0, numOf(30011));
        assertEquals(1, numOf(30051));

        // The invalid group's tv_right clears it after a confirm.
        tapInRow("失效商品1件", R.id.tv_right);
        Buy.tap(app, R.id.dialog_ok_btn);
        assertEquals(0, numOf(30091));
        List<String> texts = AppDriver.visibleTexts(home);
        assertTrue(texts.toString(), texts.contains("南岭深海鱼油 200粒") && !texts.contains("樱花保湿面膜 10片装")
                && !texts.contains("失效商品1件"));
    }

    @Test
    public void quantityStaysWithinOneAndTheStock() {
        Buy.putInCart(app, MOBILE, 30012, 5);
        Buy.putInCart(app, MOBILE, 30081, 1);
        app.login(MOBILE, "123456");
        cartScreen();
        // 30081 is at one and cannot go lower, so the minus only shows a toast.
        tapInRow("海风积雪草修护面膜 5片", R.id.iv_minus);
        assertEquals("不能再少了哦", AppDriver.toast());
        // 30012 is at 5, and the plus is refused with 库存不足. Neither quantity changes on the
        // server.
        tapInRow("樱花保湿面膜 10片装", R.id.iv_plus);
        assertEquals("库存不足", AppDriver.toast());
        assertEquals(5, numOf(30012));
        assertEquals(1, numOf(30081));
    }

    @Test
    public void anEmptyCartInvitesToShop() {
        app.login(MOBILE, "123456");
        Activity cart = cartScreen();
        // An empty cart shows the no-data view and hides the bottom bar.
        assertEquals(View.VISIBLE, cart.findViewById(R.id.rl_nodata).getVisibility());
        assertEquals("购物车还是空的，去挑几件好货吧", app.text(R.id.tv_no_data));
        assertEquals(View.GONE, cart.findViewById(R.id.rl_bottom).getVisibility());
    }
}
