/*
 * Covers the country pavilions and the global-buy home, each with hot goods that a tag tab
 * narrows. Goods order is checked through the presenter model, which each tab tap reloads. After a
 * tap, the test waits until the new list equals the expected names.
 */
package com.ellanor.sudian.browse;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.widget.ListView;

import com.ellanor.sudian.AppDriver;
import com.ellanor.sudian.AppTestBase;
import com.ellanor.sudian.R;
import com.ellanor.sudian.ui.country.CountryListActivity;
import com.ellanor.sudian.ui.good.InternationDetialActivity;
import com.ellanor.sudian.ui.good.InternationalActivity;
import com.ellanor.sudian.ui.search.NewSearchResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class CountryTest extends AppTestBase {

    @Test
    public void countryPavilionsToAPavilionsHotGoodsAndTag() {
        // gotype 20
        Activity countries = app.start(new Intent(RuntimeEnvironment.getApplication(), CountryListActivity.class));
        ListView rows = countries.findViewById(R.id.lv_result);
        // The seed has three pavilions. Waiting for three child rows means the first row is laid
        // out before its banner image is clicked.
        app.until(() -> rows.getChildCount() == 3);
        assertTrue(AppDriver.visibleTexts(rows.getChildAt(0)).contains("樱花保湿面膜 10片装"));
        rows.getChildAt(0).findViewById(R.id.iv_good_banner).performClick();

        InternationDetialActivity pavilion = (InternationDetialActivity) app.run(InternationDetialActivity.class, 10000);
        // The pavilion's hot goods come in this fixed order, and the model is compared only once
        // it is non-null.
        List<String> hot = Arrays.asList("清水屋柔薄纸尿裤 L码", "樱花保湿面膜 10片装", "清水屋玻尿酸精华 30ml", "樱花堂洁面乳 120g");
        app.until(() -> pavilion.presenter.model.getGoodBeanList() != null
                && hot.equals(Views.names(pavilion.presenter.model.getGoodBeanList())));
        assertEquals("日本馆", app.text(R.id.lang_tv_title));
        TabLayout tabs = pavilion.findViewById(R.id.tb_limittime);
        // The tab titles are read in order: 全部 first, then the pavilion's own tags.
        assertEquals(Arrays.asList("全部", "热门", "护肤", "母婴"), AppDriver.visibleTexts(tabs));
        app.tap(tabs, "母婴");
        // 母婴 narrows the four hot goods to the one diaper item.
        app.until(() -> Arrays.asList("清水屋柔薄纸尿裤 L码").equals(Views.names(pavilion.presenter.model.getGoodBeanList())));
    }

    @Test
    public void globalBuyHomeHotGoodsTagAndHotSearch() {
        // gotype 38
        InternationalActivity home = (InternationalActivity) app.start(new Intent(RuntimeEnvironment.getApplication(), InternationalActivity.class));
        // The search box shows the hint word 精华 before anything is typed.
        app.shown(home.findViewById(R.id.tv_search), "精华");
        // More than six goods may load. The order is checked on the first six only, while the nut
        // pack must be absent from the whole list.
        app.until(() -> home.presenter.model.getGoodBeanList() != null && home.presenter.model.getGoodBeanList().size() >= 6);
        List<String> hot = Views.names(home.presenter.model.getGoodBeanList());
        assertEquals(Arrays.asList("清水屋柔薄纸尿裤 L码", "南岭复合维生素 60粒", "樱花保湿面膜 10片装", "南岭深海鱼油 200粒",
                "清水屋玻尿酸精华 30ml", "海风积雪草修护面膜 5片"), hot.subList(0, 6));
        assertFalse(hot.contains("素语每日坚果 30包"));

        // The 保健 tab keeps only the two 南岭 supplements.
        app.tap(home.findViewById(R.id.tb_limittime), "保健");
        app.until(() -> Arrays.asList("南岭复合维生素 60粒", "南岭深海鱼油 200粒").equals(Views.names(home.presenter.model.getGoodBeanList())));

        // The search button opens the results screen, and its three goods are read once the model
        // is filled.
        app.click(R.id.tv_search_btn);
        NewSearchResultActivity result = (NewSearchResultActivity) app.run(NewSearchResultActivity.class, 10000);
        app.until(() -> result.presenter.model.getGoodBeanList() != null);
        assertEquals(Arrays.asList("清水屋玻尿酸精华 30ml", "海风水光气垫", "樱花堂洁面乳 120g"), Views.names(result.presenter.model.getGoodBeanList()));
    }
}
