/*
 * Walks the category tree from the classify screen down to a third-level goods list, sorts that
 * list through a popup menu and opens a product. The list screen keeps one CategoryFragment per
 * tab in a MyFragmentPagerAdapter, and the assertions read that fragment's presenter model. For
 * that reason the waits on tab selection and on the model come before any read.
 */
package com.ellanor.sudian.browse;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.ellanor.sudian.AppTestBase;
import com.ellanor.sudian.R;
import com.ellanor.sudian.ui.brand.CategoryFragment;
import com.ellanor.sudian.ui.brand.CategoryProductLsitActivity;
import com.ellanor.sudian.ui.brand.ClassifyActivity;
import com.ellanor.sudian.ui.good.ProductInfoActivity;
import com.zenmevik.mytablayout.MyFragmentPagerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class CategoryTest extends AppTestBase {

    @Test
    public void categoryTreeToAThirdLevelListSortedByPrice() {
        app.start(new Intent(RuntimeEnvironment.getApplication(), ClassifyActivity.class));
        // app.start only launches the screen; run then waits up to 10 s for ClassifyActivity.
        Activity classify = app.run(ClassifyActivity.class, 10000);
        View screen = classify.getWindow().getDecorView();
        app.shown(screen, "热门品牌");
        // The left list holds the first level of categories. Tapping 美妆护肤 fills the right side,
        // where the 面部护理 group holds the 面膜 entry.
        app.tap(classify.findViewById(R.id.listview), "美妆护肤");
        app.shown(screen, "面部护理");
        app.tap(screen, "面膜");

        CategoryProductLsitActivity list = (CategoryProductLsitActivity) app.run(CategoryProductLsitActivity.class, 10000);
        TabLayout tabs = list.findViewById(R.id.tablayout);
        // Tab 0 is 全部, so opening 面膜 selects index 1. That is the same index used below to fetch
        // its fragment from the adapter.
        app.until(() -> tabs.getSelectedTabPosition() == 1);
        assertEquals(Arrays.asList("全部", "面膜", "精华"), Arrays.asList(tabs.getTabAt(0).getText().toString(),
                tabs.getTabAt(1).getText().toString(), tabs.getTabAt(2).getText().toString()));
        ViewPager pager = list.findViewById(R.id.pager_content);
        CategoryFragment masks = (CategoryFragment) ((MyFragmentPagerAdapter) pager.getAdapter()).getItem(1);
        List<String> byDefault = Arrays.asList("樱花保湿面膜 10片装", "海风积雪草修护面膜 5片");
        app.until(() -> byDefault.equals(Views.names(masks.presenter.model.getGoodBeanList())));

        app.click(R.id.iv_select);
        // Gives the click a turn so the popup is on screen before the latest popup window is
        // looked up.
        app.run(null, 300);
        app.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "价格由低到高");
        List<String> cheapFirst = Arrays.asList("海风积雪草修护面膜 5片", "樱花保湿面膜 10片装");
        // Price low to high puts the 5-piece repair mask ahead of the 10-piece pack.
        app.until(() -> cheapFirst.equals(Views.names(masks.presenter.model.getGoodBeanList())));
        assertNotNull(app.shown(masks.getView(), "海风积雪草修护面膜 5片"));
        app.tap(masks.getView(), "海风积雪草修护面膜 5片");
        // The cheaper mask's product page gets goodsId 2008.
        assertEquals("2008", app.run(ProductInfoActivity.class, 5000).getIntent().getStringExtra("goodsId"));
    }
}
