/*
 * Robolectric tests that walk the group-buy flow through the app's screens against the in-process
 * test server: log in, reach the group list from the mine menu, join a running group through its
 * SKU dialog, pay, and then check both the shown texts and the server's state. The tests drive the
 * UI with app.run(cls, ms), which lets the app run for up to that time and returns the screen on
 * top. They read or change server state through app.server.read. joinTheSecondRunningGroup is
 * shared by the first two tests. Its beforeJoin hook lets a test change server state after the
 * list has been drawn but before the join request goes out.
 */
package com.ellanor.sudian.money;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.alipay.sdk.app.PayTask;
import com.ellanor.sudian.AppDriver;
import com.ellanor.sudian.AppTestBase;
import com.ellanor.sudian.R;
import com.ellanor.sudian.ui.good.ProductInfoActivity;
import com.ellanor.sudian.ui.group.GroupInfoActivity;
import com.ellanor.sudian.ui.group.GrouplistNewActivity;
import com.ellanor.sudian.ui.group.IngGroupFragment;
import com.ellanor.sudian.ui.settlement.PayTypeActivity;
import com.ellanor.sudian.ui.settlement.SettlementActivity;
import com.ellanor.sudian.util.SDJumpUtil;
import com.zenmevik.mytablayout.CouponTabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import server.GroupApi;
import server.ShopState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Group buys (mine tab → 拼团): the group goods, joining a running group, the group after paying. */
@RunWith(RobolectricTestRunner.class)
public class GroupTest extends AppTestBase {

    /** on the groups tab 进行中的拼团, taps 立即参团 on the second group, then in the SKU dialog 200粒 and 立即参团 */
    private void joinTheSecondRunningGroup(Activity groups, Runnable beforeJoin) {
        ((CouponTabLayout) groups.findViewById(R.id.tab_group)).getTabLayout().getTabAt(1).select();
        // Lets the tab switch settle and the running-groups fragment load its list before the
        // fragment is looked up.
        app.run(GrouplistNewActivity.class, 3000);
        RecyclerView running = null;
        // The list is looked up in IngGroupFragment's own view, found among the activity's
        // fragments; if several match, the last one wins.
        for (Fragment f : ((GrouplistNewActivity) groups).getSupportFragmentManager().getFragments()) {
            if (f instanceof IngGroupFragment) {
                running = f.getView().findViewById(R.id.rv_group_list);
            }
        }
        // Position 1 is the second group, so its row is laid out and its button can be found by
        // text.
        running.scrollToPosition(1);
        app.run(GrouplistNewActivity.class, 2000);
        // Runs after the list already shows the group, so a change made here is seen only by the
        // server when the join is sent.
        beforeJoin.run();
        app.tap(running, "立即参团");
        app.run(GrouplistNewActivity.class, 5000);
        // The SKU choice and the second 立即参团 are tapped inside the dialog's decor view, so the
        // same text on the list beneath is not matched.
        View dialog = AppDriver.shownDialog().getWindow().getDecorView();
        app.tap(dialog, "200粒");
        app.tap(dialog, "立即参团");
    }

