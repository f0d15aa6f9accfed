/*
 * Tests a hot-sale zone: its hot goods and recommended goods open product pages, and a like raises
 * a goods' count, needs a login and wins a coupon prize only once. openZone loads the zone and
 * scrolls once to the recommended goods so that their rows exist. row finds a list row by its
 * text. loves reads the like count straight from the fake server's state, so the number on screen
 * and the stored number can be compared.
 */
package com.ellanor.sudian.browse;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ellanor.sudian.AppDriver;
import com.ellanor.sudian.AppTestBase;
import com.ellanor.sudian.R;
import com.ellanor.sudian.ui.good.HotSellProductListActivity;
import com.ellanor.sudian.ui.good.ProductInfoActivity;
import com.ellanor.sudian.ui.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import server.BrowseApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class HotSellTest extends AppTestBase {

    /** opens zone 1 as gotype 33 does and waits for its recommended goods (at the list's end) */
    private HotSellProductListActivity openZone() {
        // The zone id is passed as the string "1", not as a number.
        HotSellProductListActivity zone = (HotSellProductListActivity) app.start(new Intent(RuntimeEnvironment.getApplication(),
                HotSellProductListActivity.class).putExtra("id", "1"));
        ListView list = zone.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.lv_list);
        // All six rows must be counted before setSelection(5) can reach the last one. Scrolling
        // back to 0 leaves the hot goods in view for the tests.
        app.until(() -> list.getCount() == 6);
        list.setSelection(5);
        app.shown(list, "海风水光气垫");
        list.setSelection(0);
        return zone;
    }

    /** the list row holding the text */
    private View row(Activity zone, String text) {
        // Waits for the text first, so that AppDriver.row searches a window that is already laid
        // out.
        app.shown(zone.getWindow().getDecorView(), text);
        return AppDriver.row(zone.getWindow().getDecorView(), text);
    }

    private int loves() {
        // The first goods of the first zone is the mask the tests like. It starts at 128 and rises
        // by one with each like that counts.
        return app.server.read(s -> BrowseApi.of(app.server).hotZones.get(0).hotGoods.get(0).loveNum);
    }

    @Test
    public void aHotGoodsAndARecommendedGoodsOpenTheirProductPages() {
        HotSellProductListActivity zone = openZone();
        app.tap(zone.getWindow().getDecorView(), "回购率最高的面膜");
        assertEquals("2001", app.run(ProductInfoActivity.class, 5000).getIntent().getStringExtra("goodsId"));
        app.top().finish();
        app.run(HotSellProductListActivity.class, 3000);
        // The list is looked up again after coming back and scrolled to its end to reach the
        // recommended row.
        ListView list = zone.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.lv_list);
        list.setSelection(5);
        app.tap(list, "海风积雪草修护面膜 5片");
        assertEquals("2008", app.run(ProductInfoActivity.class, 5000).getIntent().getStringExtra("goodsId"));
    }

    @Test
    public void likeInAHotZoneWinsItsPrizeAndItsCouponIsClaimed() {
        HotSellProductListActivity zone = openZone();
        // Logs in after the zone is open, so the like below counts.
        app.login("13800000001", "123456");

        View mask = row(zone, "回购率最高的面膜");
        assertEquals("128", ((TextView) mask.findViewById(R.id.tv_dian_count)).getText().toString());
        mask.findViewById(R.id.iv_xinxin).performClick();
        // A won prize shows as a dialog, and its texts 5, 元 and 满50减5 are then read from the
        // zone's window.
        app.until(() -> AppDriver.shownDialog() != null);
        List<String> prize = AppDriver.visibleTexts(zone);
        assertTrue(prize.toString(), prize.contains("5") && prize.contains("元") && prize.contains("满50减5"));
        app.shown(mask, "129");
        assertEquals(129, loves());
        // The prize arrives as coupon 304 for user 1001. Coupon 302, claimed below with the 面膜专享
        // row's button, is a separate coupon.
        assertTrue(app.hasCoupon("1001", "304"));

        row(zone, "面膜专享").findViewById(R.id.btn_get).performClick();
        app.shown(zone.getWindow().getDecorView(), "已领取");
        assertTrue(app.hasCoupon("1001", "302"));
    }

    @Test
    public void likeLoggedOutAsksToLogInAndAPrizeIsWonOnce() {
        HotSellProductListActivity zone = openZone();
        row(zone, "回购率最高的面膜").findViewById(R.id.iv_xinxin).performClick();
        // Logged out, the like opens LoginActivity and the stored count stays at 128.
        assertTrue(app.run(LoginActivity.class, 5000) instanceof LoginActivity);
        assertEquals(128, loves());
        app.top().finish();
        app.run(HotSellProductListActivity.class, 3000);

        app.login("13800000001", "123456");
        row(zone, "回购率最高的面膜").findViewById(R.id.iv_xinxin).performClick();
        app.until(() -> AppDriver.shownDialog() != null);
        AppDriver.shownDialog().dismiss();
        // A second like on the same goods still counts, taking 129 to 130. No dialog appears this
        // time, which shows the prize is won only once.
        row(zone, "回购率最高的面膜").findViewById(R.id.iv_xinxin).performClick();
        app.shown(row(zone, "回购率最高的面膜"), "130");
        assertNull(AppDriver.shownDialog());
        assertEquals(130, loves());
    }
}
