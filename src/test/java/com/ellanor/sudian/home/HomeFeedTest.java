/*
 * Drives the home feed, a pull-to-refresh RecyclerView whose rows are typed blocks built from the
 * server's home data, and checks its texts, paging, refresh, sale reminders, sharing and top-bar
 * buttons. `setUp` moves the flash sale sessions to start at the current hour, so the first
 * session runs and the later ones are still to come, whatever the time the tests run. `row` and
 * `rowAt` scroll a block into view and wait so that its view holder exists before the test reads
 * or taps it. `showTime` reproduces the tab label of a session from the server state, so the tests
 * can find a tab without fixing a clock time.
 */
package com.ellanor.sudian.home;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.ellanor.sudian.AppDriver;
import com.ellanor.sudian.AppTestBase;
import com.ellanor.sudian.R;
import com.ellanor.sudian.adapter.HomeAdapter;
import com.ellanor.sudian.ui.good.BannerDetailActivity;
import com.ellanor.sudian.ui.home.HomeActivity;
import com.ellanor.sudian.ui.login.LoginActivity;
import com.ellanor.sudian.ui.news.NewsCentralActivity;
import com.ellanor.sudian.ui.search.SearchActivity;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.extras.recyclerview.PullToRefreshRecyclerView2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The home feed: the server's blocks, the flash-sale sessions, hot picks, refresh, reminders, share. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest extends AppTestBase {

    @Before
    public void setUp() throws Exception {
        // sessions from this hour on: 701 running, 702 and 703 to come
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // `read` takes a lambda that returns a value, hence the `return null`.
        app.server.read(st -> {
            // Session i starts i hours from now. For example, at 14 o'clock the sessions start at
            // 14, 15 and 16.
            for (int i = 0; i < st.activities.size(); i++) {
                st.activities.get(i).hour = hour + i;
            }
            return null;
        });
    }

    @Test
    public void feedShowsTheServersBlocksAndLoadsMoreHotPicks() {
        app.home();
        assertTrue(AppDriver.visibleTexts(row(HomeAdapter.NAVIGATION)).contains("美妆"));
        assertTrue(AppDriver.visibleTexts(row(HomeAdapter.THEME)).contains("清水屋玻尿酸精华 30ml"));
        List<String> tabs = AppDriver.visibleTexts(row(HomeAdapter.SKILL_TAB));
        // A coming session's tab shows its start time, while the running one shows "秒杀中".
        assertTrue(tabs.toString(), tabs.contains(showTime("702")) && tabs.contains("秒杀中"));
        // The sale goods load after the tabs, so the test polls instead of reading once.
        app.until(() -> AppDriver.visibleTexts(row(HomeAdapter.SKILL_GOODS)).contains("南岭复合维生素 60粒"));
        // hot picks: best sellers first, six a page; the end of the list asks for the next page
        assertTrue(AppDriver.visibleTexts(row(HomeAdapter.STAGGERED_GOODS)).contains("素语每日坚果 30包"));
        // Visiting every row from the first hot pick to the end reaches the last row, which asks
        // for the next page. The next page then adds 2 rows to the adapter.
        int before = adapter().getItemCount();
        for (int i = adapter().getTypePostion().get(HomeAdapter.STAGGERED_GOODS); i < adapter().getItemCount(); i++) {
            rowAt(i);
        }
        assertEquals(before + 2, adapter().getItemCount());
        // The new last row comes from that second page.
        assertTrue(AppDriver.visibleTexts(rowAt(adapter().getItemCount() - 1)).contains("海风水光气垫"));
    }

    @Test
    public void aThemeBannerOpensTheGoodsOfItsSession() {
        app.home();
        // The theme banner opens the goods of its session on a detail page.
        row(HomeAdapter.THEME).findViewById(R.id.iv_good_banner).performClick();
        Activity detail = app.run(BannerDetailActivity.class, 5000);
        app.shown(detail.findViewById(R.id.rv_list), "清水屋玻尿酸精华 30ml");
        assertNotNull(AppDriver.row(detail.findViewById(R.id.rv_list), "南岭深海鱼油 200粒"));
        assertEquals("限时特惠", app.text(R.id.lang_tv_title));
    }

    @Test
    public void pullingDownShowsTheServersNewFeed() {
        app.home();
        // Renames the first navigation entry on the server only, so the new name can show only
        // after a refresh.
        app.server.read(st -> {
            JsonObject nav = st.home.getAsJsonArray("navigation").get(0).getAsJsonObject();
            nav.addProperty("name", "彩妆");
            return null;
        });
        PullToRefreshRecyclerView2 sw = app.top().findViewById(R.id.sw_todaysale);
        // Scrolls to the top first, because a pull only refreshes from the top of the list.
        rowAt(0);
        long t = SystemClock.uptimeMillis();
        // A down event at y 100, moves in 60 px steps to y 900, then an up event at 1000 ms,
        // together make an 800 px pull that starts the refresh.
        sw.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        for (int y = 120; y <= 900; y += 60) {
            sw.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        sw.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 100, 900, 0));
        app.run(HomeActivity.class, 5000);
        app.until(() -> AppDriver.visibleTexts(row(HomeAdapter.NAVIGATION)).contains("彩妆"));
    }

    @Test
    public void remindsOfAComingSaleItem() {
        app.home();
        app.login("13800000001", "123456");
        // Finds the tab of session 702 by its start time and opens its goods.
        app.tap(row(HomeAdapter.SKILL_TAB), showTime("702"));
        app.run(HomeActivity.class, 3000);
        View item = row(HomeAdapter.SKILL_GOODS);
        assertTrue(AppDriver.visibleTexts(item).toString(), AppDriver.visibleTexts(item).contains("南岭深海鱼油 200粒"));
        app.tap(item, "提醒我");
        app.run(HomeActivity.class, 3000);
        assertEquals("设置成功", AppDriver.toast());
        // Reminders are stored per user as "sessionId:goodsId".
        assertTrue(focusOf("1001").contains("702:2005"));
        assertTrue(AppDriver.visibleTexts(row(HomeAdapter.SKILL_GOODS)).contains("已提醒"));
    }

    @Test
    public void remindingWhenLoggedOutAsksToLogIn() {
        app.home();
        app.tap(row(HomeAdapter.SKILL_TAB), showTime("703"));
        app.run(HomeActivity.class, 3000);
        app.tap(row(HomeAdapter.SKILL_GOODS), "提醒我");
        assertTrue(app.run(LoginActivity.class, 3000) instanceof LoginActivity);
        // Nothing is stored for a logged-out user.
        assertTrue(app.server.read(st -> st.activityFocus.isEmpty()));
    }

    @Test
    public void sharesARunningSaleItemWithTheSellersProfit() {
        // Sets the user to the seller level that sees an expected profit in the share sheet.
        app.server.read(st -> st.userByMobile("13800000001").ifBillVip = 2);
        app.home();
        app.login("13800000001", "123456");
        app.tap(row(HomeAdapter.SKILL_GOODS), "分享");
        app.run(HomeActivity.class, 3000);
        assertNotNull("the share sheet", AppDriver.shownDialog());
        // The sheet's texts are read from the top activity: 15 × 99 / 128 = 1485 / 128 ≈ 11.60,
        // shown as 11.6.
        List<String> sheet = AppDriver.visibleTexts(app.top());
        // the sale item's own profit (15 x 99 / 128), not the goods' usual one
        assertTrue(sheet.toString(), sheet.toString().contains("分享预计赚¥11.6"));
    }

    @Test
    public void opensSearchAndTheMessageCenterOnlyWhenLoggedIn() {
        Activity home = app.home();
        app.click(R.id.ll_search);
        assertTrue(app.run(SearchActivity.class, 3000) instanceof SearchActivity);
        // Closes search to return to the home page.
        app.top().finish();
        app.run(HomeActivity.class, 3000);
        app.click(R.id.rl_notice);
        assertTrue(app.run(LoginActivity.class, 3000) instanceof LoginActivity);
        app.top().finish();
        // The same home instance is back on top after the login page closes, and the message shows
        // the top activity if not.
        assertEquals(String.valueOf(app.top()), home, app.run(HomeActivity.class, 3000));
        app.login("13800000002", "abc12345");
        // Once logged in, the same button opens the message center.
        app.click(R.id.rl_notice);
        assertTrue(app.run(NewsCentralActivity.class, 3000) instanceof NewsCentralActivity);
    }

    @Test
    public void theGoToSaleButtonKeepsTheHomeWhenTheDayHasNoSaleSessions() {
        app.server.read(st -> {
            // Removes every session, so the day has no sale for the button to jump to.
            st.activities.clear();
            return null;
        });
        Activity home = app.home();
        // half a screen down, the button that jumps to the sale shows
        feed().scrollBy(0, feed().getHeight());
        // Waits 300 ms for the scroll to take effect before checking the button.
        app.run(null, 300);
        assertEquals(View.VISIBLE, home.findViewById(R.id.iv_back_to_top).getVisibility());
        app.click(R.id.iv_back_to_top);
        // With no sessions, the tap leaves the same home instance on top.
        assertEquals(home, app.run(HomeActivity.class, 2000));
    }

    private String showTime(String activityId) {
        // Formats the start hour as two digits and ":00", so hour 9 gives "09:00", matching the
        // tab labels.
        return app.server.read(st -> String.format("%02d:00", st.activity(activityId).hour));
    }

    private Set<String> focusOf(String userId) {
        return app.server.read(st -> st.setOf(st.activityFocus, userId));
    }

    private RecyclerView feed() {
        // The pull-to-refresh view wraps the RecyclerView that actually holds the rows.
        return ((PullToRefreshRecyclerView2) app.top().findViewById(R.id.sw_todaysale)).getRefreshableView();
    }

    private HomeAdapter adapter() {
        return (HomeAdapter) feed().getAdapter();
    }

    /** the first row of that type, scrolled into sight */
    private View row(int type) {
        // `getTypePostion` maps each block type to the adapter position where its rows begin.
        return rowAt(adapter().getTypePostion().get(type));
    }

    private View rowAt(int position) {
        feed().scrollToPosition(position);
        app.run(null, 300);
        // A view holder exists only for a laid-out row, which is why the 300 ms wait after
        // scrolling comes first.
        return feed().findViewHolderForAdapterPosition(position).itemView;
    }
}