    /**
     * Joins group 6101 as the logged-in user, pays through the second pay type, then checks the
     * group page and the server's member list.
     */
    @Test
    public void joinARunningGroupPayAndSeeItsMembers() {
        app.codeLogin("13800000001");
        Screens.menu(app, "拼团");
        Activity groups = app.run(GrouplistNewActivity.class, 10000);
        List<String> texts = AppDriver.visibleTexts(groups);
        // The list must show the group good with its group size, its group price and its
        // single-buy price.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("南岭深海鱼油 200粒", "3人团", "¥128.00", "单买价¥168.00")));

        joinTheSecondRunningGroup(groups, () -> { });
        app.run(SettlementActivity.class, 10000);
        app.click(R.id.btn_pay);
        app.run(PayTypeActivity.class, 10000);

        // Settlement creates the user's only order, which must be bound to group 6101 and cost the
        // group price of 128 rather than the single price of 168.
        ShopState.Order order = app.server.ordersOf("13800000001").get(0);
        assertEquals("6101", order.groupId);
        assertEquals(128.0, order.sumAmount, 0.001);
        // Set before the pay button is pressed, so the pay task reports status 9000.
        PayTask.setTestResultStatus("9000");
        ListView payTypes = app.top().findViewById(R.id.lv_list);
        // Row 1 of the pay types is built from the adapter and its item view is clicked directly,
        // which chooses that pay type before btn_pay.
        payTypes.getAdapter().getView(1, null, payTypes).findViewById(R.id.rl_paytype_item).performClick();
        app.run(null, 1200);
        app.click(R.id.btn_pay);
        // Alipay tells the shop as it tells the app: paid once the pay request has been answered
        AppDriver.sleep(1000);
        app.server.setOrderPaid(order.tradeNo);
        Activity info = app.run(GroupInfoActivity.class, 10000);
        texts = AppDriver.visibleTexts(info);
        assertTrue(texts.toString(), texts.contains("南岭深海鱼油 200粒") && texts.contains("团长")
                && texts.contains("仅剩1个名额，还剩"));
        // Membership is read inside server.read. The expected order is the other member 1002
        // first, then the user who has just joined, 1001.
        assertEquals(Arrays.asList("1002", "1001"), app.server.read(st -> {
            GroupApi groupApi = GroupApi.of(app.server);
            return groupApi.membersOf(groupApi.group("6101"));
        }));

        // Sharing fails under the test runner, and the page must answer with the 分享失败 toast.
        app.click(R.id.tv_share);
        app.run(GroupInfoActivity.class, 5000);
        assertEquals("分享失败", AppDriver.toast());
    }

    /**
     * The group is shown as running when the list loads, but its endTime is set to 0 before the
     * join, so the server refuses it.
     */
    @Test
    public void aGroupThatEndedMeanwhileCannotBeJoined() {
        app.codeLogin("13800000001");
        Screens.menu(app, "拼团");
        Activity groups = app.run(GrouplistNewActivity.class, 10000);
        joinTheSecondRunningGroup(groups, () -> app.server.read(st -> GroupApi.of(app.server).group("6101").endTime = 0));
        // The app must stay on the group list, show the ended-group toast and create no order.
        assertTrue(app.run(GrouplistNewActivity.class, 5000) instanceof GrouplistNewActivity);
        assertEquals("该团已结束，请参加其他团", AppDriver.toast());
        assertTrue(app.server.ordersOf("13800000001").isEmpty());
    }

    /**
     * Two refreshes fired back to back must not leave duplicate rows: the row count has to equal
     * the number of groups whose statusOf is 1.
     */
    @Test
    public void twoRefreshesAtOnceListEachRunningGroupOnce() {
        app.codeLogin("13800000001");
        Screens.menu(app, "拼团");
        GrouplistNewActivity groups = (GrouplistNewActivity) app.run(GrouplistNewActivity.class, 10000);
        ((CouponTabLayout) groups.findViewById(R.id.tab_group)).getTabLayout().getTabAt(1).select();
        app.run(GrouplistNewActivity.class, 3000);
        IngGroupFragment running = null;
        for (Fragment f : groups.getSupportFragmentManager().getFragments()) {
            if (f instanceof IngGroupFragment) {
                running = (IngGroupFragment) f;
            }
        }
        // The second call starts before the first one's answer arrives, because app.run is not
        // called between them.
        running.refreshNet();
        running.refreshNet();
        app.run(GrouplistNewActivity.class, 5000);
        // The expected count comes from the server's own groups, so the test does not hard-code
        // it.
        long open = app.server.read(st -> {
            GroupApi api = GroupApi.of(app.server);
            return api.groups.stream().filter(g -> api.statusOf(g) == 1).count();
        });
        RecyclerView list = running.getView().findViewById(R.id.rv_group_list);
        assertEquals(open, list.getAdapter().getItemCount());
    }

    @Test
    public void theProductPageOfAGroupGoodsOffersItsRunningGroup() {
        Activity home = app.home();
        SDJumpUtil.goWhere(home, "sudian://app?gotype=1&id=2005");
        Activity product = app.run(ProductInfoActivity.class, 10000);
        List<String> texts = AppDriver.visibleTexts(product);
        assertTrue(texts.toString(), texts.contains("1人正在拼团，可直接参与"));
        assertTrue(texts.toString(), texts.contains("南岭深海鱼油 200粒  还差2人成团  去参团>"));
    }
}
