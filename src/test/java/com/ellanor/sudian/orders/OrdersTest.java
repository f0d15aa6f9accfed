/*
 * Tests of the user's order screens: the status tabs and share orders, search, and the actions on
 * an order's row and detail. Each test places orders through OrdersBase, sometimes changes them on
 * the server (paid, shipped, reassigned to another user), and then opens the list or detail.
 * Actions are tapped by text on the tab shown or by id on the detail. After each action the test
 * checks the order's status or stock on the server and the texts shown. Statuses are checked as
 * the numbers the server holds beside the label the screen gives them: 5 with 已关闭, 4 with 已完成.
 * current(), page() and orderNos() find the visible tab's fragment through the view pager, since
 * each tab has its own list.
 */
package com.ellanor.sudian.orders;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import android.view.View;

import com.ellanor.sudian.AppDriver;
import com.ellanor.sudian.R;
import com.ellanor.sudian.model.api.CreateOrderBean;
import com.ellanor.sudian.ui.group.GroupInfoActivity;
import com.ellanor.sudian.ui.cart.CartActivity;
import com.ellanor.sudian.ui.mine.AddrListActivity;
import com.ellanor.sudian.ui.order.AnonymousOrderActivity;
import com.ellanor.sudian.ui.order.LogisticsDetailActivity;
import com.ellanor.sudian.ui.order.OrderDetialActivity;
import com.ellanor.sudian.ui.order.OrderListActivity;
import com.ellanor.sudian.ui.order.OrderSearchActivity;
import com.ellanor.sudian.ui.order.OrderSearchResultActivity;
import com.ellanor.sudian.ui.settlement.PayTypeActivity;
import com.ellanor.sudian.util.BBCUtil;
import com.zenmevik.mytablayout.CustomeTablayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import server.OrderTrackApi;
import server.ShopState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** My orders: the list by status, the share orders, search, the detail's actions. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest extends OrdersBase {

    @Test
    public void listsOrdersByStatusTabAndTheShareOrders() {
        // Three orders: unpaid, paid, and one moved to user 1002 with 1001 as the share user, so
        // it appears only under the share orders.
        String unpaid = placeOrder("30011:1");
        String paid = paidOrder("30041:2");
        String shared = paidOrder("30071:3");
        // a friend's order that came through my share
        app.server.read(s -> s.order(shared).userId = "1002");
        app.server.read(s -> s.order(shared).shareUserId = "1001");

        // flag 1 opens the list on the tab that shows only the unpaid order; tab 2 shows only the
        // paid one.
        OrderListActivity list = open(OrderListActivity.class, "flag", 1);
        assertEquals(Arrays.asList("订单号：" + unpaid), orderNos(list));
        tab(list, 2);
        assertEquals(Arrays.asList("订单号：" + paid), orderNos(list));

        // The share switch swaps the list to orders placed through the user's share; the pause
        // lets it load.
        tap(R.id.lang_tv_share);
        app.run(null, 1500);
        assertEquals(Arrays.asList("订单号：" + shared), orderNos(list));
        // The share row shows its piece count, 3 from the order of 30071:3.
        assertTrue(page(list).toString(), page(list).contains("共3件商品"));
    }

    @Test
    public void searchesMyOrdersByGoodsName() {
        // Two orders, of which only the paid one holds goods matching 维生素, so exactly one order
        // number must be found.
        String vitamins = paidOrder("30041:1");
        placeOrder("30011:1");
        open(OrderListActivity.class, "flag", 0);
        tap(R.id.ll_search);
        await(OrderSearchActivity.class);
        app.type(R.id.et_search, "维生素");
        // With text typed, tv_cancel is the button that runs the search.
        tap(R.id.tv_cancel);
        OrderSearchResultActivity result = await(OrderSearchResultActivity.class);
        List<String> texts = AppDriver.visibleTexts(result.findViewById(R.id.lv_list));
        assertTrue(texts.toString(), texts.contains("订单号：" + vitamins) && texts.contains("南岭复合维生素 60粒"));
        assertEquals(1, texts.stream().filter(t -> t.startsWith("订单号：")).count());
        // The search term must be stored as the newest history entry.
        assertEquals("维生素", BBCUtil.getOrderSearchHistory(result).get(0));
    }

    @Test
    public void cancelsAnUnpaidOrderThenDeletesIt() {
        String no = placeOrder("30012:2");
        OrderListActivity list = open(OrderListActivity.class, "flag", 1);
        tapRow(list.findViewById(R.id.lv_order), "订单号：" + no);
        OrderDetialActivity detail = await(OrderDetialActivity.class);
        // Two of 30012 are placed; stock reads 3 while the order is open and 5 after cancelling,
        // so the pieces are held on placing and returned on cancel.
        assertEquals(3, (int) app.server.read(s -> s.sku(30012).stock));
        // only the parts the order has
        assertTrue(Collections.disjoint(AppDriver.visibleTexts(detail), Arrays.asList("库存紧张", "返现已结束", "分享返现", "选择号码", "查看物流")));

        tap(R.id.bt_order_cancel);
        tap(R.id.dialog_ok_btn);
        app.run(OrderDetialActivity.class, 3000);
        // Cancelling closes the order on the server and on the screen, and only then offers the
        // delete button.
        assertEquals(5, status(no));
        assertEquals(5, (int) app.server.read(s -> s.sku(30012).stock));
        assertEquals("已关闭", app.text(R.id.tv_order_status));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.bt_order_del).getVisibility());

        tap(R.id.bt_order_del);
        tap(R.id.dialog_ok_btn);
        // Deleting returns to the very list instance that opened the detail, and the server keeps
        // no order.
        assertSame(list, app.run(OrderListActivity.class, 5000));
        assertTrue(app.server.ordersOf(USER).isEmpty());
    }

    @Test
    public void cancelsConfirmsAndDeletesOrdersFromTheirRowsInTheList() {
        // One unpaid and one shipped order on the all-orders tab; each action below is found by
        // its text in the tab shown.
        String unpaid = placeOrder("30012:1");
        String shipped = paidOrder("30081:1");
        OrderTrackApi.of(app.server).ship(shipped, "SF", "SF100200300");
        OrderListActivity list = open(OrderListActivity.class, "flag", 0);

        // Only the unpaid order offers 取消订单; app.until waits until the row shows it closed.
        app.tap(current(list), "取消订单");
        tap(R.id.dialog_ok_btn);
        app.until(() -> page(list).contains("已关闭"));
        assertEquals(5, status(unpaid));

        // Only the shipped order offers 确认收货, and receipt moves it to status 4.
        app.tap(current(list), "确认收货");
        tap(R.id.dialog_ok_btn);
        app.until(() -> page(list).contains("已完成"));
        assertEquals(4, status(shipped));

        // Both orders are now final and offer 删除订单; one is deleted, leaving one row and one order
        // on the server.
        app.tap(current(list), "删除订单");
        tap(R.id.dialog_ok_btn);
        app.until(() -> orderNos(list).size() == 1);
        assertEquals(1, app.server.ordersOf(USER).size());
    }

    @Test
    public void paysAnUnpaidOrderFromItsRowInTheList() {
        // 去支付 on the row must open the pay screen for that trade number.
        String no = placeOrder("30021:1");
        OrderListActivity list = open(OrderListActivity.class, "flag", 1);
        app.tap(current(list), "去支付");
        PayTypeActivity pay = await(PayTypeActivity.class);
        assertEquals(no, pay.getIntent().getStringExtra("tradeNo"));
    }

    @Test
    public void confirmsReceiptOfAShippedOrderAndBuysItAgain() {
        String no = paidOrder("30081:2");
        // Shipping gives the detail its waiting-for-receipt state and a tracking number row.
        OrderTrackApi.of(app.server).ship(no, "SF", "SF100200300");
        open(OrderDetialActivity.class, "tradeId", tradeId(no), "orderType", 2);
        assertEquals("待收货", app.text(R.id.tv_order_status));
        assertTrue(rows(app.top().findViewById(R.id.lv_order_detial)).contains("物流单号：SF100200300"));

        tap(R.id.bt_order_qrsh);
        tap(R.id.dialog_ok_btn);
        app.run(OrderDetialActivity.class, 3000);
        assertEquals(4, status(no));
        assertEquals("已完成", app.text(R.id.tv_order_status));

        // Buying again puts the same SKU and quantity, 2 of 30081, into the user's cart.
        tap(R.id.bt_order_pay_again);
        await(CartActivity.class);
        assertEquals(30081, app.server.cartOf(USER).get(0).skuId);
        assertEquals(2, app.server.cartOf(USER).get(0).num);
    }

    @Test
    public void aPaidGroupOrdersDetailShowsItsGroupAndCashBackAndOpensTheGroup() {
        // Placed with groupId 6101, as joining group 6101 does, so the detail has group
        // information.
        String no = call("/trade/confirm/createOrder", CreateOrderBean.class, "tradeSkuVO", "[{\"skuId\":30051,\"num\":1}]",
                "groupId", "6101", "userAddrId", "401", "userIdCardId", "451", "ifUseSystemCash", false).getTradeNo();
        app.server.setOrderPaid(no);
        // what the pay result page asks: the order's cash-back
        call("/trade/returncash/getAndCreateTradeReturnCash", String.class, "tradeNo", no);
        OrderDetialActivity detail = open(OrderDetialActivity.class, "tradeId", tradeId(no), "orderType", 2);
        List<String> texts = AppDriver.visibleTexts(detail);
        // The group still needs 1 person, and the detail offers sharing for cash back.
        assertTrue(texts.toString(), texts.contains("拼团中，还差1人成团") && texts.contains("分享给好友，好友下单你可得返现"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.bt_order_group_share).getVisibility());

        // The group block opens the group page for this order's trade number.
        app.tap(detail.findViewById(R.id.ll_group_info), "拼团信息");
        GroupInfoActivity group = await(GroupInfoActivity.class);
        assertEquals(no, group.getIntent().getStringExtra("tradeNo"));
        assertTrue(AppDriver.visibleTexts(group).contains("团长"));
    }

    @Test
    public void paysAnUnpaidOrderFromItsDetail() {
        String no = placeOrder("30021:1");
        open(OrderDetialActivity.class, "tradeId", tradeId(no), "orderType", 2);
        tap(R.id.bt_order_pay);
        PayTypeActivity pay = await(PayTypeActivity.class);
        assertEquals(no, pay.getIntent().getStringExtra("tradeNo"));
        // The pay screen must show the order's total in the format BBCUtil.getDoubleFormat2 gives.
        double total = app.server.read(s -> s.order(no).totalAmount);
        assertTrue(AppDriver.visibleTexts(pay).contains("¥" + BBCUtil.getDoubleFormat2(total)));
    }

    @Test
    public void changesTheAddressOfAPaidOrder() {
        String no = paidOrder("30061:1");
        // Adds a second address, 402, for user 1001 inside server.read, which is also how the
        // tests change server state; the lambda returns the add result.
        app.server.read(s -> {
            ShopState.Address a = new ShopState.Address();
            a.id = "402";
            a.userId = "1001";
            a.personName = "李小店";
            a.servNum = "13900000009";
            a.province = "浙江省";
            a.city = "杭州市";
            a.area = "西湖区";
            a.address = "文三路1号";
            return s.addresses.add(a);
        });
        open(OrderDetialActivity.class, "tradeId", tradeId(no), "orderType", 2);
        tap(R.id.iv_order_editaddr);
        AddrListActivity addresses = await(AddrListActivity.class);
        // Choosing the address in the list must change the order on the server and return to the
        // detail.
        tapRow(addresses.findViewById(R.id.lv_list), "李小店");
        await(OrderDetialActivity.class);
        assertEquals("文三路1号", app.server.read(s -> s.order(no).address.address));
        // The detail joins province, city, area and street with single spaces.
        assertEquals("浙江省 杭州市 西湖区 文三路1号", app.text(R.id.tv_user_addr));
    }

    @Test
    public void tracksTheParcelOfAShippedOrder() {
        String no = paidOrder("30051:1");
        // Shipping gives the detail its arrow and the tracking button, whose page lists the parcel
        // with the carrier's data from the server.
        OrderTrackApi.of(app.server).ship(no, "ZTO", "ZT778899");
        OrderDetialActivity detail = open(OrderDetialActivity.class, "tradeId", tradeId(no), "orderType", 2);
        assertTrue(detail.findViewById(R.id.iv_right_arrow).isShown());
        tap(R.id.bt_order_ckwl);
        LogisticsDetailActivity track = await(LogisticsDetailActivity.class);
        List<String> texts = AppDriver.visibleTexts(track);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("包裹1", "已揽收", "中通快递", "ZT778899", "95311", "中通快递已揽收，发往上海市")));
    }

    @Test
    public void showsAShareOrderAnonymously() {
        // An order of user 1002 shared by 1001 is opened from the share list and must show on the
        // anonymous page.
        String no = paidOrder("30071:3");
        app.server.read(s -> s.order(no).userId = "1002");
        app.server.read(s -> s.order(no).shareUserId = "1001");
        OrderListActivity list = open(OrderListActivity.class, "flag", 0);
        tap(R.id.lang_tv_share);
        app.run(null, 1500);
        app.tap(current(list), "订单号：" + no);
        AnonymousOrderActivity order = await(AnonymousOrderActivity.class);
        List<String> texts = AppDriver.visibleTexts(order);
        // The buyer's name and phone appear masked on the anonymous page.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("待发货", "共3件商品", "张** 138****0001", "订单编号：" + no)));
        // No text containing 坚果 may appear on the page.
        assertTrue(texts.stream().noneMatch(t -> t.contains("坚果")));
    }

    private void tab(OrderListActivity list, int position) {
        ((CustomeTablayout) list.findViewById(R.id.ct_order_layout)).getTabLayout().getTabAt(position).select();
        // Lets the chosen tab load its orders.
        app.run(null, 1500);
    }

    /** the tab shown */
    private View current(OrderListActivity list) {
        // The view pager is taken as child 1 of the tab layout. Its fragment is found by the tag
        // FragmentPagerAdapter gives, made of the pager id and the shown position.
        ViewPager pager = (ViewPager) ((CustomeTablayout) list.findViewById(R.id.ct_order_layout)).getChildAt(1);
        Fragment f = list.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":" + pager.getCurrentItem());
        return f.getView();
    }

    /** the texts of the tab shown */
    private List<String> page(OrderListActivity list) {
        return AppDriver.visibleTexts(current(list));
    }

    private List<String> orderNos(OrderListActivity list) {
        // Keeps only the order-number lines, in the order the tab shows them.
        List<String> nos = new ArrayList<>();
        for (String t : page(list)) {
            if (t.startsWith("订单号：")) {
                nos.add(t);
            }
        }
        return nos;
    }
}
