/*
 * Exercises the product page: adding to the cart through the SKU dialog, stock limits, buy now,
 * favouriting, claiming a coupon, restock notices, reseller selection, the special supply cart,
 * removed goods, sharing and the guest login detour. Each test opens a goods id through
 * `Buy.product`, taps one control, then checks the page texts or toast and the server state
 * through `app.server.read`, which runs a lambda against the ShopState. Some tests change the
 * stock on the server after the page has loaded, to show that the app's submit is checked against
 * current stock rather than what the page showed. The server keys some records by user id: the
 * second test user is 1002 and the reseller is 1004.
 */
package com.ellanor.sudian.buy;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import com.ellanor.sudian.AppDriver;
import com.ellanor.sudian.AppTestBase;
import com.ellanor.sudian.R;
import com.ellanor.sudian.ui.good.ProductEmptyActivity;
import com.ellanor.sudian.ui.good.ProductInfoActivity;
import com.ellanor.sudian.ui.login.LoginActivity;
import com.ellanor.sudian.ui.settlement.SettlementActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import server.BuyApi;
import server.InbuyApi;
import server.ShopState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The product page (gotype 1: goodsId): what it shows and what its buttons do. */
@RunWith(RobolectricTestRunner.class)
public class ProductTest extends AppTestBase {

    @Before
    public void setUp() throws Exception {
        // Applied before every test, as in the other buy test classes, so each test starts from
        // the same sale setup.
        Buy.noFlashSale(app);
    }

    /**
     * The cart of the second test user, user id 1002, as stored on the server. Most tests here log
     * in as that user.
     */
    private List<ShopState.CartItem> cart() {
        return app.server.cartOf("13800000002");
    }

    @Test
    public void addToCartThroughTheSkuDialog() {
        app.login("13800000002", "abc12345");
        Activity page = Buy.product(app, "2001");
        List<String> texts = AppDriver.visibleTexts(page);
        // "99~179" is the price range across the product's SKUs. Together with the shipping rule,
        // the coupon title and the service line, it shows every block of the page was filled.
        assertTrue(texts.toString(), texts.contains("樱花保湿面膜 10片装") && texts.contains("99~179")
                && texts.contains("运费10元，满99元包邮") && texts.contains("面膜专享")
                && texts.contains("商品免税　|　不支持七天无理由退换　|　100%正品保证"));
        // its latest material, and no error
        assertTrue(texts.toString(), texts.contains("樱花面膜开箱") && texts.contains("阿店"));
        // No toast at all means the page loaded without an error message.
        assertNull(AppDriver.toast());

        Buy.tap(app, R.id.tv_add_to_cart);
        // The SKU is chosen by tapping its label text inside the dialog's view tree.
        app.tap(AppDriver.shownDialog().getWindow().getDecorView(), "20片装");
        // The count starts at 1, and one tap on plus raises it to 2.
        app.click(R.id.iv_plus);
        Buy.tap(app, R.id.tv_ok);
        assertEquals("加入购物车成功", AppDriver.toast());
        // `menu_dot` is the cart badge, and it now shows the 2 pieces just added.
        assertEquals("2", app.text(R.id.menu_dot));
        assertEquals(1, cart().size());
        // 30012 is the SKU behind the "20片装" label.
        assertEquals(30012, cart().get(0).skuId);
        assertEquals(2, cart().get(0).num);
    }

    @Test
    public void moreThanTheStockIsRefusedByTheDialogAndByTheServer() {
        app.login("13800000002", "abc12345");
        Buy.product(app, "2001");
        Buy.tap(app, R.id.tv_add_to_cart);
        app.tap(AppDriver.shownDialog().getWindow().getDecorView(), "20片装");
        // Five taps would take the count from 1 to 6. The dialog stops at 5 with a stock warning,
        // so this SKU has 5 in stock.
        for (int i = 0; i < 5; i++) {
            app.click(R.id.iv_plus);
        }
        assertEquals("库存不足", AppDriver.toast());
        assertEquals("5", ((TextView) AppDriver.shownDialog().findViewById(R.id.tv_sum)).getText().toString());
        // The capped count of 5 is what goes into the cart.
        Buy.tap(app, R.id.tv_ok);
        assertEquals(5, cart().get(0).num);

        // Adding one more piece passes the dialog, because its count starts again at 1. However, 5
        // in the cart plus 1 would exceed the stock of 5.
        Buy.tap(app, R.id.tv_add_to_cart);
        app.tap(AppDriver.shownDialog().getWindow().getDecorView(), "20片装");
        Buy.tap(app, R.id.tv_ok);
        // The refusal now comes from the add request, and the cart line keeps its 5.
        assertEquals("库存不足", AppDriver.toast());
        assertEquals(5, cart().get(0).num);
    }

