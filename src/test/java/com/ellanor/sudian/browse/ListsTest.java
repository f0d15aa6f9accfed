/*
 * Checks goods lists reached from several entries: today's clearance, a coupon's goods, a
 * store-wide coupon's paged goods, and the favourites list with its delete buttons. Each list is
 * read from its presenter model once that model is non-null, and sorting is triggered by a tap on
 * ll_price. Effects on the server are read back from the fake shop state inside app.server.read.
 */
package com.ellanor.sudian.browse;

import android.support.v7.widget.RecyclerView;
import android.widget.AbsListView;

import com.ellanor.sudian.AppDriver;
import com.ellanor.sudian.AppTestBase;
import com.ellanor.sudian.R;
import com.ellanor.sudian.ui.good.ProductListActivity;
import com.ellanor.sudian.ui.good.TodayClearActivity;
import com.ellanor.sudian.ui.login.LoginActivity;
import com.ellanor.sudian.ui.mine.CollectionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.ellanor.sudian.AppDriver.intent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class ListsTest extends AppTestBase {

    @Test
    public void clearanceSaleListsItsGoodsCheapestFirst() {
        // gotype 39
        TodayClearActivity clear = (TodayClearActivity) app.start(intent(TodayClearActivity.class));
        app.until(() -> clear.presenter.model.getGoodBeanList() != null);
        // The default order differs from the price order. The ll_price tap below produces the
        // cheapest-first order asserted after it.
        assertEquals(Arrays.asList("海风水光气垫", "南岭深海鱼油 200粒", "清水屋柔薄纸尿裤 L码", "樱花堂洁面乳 120g"),
                Views.names(clear.presenter.model.getGoodBeanList()));
        List<String> strip = AppDriver.visibleTexts(clear.findViewById(R.id.rv_zheshangzhe));
        // The discount strip shows the diaper item together with its 7.8折 label.
        assertTrue(strip.toString(), strip.contains("清水屋柔薄纸尿裤 L码") && strip.contains("7.8折"));

        app.click(R.id.ll_price);
        List<String> cheapFirst = Arrays.asList("樱花堂洁面乳 120g", "清水屋柔薄纸尿裤 L码", "南岭深海鱼油 200粒", "海风水光气垫");
        app.until(() -> cheapFirst.equals(Views.names(clear.presenter.model.getGoodBeanList())));
        app.shown(clear.findViewById(R.id.rv_todayclear), "樱花堂洁面乳 120g");
        // The row found by the cleanser's name also carries the 清仓 badge.
        assertTrue(AppDriver.visibleTexts(AppDriver.row(clear.findViewById(R.id.rv_todayclear), "樱花堂洁面乳 120g")).contains("清仓"));
    }

    @Test
    public void goodsOfACouponSortedBySales() {
        // gotype 32 with the coupon
        ProductListActivity list = (ProductListActivity) app.start(intent(ProductListActivity.class)
                .putExtra("couponId", 302L).putExtra("title", "面膜满99减10"));
        app.until(() -> list.presenter.model.getGoodBeanList() != null);
        // The title comes from the "title" extra.
        assertEquals("面膜满99减10", app.text(R.id.lang_tv_title));
        assertEquals(Arrays.asList("樱花保湿面膜 10片装", "海风积雪草修护面膜 5片"), Views.names(list.presenter.model.getGoodBeanList()));
        app.click(R.id.ll_price);
        List<String> cheapFirst = Arrays.asList("海风积雪草修护面膜 5片", "樱花保湿面膜 10片装");
        app.until(() -> cheapFirst.equals(Views.names(list.presenter.model.getGoodBeanList())));
        app.shown(list.findViewById(R.id.rv_list), "海风积雪草修护面膜 5片");
    }

    @Test
    public void goodsOfAStoreWideCouponLoadTheNextPage() {
        ProductListActivity list = (ProductListActivity) app.start(intent(ProductListActivity.class).putExtra("couponId", 301L));
        // The first page holds six goods.
        app.until(() -> list.presenter.model.getGoodBeanList() != null && list.presenter.model.getGoodBeanList().size() == 6);
        ((RecyclerView) list.findViewById(R.id.rv_list)).scrollToPosition(5);
        // Goods with status 8 are left out of the count, and the full list must reach that count.
        // The count has to exceed six; otherwise the test would pass without any paging.
        long onSale = app.server.read(s -> s.products.stream().filter(p -> p.status != 8).count());
        assertTrue(onSale > 6);
        app.until(() -> list.presenter.model.getGoodBeanList().size() == onSale);
        // Once every on-sale goods is loaded, the presenter reports that there are no more pages.
        assertFalse(list.presenter.haveMore);
    }

    @Test
    public void favouritesWithoutASessionAskToLogIn() {
        app.start(intent(CollectionActivity.class));
        // With no login, opening favourites leads to LoginActivity.
        assertTrue(app.run(LoginActivity.class, 10000) instanceof LoginActivity);
    }

    @Test
    public void favouritesListedNewestFirstAndRemoved() {
        // Adds goods 2001 and 2004, in that order, to user 1001's favourites before logging in.
        // The later one, 2004 (南岭复合维生素), is listed first.
        app.server.read(s -> s.setOf(s.collects, "1001").addAll(Arrays.asList("2001", "2004")));
        app.login("13800000001", "123456");
        // from the me tab
        CollectionActivity mine = (CollectionActivity) app.start(intent(CollectionActivity.class));
        AbsListView rows = mine.findViewById(R.id.lv_collection);
        app.shown(rows, "樱花保湿面膜 10片装");
        assertEquals(Arrays.asList("南岭复合维生素 60粒", "樱花保湿面膜 10片装"), Views.names(mine.presenter.model.getGoodBeanList()));

        remove(rows, "樱花保湿面膜 10片装");
        // the reload has come (a row may also leave sight when a picture makes the other tall)
        app.until(() -> rows.getAdapter().getCount() == 1 && AppDriver.find(rows, "樱花保湿面膜 10片装") == null);
        assertTrue(AppDriver.visibleTexts(rows).contains("南岭复合维生素 60粒"));
        // Only 2004 is left on the server, so the removed 樱花 row was goods 2001.
        assertEquals(Arrays.asList("2004"), app.server.read(s -> new ArrayList<>(s.setOf(s.collects, "1001"))));

        remove(rows, "南岭复合维生素 60粒");
        // Removing the last favourite empties the set and shows the no-data view with its message.
        app.shown(mine.findViewById(R.id.rl_nodata), "您还没有收藏商品哦~");
        assertTrue(app.server.read(s -> s.setOf(s.collects, "1001").isEmpty()));
    }

    /** taps the delete button of the row holding the text */
    private static void remove(AbsListView rows, String text) {
        AppDriver.row(rows, text).findViewById(R.id.delete).performClick();
    }
}
