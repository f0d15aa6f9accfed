/*
 * Drives the brand screens end to end: a category's brands under letter headers, a brand's page
 * with its sales, story and goods, and the brand search. Each step waits on the presenter model or
 * on text being shown, not on a fixed delay, so the assertions read the list the server last sent.
 * Sorting is checked by comparing the goods names in the model before and after a tap on the price
 * header.
 */
package com.ellanor.sudian.browse;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.ellanor.sudian.AppDriver;
import com.ellanor.sudian.AppTestBase;
import com.ellanor.sudian.R;
import com.ellanor.sudian.ui.brand.BrandCategoryActivity;
import com.ellanor.sudian.ui.brand.BrandDetialActivity;
import com.ellanor.sudian.ui.brand.BrandSearchActivity;
import com.ellanor.sudian.ui.brand.BrandListFragment;
import com.zenmevik.mytablayout.CustomeTablayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class BrandTest extends AppTestBase {

    @Test
    public void brandsOfACategoryByLetterToABrandsPageSortedByPrice() {
        // gotype 46 with the category's id
        FragmentActivity brands = (FragmentActivity) app.start(new Intent(RuntimeEnvironment.getApplication(),
                BrandCategoryActivity.class).putExtra("oneId", 1L));
        CustomeTablayout tabs = brands.findViewById(R.id.ct_layout);
        // Starting with oneId 1 should land on tab index 1, whose title the next line checks.
        // Waiting here means the fragment lookup below runs only after the pager has been set up.
        app.until(() -> tabs.getTabLayout().getSelectedTabPosition() == 1);
        assertEquals("美妆护肤", tabs.getTabLayout().getTabAt(1).getText().toString());
        View beauty = null;
        // Several BrandListFragment pages can be alive at once, and only the one whose "id"
        // argument is 1 belongs to the selected tab. If none matches, beauty stays null and the
        // calls that follow fail.
        for (Fragment f : brands.getSupportFragmentManager().getFragments()) {
            if (f instanceof BrandListFragment && f.getArguments().getLong("id") == 1) {
                beauty = f.getView();
            }
        }
        app.shown(beauty, "樱花堂");
        // Each header is the pinyin initial of the brands under it: 海 gives H, 清 gives Q and 樱
        // gives Y. Headers and names share the one RecyclerView.
        assertEquals(Arrays.asList("H", "海风", "Q", "清水屋", "Y", "樱花堂"), AppDriver.visibleTexts(beauty.findViewById(R.id.rv)));
        app.tap(beauty, "樱花堂");

        BrandDetialActivity page = (BrandDetialActivity) app.run(BrandDetialActivity.class, 10000);
        app.shown(page.findViewById(R.id.tv_brand_name), "樱花堂");
        assertEquals("已售2160件", app.text(R.id.tv_sale_num));
        assertEquals("樱花堂始于京都，专注温和护肤。", app.text(R.id.tv_brand_story));
        List<String> listed = Arrays.asList("樱花保湿面膜 10片装", "樱花堂洁面乳 120g");
        // The model's list is null until the first answer comes, so it is checked for null before
        // its names are compared.
        app.until(() -> page.presenter.model.getGoodBeanList() != null
                && listed.equals(Views.names(page.presenter.model.getGoodBeanList())));

        // The brand has two goods. The cleanser is the cheaper one, so an ascending price sort
        // moves it ahead of the mask pack.
        app.click(R.id.ll_price);
        List<String> cheapFirst = Arrays.asList("樱花堂洁面乳 120g", "樱花保湿面膜 10片装");
        app.until(() -> cheapFirst.equals(Views.names(page.presenter.model.getGoodBeanList())));
        assertTrue(AppDriver.visibleTexts(page.findViewById(R.id.rv_list)).contains("樱花堂洁面乳 120g"));
    }

    @Test
    public void brandSearchByNameToTheBrandsPage() {
        // nothing in the app opens it
        Activity search = app.start(new Intent(RuntimeEnvironment.getApplication(), BrandSearchActivity.class));
        // Typing alone does not search: the IME search action sends the query, and then the
        // matching brand row is tapped.
        app.type(R.id.et_search, "海");
        ((TextView) search.findViewById(R.id.et_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        app.tap(search.findViewById(R.id.lv_brand_list), "海风");
        BrandDetialActivity page = (BrandDetialActivity) app.run(BrandDetialActivity.class, 10000);
        app.shown(page.findViewById(R.id.tv_brand_name), "海风");
        // The brand's goods list is only compared once it is non-null.
        app.until(() -> page.presenter.model.getGoodBeanList() != null);
        assertEquals(Arrays.asList("海风水光气垫", "海风积雪草修护面膜 5片"), Views.names(page.presenter.model.getGoodBeanList()));
    }
}