    @Test
    public void buyNowChecksTheStockThenOpensTheSettlement() {
        app.login("13800000001", "123456");
        Buy.product(app, "2008");
        // Buy now opens the SKU dialog, and `tv_ok` confirms the default choice of one piece.
        Buy.tap(app, R.id.ll_wanzhu_pay);
        Buy.tap(app, R.id.tv_ok);
        Activity settlement = app.run(SettlementActivity.class, 5000);
        assertTrue(settlement instanceof SettlementActivity);
        List<String> texts = AppDriver.visibleTexts(settlement);
        assertTrue(texts.toString(), texts.contains("海风积雪草修护面膜 5片") && texts.contains("张小素 13800000001"));
    }

    @Test
    public void buyNowOfWhatSoldOutMeanwhileStaysOnThePage() {
        app.login("13800000001", "123456");
        Buy.product(app, "2008");
        // The stock is zeroed after the page loaded, so only a check made when buy now is
        // confirmed can catch it.
        app.server.read(st -> st.sku(30081).stock = 0);
        Buy.tap(app, R.id.ll_wanzhu_pay);
        Buy.tap(app, R.id.tv_ok);
        // The toast names both the goods and the SKU spec that ran out.
        assertEquals("海风积雪草修护面膜 5片(5片装)库存不足", AppDriver.toast());
        // No settlement opens; the product page stays on top.
        assertTrue(app.top() instanceof ProductInfoActivity);
    }

    @Test
    public void favouriteThenUnfavourite() {
        app.login("13800000002", "abc12345");
        Activity page = Buy.product(app, "2001");
        Buy.tap(app, R.id.iv_collection);
        assertEquals("收藏成功", AppDriver.toast());
        // The icon's selected state follows the favourite state the server returned.
        assertTrue(page.findViewById(R.id.iv_collection).isSelected());
        // Favourites are kept per user id, here 1002, as a set of goods ids.
        assertTrue(app.server.read(st -> st.setOf(st.collects, "1002").contains("2001")));

        Buy.tap(app, R.id.iv_collection);
        assertEquals("已取消收藏", AppDriver.toast());
        assertFalse(page.findViewById(R.id.iv_collection).isSelected());
        assertFalse(app.server.read(st -> st.setOf(st.collects, "1002").contains("2001")));
    }

    @Test
    public void claimTheProductsCouponOnce() {
        app.login("13800000002", "abc12345");
        Buy.product(app, "2001");
        // Claims the same coupon twice. The first claim succeeds and the second is refused.
        for (int i = 0; i < 2; i++) {
            Buy.tap(app, R.id.ll_get_coupon);
            ListView items = ((AlertDialog) AppDriver.shownDialog()).getListView();
            // The first list item must start with the coupon name followed by today's date in
            // yyyy-MM-dd. For example, a coupon starting today reads "面膜专享  " followed by the
            // current date.
            String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            assertTrue((String) items.getAdapter().getItem(0), ((String) items.getAdapter().getItem(0)).startsWith("面膜专享  " + today));
            // No view is needed; position 0 claims the first coupon in the list.
            items.performItemClick(null, 0, 0);
            // Gives the claim request 600 ms before the loop taps again.
            app.run(null, 600);
        }
        assertEquals("您已领取过该优惠券", AppDriver.toast());
        // Counts user 1002's coupons with id 302. Exactly 1 shows that the repeated claim stored
        // nothing.
        assertEquals(1, (int) app.server.read(st -> {
            int n = 0;
            for (ShopState.UserCoupon uc : st.couponsOf("1002")) {
                n += uc.couponId.equals("302") ? 1 : 0;
            }
            return n;
        }));
    }

    @Test
    public void restockNoticeForASoldOutProduct() {
        app.login("13800000002", "abc12345");
        Activity page = Buy.product(app, "2009");
        // Goods 2009 is sold out, so its buy area offers a restock notice instead of buying.
        assertEquals("到货提醒", app.text(R.id.tv_dhtz));
        Buy.tap(app, R.id.tv_dhtz);
        // The confirmation dialog shows the user's mobile number with its middle digits masked.
        assertTrue(AppDriver.visibleTexts(page).contains("商品到货后将短信通知 138****0002"));
        Buy.tap(app, R.id.dialog_ok_btn);
        assertEquals("已设置到货提醒", AppDriver.toast());
        assertEquals("已设置提醒", app.text(R.id.tv_dhtz));
        // Restock notices are keyed by goods id and hold mobile numbers, unlike favourites, which
        // are keyed by user id.
        assertTrue(app.server.read(st -> st.setOf(st.stockNotify, "2009").contains("13800000002")));
    }

