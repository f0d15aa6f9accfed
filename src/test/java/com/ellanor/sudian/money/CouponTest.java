/*
 * Checks the coupon screen opened from the mine tab: the coupon already held, redeeming an
 * exchange code, refused codes, and how a used coupon moves tab. Some tests change server state
 * inside app.server.read before logging in, so the screen loads the changed data on its first
 * fetch. The tab helper finds each CouponFragment by its "status" argument.
 */
package com.ellanor.sudian.money;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;

import com.ellanor.sudian.AppDriver;
import com.ellanor.sudian.AppTestBase;
import com.ellanor.sudian.R;
import com.ellanor.sudian.ui.coupon.CouponActivity;
import com.ellanor.sudian.ui.coupon.CouponFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Coupons: mine by state (mine tab → 我的优惠券), an exchange code. */
@RunWith(RobolectricTestRunner.class)
public class CouponTest extends AppTestBase {

    @Test
    public void myCouponsShowTheUnusedOneAndAnExchangeCodeAddsAnother() {
        app.codeLogin("13800000001");
        app.click(R.id.rl_mine_coupon);
        Activity coupons = app.run(CouponActivity.class, 10000);
        List<String> texts = AppDriver.visibleTexts(coupons);
        // The account starts with one unused coupon.
        assertTrue(texts.toString(), texts.contains("全场满199减30"));

        app.type(R.id.et_exchange, "SUDIAN5");
        app.click(R.id.btn_exchange);
        app.run(CouponActivity.class, 5000);
        assertEquals("兑换成功", AppDriver.toast());
        assertTrue(AppDriver.visibleTexts(coupons).contains("满50减5"));
        // SUDIAN5 adds coupon 304 to the account on the server.
        assertTrue(app.hasCoupon("1001", "304"));
    }

    @Test
    public void emptyUnknownAndUsedExchangeCodesAreRefused() {
        app.codeLogin("13800000001");
        app.click(R.id.rl_mine_coupon);
        app.run(CouponActivity.class, 10000);
        app.click(R.id.btn_exchange);
        // An empty code is refused before any request.
        assertEquals("请输入兑换码", AppDriver.toast());

        app.type(R.id.et_exchange, "NOSUCHCODE");
        app.click(R.id.btn_exchange);
        app.run(CouponActivity.class, 5000);
        assertEquals("兑换码不存在", AppDriver.toast());

        app.type(R.id.et_exchange, "SUDIAN5");
        app.click(R.id.btn_exchange);
        app.run(CouponActivity.class, 5000);
        // The same code in lower case is reported as used, so codes match without regard to case.
        app.type(R.id.et_exchange, "sudian5");
        app.click(R.id.btn_exchange);
        app.run(CouponActivity.class, 5000);
        assertEquals("该兑换码已使用", AppDriver.toast());
        // Two coupons: the first one plus the one from the first redeem, as the repeat added
        // nothing.
        assertEquals(2, (int) app.server.read(st -> st.couponsOf("1001").size()));
    }

    @Test
    public void aUsedCouponMovesToTheUsedTab() {
        // Marks the first coupon with state 1 before login, so the screen's first load lists it
        // under the used tab.
        app.server.read(st -> st.couponsOf("1001").get(0).state = 1);
        app.codeLogin("13800000001");
        app.click(R.id.rl_mine_coupon);
        Activity coupons = app.run(CouponActivity.class, 10000);
        CouponFragment unused = tab(coupons, 0);
        CouponFragment used = tab(coupons, 1);
        // The unused tab is now empty and shows its no-data view; the used tab lists the one
        // coupon.
        assertEquals(View.VISIBLE, unused.getView().findViewById(R.id.rl_nodata).getVisibility());
        assertEquals(View.GONE, used.getView().findViewById(R.id.rl_nodata).getVisibility());
        assertEquals(1, ((ListView) used.getView().findViewById(R.id.lv_coupons)).getAdapter().getCount());
    }

    private static CouponFragment tab(Activity coupons, int status) {
        // Status 0 is the unused tab and 1 the used tab, as the test uses them; if no attached
        // fragment carries the asked status, the method throws instead of returning null.
        for (Fragment f : ((CouponActivity) coupons).getSupportFragmentManager().getFragments()) {
            if (f instanceof CouponFragment && f.getArguments().getInt("status") == status) {
                return (CouponFragment) f;
            }
        }
        throw new IllegalStateException("no tab " + status);
    }
}
