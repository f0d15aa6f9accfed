/*
 * Follows the buyer with phone 13800000002, who is user 1002 on the server, through resellers'
 * in-buy pages. Each test checks both the screens and the server data a tap changes. home opens
 * InbuyPreviewMainActivity for a reseller's userId, then each test taps a view. app.run with an
 * activity class waits for the next screen, while app.run with null only lets replies arrive.
 * Assertions read visible texts, look up rows by their text with row, and read the server's
 * watches, applies and loves inside app.server.read.
 */
package com.ellanor.sudian.inbuy;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.EditText;

import com.ellanor.sudian.AppDriver;
import com.ellanor.sudian.AppTestBase;
import com.ellanor.sudian.R;
import com.ellanor.sudian.ui.inbuy.InbuyHisActivity;
import com.ellanor.sudian.ui.inbuy.InbuyPreviewActivity;
import com.ellanor.sudian.ui.inbuy.InbuyHomeSearchResultActivity;
import com.ellanor.sudian.ui.inbuy.InbuyPreviewMainActivity;
import com.ellanor.sudian.ui.inbuy.InbuyThemeActivity;
import com.ellanor.sudian.ui.search.SearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import server.InbuyApi;

import static com.ellanor.sudian.AppDriver.dialogTexts;
import static com.ellanor.sudian.AppDriver.intent;
import static com.ellanor.sudian.AppDriver.row;
import static com.ellanor.sudian.AppDriver.visibleTexts;
import static com.ellanor.sudian.inbuy.Inbuy.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A buyer visits a reseller's in-buy (玩主主页, gotype 44). */
@RunWith(RobolectricTestRunner.class)
public class InbuyVisitTest extends AppTestBase {

    /** InbuyPreviewMainActivity as SDJumpUtil opens it for a user's in-buy, the buyer 13800000002 logged in */
    private Activity home(String userId) {
        // userId picks whose in-buy loads, and isPreView is passed as false.
        Intent intent = intent(InbuyPreviewMainActivity.class).putExtra("userId", userId).putExtra("isPreView", false);
        return open(app, "13800000002", intent, InbuyPreviewMainActivity.class);
    }

    @Test
    public void buyerSeesTheRunningPageWithItsSessionAndFollowsTheReseller() {
        Activity page = home("1003");
        List<String> texts = AppDriver.visibleTexts(page);
        // The texts go into the failure message so that a failed check prints what was on screen.
        assertTrue(texts.toString(), texts.contains("素素的春季内购") && texts.contains("零食专区") && texts.contains("素语每日坚果 30包"));
        // The result is unused; the call is there only to find the row holding this goods name.
        row(page.findViewById(R.id.rv_inbuy_list), "南岭复合维生素 60粒");

        // The follow button's text changes only after the server answers, so the test runs for 1 s
        // before it checks.
        app.click(R.id.tv_inbuy_gz);
        app.run(null, 1000);
        assertEquals("已关注", app.text(R.id.tv_inbuy_gz));
        // After the follow, the server's watch set for 1002 must contain reseller 1003.
        assertTrue(app.server.read(s -> Inbuy.api(app).watches.get("1002").contains("1003")));
    }

    @Test
    public void buyerOpensASessionOfThePage() {
        Activity page = home("1003");
        // Tapping the session's banner opens InbuyPreviewActivity, and up to 10 s are allowed for
        // it to come on top.
        row(page.findViewById(R.id.rv_inbuy_list), "零食专区").findViewById(R.id.iv_theme_banner).performClick();
        Activity session = app.run(InbuyPreviewActivity.class, 10000);

        assertTrue(AppDriver.visibleTexts(session).contains("零食专区"));
        row(session.findViewById(R.id.rv_inbuy_list), "素语每日坚果 30包");
    }

    @Test
    public void buyerAsksAResellerWithoutARunningPageForVip() {
        Activity page = home("1001");
        // Reseller 1001 has no running page, so the home shows its empty notice together with the
        // apply button.
        assertTrue(AppDriver.visibleTexts(page).contains("该用户当前暂未开启内购"));
        app.click(R.id.iv_inbuy_sqsqwz);
        app.run(null, 1500);

        assertTrue(dialogTexts().toString().contains("您的升级请求已发送成功"));
        // Once the request is sent, the apply button is no longer shown.
        assertTrue(!page.findViewById(R.id.iv_inbuy_sqsqwz).isShown());
        // The newest apply is the last one in the list, and it must go from buyer 1002 to reseller
        // 1001.
        InbuyApi.Apply apply = app.server.read(s -> Inbuy.api(app).applies.get(Inbuy.api(app).applies.size() - 1));
        assertEquals("1002", apply.userId);
        assertEquals("1001", apply.targetUserId);
    }

    @Test
    public void buyerWantsAGoodsOfAResellersPastPage() {
        home("1001");
        // On this empty home, the reload view leads to the reseller's past pages.
        app.click(R.id.tv_nodata_reload);
        Activity past = app.run(InbuyHisActivity.class, 10000);
        AbsListView grid = past.findViewById(R.id.gv_inbuy_his);
        // Clicks the first grid item the way a tap would, which opens that past page in another
        // InbuyPreviewMainActivity.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        Activity page = app.run(InbuyPreviewMainActivity.class, 10000);
        assertTrue(AppDriver.visibleTexts(page).contains("小素的三月内购"));
        row(page.findViewById(R.id.rv_inbuy_list), "樱花保湿面膜").findViewById(R.id.ll_inbuy_wbuy).performClick();
        app.run(null, 1500);

        // loves is keyed by the reseller id, then by the goods id, and maps to the users who want
        // that goods; 1002 must be among them for goods 2001.
        assertTrue(app.server.read(s -> Inbuy.api(app).loves.get("1001").get("2001").contains("1002")));
    }

    @Test
    public void buyerSearchesInsideAResellersInbuy() {
        home("1003");
        app.click(R.id.ll_inbuy_search);
        app.run(SearchActivity.class, 5000);
        EditText search = app.top().findViewById(R.id.et_search);
        search.setText("面膜");
        // Firing the search editor action runs the search just as the keyboard's search key would.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Activity found = app.run(InbuyHomeSearchResultActivity.class, 10000);

        // Only the results list is read, so the text typed in the search box can't make the checks
        // pass by itself.
        List<String> texts = visibleTexts(found.findViewById(R.id.rv_list));
        assertTrue(texts.toString(), texts.toString().contains("樱花保湿面膜"));
        // Both goods names contain the search word, but only one of them may appear in the
        // results.
        assertFalse(texts.toString().contains("海风积雪草修护面膜"));
    }

    @Test
    public void buyerBrowsesThePagesOfTheResellersSheFollows() {
        // The follow is written straight into the server's watches before the screen opens, so the
        // list has a followed reseller to show.
        app.server.read(s -> s.setOf(Inbuy.api(app).watches, "1002").add("1003"));
        Activity pages = open(app, "13800000002", intent(InbuyThemeActivity.class), InbuyThemeActivity.class);

        assertTrue(visibleTexts(pages.findViewById(R.id.lv_inbuy_theme)).contains("素素的春季内购"));
        // Besides the page title in the theme list, the page's goods must also be listed as a row.
        row(pages.findViewById(R.id.rv_inbuy_list), "素语每日坚果 30包");
    }
}
