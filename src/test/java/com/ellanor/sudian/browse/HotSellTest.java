package com.ellanor.sudian.browse;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.ellanor.sudian.AppDriver;
import com.ellanor.sudian.R;
import com.ellanor.sudian.ui.good.HotSellProductListActivity;
import com.ellanor.sudian.ui.login.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import server.BrowseApi;
import server.ShopState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class HotSellTest {

    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
        Views.agreed();
    }

    @After
    public void tearDown() {
        app.close();
    }

    /** opens zone 1 as gotype 33 does and waits for its recommended goods (at the list's end) */
    private HotSellProductListActivity openZone() {
        HotSellProductListActivity zone = (HotSellProductListActivity) app.start(new Intent(RuntimeEnvironment.getApplication(),
                HotSellProductListActivity.class).putExtra("id", "1"));
        ListView list = zone.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.lv_list);
        Views.until(app, () -> list.getCount() == 6);
        list.setSelection(5);
        Views.shown(app, list, "海风水光气垫");
        list.setSelection(0);
        return zone;
    }

    /** the list row holding the text */
    private View row(Activity zone, String text) {
        View view = Views.shown(app, zone.getWindow().getDecorView(), text);
        while (!(view.getParent() instanceof AbsListView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    private int loves() {
        return app.server.read(s -> BrowseApi.of(app.server).hotZones.get(0).hotGoods.get(0).loveNum);
    }

    private boolean holds(String couponId) {
        return app.server.read(s -> {
            for (ShopState.UserCoupon uc : s.couponsOf("1001")) {
                if (uc.couponId.equals(couponId)) {
                    return true;
                }
            }
            return false;
        });
    }

    @Test
    public void likeInAHotZoneWinsItsPrizeAndItsCouponIsClaimed() {
        HotSellProductListActivity zone = openZone();
        Views.login(app, "13800000001", "123456");

        View mask = row(zone, "回购率最高的面膜");
        assertEquals("128", ((TextView) mask.findViewById(R.id.tv_dian_count)).getText().toString());
        mask.findViewById(R.id.iv_xinxin).performClick();
        Views.until(app, () -> AppDriver.shownDialog() != null);
        List<String> prize = AppDriver.visibleTexts(zone);
        assertTrue(prize.toString(), prize.contains("5") && prize.contains("元") && prize.contains("满50减5"));
        Views.shown(app, mask, "129");
        assertEquals(129, loves());
        assertTrue(holds("304"));

        row(zone, "面膜专享").findViewById(R.id.btn_get).performClick();
        Views.shown(app, zone.getWindow().getDecorView(), "已领取");
        assertTrue(holds("302"));
    }

    @Test
    public void likeLoggedOutAsksToLogInAndAPrizeIsWonOnce() {
        HotSellProductListActivity zone = openZone();
        row(zone, "回购率最高的面膜").findViewById(R.id.iv_xinxin).performClick();
        assertTrue(app.run(LoginActivity.class, 5000) instanceof LoginActivity);
        assertEquals(128, loves());
        app.top().finish();
        app.run(HotSellProductListActivity.class, 3000);

        Views.login(app, "13800000001", "123456");
        row(zone, "回购率最高的面膜").findViewById(R.id.iv_xinxin).performClick();
        Views.until(app, () -> AppDriver.shownDialog() != null);
        AppDriver.shownDialog().dismiss();
        row(zone, "回购率最高的面膜").findViewById(R.id.iv_xinxin).performClick();
        Views.shown(app, row(zone, "回购率最高的面膜"), "130");
        assertNull(AppDriver.shownDialog());
        assertEquals(130, loves());
    }
}
