/*
 * Tests of the message centre that first set up server state through OrderTrackApi (a shipment, a
 * customs rejection). They then open NewsCentralActivity with OrdersBase's helpers and walk its
 * rows by text. Each test checks what the screens show and what the server recorded, such as read
 * flags and the corrected declaration.
 */
package com.ellanor.sudian.orders;

import android.widget.AdapterView;

import com.ellanor.sudian.AppDriver;
import com.ellanor.sudian.R;
import com.ellanor.sudian.ui.home.HomeActivity;
import com.ellanor.sudian.ui.news.NewsCentralActivity;
import com.ellanor.sudian.ui.order.OrderDetialActivity;
import com.ellanor.sudian.ui.settlement.BaoguanEditActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import server.OrderTrackApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The message centre: its categories, the order messages, the announcements, a customs correction asked by message. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest extends OrdersBase {

    @Test
    public void anOrderMessageLeadsToItsOrder() {
        // A paid order that is then shipped produces an order message, whose title 订单已发货 must also
        // appear on the category list.
        String no = paidOrder("30051:1");
        OrderTrackApi.of(app.server).ship(no, "JD", "JD0001");
        NewsCentralActivity centre = open(NewsCentralActivity.class);
        AdapterView<?> categories = centre.findViewById(R.id.lv_list);
        assertTrue(rows(categories).containsAll(Arrays.asList("订单消息", "订单已发货", "平台公告")));

        tapRow(categories, "订单消息");
        NewsCentralActivity orders = await(NewsCentralActivity.class);
        List<String> rows = rows(orders.findViewById(R.id.lv_list));
        assertTrue(rows.toString(), rows.containsAll(Arrays.asList("订单已发货", "订单号：" + no, "您的订单已由京东物流发出，运单号JD0001")));
        // Opening the order-message list must mark that message as read on the server.
        assertTrue(app.server.read(s -> OrderTrackApi.of(app.server).messages.get(0).read));

        tapRow(orders.findViewById(R.id.lv_list), "订单号：" + no);
        OrderDetialActivity detail = await(OrderDetialActivity.class);
        // The message leads to the detail of the right order, passed as the numeric tradeId extra.
        assertEquals(tradeId(no), detail.getIntent().getLongExtra("tradeId", 0));
        assertEquals("待收货", app.text(R.id.tv_order_status));
    }

    @Test
    public void readsThePlatformAnnouncements() {
        NewsCentralActivity centre = open(NewsCentralActivity.class);
        tapRow(centre.findViewById(R.id.lv_list), "平台公告");
        NewsCentralActivity notices = await(NewsCentralActivity.class);
        assertTrue(rows(notices.findViewById(R.id.lv_list)).containsAll(Arrays.asList("春季大促即将开始", "保税仓发货时间调整")));
        // Viewing the announcements records ids 651 and 652 as read for user 1001.
        assertTrue(app.server.read(s -> s.readAnnouncements.get("1001").containsAll(Arrays.asList("651", "652"))));
    }

    @Test
    public void correctsTheCustomsDeclarationAskedForByAMessage() {
        String no = paidOrder("30021:1");
        // A rejection of kind 1 gives a correction page whose help link is about the payment
        // identity shown here. OrderRulesTest's kind 2 gives a different help link.
        OrderTrackApi.of(app.server).customsRejected(no, 1);
        // Opens the order-message list directly with the type and title extras, skipping the
        // category screen.
        NewsCentralActivity orders = open(NewsCentralActivity.class, "type", 2, "title", "订单消息");
        tapRow(orders.findViewById(R.id.lv_list), "清关信息需修正");
        await(BaoguanEditActivity.class);
        assertEquals("订单编号：" + no, app.text(R.id.tv_orderno_tip));
        assertEquals("张小素  310101199001011234", app.text(R.id.tv_error_info));
        assertEquals("如何查看支付宝身份信息", app.text(R.id.tv_look));
        // The page must show the form, not the expired-link notice that a closed order gets.
        assertFalse(AppDriver.visibleTexts(app.top()).contains("抱歉，该链接已失效～"));

        app.type(R.id.et_card_name, "张素素");
        app.type(R.id.et_card_id, "11010519491231002x");
        tap(R.id.btn_baoguan);
        tap(R.id.dialog_ok_btn);
        // After a successful correction the confirmation leads back to the home screen.
        await(HomeActivity.class);
        OrderTrackApi.Declaration d = app.server.read(s -> OrderTrackApi.of(app.server).declarations.get(no));
        assertTrue(d.updated);
        assertEquals("张素素", d.payer);
        // The server stores the ID number with its trailing x uppercased.
        assertEquals("11010519491231002X", d.idCard);
    }
}
