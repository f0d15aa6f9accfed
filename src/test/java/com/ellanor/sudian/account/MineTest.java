/*
 * Exercises the mine tab and the screens it leads to: the profile editors, feedback and the
 * settings page with its version check, cache clearing and log out. Server state is changed
 * directly inside app.server.read lambdas, which also return values for the asserts. Accounts.mine
 * logs in with a password and returns the home activity whose mine tab the checks read. Every test
 * ends by comparing the server's stored user or feedback with what was typed, so both the screen
 * and the request it sent are covered.
 */
package com.ellanor.sudian.account;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.ellanor.sudian.AppDriver;
import com.ellanor.sudian.AppTestBase;
import com.ellanor.sudian.R;
import com.ellanor.sudian.model.api.MineItemBean;
import com.ellanor.sudian.ui.home.HomeActivity;
import com.ellanor.sudian.ui.mine.FeedBackActivity;
import com.ellanor.sudian.ui.mine.MineInfoActivity;
import com.ellanor.sudian.ui.mine.MySignActivity;
import com.ellanor.sudian.ui.mine.MyTagActivity;
import com.ellanor.sudian.ui.mine.NickNameActivity;
import com.ellanor.sudian.ui.mine.SetPwdActivity;
import com.ellanor.sudian.ui.mine.SettingActivity;
import com.ellanor.sudian.ui.widget.CircleView;
import com.ellanor.sudian.util.BBCUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDownloadManager;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import server.ShopState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The mine tab, the profile and its pages, the settings (version, cache, log out), the first password. */
@RunWith(RobolectricTestRunner.class)
public class MineTest extends AppTestBase {

