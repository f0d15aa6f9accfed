/*
 * Tests the reseller's in-buy page editor, InbuyCreateActivity, as seed user 1001. draft prepares
 * her page on the server with goods already added. Because draft and the read helpers return the
 * server's own Page objects, the tests check page.title, page.goods and page.classifies directly
 * after the app acts. Goods reach the page from official themes, her selection library, buyers'
 * wants, past pages and search, and sessions (classifies) group the goods. Publishing moves the
 * page's state from 0 to 1.
 */
package com.ellanor.sudian.inbuy;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AbsListView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.ellanor.sudian.AppDriver;
import com.ellanor.sudian.AppTestBase;
import com.ellanor.sudian.R;
import com.ellanor.sudian.ui.inbuy.InBuyOfficialThemeActivity;
import com.ellanor.sudian.ui.inbuy.InBuyMyProductListActivity;
import com.ellanor.sudian.ui.inbuy.InBuySessionDetialActivity;
import com.ellanor.sudian.ui.inbuy.InBuySessionManageActivity;
import com.ellanor.sudian.ui.inbuy.InBuyXiangmaiActivity;
import com.ellanor.sudian.ui.inbuy.InbuyClipImgActivity;
import com.ellanor.sudian.ui.inbuy.InbuyCreateActivity;
import com.ellanor.sudian.ui.inbuy.InbuyHisActivity;
import com.ellanor.sudian.ui.inbuy.InbuyHisgoodActivity;
import com.ellanor.sudian.ui.inbuy.InbuyPreviewMainActivity;
import com.ellanor.sudian.ui.inbuy.InbuySearchResultActivity;
import com.ellanor.sudian.ui.search.SearchActivity;
import com.ellanor.sudian.util.SDJumpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import server.InbuyApi;

import static com.ellanor.sudian.AppDriver.clickInDialog;
import static com.ellanor.sudian.AppDriver.dialogTexts;
import static com.ellanor.sudian.AppDriver.intent;
import static com.ellanor.sudian.AppDriver.row;
import static com.ellanor.sudian.inbuy.Inbuy.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A reseller's own in-buy page (生成内购): its draft, adding goods, publishing. */
@RunWith(RobolectricTestRunner.class)
public class InbuyPageTest extends AppTestBase {

    private int state(InbuyApi.Page page) {
        // stateOf is computed on the server, so it is read inside server.read; the tests expect 0
        // for a draft and 1 once published.
        return app.server.read(s -> Inbuy.api(app).stateOf(page));
    }

    @Test
    public void resellerAddsAnOfficialThemeGoodsAndPublishesHerPage() {
        Inbuy.home(app, "13800000001");
        // Gotype 43 opens the page editor; the seed gives 3 openings this month.
        assertTrue(SDJumpUtil.goWhere(app.top(), "sudian://app?gotype=43"));
        Activity create = app.run(InbuyCreateActivity.class, 15000);
        assertTrue(AppDriver.visibleTexts(create).contains("您本月还有3次机会开启内购活动"));
        // The page the editor made on opening, for user 1001 and tab 0; nothing is published yet.
        InbuyApi.Page page = app.server.read(s -> Inbuy.api(app).current("1001", 0));
        assertEquals(0, state(page));

        app.click(R.id.ll_inbuy_add);
        Activity themes = app.run(InBuyOfficialThemeActivity.class, 10000);
        assertTrue(AppDriver.visibleTexts(themes).contains("春季美妆推荐"));
        // The first row of the theme list that contains this name is the one added; the seed maps
        // it to goods 2001.
        row(themes.findViewById(R.id.lv_list), "樱花保湿面膜").findViewById(R.id.tv_add_to_inbuy).performClick();
        app.run(null, 1000);
        assertEquals("已加入本次内购", AppDriver.toast());
        themes.onBackPressed();
        create = app.run(InbuyCreateActivity.class, 10000);
        RecyclerView goods = create.findViewById(R.id.rv_inbuy_list);
        row(goods, "樱花保湿面膜");

        ((TextView) goods.getChildAt(0).findViewById(R.id.et_inbuy_title)).setText("小素的四月内购");
        // The right button publishes after the dialog is confirmed. Afterwards the title and the
        // single goods appear on the same Page object, and the button reads 再次发布.
        app.click(R.id.lang_tv_right);
        app.click(R.id.dialog_ok_btn);
        app.run(null, 2000);
        assertTrue(dialogTexts().contains("发布成功！"));
        assertEquals("小素的四月内购", page.title);
        assertEquals(1, state(page));
        assertEquals("2001", page.goods.get(0).goodsId);
        assertEquals("再次发布", app.text(R.id.lang_tv_right));
    }

