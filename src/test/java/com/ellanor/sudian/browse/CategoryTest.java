package com.ellanor.sudian.browse;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.ellanor.sudian.AppDriver;
import com.ellanor.sudian.R;
import com.ellanor.sudian.ui.brand.CategoryFragment;
import com.ellanor.sudian.ui.brand.CategoryProductLsitActivity;
import com.ellanor.sudian.ui.brand.ClassifyActivity;
import com.zenmevik.mytablayout.MyFragmentPagerAdapter;

import org.junit.After;
import org.junit.Before;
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
public class CategoryTest {

    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
        Views.agreed();
    }

    @After
    public void tearDown() {
        app.close();
    }

    @Test
    public void categoryTreeToAThirdLevelListSortedByPrice() {
        app.start(new Intent(RuntimeEnvironment.getApplication(), ClassifyActivity.class));
        Activity classify = app.run(ClassifyActivity.class, 10000);
        View screen = classify.getWindow().getDecorView();
        Views.shown(app, screen, "热门品牌");
        Views.tap(app, classify.findViewById(R.id.listview), "美妆护肤");
        Views.shown(app, screen, "面部护理");
        Views.tap(app, screen, "面膜");

        CategoryProductLsitActivity list = (CategoryProductLsitActivity) app.run(CategoryProductLsitActivity.class, 10000);
        TabLayout tabs = list.findViewById(R.id.tablayout);
        Views.until(app, () -> tabs.getSelectedTabPosition() == 1);
        assertEquals(Arrays.asList("全部", "面膜", "精华"), Arrays.asList(tabs.getTabAt(0).getText().toString(),
                tabs.getTabAt(1).getText().toString(), tabs.getTabAt(2).getText().toString()));
        ViewPager pager = list.findViewById(R.id.pager_content);
        CategoryFragment masks = (CategoryFragment) ((MyFragmentPagerAdapter) pager.getAdapter()).getItem(1);
        List<String> byDefault = Arrays.asList("樱花保湿面膜 10片装", "海风积雪草修护面膜 5片");
        Views.until(app, () -> byDefault.equals(Views.names(masks.presenter.model.getGoodBeanList())));

        app.click(R.id.iv_select);
        app.run(null, 300);
        Views.tap(app, shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "价格由低到高");
        List<String> cheapFirst = Arrays.asList("海风积雪草修护面膜 5片", "樱花保湿面膜 10片装");
        Views.until(app, () -> cheapFirst.equals(Views.names(masks.presenter.model.getGoodBeanList())));
        assertNotNull(Views.shown(app, masks.getView(), "海风积雪草修护面膜 5片"));
    }
}
