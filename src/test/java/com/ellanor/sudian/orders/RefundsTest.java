/*
 * Drives the after-sale screens under Robolectric against the test's server (app.server). Each
 * test builds a paid order through the shared helpers and works the screens by view id or by
 * visible text. It then checks two things: the stored refund, read inside app.server.read, and
 * what the screen shows. The refund states these tests set or expect are 0 after applying, 1 set
 * by hand, 2 for an agreed return, 3 once the goods are sent back, and 9 after cancelling.
 */
package com.ellanor.sudian.orders;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.AdapterView;

import com.ellanor.sudian.AppDriver;
import com.ellanor.sudian.R;
import com.ellanor.sudian.ui.order.OrderDetialActivity;
import com.ellanor.sudian.ui.orderefund.ApplyRefundActivity2;
import com.ellanor.sudian.ui.orderefund.RefundDetail2Activity;
import com.ellanor.sudian.ui.orderefund.RefundListActivity;
import com.ellanor.sudian.ui.orderefund.RefundPostActivity;
import com.ellanor.sudian.ui.orderefund.RefundPostDetialActivity;
import com.ellanor.sudian.ui.orderefund.SelectPostActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.Arrays;
import java.util.List;

import server.OrderTrackApi;
import server.RefundApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** After-sale cases: applying from the order, the list, cancelling, sending the goods back and tracking them. */
@RunWith(RobolectricTestRunner.class)
public class RefundsTest extends OrdersBase {

    @Test
    public void appliesForARefundOfOnePieceOfAPaidOrder() {
        // The order holds two pieces of goods 30011, as the count of 2 on the refund screen shows.
        // It is paid but not shipped.
        String no = paidOrder("30011:2");
        open(OrderDetialActivity.class, "tradeId", tradeId(no), "orderType", 2);
        tap(R.id.bt_order_refund);
        await(ApplyRefundActivity2.class);
        // Both pieces are offered at first: 2 × ¥99 gives ¥198.
        assertEquals("2", app.text(R.id.tv_sum));
        assertEquals("¥198.00", app.text(R.id.tv_refund_price));
        // One piece less: 1 × ¥99 gives ¥99. The price is read only after the app has run on, so
        // the change from the tap has reached tv_refund_price.
        tap(R.id.iv_minus);
        app.run(ApplyRefundActivity2.class, 2000);
        assertEquals("¥99.00", app.text(R.id.tv_refund_price));

        tap(R.id.ll_tkyy);
        // The reasons live in the dialog the tap opened, not in the activity's own views.
        AdapterView<?> reasons = AppDriver.shownDialog().findViewById(R.id.lv_list);
        // not shipped yet: a refund only
        assertFalse(rows(reasons).contains("七天无理由退货"));
        // A reason must be picked and confirmed with tv_ok before the remark is typed and the case
        // submitted.
        tapRow(reasons, "拍错/多拍/不想要");
        tap(R.id.tv_ok);
        app.type(R.id.et_remark, "买多了一件");
        tap(R.id.tv_submit);
        await(RefundDetail2Activity.class);

        // The first refund on the server is the case just submitted. Every server value in these
        // tests is read inside app.server.read.
        RefundApi.Refund f = app.server.read(s -> RefundApi.of(app.server).refunds.get(0));
        assertEquals(1, f.goods.get(0).num);
        assertEquals(99.0, f.refundPrice, 0.001);
        assertEquals("买多了一件", f.refundDesc);
        // State 0 is a new application, matching the 申请提交成功 status shown below.
        assertEquals(0, f.state);
        assertEquals("申请提交成功", app.text(R.id.tv_refund_status));
        // A new case offers no link to its detailed progress.
        assertFalse(AppDriver.visibleTexts(app.top()).contains("点击查看详细进度"));
        assertEquals("售后单号：" + f.refundNo, app.text(R.id.tv_refund_id));
    }

    @Test
    public void listsMyCasesAndCancelsOne() {
        String no = paidOrder("30041:1");
        String id = applyRefund(no, 30041, 1, 1);
        RefundListActivity list = open(RefundListActivity.class);
        List<String> rows = rows(list.findViewById(R.id.lv_order));
        // The rows serve as the failure message, so a miss shows what was listed. The order holds
        // one piece of 30041, refunded at ¥128.
        assertTrue(rows.toString(), rows.containsAll(Arrays.asList("等待退款", "南岭复合维生素 60粒", "退款金额：¥128")));

        tapRow(list.findViewById(R.id.lv_order), "等待退款");
        await(RefundDetail2Activity.class);
        // While the case waits, the title's right button cancels it. Once cancelled, the same
        // button offers to apply again (checked below).
        assertEquals("取消申请", app.text(R.id.lang_tv_right));
        tap(R.id.lang_tv_right);
        tap(R.id.dialog_ok_btn);
        app.run(RefundDetail2Activity.class, 3000);
        // State 9 is the stored result of cancelling.
        assertEquals(9, (int) app.server.read(s -> RefundApi.of(app.server).refunds.get(0).state));
        assertEquals("申请已关闭", app.text(R.id.tv_refund_status));
        assertEquals("重新申请", app.text(R.id.lang_tv_right));
    }