    /** the reseller's draft, with the goods on it */
    private InbuyApi.Page draft(String... goodsIds) {
        // Fetches user 1001's page for tab 0 and adds each goods id in the given order, all inside
        // one server.read.
        return app.server.read(s -> {
            InbuyApi.Page page = Inbuy.api(app).pageOfTab(s.userById("1001"), 0);
            for (String id : goodsIds) {
                Inbuy.api(app).add(page, id, null);
            }
            return page;
        });
    }

    private Activity create() {
        return open(app, "13800000001", intent(InbuyCreateActivity.class), InbuyCreateActivity.class);
    }

    /**
     * Goods ids in page order, so that pinning and deleting can be checked as list order.
     */
    private static List<String> goodsIds(InbuyApi.Page page) {
        List<String> ids = new ArrayList<>();
        for (InbuyApi.PageGood g : page.goods) {
            ids.add(g.goodsId);
        }
        return ids;
    }

    @Test
    public void resellerPreviewsHerDraftAfterTitlingIt() {
        InbuyApi.Page page = draft("2004");
        RecyclerView goods = create().findViewById(R.id.rv_inbuy_list);
        ((TextView) goods.getChildAt(0).findViewById(R.id.et_inbuy_title)).setText("营养周");
        // Preview saves the title to the page but leaves its state at 0.
        app.click(R.id.lang_tv_right_right);
        Activity preview = app.run(InbuyPreviewMainActivity.class, 10000);

        assertTrue(AppDriver.visibleTexts(preview).contains("营养周"));
        row(preview.findViewById(R.id.rv_inbuy_list), "南岭复合维生素 60粒");
        assertEquals("营养周", page.title);
        assertEquals(0, state(page));
    }

    @Test
    public void resellerAddsASessionToHerPage() {
        InbuyApi.Page page = draft();
        create();
        app.click(R.id.ll_inbuy_theme);
        app.run(InBuySessionManageActivity.class, 10000);
        // The new session takes the first of sessionImgs as its image.
        app.click(R.id.btn_create);
        app.run(null, 1000);
        ((EditText) AppDriver.shownDialog().findViewById(R.id.et_name)).setText("面膜专区");
        app.click(R.id.dialog_ok_btn);
        app.run(null, 2000);

        row(app.top().findViewById(R.id.rv_list), "面膜专区");
        assertEquals("面膜专区", page.classifies.get(0).title);
        assertEquals(app.server.read(s -> Inbuy.api(app).sessionImgs().get(0)), page.classifies.get(0).imgUrl);
        app.tap(app.top().findViewById(R.id.rv_list), "面膜专区");
        Activity session = app.run(InBuySessionDetialActivity.class, 10000);
        assertTrue(session instanceof InBuySessionDetialActivity);
        // The session's own id is passed to the detail screen as the classifyId extra.
        assertEquals(page.classifies.get(0).id, session.getIntent().getStringExtra("classifyId"));
        assertEquals("面膜专区", app.text(R.id.lang_tv_title));
    }

