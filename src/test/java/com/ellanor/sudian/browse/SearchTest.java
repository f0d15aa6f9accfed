/*
 * Covers the search screen and its results: hot words, typed suggestions, history, sorting, paging
 * and the empty result. openSearch starts SearchActivity and waits for it. results waits for the
 * results screen and then for its model, so every test reads goods only after the first answer.
 * Server settings and the stored hint word are set before the search screen opens, so the screen
 * picks them up.
 */
package com.ellanor.sudian.browse;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ListView;

import com.ellanor.sudian.AppDriver;
import com.ellanor.sudian.AppTestBase;
import com.ellanor.sudian.R;
import com.ellanor.sudian.ui.good.ProductInfoActivity;
import com.ellanor.sudian.ui.search.SearchActivity;
import com.ellanor.sudian.ui.search.SearchResultActivity;
import com.ellanor.sudian.util.BBCUtil;
import com.example.test.andlang.util.PreferencesUtil;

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
public class SearchTest extends AppTestBase {

    /** the search screen as the home feed's search box opens it */
    private Activity openSearch() {
        app.start(new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class));
        return app.run(SearchActivity.class, 3000);
    }

    private SearchResultActivity results() {
        SearchResultActivity result = (SearchResultActivity) app.run(SearchResultActivity.class, 10000);
        app.until(() -> result.presenter.model.getGoodBeanList() != null);
        return result;
    }

    @Test
    public void suggestionOfATypedWordThenResultsSortedByPrice() {
        Activity search = openSearch();
        ViewGroup hot = search.findViewById(R.id.pl_hot_search);
        app.until(() -> hot.getChildCount() > 0);
        // The hot words appear in the server's order, one child view each.
        assertEquals(app.server.read(s -> s.hotKeys), AppDriver.visibleTexts(hot));

        app.type(R.id.et_search, "面");
        ListView keys = search.findViewById(R.id.lv_key_list);
        // Typing 面 gives four suggestions with 面膜 first. The click on position 0 picks it without
        // needing a row view.
        app.until(() -> keys.getAdapter() != null && keys.getAdapter().getCount() == 4);
        assertEquals("面膜", keys.getAdapter().getItem(0));
        keys.performItemClick(null, 0, 0);

        SearchResultActivity result = results();
        assertEquals("面膜", app.text(R.id.et_search));
        // The chosen word is saved as the only history entry.
        assertEquals(Arrays.asList("面膜"), BBCUtil.getSearchHistory(result));
        assertEquals(Arrays.asList("樱花保湿面膜 10片装", "海风积雪草修护面膜 5片"), Views.names(result.presenter.model.getGoodBeanList()));

        app.click(R.id.ll_price);
        List<String> cheapFirst = Arrays.asList("海风积雪草修护面膜 5片", "樱花保湿面膜 10片装");
        app.until(() -> cheapFirst.equals(Views.names(result.presenter.model.getGoodBeanList())));
        // a tap on the card's name opens the product
        app.tap(result.findViewById(R.id.rv_list), "海风积雪草修护面膜 5片");
        Activity product = app.run(ProductInfoActivity.class, 5000);
        assertEquals("2008", ((ProductInfoActivity) product).getIntent().getStringExtra("goodsId"));
    }

    @Test
    public void resultsOfACategoryWordLoadTheNextPage() {
        app.server.read(s -> {
            // With a page size of 3, the five 美妆 goods come as a page of 3 and then a page of 2.
            // The adapter reaches 5 only once the second page has been added.
            s.settings.addProperty("pageSize", 3);
            return null;
        });
        openSearch();
        app.type(R.id.et_search, "美妆");
        // A tap on tv_cancel with a word typed sends that word as the search.
        app.click(R.id.tv_cancel);
        SearchResultActivity result = results();
        RecyclerView list = result.findViewById(R.id.rv_list);
        app.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 5);
        assertEquals(Arrays.asList("樱花保湿面膜 10片装", "清水屋玻尿酸精华 30ml", "海风水光气垫", "海风积雪草修护面膜 5片",
                "樱花堂洁面乳 120g"), Views.names(result.presenter.model.getGoodBeanList()));
    }

    @Test
    public void blankSearchTakesTheHintedHotWordAndNothingFoundIsSaid() {
        // The stored hotSearchKey becomes the hint, and a blank submit searches for it: 坚果 finds
        // the one nut pack.
        PreferencesUtil.putString(RuntimeEnvironment.getApplication(), "hotSearchKey", "坚果");
        openSearch();
        app.click(R.id.tv_cancel);
        SearchResultActivity result = results();
        assertEquals(Arrays.asList("素语每日坚果 30包"), Views.names(result.presenter.model.getGoodBeanList()));

        // Tapping the field on the results screen goes back to a search screen.
        app.click(R.id.et_search);
        Activity search = app.run(SearchActivity.class, 5000);
        app.type(R.id.et_search, "口红");
        app.click(R.id.tv_cancel);
        SearchResultActivity none = results();
        assertTrue(AppDriver.visibleTexts(none.findViewById(R.id.rl_nodata)).contains("抱歉，搜不到您想要的结果"));
        // History is listed newest first, so 口红 comes before 坚果 even though 口红 found nothing.
        assertEquals(Arrays.asList("口红", "坚果"), AppDriver.visibleTexts(search.findViewById(R.id.lv_list)));
    }
}