    @Test
    public void modifiesACaseWithoutPhotos() {
        String no = paidOrder("30041:1");
        String id = applyRefund(no, 30041, 1, 1);
        // the merchant asks the user for more (待用户补充)
        app.server.read(s -> RefundApi.of(app.server).refunds.get(0).state = 1);
        open(RefundDetail2Activity.class, "id", id);
        tap(R.id.tv_modify);
        await(ApplyRefundActivity2.class);
        app.type(R.id.et_remark, "不想要了");
        tap(R.id.tv_submit);
        await(RefundDetail2Activity.class);
        RefundApi.Refund f = app.server.read(s -> RefundApi.of(app.server).refunds.get(0));
        assertEquals("不想要了", f.refundDesc);
        // No photos were added, so proofImgs is stored as an empty string, not null.
        assertEquals("", f.proofImgs);
    }

    @Test
    public void aReturnPastItsDeadlineShowsNoTimeLeftAndIsNotAskedForAgainAndAgain() {
        String id = applyRefund(paidOrder("30041:1"), 30041, 1, 1);
        // the merchant agreed to a return whose days to send the goods back are over (deadline 0)
        app.server.read(s -> RefundApi.of(app.server).refunds.get(0).state = 2);
        // Requests answered so far. After 3 seconds the count must have risen by fewer than 5, so
        // a screen that asked the server again at each tick of a spent countdown fails here.
        int before = app.server.answered;
        app.start(AppDriver.intent(RefundDetail2Activity.class).putExtra("id", id));
        app.run(null, 3000);
        assertTrue(app.server.answered - before + " requests", app.server.answered - before < 5);
        assertEquals("寄回商品丨0时0分0秒", app.text(R.id.tv_post_time));
    }

    @Test
    public void theListAsksAgainWhenTheNetworkComesBack() {
        // The list is opened before any case exists, so its first load has no row. The case made
        // next can appear only if the list loads again after the network returns.
        RefundListActivity list = open(RefundListActivity.class);
        applyRefund(paidOrder("30041:1"), 30041, 1, 1);
        network(NetworkInfo.State.DISCONNECTED);
        network(NetworkInfo.State.CONNECTED);
        app.run(RefundListActivity.class, 3000);
        assertTrue(rows(list.findViewById(R.id.lv_order)).contains("等待退款"));
    }

    /** the phone's network now, and the broadcast of the change */
    private void network(NetworkInfo.State state) {
        // The active network is replaced through the Robolectric shadow: wifi, available, in the
        // given state, with the detailed state left null.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_WIFI, 0, true, state));
        // Setting the network info alone notifies nothing. The broadcast reaches the app's
        // registered receivers, and step lets them run.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        app.step();
    }

    @Test
    public void sendsTheReturnedGoodsBackAndTracksThem() {
        String no = paidOrder("30081:1");
        // Shipping the order first makes this a return whose goods must be sent back, unlike the
        // unshipped order of the first test.
        OrderTrackApi.of(app.server).ship(no, "YTO", "YT100");
        String id = applyRefund(no, 30081, 1, 5);
        // The merchant agrees, so the detail screen shows the return address and the 填写快递 action.
        RefundApi.of(app.server).review(id, true, null);

        open(RefundDetail2Activity.class, "id", id);
        assertEquals("收货人:素店售后", app.text(R.id.tv_posting_name));
        // The action is found by its text anywhere in the window, not by a view id.
        app.tap(app.top().getWindow().getDecorView(), "填写快递");
        await(RefundPostActivity.class);
        tap(R.id.tv_select_post);
        SelectPostActivity couriers = await(SelectPostActivity.class);
        // The courier is tapped in the list by its row text. Choosing one returns to the post
        // screen.
        app.tap(couriers.findViewById(R.id.rv), "顺丰速运");
        await(RefundPostActivity.class);
        app.type(R.id.et_post_id, "SF555666777");
        tap(R.id.tv_submit);
        await(RefundDetail2Activity.class);

        RefundApi.Refund f = app.server.read(s -> RefundApi.of(app.server).refunds.get(0));
        // State 3 once the tracking number is sent. The courier picked as 顺丰速运 is stored with the
        // code SF.
        assertEquals(3, f.state);
        assertEquals("SF", f.logisticsCode);
        assertEquals("SF555666777", f.logisticsNo);
        assertEquals("商家处理中", app.text(R.id.tv_refund_status));
        // With the goods on their way, the return address is no longer shown.
        assertFalse(AppDriver.visibleTexts(app.top()).contains("收货人:素店售后"));

        // Tapping the latest tracking line opens the tracking detail.
        app.tap(app.top().getWindow().getDecorView(), "顺丰速运已揽收，发往素店售后");
        RefundPostDetialActivity track = await(RefundPostDetialActivity.class);
        assertTrue(AppDriver.visibleTexts(track).containsAll(Arrays.asList("已揽收", "顺丰速运", "SF555666777", "95338")));
    }
}