    /** the reseller's draft with one empty session, 面膜专区, on her session screen */
    private InbuyApi.Page sessionScreen() {
        // The session is added straight to the page with a fresh id and no goods, before the
        // editor opens.
        InbuyApi.Page page = draft();
        app.server.read(s -> {
            InbuyApi.Classify c = new InbuyApi.Classify();
            c.id = s.newId();
            c.title = "面膜专区";
            return page.classifies.add(c);
        });
        create();
        app.click(R.id.ll_inbuy_theme);
        app.run(InBuySessionManageActivity.class, 10000);
        return page;
    }

    @Test
    public void resellerDeletesHerLastSession() {
        InbuyApi.Page page = sessionScreen();
        // The right button switches the list to edit mode, which is what shows tv_delete.
        app.click(R.id.lang_tv_right);
        row(app.top().findViewById(R.id.rv_list), "面膜专区").findViewById(R.id.tv_delete).performClick();
        clickInDialog(R.id.dialog_ok_btn);
        app.run(null, 2000);

        assertTrue(page.classifies.isEmpty());
        assertTrue(app.top().findViewById(R.id.rl_nodata).isShown());
        assertFalse(AppDriver.visibleTexts(app.top()).contains("面膜专区"));
    }

    @Test
    public void resellerTapsMoveGoodsInAnEmptySession() {
        sessionScreen();
        app.tap(app.top().findViewById(R.id.rv_list), "面膜专区");
        app.run(InBuySessionDetialActivity.class, 10000);
        // With nothing checked in an empty session, moving only shows a toast and the screen stays
        // open.
        app.click(R.id.tv_move_goods);
        app.run(null, 1000);

        assertEquals("请选择商品", AppDriver.toast());
        assertTrue(app.top() instanceof InBuySessionDetialActivity);
    }

    @Test
    public void resellerAddsAGoodsFromHerSelectionLibrary() {
        InbuyApi.Page page = draft();
        create();
        app.click(R.id.ll_inbuy_wdngspk);
        Activity library = app.run(InBuyMyProductListActivity.class, 10000);
        row(library.findViewById(R.id.lv_list), "南岭深海鱼油").findViewById(R.id.tv_add_to_inbuy).performClick();
        app.run(null, 1500);

        assertEquals("已加入本次内购", AppDriver.toast());
        // The library row for 南岭深海鱼油 adds goods 2005 to the empty draft.
        assertEquals(Arrays.asList("2005"), goodsIds(page));
    }

    @Test
    public void resellerAddsAGoodsBuyersWant() {
        InbuyApi.Page page = draft();
        create();
        app.click(R.id.ll_inbuy_wbuy);
        Activity wants = app.run(InBuyXiangmaiActivity.class, 10000);
        View wanted = row(wants.findViewById(R.id.lv_list), "清水屋玻尿酸精华");
        // The wants row shows how many buyers want it, here 2.
        assertTrue(AppDriver.visibleTexts(wanted).contains("2人想买"));
        wanted.findViewById(R.id.tv_add_to_inbuy).performClick();
        app.run(null, 1500);

        assertEquals("已加入本次内购", AppDriver.toast());
        assertEquals(Arrays.asList("2002"), goodsIds(page));
    }

    @Test
    public void resellerAddsAllGoodsOfAPastPage() {
        InbuyApi.Page page = draft();
        create();
        app.click(R.id.ll_inbuy_wqng);
        Activity past = app.run(InbuyHisActivity.class, 10000);
        AbsListView grid = past.findViewById(R.id.gv_inbuy_his);
        assertTrue(AppDriver.visibleTexts(grid).contains("小素的三月内购"));
        // The first cell is the seeded past page. Entering selection mode, checking all and adding
        // puts its three goods on the page in order, and the button then reads 已全部加入内购.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        app.run(InbuyHisgoodActivity.class, 10000);
        app.click(R.id.lang_tv_right);
        app.run(null, 1000);
        app.click(R.id.ll_check_all);
        app.click(R.id.tv_option_edit);
        app.run(null, 2000);

        assertEquals("成功加入3件商品", AppDriver.toast());
        assertEquals("已全部加入内购", app.text(R.id.tv_option_edit));
        assertEquals(Arrays.asList("2001", "2006", "2008"), goodsIds(page));
    }

