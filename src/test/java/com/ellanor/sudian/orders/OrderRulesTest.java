/*
 * Tests of the refusals that the refund and customs-correction paths must make, and of the empty
 * after-sale list. Each test sets up orders and server state through OrdersBase and the server's
 * APIs. It then drives the page and asserts both the toast or notice shown and that the server
 * state did not change.
 */
package com.ellanor.sudian.orders;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

import com.ellanor.sudian.AppDriver;
import com.ellanor.sudian.R;
import com.ellanor.sudian.ui.home.HomeActivity;
import com.ellanor.sudian.ui.order.OrderDetialActivity;
import com.ellanor.sudian.ui.orderefund.ApplyRefundActivity2;
import com.ellanor.sudian.ui.orderefund.RefundListActivity;
import com.ellanor.sudian.ui.settlement.BaoguanEditActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import server.OrderTrackApi;
import server.RefundApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The rules the order and after-sale jobs rest on: refusals, an empty list. */
@RunWith(RobolectricTestRunner.class)
public class OrderRulesTest extends OrdersBase {

    @Test
    public void moreThanTheUncoveredPiecesCantBeRefunded() {
        // Two pieces are ordered and one is already covered by a case opened through the API, so
        // applying again from the page must be refused with the over-quantity toast and leave a
        // single case.
        String no = paidOrder("30011:2");
        applyRefund(no, 30011, 1, 1);
        applyForRefund(no, "拍错/多拍/不想要");
        tap(R.id.tv_submit);
        app.run(ApplyRefundActivity2.class, 3000);
        assertEquals("退款数量超过可退数量", AppDriver.toast());
        assertEquals(1, (int) app.server.read(s -> RefundApi.of(app.server).refunds.size()));
    }

    @Test
    public void aReasonThatNeedsAPhotoIsRefusedWithoutOne() {
        String no = paidOrder("30081:1");
        // The order is shipped first. Then the chosen reason must reject a submission that has a
        // remark but no photo: the page stays open and no case is created.
        OrderTrackApi.of(app.server).ship(no, "SF", "SF1");
        applyForRefund(no, "商品破损/少件");
        app.type(R.id.et_remark, "盒子压坏了");
        tap(R.id.tv_submit);
        assertEquals("请上传商品图片", AppDriver.toast());
        assertTrue(app.top() instanceof ApplyRefundActivity2);
        assertTrue(app.server.read(s -> RefundApi.of(app.server).refunds.isEmpty()));
    }

    @Test
    public void aWrongIdCardNumberDoesntCorrectTheDeclaration() {
        String no = paidOrder("30021:1");
        // A rejection of kind 2 makes the page show the other identity help link than kind 1 does
        // in MessagesTest.
        OrderTrackApi.of(app.server).customsRejected(no, 2);
        // Here tradeId is passed as a String extra, while the detail screen is given a long.
        open(BaoguanEditActivity.class, "tradeId", String.valueOf(tradeId(no)));
        assertEquals("如何查看微信身份信息", app.text(R.id.tv_look));
        app.type(R.id.et_card_name, "张素素");
        // A number the page's check refuses: the submission ends with 身份证号码有误 and the declaration
        // stays not updated.
        app.type(R.id.et_card_id, "110105194912310021");
        tap(R.id.btn_baoguan);
        tap(R.id.dialog_ok_btn);
        app.run(BaoguanEditActivity.class, 3000);
        assertEquals("身份证号码有误", AppDriver.toast());
        assertFalse(app.server.read(s -> OrderTrackApi.of(app.server).declarations.get(no).updated));
    }

    @Test
    public void aClosedOrdersCorrectionPageShowsOnlyTheNotice() {
        String no = paidOrder("30021:1");
        OrderTrackApi.of(app.server).customsRejected(no, 1);
        // The order is closed by setting status 5 after the rejection, so the correction page
        // opens on a closed order.
        app.server.read(s -> s.order(no).status = 5);
        BaoguanEditActivity page = open(BaoguanEditActivity.class, "tradeId", String.valueOf(tradeId(no)));
        assertTrue(AppDriver.visibleTexts(page).containsAll(Arrays.asList("抱歉，该链接已失效～", "去首页逛逛")));
        // a tap where the 报关 button lies lands on the notice over it
        int[] at = new int[2];
        page.findViewById(R.id.btn_baoguan).getLocationInWindow(at);
        long t = SystemClock.uptimeMillis();
        // A real down and up pair, 5 px inside the button's window position, is sent through the
        // decor view so the topmost view receives it. performClick would reach the button even
        // under the notice.
        page.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0] + 5, at[1] + 5, 0));
        page.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, at[0] + 5, at[1] + 5, 0));
        app.step();
        // No confirmation dialog means the button never received the tap.
        assertNull("the confirmation of the 报关 button", AppDriver.shownDialog());
        app.tap(page.findViewById(R.id.rl_nodata), "去首页逛逛");
        await(HomeActivity.class);
    }

    @Test
    public void noCasesShowTheEmptyPage() {
        // The logged-in user has no after-sale cases, so the list shows its empty view and
        // message.
        RefundListActivity list = open(RefundListActivity.class);
        assertEquals(View.VISIBLE, list.findViewById(R.id.rl_nodata).getVisibility());
        assertEquals("您还没有相关的售后订单噢～", app.text(R.id.tv_no_data));
    }

    /** from the order's detail to the application with a reason chosen */
    private void applyForRefund(String tradeNo, String reason) {
        open(OrderDetialActivity.class, "tradeId", tradeId(tradeNo), "orderType", 2);
        tap(R.id.bt_order_refund);
        await(ApplyRefundActivity2.class);
        tap(R.id.ll_tkyy);
        // The reasons are listed in a dialog; the row is chosen by its text, and tv_ok closes the
        // dialog with that reason set.
        tapRow((AdapterView<?>) AppDriver.shownDialog().findViewById(R.id.lv_list), reason);
        tap(R.id.tv_ok);
    }
}
