/*
 * Covers both routes the launcher can take. On a first run with nothing stored it must stop on the
 * guide with the agreement dialog until that is accepted. On a later run the stored agreement flag
 * and version send it straight home. The driver is built with false, so no agreement is preset,
 * and the second test writes both values itself before launching.
 */
package com.ellanor.sudian;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.ellanor.sudian.ui.GuideActivity;
import com.ellanor.sudian.ui.home.HomeActivity;
import com.ellanor.sudian.ui.web.WebViewSingleActivity;
import com.ellanor.sudian.util.BBCUtil;
import com.example.test.andlang.util.MMKVUtil;
import com.example.test.andlang.util.PreferencesUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The start: splash, the first run's guide and service agreement, the home screen with the server's feed. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver(false);
    }

    @After
    public void tearDown() {
        app.close();
    }

    @Test
    public void firstRunAgreesOnTheGuideThenShowsTheHomeFeed() {
        app.launch();
        Activity guide = app.run(GuideActivity.class, 20000);
        assertTrue(guide instanceof GuideActivity);
        assertNotNull("the service agreement", AppDriver.shownDialog());
        // The agreement is shown but not yet accepted, so GAVE_SERVICE stays unset in MMKV until
        // OK is pressed.
        assertFalse(MMKVUtil.getBoolean("GAVE_SERVICE", false));
        // its 《隐私政策》 opens the privacy policy
        TextView tip = (TextView) AppDriver.dialogView(R.id.TextTip);
        // Finds the policy link by its text, then takes the first ClickableSpan over that text's
        // first character and clicks it as a user tap would.
        int at = tip.getText().toString().indexOf("《隐私政策》");
        ((Spanned) tip.getText()).getSpans(at, at + 1, ClickableSpan.class)[0].onClick(tip);
        Activity policy = app.run(WebViewSingleActivity.class, 3000);
        assertTrue(((TextView) policy.findViewById(R.id.tv_content)).getText().toString().contains("未经您同意，我们不会向第三方提供您的个人信息"));
        // Finishing the policy page goes back to the guide, where the agreement still has to be
        // accepted.
        policy.finish();
        app.run(GuideActivity.class, 3000);

        app.click(R.id.tv_dialog_ok);
        app.run(null, 300);
        // Accepting both stores the flag and closes the dialog.
        assertTrue(MMKVUtil.getBoolean("GAVE_SERVICE", false));
        assertNull(AppDriver.shownDialog());

        app.click(R.id.tv_jump);
        Activity home = app.run(HomeActivity.class, 30000);
        assertTrue(home instanceof HomeActivity);
        // Reaching home stores the app's version name under "version", the same value the second
        // test presets to skip the guide.
        assertEquals(BBCUtil.getVersionName(home), PreferencesUtil.getString(home, "version"));
        List<String> texts = AppDriver.visibleTexts(home);
        // the feed's navigation comes from the server's data
        assertTrue(texts.toString(), texts.contains("美妆") && texts.contains("保健"));
    }

    @Test
    public void laterRunWithTheVersionStoredGoesStraightHome() {
        // Both values are written before launch, as a previous run that accepted the agreement and
        // finished the guide for this version would have left them.
        MMKVUtil.putBoolean("GAVE_SERVICE", true);
        PreferencesUtil.putString(RuntimeEnvironment.getApplication(), "version",
                BBCUtil.getVersionName(RuntimeEnvironment.getApplication()));

        app.launch();
        Activity home = app.run(HomeActivity.class, 30000);
        assertTrue(home instanceof HomeActivity);
        assertTrue(AppDriver.visibleTexts(home).contains("美妆"));
    }
}