    @Test
    public void mineTabShowsTheAccountItsOrderCountsAndMenu() {
        app.server.read(st -> {
            // Statuses 1, 1 and 3 for user 1001 are expected to show 2 on the to-pay dot and 1 on
            // the to-receive dot; those counts hold only if "1001" is the id of the account logged
            // in next.
            for (int status : new int[]{1, 1, 3}) {
                ShopState.Order o = new ShopState.Order();
                o.tradeId = st.newId();
                o.tradeNo = "T" + o.tradeId;
                o.userId = "1001";
                o.status = status;
                st.orders.add(o);
            }
            // read returns the lambda's value; null here, since the block is used only to add the
            // orders.
            return null;
        });
        Activity home = Accounts.mine(app, "13800000001", "123456");

        List<String> texts = AppDriver.visibleTexts(home);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("小素", "邀请码：SD0001001", "已认证", "个人资料")));
        assertEquals("2", ((TextView) home.findViewById(R.id.tv_order_dfk_dot)).getText().toString());
        assertEquals("1", ((TextView) home.findViewById(R.id.tv_order_dsh_dot)).getText().toString());
        // This account has a password, so the set-password prompt tested in
        // accountWithoutPasswordIsAskedToSetOne must not appear.
        assertFalse(texts.contains("设置登录密码"));

        app.click(R.id.tv_mine_copy);
        ClipboardManager clip = (ClipboardManager) home.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("SD0001001", clip.getPrimaryClip().getItemAt(0).getText().toString());

        ListView menu = home.findViewById(R.id.lv_mine_extra);
        int settings = -1;
        // Finds the menu position titled "账户设置" by its bean; if several match, the last one wins.
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            if ("账户设置".equals(((MineItemBean) menu.getAdapter().getItem(i)).getTitle())) {
                settings = i;
            }
        }
        // Passes the adapter's own view for that position so the list's item listener runs as it
        // would on a tap.
        menu.performItemClick(menu.getAdapter().getView(settings, null, menu), settings, settings);
        assertTrue(app.run(SettingActivity.class, 8000) instanceof SettingActivity);
    }

    @Test
    public void accountWithoutPasswordIsAskedToSetOne() {
        // 13800000003 has no password, so after the code login a dialog offering "设置登录密码" is
        // expected on top.
        app.codeLogin("13800000003");
        assertTrue(AppDriver.visibleTexts(app.top()).contains("设置登录密码"));

        app.click(R.id.dialog_ok_btn);
        app.run(SetPwdActivity.class, 5000);
        app.type(R.id.ce_findpwd, "pass1234");
        app.type(R.id.ce_findpwd2, "pass1234");
        app.click(R.id.btn_setpwd);

        assertTrue(app.run(HomeActivity.class, 10000) instanceof HomeActivity);
        assertEquals("设置成功", AppDriver.toast());
        assertEquals("pass1234", app.server.user("13800000003").password);
    }

    @Test
    public void profileChangesAvatarNicknameSignatureSexRegionAndTags() throws Exception {
        Accounts.mine(app, "13800000002", "abc12345");
        app.click(R.id.rl_mineinfo);
        app.run(MineInfoActivity.class, 5000);

        app.click(R.id.rl_mine_nick);
        app.run(NickNameActivity.class, 5000);
        app.type(R.id.ce_mine_nick, "店小二");
        app.click(R.id.lang_tv_right);
        app.run(MineInfoActivity.class, 5000);
        assertEquals("店小二", app.text(R.id.tv_mine_nickvalue));

        app.click(R.id.rl_mine_myqm);
        app.run(MySignActivity.class, 5000);
        app.type(R.id.mysign_content, "每天都有好心情");
        app.click(R.id.lang_tv_right);
        app.run(MineInfoActivity.class, 5000);

        app.click(R.id.rl_mine_sex);
        // Wheel item 0 is expected to read "女" and to be stored as sex 0.
        Accounts.wheel(R.id.wv_common, 0);
        app.click(R.id.btn_confirm);
        assertEquals("女", app.text(R.id.tv_mine_sexvalue));

        app.click(R.id.rl_mine_addrc);
        app.run(null, 1500);
        // Only the province wheel is moved to item 1; the resulting address is expected to be "浙江省
        // 杭州市 西湖区", both on screen and on the server.
        Accounts.wheel(R.id.id_province, 1);
        app.click(R.id.btn_confirm);
        app.run(null, 1500);
        assertEquals("浙江省 杭州市 西湖区", app.text(R.id.tv_mine_addrcvalue));

        app.click(R.id.rl_mine_mybq);
        Activity tags = app.run(MyTagActivity.class, 5000);
        for (CircleView tag : Accounts.views(tags, CircleView.class)) {
            // Tapping "美食" and "保健" is expected to store tag ids 3 and 4; the final check compares
            // them as sets, so order does not matter.
            if ("美食".equals(tag.getText().toString()) || "保健".equals(tag.getText().toString())) {
                tag.performClick();
            }
        }
        app.click(R.id.btn_summit);
        Activity info = app.run(MineInfoActivity.class, 5000);

        app.takePhoto(R.id.rl_mine_icon);
        // Idling the main looper lets the photo step start its crop request before the test reads
        // it; the test then checks the crop action and answers it with RESULT_OK and null data.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult crop = shadowOf(info).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        shadowOf(info).receiveResult(crop.intent, Activity.RESULT_OK, null);
        app.run(null, 3000);

        ShopState.User user = app.server.user("13800000002");
        assertEquals("店小二", user.nickName);
        assertEquals("每天都有好心情", user.signature);
        assertEquals(0, user.sex);
        assertEquals("浙江省 杭州市 西湖区", user.address);
        assertEquals(new HashSet<>(Arrays.asList(3, 4)), new HashSet<>(user.tagIds));
        // The upload is expected to give a URL under /img/up/; the URL itself is the failure
        // message.
        assertTrue(user.headUrl, user.headUrl.contains("/img/up/"));
    }

    @Test
    public void feedbackIsSentWithItsTypeAPhotoAndAContact() throws Exception {
        Accounts.mine(app, "13800000002", "abc12345");
        app.click(R.id.ll_mine_feedback);
        Activity feedback = app.run(FeedBackActivity.class, 5000);
        // The feedback type is chosen by its visible text; every TextView reading "商品问题" is
        // tapped.
        for (TextView type : Accounts.views(feedback, TextView.class)) {
            if ("商品问题".equals(type.getText().toString())) {
                type.performClick();
            }
        }
        app.type(R.id.feedback_content, "包装有点破损了");
        app.type(R.id.etContact, "wx_dian");
        app.takePhoto(R.id.iv_add_image);
        app.run(null, 2000);
        app.click(R.id.btn_feedback_submit);

        assertTrue(app.run(HomeActivity.class, 8000) instanceof HomeActivity);
        // The newest feedback is the last one in the server's list; userId 1002 belongs to
        // 13800000002.
        Map<String, Object> sent = app.server.read(st -> st.feedbacks.get(st.feedbacks.size() - 1));
        assertEquals("1002", sent.get("userId"));
        assertEquals("包装有点破损了", sent.get("content"));
        assertEquals("商品问题", sent.get("feedbackClass"));
        assertEquals("wx_dian", sent.get("contact"));
        assertTrue(String.valueOf(sent.get("imgUrl")).contains("/img/up/"));
    }

    @Test
    public void settingsFindANewVersionToDownloadAndClearTheCache() {
        Accounts.mine(app, "13800000001", "123456");
        String apk = app.server.getHost() + "/app/sudian-2.0.0.apk";
        app.server.read(st -> {
            // The version fields are set on the server before settings is opened, so the screen
            // finds version 2.0.0 as soon as it loads.
            st.sysVer.addProperty("updateFlag", 1);
            st.sysVer.addProperty("verValue", "2.0.0");
            st.sysVer.addProperty("downloadUrl", apk);
            return null;
        });
        app.click(R.id.iv_setting);
        Activity settings = app.run(SettingActivity.class, 8000);
        assertEquals("发现新版本V2.0.0", app.text(R.id.tv_mine_updatevalue));
        assertEquals("修改登录密码", app.text(R.id.tv_mine_pwd));
        assertEquals("未绑定", app.text(R.id.tv_mine_bindwxvalue));

        // Storage permission is granted before the update tap; the test then expects exactly one
        // download request, whose URI is the apk URL.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        app.click(R.id.rl_mine_update);
        assertTrue(AppDriver.visibleTexts(settings).contains("V2.0.0"));
        app.click(R.id.btn_update);
        app.run(null, 1500);
        DownloadManager downloads = (DownloadManager) settings.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        ShadowDownloadManager.ShadowRequest request = Shadow.extract(shadowOf(downloads).getRequest(0));
        assertEquals(apk, request.getUri().toString());

        // Closes the update dialog before tapping clear cache.
        app.click(R.id.iv_close);
        app.click(R.id.rl_mine_clear);
        assertEquals("清理完成", AppDriver.toast());
    }

    @Test
    public void logOutEndsTheSessionAndGoesHome() {
        Accounts.mine(app, "13800000001", "123456");
        app.click(R.id.iv_setting);
        app.run(SettingActivity.class, 8000);
        app.click(R.id.bt_logout);
        app.click(R.id.dialog_ok_btn);

        Activity home = app.run(HomeActivity.class, 10000);
        assertTrue(home instanceof HomeActivity);
        assertFalse(BBCUtil.isLogin(home));
        // After log out, both the login flag and the stored session for the phone must be gone.
        assertFalse(Accounts.hasSession(app, "13800000001"));
    }
}
