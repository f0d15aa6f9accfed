/*
 * Drives the in-buy screens under Robolectric against the app's in-process server, and checks what
 * each user action changes on the server. The helpers read server state inside app.server.read and
 * open an activity with a phone number's login through Inbuy.open. They then act on views with
 * app.click and advance time with app.run so that replies land before anything is asserted.
 * publish fills user 1001's draft on the server before opening the create page, so the page loads
 * with those goods already in it.
 */
package com.ellanor.sudian.inbuy;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.AbsListView;
import android.widget.TextView;

import com.ellanor.sudian.AppDriver;
import com.ellanor.sudian.AppTestBase;
import com.ellanor.sudian.R;
import com.ellanor.sudian.ui.inbuy.InbuyCreateActivity;
import com.ellanor.sudian.ui.inbuy.InbuyHisActivity;
import com.ellanor.sudian.ui.inbuy.news.InBuyCommunicateActivity;
import com.ellanor.sudian.ui.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.InbuyApi;

import static com.ellanor.sudian.AppDriver.clickInDialog;
import static com.ellanor.sudian.AppDriver.dialogTexts;
import static com.ellanor.sudian.AppDriver.intent;
import static com.ellanor.sudian.AppDriver.row;
import static com.ellanor.sudian.inbuy.Inbuy.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The rules an in-buy rests on: who may open one, what publishing takes, who may see what. */
@RunWith(RobolectricTestRunner.class)
public class InbuyRulesTest extends AppTestBase {

    /**
     * Reads the page's state through the in-buy API inside a server read; the tests expect 0
     * before a page is published and 1 after.
     */
    private int state(InbuyApi.Page page) {
        return app.server.read(s -> Inbuy.api(app).stateOf(page));
    }

    /** 1001's draft with the goods, her create page open, its title typed and 发布 confirmed */
    private InbuyApi.Page publish(String... goodsIds) {
        // The draft is fetched and filled on the server before the activity opens; with no ids
        // passed, the draft stays empty.
        InbuyApi.Page page = app.server.read(s -> {
            InbuyApi.Page p = Inbuy.api(app).pageOfTab(s.userById("1001"), 0);
            for (String id : goodsIds) {
                Inbuy.api(app).add(p, id, null);
            }
            return p;
        });
        Activity create = open(app, "13800000001", intent(InbuyCreateActivity.class), InbuyCreateActivity.class);
        RecyclerView goods = create.findViewById(R.id.rv_inbuy_list);
        ((TextView) goods.getChildAt(0).findViewById(R.id.et_inbuy_title)).setText("周末内购");
        // The right title-bar button asks for a confirmation first, and only the dialog's OK
        // starts the publish.
        app.click(R.id.lang_tv_right);
        app.click(R.id.dialog_ok_btn);
        // Two seconds let the server reply and any toast or dialog appear before the caller
        // asserts.
        app.run(null, 2000);
        return page;
    }

    @Test
    public void anOrdinaryUserHasNoChanceToOpenAPage() {
        Activity create = open(app, "13800000002", intent(InbuyCreateActivity.class), InbuyCreateActivity.class);
        assertTrue(create.findViewById(R.id.rl_inbuy_nonum).isShown());
        assertFalse(create.findViewById(R.id.lang_tv_right).isShown());
        // Apart from the hidden button, the server must also hold no current page for user 1002.
        assertNull(app.server.read(s -> Inbuy.api(app).current("1002", 0)));
    }

    @Test
    public void publishingADraftWithoutGoodsIsRefused() {
        InbuyApi.Page page = publish();
        assertEquals("请先添加内购商品", AppDriver.toast());
        // A refused publish leaves the page in state 0.
        assertEquals(0, state(page));
    }

    @Test
    public void publishingTakesOffASoldOutGoodsFirstThenGoesOn() {
        InbuyApi.Page page = publish("2001", "2009");
        // Publishing stops at a reminder dialog that names the sold-out goods.
        assertTrue(dialogTexts().toString(), dialogTexts().contains("商品失效提醒") && dialogTexts().contains("1、樱花堂洁面乳 120g"));
        // By the time the reminder shows, one of the two goods is already gone from the page, yet
        // the state stays 0 until the reminder is confirmed.
        assertEquals(1, page.goods.size());
        assertEquals(0, state(page));

        // Confirming the reminder resumes publishing with the remaining goods, which moves the
        // state to 1.
        clickInDialog(R.id.dialog_ok_btn);
        app.run(null, 2000);
        assertTrue(dialogTexts().contains("发布成功！"));
        assertEquals(1, state(page));
    }

    @Test
    public void aVisitorMustLogInToSeeTheMessages() {
        // No phone number is passed, so no user is logged in; the extras pick user 1003's
        // messages.
        open(app, null, intent(InBuyCommunicateActivity.class).putExtra("withinBuyUserId", "1003").putExtra("type", 2),
                InBuyCommunicateActivity.class);
        ((TabLayout) app.top().findViewById(R.id.tb_zttj)).getTabAt(1).select();
        // Selecting the second tab is what triggers the login check; the test waits up to 5 s for
        // LoginActivity to come on top.
        assertTrue(app.run(LoginActivity.class, 5000) instanceof LoginActivity);
    }

    @Test
    public void resellerHidesThenDeletesAPastPage() {
        // Keeps the server's page object so the test can read its isShow and deleted flags
        // directly after the UI acts.
        InbuyApi.Page past = app.server.read(s -> Inbuy.api(app).page("7002"));
        open(app, "13800000001", intent(InbuyHisActivity.class), InbuyHisActivity.class);
        // Tapped before the row icons are used; the later clicks on each row's setting and delete
        // views rely on it.
        app.click(R.id.lang_tv_right);
        AbsListView grid = app.top().findViewById(R.id.gv_inbuy_his);
        row(grid, "小素的三月内购").findViewById(R.id.iv_inbuy_his_setting).performClick();
        app.run(null, 1500);
        // Hiding clears isShow on the server, and the row then shows its iv_inbuy_suo2 view.
        assertFalse(past.isShow);
        assertTrue(row(grid, "小素的三月内购").findViewById(R.id.iv_inbuy_suo2).isShown());

        row(grid, "小素的三月内购").findViewById(R.id.iv_inbuy_delgood).performClick();
        app.run(null, 1500);
        // Deleting sets the deleted flag, and the grid is left showing its empty text.
        assertTrue(past.deleted);
        assertTrue(AppDriver.visibleTexts(app.top()).contains("暂无往期内购噢～"));
    }
}