    @Test
    public void resellerReplacesHerGoodsWithAnOfficialTheme() {
        InbuyApi.Page page = draft("2001");
        Activity create = create();
        ((TabLayout) create.findViewById(R.id.tb_gfng)).getTabAt(1).getCustomView().performClick();
        app.run(null, 1500);
        assertTrue(dialogTexts().toString(), dialogTexts().contains("2、南岭深海鱼油 200粒"));
        app.click(R.id.dialog_ok_btn);
        app.run(null, 2000);

        // Confirming replaces the draft's goods: 2001 is gone and the theme's 2004, 2005 and 2007
        // take its place.
        assertEquals(Arrays.asList("2004", "2005", "2007"), goodsIds(page));
        row(create.findViewById(R.id.rv_inbuy_list), "南岭深海鱼油 200粒");
    }

    @Test
    public void resellerReadsTheSellingRules() {
        create();
        app.click(R.id.ll_inbuy_selltip);
        app.run(null, 1500);
        assertTrue(dialogTexts().toString(), dialogTexts().contains("本月规则") && dialogTexts().contains("销售额按内购期间实际支付金额计算"));
    }

    @Test
    public void resellerPinsAGoodsToTheTopAndRemovesAnother() {
        // Starting from 2001, 2004 and 2005, pinning 2005 gives 2005, 2001, 2004; deleting the
        // 樱花保湿面膜 row, which is 2001, then leaves 2005, 2004.
        InbuyApi.Page page = draft("2001", "2004", "2005");
        RecyclerView goods = create().findViewById(R.id.rv_inbuy_list);
        // a goods row shows neither the page's header nor a buyer's 想买
        List<String> shown = AppDriver.visibleTexts(row(goods, "南岭深海鱼油"));
        assertFalse(shown.toString(), shown.contains("更换图片") || shown.contains("想买"));
        row(goods, "南岭深海鱼油").findViewById(R.id.iv_inbuy_zhiding).performClick();
        app.run(null, 2000);
        assertEquals(Arrays.asList("2005", "2001", "2004"), goodsIds(page));

        row(goods, "樱花保湿面膜").findViewById(R.id.iv_inbuy_delgood).performClick();
        app.run(null, 2000);
        assertEquals(Arrays.asList("2005", "2004"), goodsIds(page));
        assertFalse(AppDriver.visibleTexts(goods).toString().contains("樱花保湿面膜"));
    }

    @Test
    public void resellerSearchesTheGoodsToAdd() {
        InbuyApi.Page page = draft();
        create();
        app.click(R.id.ll_inbuy_add);
        app.run(InBuyOfficialThemeActivity.class, 10000);
        app.click(R.id.ll_search);
        app.run(SearchActivity.class, 5000);
        EditText search = app.top().findViewById(R.id.et_search);
        search.setText("鱼油");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Activity found = app.run(InbuySearchResultActivity.class, 10000);
        row(found.findViewById(R.id.rv_list), "南岭深海鱼油").findViewById(R.id.tv_add_to_inbuy).performClick();
        app.run(null, 1500);

        assertEquals("已加入本次内购", AppDriver.toast());
        assertEquals(Arrays.asList("2005"), goodsIds(page));
        assertTrue(AppDriver.visibleTexts(row(found.findViewById(R.id.rv_list), "南岭深海鱼油")).contains("取消本次内购"));
    }

    @Test
    public void resellerSharesHerPublishedPage() {
        InbuyApi.Page page = draft("2001");
        // The title and published flag are set directly on the server page, and the share dialog
        // combines the reseller's name with that title.
        app.server.read(s -> {
            page.title = "会员日";
            page.published = true;
            return page;
        });
        create();
        app.click(R.id.ll_inbuy_share);
        app.run(null, 1500);
        assertTrue(dialogTexts().toString(), dialogTexts().toString().contains("小素的内购「会员日」"));
    }

