/*
 * Drives the live home and a live room under Robolectric against the in-process server and its
 * socket. liveHome and room start their activity and wait up to 10 s for it to come on top.
 * shownList finds the list of the tab on show. row returns a bound row view even for a position
 * the RecyclerView has not laid out. Red packets, coupons and chat messages are issued on the
 * server side and reach the room over the socket, so each issue is followed by app.run before its
 * dialog or list is read.
 */
package com.ellanor.sudian.media;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ellanor.sudian.AppDriver;
import com.ellanor.sudian.AppTestBase;
import com.ellanor.sudian.R;
import com.ellanor.sudian.ui.good.ProductInfoActivity;
import com.ellanor.sudian.ui.live.LiveActivity;
import com.ellanor.sudian.ui.live.LiveListFragment;
import com.ellanor.sudian.ui.live.SDLiveHome;
import com.ellanor.sudian.ui.live.UserLiveListActivity;
import com.ellanor.sudian.ui.login.LoginActivity;
import com.ellanor.videolab.util.socket.EchoClient;
import com.zenmevik.mytablayout.LiveHomeTablayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import server.LiveApi;
import server.ShopState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The live home (gotype 53) and a live room (gotype 54: LiveActivity with the live's id): lists,
 * the watch check of replays, likes over the socket, the chat's login, goods, the anchor, red packets and
 * coupons, sharing, and the float window.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveTest extends AppTestBase {

    @Before
    public void setUp() throws Exception {
        // the socket client is a singleton of the app: a new one for this test's socket server
        if (EchoClient.getNowInstance() != null) {
            EchoClient.getNowInstance().clientClose();
        }
    }

    private LiveApi live() {
        // A fresh LiveApi view over the same server is made on each call, so state read through it
        // is always the server's current state.
        return LiveApi.of(app.server);
    }

    private Activity liveHome() {
        // app.start only starts the intent; app.run then waits up to 10 s for SDLiveHome to be on
        // top and returns it.
        app.start(new Intent(RuntimeEnvironment.getApplication(), SDLiveHome.class));
        return app.run(SDLiveHome.class, 10000);
    }

    /** the live room as gotype 54 opens it */
    private Activity room(String liveId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveActivity.class);
        // The id extra is all the room needs to open; every room test here enters live 7001.
        intent.putExtra("id", liveId);
        app.start(intent);
        return app.run(LiveActivity.class, 10000);
    }

    /** the list of the live home's tab on show */
    private RecyclerView shownList(Activity home) {
        // Each tab of the home is a LiveListFragment, and the one whose user-visible hint is set
        // is taken as the tab on show.
        for (Fragment f : ((SDLiveHome) home).getSupportFragmentManager().getFragments()) {
            if (f instanceof LiveListFragment && f.getUserVisibleHint()) {
                return f.getView().findViewById(R.id.rv_list);
            }
        }
        // Throwing when no fragment matches makes a missed tab switch fail at once, instead of
        // reading some other list.
        throw new AssertionError("no tab on show");
    }

    /** the row view at that position, bound by the list's adapter */
    @SuppressWarnings("unchecked")
    private static View row(RecyclerView list, int position) {
        // A holder exists only for a row that is laid out. For any other position, a fresh holder
        // is created and bound through the adapter, so rows off screen can still be read and
        // clicked. For example, position 1 of a list that has laid out only row 0 gets a new
        // holder bound to item 1.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            RecyclerView.Adapter adapter = list.getAdapter();
            holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
            adapter.bindViewHolder(holder, position);
        }
        return holder.itemView;
    }

    /** a list row takes a tap again 3 s after the last (ButtonUtil.isFastDoubleClick2) */
    private void afterTheDoubleTapGuard() {
        // 3.1 s is just past the 3 s guard, so the next tap on a row is accepted.
        app.run(null, 3100);
    }

    @Test
    public void liveHomeShowsItsAdAndClassListsAndOpensTheRoom() {
        Activity home = liveHome();
        List<String> texts = AppDriver.visibleTexts(home);
        assertTrue(texts.toString(), texts.contains("美妆") && texts.contains("关注") && texts.contains("樱花面膜直播专场"));
        // The floating ad opens ProductInfoActivity, and the assertion ties it to goods 2001
        // through the goodsId extra.
        home.findViewById(R.id.iv_float).performClick();
        Activity ad = app.run(ProductInfoActivity.class, 8000);
        assertEquals("2001", ad.getIntent().getStringExtra("goodsId"));
        // The ad is finished and the home waited for, so that the next tap lands on the home's
        // list and not on the ad screen.
        ad.finish();
        app.run(SDLiveHome.class, 3000);

        // Tapping the first row of the tab on show opens the room.
        row(shownList(home), 0).findViewById(R.id.ll_content).performClick();
        Activity room = app.run(LiveActivity.class, 10000);
        texts = AppDriver.visibleTexts(room);
        assertTrue(texts.toString(), texts.contains("阿店") && texts.contains("今晚面膜直播价79元，下单送小样"));
        // Entering the room counts exactly one view for live 7001 on the server.
        assertEquals(1, app.server.read(st -> live().live("7001").viewCount).intValue());
    }

    @Test
    public void aLikeGoesOverTheSocket() {
        app.login("13800000002", "abc12345");
        Activity room = room("7001");
        room.findViewById(R.id.rl_dianzan).performClick();
        app.run(null, 1500);
        // The like reaches the server's socket as one like for 7001, and the room's counter then
        // reads 13.
        assertEquals(1, app.server.getSocket().likesOf("7001"));
        assertEquals("13", ((TextView) room.findViewById(R.id.tv_dianzan)).getText().toString());
    }

    @Test
    public void aRoomGoodsChosenSkuGoesIntoTheCart() {
        app.login("13800000002", "abc12345");
        Activity room = room("7001");
        room.findViewById(R.id.iv_live_video_product_icon).performClick();
        app.run(null, 1000);
        // The room's goods open as a dialog list of two entries.
        ListView goods = (ListView) AppDriver.dialogView(R.id.lv_list);
        assertEquals(2, goods.getAdapter().getCount());
        // getView builds the first row directly, so its buy button can be clicked without waiting
        // for layout.
        goods.getAdapter().getView(0, null, goods).findViewById(R.id.iv_buy).performClick();
        app.run(null, 1500);
        // The sku is chosen by tapping the text 20片装 in the sku dialog's window; the cart item
        // must then carry sku id 30012.
        app.tap(AppDriver.dialogWith(R.id.tv_ok).getWindow().getDecorView(), "20片装");
        AppDriver.dialogView(R.id.tv_ok).performClick();
        app.run(null, 1500);
        assertEquals("加入购物车成功", AppDriver.toast());
        List<ShopState.CartItem> cart = app.server.cartOf("13800000002");
        assertEquals(1, cart.size());
        assertEquals(30012, cart.get(0).skuId);
    }

    @Test
    public void theAnchorIsFollowedFromTheRoom() {
        app.login("13800000001", "123456");
        Activity room = room("7001");
        // Tapping the anchor's head opens a card whose follow button starts out with the
        // unfollowed text.
        room.findViewById(R.id.ll_head).performClick();
        app.run(null, 1000);
        TextView follow = (TextView) AppDriver.dialogView(R.id.btn_gz);
        assertEquals("关注", follow.getText().toString());
        follow.performClick();
        app.run(null, 1000);
        // After the server accepts, a toast shows and the same button changes its text.
        assertEquals("关注成功", AppDriver.toast());
        assertEquals("已关注", follow.getText().toString());
        // The follow set kept for 1001, the user logged in here, must then hold 1002.
        assertTrue(app.server.read(st -> live().follows.get("1001").contains("1002")));
    }

    @Test
    public void aRedPacketIssuedInTheRoomIsGrabbed() {
        app.login("13800000002", "abc12345");
        room("7001");
        // The packet is issued on the server and pushed over the socket; the run lets the room
        // receive it and show its dialog.
        live().issueRedPacket("8101");
        app.run(null, 1500);
        Dialog bonus = AppDriver.dialogWith(R.id.btn_get);
        bonus.findViewById(R.id.btn_get).performClick();
        app.run(null, 1000);
        // Grabbing shows the amount inside the same dialog and gives user 1002 coupon 302.
        assertEquals("¥10", ((TextView) bonus.findViewById(R.id.tv_bonus_amount)).getText().toString());
        assertTrue(app.hasCoupon("1002", "302"));
    }

    @Test
    public void aCouponIssuedInTheRoomIsClaimed() {
        app.login("13800000002", "abc12345");
        room("7001");
        live().issueCoupon("8201");
        app.run(null, 1500);
        // The coupon's offer text must show on the top window before its get button is pressed.
        assertTrue(AppDriver.visibleTexts(app.top()).contains("满199减30"));
        AppDriver.dialogView(R.id.btn_get).performClick();
        app.run(null, 1000);
        assertEquals("领取成功", AppDriver.toast());
        // Claiming the coupon adds coupon 301 to user 1002.
        assertTrue(app.hasCoupon("1002", "301"));
    }

    @Test
    public void theRoomIsSharedFromItsShareCard() {
        Activity room = room("7001");
        room.findViewById(R.id.iv_share).performClick();
        app.run(null, 1000);
        AppDriver.dialogView(R.id.ll_share_wx).performClick();
        // A single looper step is enough for the toast that reports the missing client.
        app.step();
        assertEquals("未检测到微信客户端，请安装", AppDriver.toast());
    }

    @Test
    public void theFollowedTabListsTheFollowedAnchorsAndOneAnchorsLives() {
        app.login("13800000002", "abc12345");
        Activity home = liveHome();
        ((LiveHomeTablayout) home.findViewById(R.id.tab_live)).getTabLayout().getTabAt(2).select();
        // Tab index 2 is the followed tab; its first row holds a nested list of the followed
        // anchors.
        app.run(null, 1500);
        RecyclerView strip = row(shownList(home), 0).findViewById(R.id.rv_user_list);
        View anchor = row(strip, 0);
        assertEquals("小素", ((TextView) anchor.findViewById(R.id.tv_nick_name)).getText().toString());
        anchor.findViewById(R.id.ll_content).performClick();
        Activity lives = app.run(UserLiveListActivity.class, 8000);
        List<String> texts = AppDriver.visibleTexts(lives);
        // The anchor's own live list shows that anchor's lives but not the running live of the
        // home.
        assertTrue(texts.toString(), texts.contains("保健品开播预告") && !texts.contains("樱花面膜直播专场"));
    }

    @Test
    public void theChatPastItsCapShowsItsOldestKeptMessageOnTop() {
        Activity room = room("7001");
        RecyclerView chat = room.findViewById(R.id.rv_message);
        // shown keeps the chat as it stood after 200 messages, scrolled to its top.
        List<String> shown = null;
        // The capture runs just before the 201st push, so it happens with exactly 200 messages in,
        // one short of passing the cap.
        for (int i = 1; i <= 201; i++) {
            if (i == 201) {
                app.run(null, 1500);
                chat.scrollToPosition(0);
                app.run(null, 500);
                shown = AppDriver.visibleTexts(chat);
            }
            // Each message is pushed through the server's socket for room 7001 with the nickname
            // and a numbered content.
            app.server.getSocket().push(400930, "7001", "{\"liveId\":\"7001\",\"nickName\":\"阿店\",\"content\":\"消息" + i + "\"}");
        }
        // the rows laid out for message 201, before the room scrolls down to it 50 ms later
        for (int k = 0; k < 1000 && AppDriver.visibleTexts(chat).equals(shown); k++) {
            // Each pass idles the main looper by 5 ms and sleeps 5 ms of real time, for at most
            // 1000 passes, until the visible texts differ from the capture.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5));
            AppDriver.sleep(5);
        }
        // With 200 messages in, the top row is message 1. After the 201st, message 1 is dropped,
        // so the top row becomes message 2 and 200 messages are kept.
        assertEquals("阿店 消息1", shown.get(0));
        assertEquals("阿店 消息2", AppDriver.visibleTexts(chat).get(0));
    }

    // ---- rules ----

    @Test
    public void replaysAreCheckedBeforeTheyOpenAndLoginComesFirst() {
        Activity home = liveHome();
        // Tapping the replay row while logged out leads to login before any watch check.
        row(shownList(home), 1).findViewById(R.id.ll_content).performClick();
        assertTrue(app.run(LoginActivity.class, 5000) instanceof LoginActivity);
        app.top().finish();
        app.run(SDLiveHome.class, 3000);

        app.login("13800000002", "abc12345");
        // Without this wait, a second tap within 3 s of the first would be dropped by the row's
        // guard.
        afterTheDoubleTapGuard();
        row(shownList(home), 1).findViewById(R.id.ll_content).performClick();
        Activity replay = app.run(LiveActivity.class, 8000);
        // Once logged in, the replay at position 1 of the first tab opens as live 7002.
        assertEquals("7002", replay.getIntent().getStringExtra("id"));
        replay.finish();
        app.run(SDLiveHome.class, 3000);

        ((LiveHomeTablayout) home.findViewById(R.id.tab_live)).getTabLayout().getTabAt(1).select();
        // On the second tab, the replay at position 1 is refused for this user with a toast, and
        // the home stays on top.
        afterTheDoubleTapGuard();
        row(shownList(home), 1).findViewById(R.id.ll_content).performClick();
        app.run(null, 1500);
        assertEquals("该回放仅限会员观看", AppDriver.toast());
        assertTrue(app.top() instanceof SDLiveHome);
    }

    @Test
    public void chatAndARedPacketAskForALoginAndThePacketIsGrabbedAfterIt() {
        Activity room = room("7001");
        // Tapping the chat input while logged out opens the login screen.
        room.findViewById(R.id.tv_input).performClick();
        assertTrue(app.run(LoginActivity.class, 5000) instanceof LoginActivity);
        app.top().finish();
        app.run(LiveActivity.class, 3000);

        live().issueRedPacket("8101");
        app.run(null, 1500);
        Dialog bonus = AppDriver.dialogWith(R.id.btn_get);
        bonus.findViewById(R.id.btn_get).performClick();
        // The grab while logged out leads to login, and loginHere logs in from the login screen
        // itself.
        app.run(LoginActivity.class, 5000);
        app.loginHere("13800000002", "abc12345");
        app.run(LiveActivity.class, 5000);
        // The same dialog survives the trip to login and back, then shows the amount, and user
        // 1002 gets coupon 302.
        assertEquals("¥10", ((TextView) bonus.findViewById(R.id.tv_bonus_amount)).getText().toString());
        assertTrue(app.hasCoupon("1002", "302"));
    }

    @Test
    public void aRedPacketAllGoneClosesItsDialog() {
        app.login("13800000002", "abc12345");
        room("7001");
        // With 1001 already recorded as a receiver of the first packet, the test expects the grab
        // to report the packet as all taken.
        app.server.read(st -> live().redPackets.get(0).receivers.add("1001"));
        live().issueRedPacket("8101");
        app.run(null, 1500);
        AppDriver.dialogView(R.id.btn_get).performClick();
        app.run(null, 1000);
        assertEquals("红包已抢完", AppDriver.toast());
        // The all-taken reply closes the dialog, and user 1002 gets no coupon.
        assertNull(AppDriver.shownDialog());
        assertFalse(app.hasCoupon("1002", "302"));
    }
}
