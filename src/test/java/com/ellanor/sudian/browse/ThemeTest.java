/*
 * Covers the promotion screens: a theme page with one tab per tag, a topic page that lists a
 * category, sorts it by sales and opens a subcategory, and a flash-sale banner's goods. Each
 * screen is started directly with the extras its callers send. Goods are read from each page's own
 * presenter model.
 */
package com.ellanor.sudian.browse;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.ellanor.sudian.AppDriver;
import com.ellanor.sudian.AppTestBase;
import com.ellanor.sudian.R;
import com.ellanor.sudian.ui.brand.CategoryProductLsitActivity;
import com.ellanor.sudian.ui.good.BannerClassActivity;
import com.ellanor.sudian.ui.good.BannerDetailActivity;
import com.ellanor.sudian.ui.good.BannerThemeActivity;
import com.ellanor.sudian.ui.good.BannerThemeFragment;
import com.zenmevik.mytablayout.CustomeTablayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import static com.ellanor.sudian.AppDriver.intent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class ThemeTest extends AppTestBase {

    @Test
    public void themePageShowsEachTagsGoodsInItsTab() {
        // gotype 4: id and title
        FragmentActivity theme = (FragmentActivity) app.start(intent(BannerThemeActivity.class).putExtra("id", "501").putExtra("title", "面膜节"));
        CustomeTablayout tabs = theme.findViewById(R.id.ct_layout);
        // The tabs come from the server, so the test waits for their count before reading the
        // titles.
        app.until(() -> tabs.getTabLayout().getTabCount() == 2);
        assertEquals("补水面膜", tabs.getTabLayout().getTabAt(0).getText().toString());
        assertEquals("修护面膜", tabs.getTabLayout().getTabAt(1).getText().toString());
        for (Fragment f : theme.getSupportFragmentManager().getFragments()) {
            if (f instanceof BannerThemeFragment) {
                // Tag 51 holds the hydrating mask and the other tag holds the repair mask. Each
                // fragment's own model must hold just that one goods.
                String goods = "51".equals(f.getArguments().getString("id")) ? "樱花保湿面膜 10片装" : "海风积雪草修护面膜 5片";
                app.shown(f.getView(), goods);
                assertEquals(Arrays.asList(goods), Views.names(((BannerThemeFragment) f).presenter.model.getGoodBeanList()));
            }
        }
    }

    @Test
    public void topicPageListsTheCategoryBySalesAndOpensASubcategory() {
        // gotype 26: the theme's id and the category as longs, the title as categoryName
        BannerClassActivity topic = (BannerClassActivity) app.start(intent(BannerClassActivity.class).putExtra("themeId", 501L)
                .putExtra("categoryId", 1L).putExtra("categoryName", "美妆护肤"));
        // 精华 is a subcategory tile in the grid and is shown once the category loads.
        app.shown(topic.findViewById(R.id.gv_class_fragment), "精华");
        // The category has five goods before the sort.
        app.until(() -> topic.presenter.model.getGoodBeanList() != null && topic.presenter.model.getGoodBeanList().size() == 5);

        app.click(R.id.tv_hot_sale);
        List<String> bySales = Arrays.asList("樱花保湿面膜 10片装", "清水屋玻尿酸精华 30ml", "海风积雪草修护面膜 5片",
                "樱花堂洁面乳 120g", "海风水光气垫");
        // By sales, 樱花保湿面膜 comes first and 海风水光气垫 last.
        app.until(() -> bySales.equals(Views.names(topic.presenter.model.getGoodBeanList())));

        app.tap(topic.findViewById(R.id.gv_class_fragment), "精华");
        CategoryProductLsitActivity list = (CategoryProductLsitActivity) app.run(CategoryProductLsitActivity.class, 10000);
        TabLayout tabs = list.findViewById(R.id.tablayout);
        // 精华 is the third tab, after 全部 and 面膜, so opening it selects index 2.
        app.until(() -> tabs.getSelectedTabPosition() == 2);
        assertEquals("精华", tabs.getTabAt(2).getText().toString());
    }

    @Test
    public void flashSaleBannerOpensTheSessionsGoods() {
        // as the home feed's flash-sale banner opens it: the session's id
        Activity detail = app.start(intent(BannerDetailActivity.class).putExtra("id", "701").putExtra("title", "限时秒杀").putExtra("fPostion", 0));
        app.shown(detail.findViewById(R.id.rv_list), "樱花保湿面膜 10片装");
        // The seckill price is shown with one decimal, as ¥79.0.
        assertTrue(AppDriver.visibleTexts(detail.findViewById(R.id.rv_list)).contains("¥79.0"));
        assertEquals("限时秒杀", app.text(R.id.lang_tv_title));
    }
}
