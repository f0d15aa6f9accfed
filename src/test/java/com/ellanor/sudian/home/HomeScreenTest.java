/*
 * Drives the home screen through AppDriver against an in-process server whose ShopState each test
 * seeds inside app.server.read before the app reads it. The launch-ad tests put an openScreenAd
 * entry into sysVer with screenAd and then call homeWithAd, which steps the app until the ad
 * overlay is up. The other tests start from app.home() and use shown to find which tab fragment is
 * visible. Seed users are addressed by mobile in the app and by id on the server: 13800000001 is
 * user 1001 and 13800000002 is user 1002, which is why the cart line for 1001 shows after logging
 * in as 13800000001.
 */
package com.ellanor.sudian.home;

import android.app.Activity;
import android.view.View;

import com.ellanor.sudian.AppDriver;
import com.ellanor.sudian.AppTestBase;
import com.ellanor.sudian.R;
import com.ellanor.sudian.ui.cart.CartFragment;
import com.ellanor.sudian.ui.good.ProductInfoActivity;
import com.ellanor.sudian.ui.home.HomeActivity;
import com.ellanor.sudian.ui.home.NysoFragment;
import com.ellanor.sudian.ui.home.PlayFragment;
import com.ellanor.sudian.ui.login.LoginActivity;
import com.ellanor.sudian.ui.widget.NavRadioButton;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import server.ShopState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The home screen itself: the launch ad, the version check, the tabs, the badges, the red packet. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest extends AppTestBase {

    @Test
    public void launchAdCountsDownAndOpensItsLink() {
        // The ad links to gotype 1 with id 2002, so the tap below is expected to open
        // ProductInfoActivity with goodsId "2002".
        screenAd("sudian://?gotype=1&id=2002");
        HomeActivity home = homeWithAd();
        // The countdown starts at 3, and until waits for the text to change instead of sleeping a
        // fixed time, so the next value read is the next tick.
        assertEquals("跳过 3", app.text(R.id.tv_time_ad));
        // a second later, one less
        app.until(() -> !"跳过 3".equals(app.text(R.id.tv_time_ad)));
        assertEquals("跳过 2", app.text(R.id.tv_time_ad));
        // One tap on the ad image both opens its link and hides the ad overlay; the overlay is
        // checked only after the product page is up.
        app.click(R.id.iv_main_ad);
        Activity product = app.run(ProductInfoActivity.class, 5000);
        assertEquals("2002", product.getIntent().getStringExtra("goodsId"));
        assertEquals(View.GONE, home.findViewById(R.id.rl_main_ad).getVisibility());
    }

    @Test
    public void skippingTheAdShowsTheNewVersion() {
        // The ad is skipped here, so its link is never followed.
        screenAd("sudian://?gotype=97");
        // An updateFlag of 1 with a verValue of 2.0.0 is what makes the version dialog appear once
        // the ad is gone; the dialog shows the version with a leading V.
        app.server.read(st -> {
            st.sysVer.addProperty("updateFlag", 1);
            st.sysVer.addProperty("verValue", "2.0.0");
            st.sysVer.addProperty("remark", "新增直播间");
            return null;
        });
        HomeActivity home = homeWithAd();
        app.click(R.id.ll_skip_ad);
        // One step lets the ad dismissal and the dialog that follows it run before the texts are
        // read.
        app.step();
        assertEquals(View.GONE, home.findViewById(R.id.rl_main_ad).getVisibility());
        List<String> dialog = AppDriver.visibleTexts(home);
        assertTrue(dialog.toString(), dialog.contains("V2.0.0") && dialog.contains("新增直播间"));
        app.click(R.id.iv_close);
        assertNull(AppDriver.shownDialog());
    }

    @Test
    public void cartAndMineTabsAskToLogInThenOpen() {
        HomeActivity home = app.home();
        // The second tab needs no login and shows PlayFragment.
        app.click(R.id.rb_home_index2);
        app.run(null, 500);
        assertTrue(shown(home) instanceof PlayFragment);
        // While logged out, the cart tab goes to LoginActivity first. After loginHere the same
        // HomeActivity instance returns, with CartFragment shown and the fourth tab button
        // checked, so the tab that was asked for survives the login.
        app.click(R.id.rl_cart);
        assertTrue(app.run(LoginActivity.class, 3000) instanceof LoginActivity);
        app.loginHere("13800000001", "123456");
        assertEquals(home, app.run(HomeActivity.class, 15000));
        app.run(null, 1000);
        assertTrue(shown(home) instanceof CartFragment);
        assertTrue(((NavRadioButton) home.findViewById(R.id.rb_home_index4)).isChecked());
        // Now that the user is logged in, the me tab opens directly and shows the nickname the
        // server holds for this user.
        app.click(R.id.rl_me);
        app.run(null, 1500);
        assertTrue(shown(home) instanceof NysoFragment);
        assertTrue(AppDriver.visibleTexts(home).contains(app.server.user("13800000001").nickName));
    }

    @Test
    public void badgesShowTheCartCountAndUnreadMessages() {
        HomeActivity home = app.home();
        // The cart line is seeded on the server before login, so the badge can only come from what
        // the app loads at login. One line with num 3 shows "3", so the badge counts units, not
        // lines.
        app.server.read(st -> {
            ShopState.CartItem line = new ShopState.CartItem();
            // newId returns a String, so it is parsed to fit the long cartId.
            line.cartId = Long.parseLong(st.newId());
            line.userId = "1001";
            line.skuId = 30011;
            line.num = 3;
            return st.cartItems.add(line);
        });
        app.login("13800000001", "123456");
        assertEquals("3", app.text(R.id.menu_dot));
        assertEquals(View.VISIBLE, home.findViewById(R.id.menu_dot).getVisibility());
        // Nothing is seeded for the notice dot, so it depends on unread messages already in the
        // seed state for this user.
        assertEquals(View.VISIBLE, home.findViewById(R.id.tv_notice_dot).getVisibility());
    }

    @Test
    public void nothingUnreadAndLoggedOutShowsNoBadges() {
        HomeActivity home = app.home();
        assertEquals(View.GONE, home.findViewById(R.id.menu_dot).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.tv_notice_dot).getVisibility());
    }

    @Test
    public void redPacketOpensIntoACoupon() {
        // The version is marked seen before the app starts, as homeWithAd also does, so the dialog
        // checked below is meant to be the red packet.
        AppDriver.versionSeen();
        app.login("13800000002", "abc12345");
        HomeActivity home = app.home();
        assertNotNull("the red packet", AppDriver.shownDialog());
        assertTrue(AppDriver.visibleTexts(home).contains("新人无门槛20元"));
        // Opening the packet is checked on the server: user 1002 gets packet 3501 in redPackets
        // and coupon 303 in userCoupons.
        app.click(R.id.iv_open);
        app.run(null, 2000);
        List<String> result = AppDriver.visibleTexts(home);
        assertTrue(result.toString(), result.contains("优惠券已存入账户"));
        assertTrue(app.server.read(st -> st.setOf(st.redPackets, "1002").contains("3501")));
        assertTrue(app.server.read(st -> {
            for (ShopState.UserCoupon uc : st.userCoupons) {
                if ("1002".equals(uc.userId) && "303".equals(uc.couponId)) {
                    return true;
                }
            }
            return false;
        }));
    }

    /**
     * Must run before the app launches, because the ad is read at start; its image URL points at
     * the test server's own host.
     */
    private void screenAd(String link) {
        app.server.read(st -> {
            JsonObject ad = new JsonObject();
            ad.addProperty("imgUrl", app.server.getHost() + "/img/ad.png");
            ad.addProperty("linkUrl", link);
            st.sysVer.add("openScreenAd", ad);
            return null;
        });
    }

    /** starts the app and stops as soon as home shows its launch ad */
    private HomeActivity homeWithAd() {
        AppDriver.versionSeen();
        app.launch();
        // Bounded by 30 seconds of wall-clock time. It returns the first time the top activity is
        // a HomeActivity with the ad overlay visible, which skips past the splash, and otherwise
        // throws with the top activity named.
        for (long end = System.currentTimeMillis() + 30000; System.currentTimeMillis() < end; ) {
            app.step();
            Activity top = app.top();
            if (top instanceof HomeActivity && top.findViewById(R.id.rl_main_ad).getVisibility() == View.VISIBLE) {
                return (HomeActivity) top;
            }
        }
        throw new IllegalStateException("no launch ad on " + app.top());
    }

    /**
     * Returns the first visible fragment in the manager's list, or null when none is visible.
     */
    private static Object shown(HomeActivity home) {
        for (android.support.v4.app.Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                return f;
            }
        }
        return null;
    }
}
