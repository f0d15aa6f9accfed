/*
 * Tests the message and notice board of an in-buy, InBuyCommunicateActivity, from both sides. A
 * buyer (1002) posts a message with a photo on reseller 1003's page, and reseller 1001 reads and
 * replies to a seeded message, which clears her unread dot. She also posts a notice and toggles
 * it. Assertions read the server's InbuyApi lists directly, where comments and notices are kept in
 * the order they were added.
 */
package com.ellanor.sudian.inbuy;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.ellanor.sudian.AppDriver;
import com.ellanor.sudian.AppTestBase;
import com.ellanor.sudian.R;
import com.ellanor.sudian.ui.inbuy.InbuyCreateActivity;
import com.ellanor.sudian.ui.inbuy.InbuyPreviewMainActivity;
import com.ellanor.sudian.ui.inbuy.news.InBuyCommunicateActivity;
import com.ellanor.sudian.ui.inbuy.news.InBuyLiuyanDetialActivity;
import com.ellanor.sudian.ui.inbuy.news.InBuySubmitMessageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import server.InbuyApi;

import static com.ellanor.sudian.AppDriver.intent;
import static com.ellanor.sudian.AppDriver.row;
import static com.ellanor.sudian.AppDriver.visibleTexts;
import static com.ellanor.sudian.inbuy.Inbuy.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Messages (留言) and notices (公告) of an in-buy: a buyer writes, the reseller reads, replies and posts. */
@RunWith(RobolectricTestRunner.class)
public class InbuyMessageTest extends AppTestBase {

    /** the notice board's tab with that position */
    private void tab(int position) {
        ((TabLayout) app.top().findViewById(R.id.tb_zttj)).getTabAt(position).select();
        // Waits for the list of the selected tab to load; the tests pick position 1 before adding
        // or reading messages.
        app.run(null, 1500);
    }

    @Test
    public void buyerLeavesAMessageWithAPhotoOnAResellersInbuy() throws IOException {
        // Buyer 1002 opens the preview of reseller 1003's page through the userId extra.
        open(app, "13800000002", intent(InbuyPreviewMainActivity.class).putExtra("userId", "1003"), InbuyPreviewMainActivity.class);
        app.click(R.id.rl_tzgg_btn);
        app.run(InBuyCommunicateActivity.class, 10000);
        tab(1);
        app.click(R.id.btn_add_liuyan);
        app.run(InBuySubmitMessageActivity.class, 5000);
        app.type(R.id.et_content, "请问坚果保质期多久？");
        app.takePhoto(R.id.iv_add_image);
        // Waiting again on the same activity lets the photo attach before submitting.
        app.run(InBuySubmitMessageActivity.class, 3000);
        app.click(R.id.btn_create);
        Activity board = app.run(InBuyCommunicateActivity.class, 10000);

        row(board.findViewById(R.id.rv_list), "请问坚果保质期多久？");
        // A new message is appended, so the last entry of comments is the one just sent.
        InbuyApi.Message m = app.server.read(s -> Inbuy.api(app).comments.get(Inbuy.api(app).comments.size() - 1));
        assertEquals("1003", m.withinBuyUserId);
        assertEquals("1002", m.userId);
        assertEquals("请问坚果保质期多久？", m.content);
        // The photo was uploaded to the test server, so its URL starts with the server's /img/up/
        // path.
        assertTrue(m.pics, m.pics.startsWith(app.server.getHost() + "/img/up/"));
    }

    @Test
    public void resellerReadsAMessageFromHerPageAndReplies() {
        Activity create = open(app, "13800000001", intent(InbuyCreateActivity.class), InbuyCreateActivity.class);
        // The dot is shown because of an unread seeded message; after that message is opened and
        // answered, the dot is hidden on return.
        assertTrue(create.findViewById(R.id.tv_tzgg_dot).isShown());
        app.click(R.id.iv_tzgg_btn);
        app.run(InBuyCommunicateActivity.class, 10000);
        tab(1);
        app.tap(app.top().findViewById(R.id.rv_list), "面膜什么时候再开内购？");
        Activity detail = app.run(InBuyLiuyanDetialActivity.class, 10000);
        EditText input = detail.findViewById(R.id.et_input);
        input.setText("下周一开，记得来");
        // The reply is sent through the keyboard's send action on the field, not with a button.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        app.run(null, 2000);

        assertTrue(visibleTexts(detail.findViewById(R.id.rv_list)).contains("下周一开，记得来"));
        // The seeded message is the first comment; the reply is stored in its replys and marks it
        // read.
        InbuyApi.Message m = app.server.read(s -> Inbuy.api(app).comments.get(0));
        assertEquals("下周一开，记得来", m.replys.get(0).content);
        assertTrue(m.read);
        detail.onBackPressed();
        app.run(InBuyCommunicateActivity.class, 5000).onBackPressed();
        create = app.run(InbuyCreateActivity.class, 5000);
        assertTrue(!create.findViewById(R.id.tv_tzgg_dot).isShown());
    }

    @Test
    public void resellerPostsANoticeAndTakesItOffline() {
        // The board is opened directly for reseller 1001 with type 1.
        open(app, "13800000001", intent(InBuyCommunicateActivity.class).putExtra("withinBuyUserId", "1001").putExtra("type", 1),
                InBuyCommunicateActivity.class);
        app.click(R.id.btn_create);
        ((EditText) AppDriver.shownDialog().findViewById(R.id.et_input)).setText("清仓预告");
        ((EditText) AppDriver.shownDialog().findViewById(R.id.et_content)).setText("本周日坚果半价");
        app.click(R.id.tv_ok);
        app.run(null, 2000);
        ViewGroup list = app.top().findViewById(R.id.lv_list);
        row(list, "本周日坚果半价").findViewById(R.id.tv_change).performClick();
        app.run(null, 2000);

        // The new notice is at index 1, after the seeded one. After the toggle the server records
        // state 9, and the row's button then reads 上线公告.
        InbuyApi.Notice n = app.server.read(s -> Inbuy.api(app).notices.get(1));
        assertEquals("清仓预告", n.title);
        assertEquals(9, n.state);
        assertTrue(visibleTexts(row(list, "本周日坚果半价")).contains("上线公告"));
    }
}