    @Test
    public void resellerMovesTheGoodsOfASessionToAnother() {
        InbuyApi.Page page = draft("2001", "2008");
        // Both goods are placed in the first session, and the second session is returned as the
        // move target.
        InbuyApi.Classify care = app.server.read(s -> {
            for (String title : new String[]{"面膜专区", "护肤专区"}) {
                InbuyApi.Classify c = new InbuyApi.Classify();
                c.id = s.newId();
                c.title = title;
                page.classifies.add(c);
            }
            page.goods.get(0).classifyId = page.classifies.get(0).id;
            page.goods.get(1).classifyId = page.classifies.get(0).id;
            return page.classifies.get(1);
        });
        // Tapping a session's banner in the editor opens that session's detail.
        row(create().findViewById(R.id.rv_inbuy_list), "面膜专区").findViewById(R.id.iv_theme_banner).performClick();
        Activity detail = app.run(InBuySessionDetialActivity.class, 10000);
        row(detail.findViewById(R.id.rv_list), "海风积雪草修护面膜");
        app.click(R.id.lang_tv_right);
        // Edit mode, then tv_check, selects both goods, as the two classifyId checks below show.
        app.click(R.id.tv_check);
        app.click(R.id.tv_move_goods);
        app.run(null, 1500);
        app.tap(AppDriver.dialogView(R.id.rv_list), "护肤专区");
        clickInDialog(R.id.dialog_ok_btn);
        app.run(null, 1500);

        assertEquals(care.id, page.goods.get(0).classifyId);
        assertEquals(care.id, page.goods.get(1).classifyId);
        // The moved-from session is now empty, so its detail shows rl_nodata.
        assertTrue(detail.findViewById(R.id.rl_nodata).isShown());
    }

    @Test
    public void resellerPicksARecommendedBannerForHerPage() {
        InbuyApi.Page page = draft();
        RecyclerView list = create().findViewById(R.id.rv_inbuy_list);
        list.getChildAt(0).findViewById(R.id.tv_inbuy_changebig).performClick();
        app.run(null, 500);
        // In this popup btn_open_camera leads to a grid of recommended pictures; the second cell,
        // position 1, gives a banner ending in inbuy_banner2.png.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.btn_open_camera).performClick();
        app.run(null, 1500);
        AbsListView pictures = (AbsListView) AppDriver.dialogView(R.id.gv_image);
        pictures.performItemClick(pictures.getChildAt(1), 1, 1);
        clickInDialog(R.id.tv_ok);
        app.run(null, 1500);

        assertTrue(page.bannerUrl, page.bannerUrl.endsWith("/inbuy_banner2.png"));
    }

    @Test
    public void resellerCropsAPhotoFromHerGalleryAsHerBanner() throws Exception {
        InbuyApi.Page page = draft();
        Activity create = create();
        File photo = File.createTempFile("banner", ".png");
        // A 690 by 340 PNG in a temp file stands in for the gallery photo, and the storage
        // permissions are granted so that picking can go on.
        ImageIO.write(new BufferedImage(690, 340, BufferedImage.TYPE_INT_RGB), "png", photo);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RecyclerView list = create.findViewById(R.id.rv_inbuy_list);
        list.getChildAt(0).findViewById(R.id.tv_inbuy_changebig).performClick();
        app.run(null, 500);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.btn_choose_img).performClick();
        app.run(null, 500);
        // the gallery answers with the photo picked
        shadowOf(create).callOnActivityResult(1001, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        app.run(InbuyClipImgActivity.class, 5000);
        app.click(R.id.bt_photo_ok);
        app.run(InbuyCreateActivity.class, 10000);
        app.run(null, 2000);

        assertTrue(page.bannerUrl, page.bannerUrl.contains("/img/up/"));
    }
}
