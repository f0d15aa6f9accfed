package com.ellanor.sudian.home;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.ellanor.sudian.AppTestBase;
import com.ellanor.sudian.R;
import com.ellanor.sudian.ui.good.ProductInfoActivity;
import com.ellanor.sudian.ui.home.HomeActivity;
import com.ellanor.sudian.ui.login.LoginActivity;
import com.ellanor.sudian.ui.web.WebViewActivity;
import com.ellanor.sudian.ui.web.WebViewSingleActivity;
import com.ellanor.sudian.ui.web.WeexWebActivity;
import com.ellanor.sudian.ui.widget.NavRadioButton;
import com.ellanor.sudian.util.Constants;
import com.ellanor.sudian.util.SDJumpUtil;

import org.apache.weex.WXSDKInstance;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** In-app links (SDJumpUtil.goWhere) and the pages they open: web, agreement, Weex. */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest extends AppTestBase {

    @Test
    public void webPageShowsItsTitleAndOpensAppLinksInTheApp() {
        HomeActivity home = app.home();
        String url = "https://m.shop.example/help?title=帮助中心";
        // The title query parameter of the https link becomes the page header.
        assertTrue(SDJumpUtil.goWhere(home, url));
        Activity page = app.run(WebViewActivity.class, 3000);
        assertEquals("帮助中心", ((TextView) page.findViewById(R.id.lang_tv_title)).getText().toString());
        // The WebView is created at runtime as the first child of fl_content, not declared in the
        // layout.
        WebView web = (WebView) ((ViewGroup) page.findViewById(R.id.fl_content)).getChildAt(0);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "sudian://app?gotype=1&id=2001"));
        assertEquals("2001", app.run(ProductInfoActivity.class, 3000).getIntent().getStringExtra("goodsId"));
    }

    @Test
    public void agreementLinkOfTheLoginScreenShowsTheAgreement() {
        // LoginActivity is started directly, with no home screen below it.
        app.start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        app.click(R.id.tv_yszc);
        Activity page = app.run(WebViewSingleActivity.class, 3000);
        assertEquals("隐私政策", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(app.text(R.id.tv_content).contains("未经您同意，我们不会向第三方提供您的个人信息"));
        // Back finishes the agreement page.
        page.findViewById(R.id.ll_back).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void weexLinkRendersItsPageUnderTheWeexHost() {
        HomeActivity home = app.home();
        assertTrue(SDJumpUtil.goWhere(home, "sudian://?gotype=10&path=/pages/sale"));
        Activity page = app.run(WeexWebActivity.class, 3000);
        // mWXSDKInstance is private, so it is read by reflection. The bundle URL is WEEX_HOST
        // followed by the link's own query, here "?gotype=10&path=/pages/sale".
        WXSDKInstance weex = ReflectionHelpers.getField(page, "mWXSDKInstance");
        assertEquals(Constants.WEEX_HOST + "?gotype=10&path=/pages/sale", weex.getBundleUrl());
    }

    @Test
    public void gotypesGateRouteAndRefuse() {
        HomeActivity home = app.home();
        // An unknown number and a value that is not a number both return false and leave home on
        // top.
        assertFalse("an unknown gotype", SDJumpUtil.goWhere(home, "sudian://app?gotype=50"));
        assertFalse(SDJumpUtil.goWhere(home, "sudian://app?gotype=x"));
        assertEquals(home, app.run(null, 500));
        // Gotype 23 still returns true even though the logged-out user is sent to login instead of
        // the orders.
        assertTrue(SDJumpUtil.goWhere(home, "sudian://app?gotype=23"));
        assertTrue("my orders want a login", app.run(LoginActivity.class, 3000) instanceof LoginActivity);
        // Finishing login returns to home before the tab check.
        app.top().finish();
        app.run(HomeActivity.class, 3000);
        app.click(R.id.rb_home_index2);
        app.run(null, 500);
        // After switching to the second tab, gotype 97 brings home back to its first tab.
        assertTrue(SDJumpUtil.goWhere(home, "sudian://app?gotype=97"));
        app.run(null, 500);
        assertTrue(((NavRadioButton) home.findViewById(R.id.rb_home_index1)).isChecked());
    }
}