    @Test
    public void aResellerPutsTheProductInTheSelectionAndTheInBuyLibrary() {
        app.login("13800000004", "vip12345");
        Activity page = Buy.product(app, "2004");
        // Only a reseller account, here user 1004, sees the selection and in-buy library buttons.
        assertTrue(AppDriver.visibleTexts(page).containsAll(Arrays.asList("精选", "加选品库")));
        Buy.tap(app, R.id.ll_jingxuan);
        assertEquals("已精选", app.text(R.id.tv_jingxuan));
        // The selection is stored in the user's shop set, keyed by user id 1004.
        assertTrue(app.server.read(st -> st.setOf(st.userShop, "1004").contains("2004")));
        Buy.tap(app, R.id.ll_add_inbuy);
        assertEquals("已加选品库", app.text(R.id.tv_add_inbuy));
        assertTrue(app.server.read(st -> InbuyApi.of(app.server).libraryOf("1004").contains("2004")));

        // A second tap on each button removes the goods again, and both labels return to their
        // first wording.
        Buy.tap(app, R.id.ll_jingxuan);
        Buy.tap(app, R.id.ll_add_inbuy);
        assertEquals("精选", app.text(R.id.tv_jingxuan));
        assertEquals("加选品库", app.text(R.id.tv_add_inbuy));
        assertFalse(app.server.read(st -> st.setOf(st.userShop, "1004").contains("2004")));
        assertFalse(app.server.read(st -> InbuyApi.of(app.server).libraryOf("1004").contains("2004")));
    }

    @Test
    public void aSpecialSupplyProductGoesIntoItsOwnCart() {
        app.login("13800000002", "abc12345");
        Activity page = Buy.product(app, "2201");
        // Special supply goods have their own buy button, which adds to a separate cart.
        Buy.tap(app, R.id.btn_zg_buy);
        app.tap(AppDriver.shownDialog().getWindow().getDecorView(), "1kg×2");
        app.click(R.id.iv_plus);
        Buy.tap(app, R.id.tv_ok);
        assertEquals("已加入专供购物车", AppDriver.toast());
        // Two packs of "1kg×2" give a total of ¥178, so ¥89 each, and a rebate of ¥16, so ¥8 each.
        assertEquals("2", app.text(R.id.tv_zg_goods_num));
        assertTrue(AppDriver.visibleTexts(page).toString(), AppDriver.visibleTexts(page).containsAll(Arrays.asList("合计：¥178", "返点：¥16")));

        // the 1kg×2 sells out and a 1kg goes in: a tap on the bar lists both, the sold-out one invalid
        app.server.read(st -> st.sku(32012).stock = 0);
        // Adds one plain "1kg" pack at the default count of 1.
        Buy.tap(app, R.id.btn_zg_buy);
        app.tap(AppDriver.shownDialog().getWindow().getDecorView(), "1kg");
        Buy.tap(app, R.id.tv_ok);
        // The total now reads ¥49, the single 1kg pack alone, because the sold-out line is no
        // longer counted. Tapping the total bar opens the cart list.
        app.tap(page.getWindow().getDecorView(), "合计：¥49");
        // `until` polls until both lines and the invalid mark are shown.
        app.until(() -> AppDriver.visibleTexts(page).containsAll(Arrays.asList("专供 有机燕麦片 1kg 1kg", "专供 有机燕麦片 1kg 1kg×2", "已失效")));
        // The delete button empties the special supply cart, including its invalid line.
        Buy.tap(app, R.id.tv_zg_delete);
        // Waits until both the server cart and the list's adapter are empty, since the list
        // updates only after the request returns.
        app.until(() -> app.server.read(st -> BuyApi.of(app.server).zgCart.isEmpty())
                && ((RecyclerView) page.findViewById(R.id.rv_zg_goods)).getAdapter().getItemCount() == 0);
        assertTrue(AppDriver.visibleTexts(page).contains("未选购商品"));
    }

    @Test
    public void aRemovedProductOpensTheEmptyPage() {
        // No login is needed here. Goods 2011 is removed, so the product page hands over to the
        // empty page, which is given a longer limit of 10000 ms.
        app.start(AppDriver.intent(ProductInfoActivity.class).putExtra("goodsId", "2011"));
        assertTrue(app.run(ProductEmptyActivity.class, 10000) instanceof ProductEmptyActivity);
    }

    @Test
    public void shareCopiesTheProductsLink() {
        Buy.product(app, "2001");
        Buy.tap(app, R.id.iv_share);
        // The share sheet's copy-link entry puts the share link on the system clipboard.
        app.tap(AppDriver.shownDialog().getWindow().getDecorView(), "复制链接");
        assertEquals("已复制到剪切板", AppDriver.toast());
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link carries type 4 and the goods id.
        assertEquals("https://m.shop.example/share?type=4&id=2001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void aGuestLogsInFirstAndComesBackToTheProduct() {
        Buy.product(app, "2001");
        Buy.tap(app, R.id.tv_add_to_cart);
        // A guest is sent to the login page instead of getting the SKU dialog.
        assertTrue(app.top() instanceof LoginActivity);
        // `loginHere` logs in on the login page that is already showing, after which the app
        // returns to the product.
        app.loginHere("13800000002", "abc12345");
        assertTrue(app.run(ProductInfoActivity.class, 5000) instanceof ProductInfoActivity);
        // After coming back, favouriting works and is stored for the newly logged-in user 1002.
        Buy.tap(app, R.id.iv_collection);
        assertTrue(app.server.read(st -> st.setOf(st.collects, "1002").contains("2001")));
    }
}
