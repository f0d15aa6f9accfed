/*
 * Drives the app's login screens end to end under Robolectric and checks both what the screens
 * show and what the test server behind app.server ends up storing. Each test taps views by
 * resource id through app, lets time pass with app.run, and reads results back through
 * Accounts.hasSession, BBCUtil.isLogin, toasts and the server's user records. Phones 13800000001
 * to 13800000003 are used as accounts that already exist, while 13912345678 and 13977770000 are
 * registered during the test. The WeChat tests chain two helpers: weChatUserBindsANewPhone fills
 * the bind screen, and weChatUserPicksSexAndNameToTheTags continues from it to the tag screen. A
 * change to either helper therefore affects every test built on it.
 */
package com.ellanor.sudian.account;

import android.app.Activity;
import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.ellanor.sudian.AppDriver;
import com.ellanor.sudian.AppTestBase;
import com.ellanor.sudian.R;
import com.ellanor.sudian.SuDianApp;
import com.ellanor.sudian.ui.home.HomeActivity;
import com.ellanor.sudian.ui.login.BindPhoneActivity;
import com.ellanor.sudian.ui.login.FindPwdActivity;
import com.ellanor.sudian.ui.login.LoginActivity;
import com.ellanor.sudian.ui.login.LoginSalfActivity;
import com.ellanor.sudian.ui.login.SexActivity;
import com.ellanor.sudian.ui.login.TagActivity;
import com.ellanor.sudian.ui.mine.AAuthActivity;
import com.ellanor.sudian.ui.web.WebViewActivity;
import com.ellanor.sudian.ui.widget.CircleView;
import com.ellanor.sudian.util.BBCUtil;
import com.ellanor.sudian.util.SDJumpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashMap;

import server.PictureApi;
import server.ShopState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Logging in (SMS code, RSA password, WeChat then a phone), its rules, where it goes after, the security check, a forgotten password. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppTestBase {

    @Test
    public void mineTabAsksForLoginAndANewPhoneRegistersWithACode() {
        // Starts from the home screen so the mine tab can be tapped; while logged out, that tap is
        // expected to open LoginActivity instead of the tab.
        app.home();
        app.click(R.id.rl_me);
        assertTrue(app.run(LoginActivity.class, 5000) instanceof LoginActivity);

        // The phone is new, so after the code login the server is expected to hold a user for it;
        // that user's randomCode is what the home screen must show after the invite label.
        app.loginHereWithCode("13912345678");

        Activity home = app.run(HomeActivity.class, 15000);
        assertTrue(home instanceof HomeActivity);
        ShopState.User user = app.server.user("13912345678");
        assertTrue(Accounts.hasSession(app, "13912345678"));
        assertTrue(BBCUtil.isLogin(home));
        // The expected invite code is read from the server's record rather than written as a
        // constant, so any code the server assigns passes.
        assertTrue(AppDriver.visibleTexts(home).contains("邀请码：" + user.randomCode));
    }

    @Test
    public void playTabAsksForLoginAndAPasswordLoginOpensItAfterTwoWrongOnes() {
        app.home();
        app.click(R.id.rl_play);
        app.run(LoginActivity.class, 5000);
        // Switches the form to password mode; the same ce_login_code field then takes the
        // password, which is why the loop below types passwords into it.
        app.click(R.id.tv_change_type);
        assertEquals("密码登录", app.text(R.id.tv_login_top_tip));
        app.type(R.id.ce_login_mobile, "13800000002");
        // The agreement is ticked once, before the loop; the refusal test shows that without it
        // the login is refused with a toast.
        app.click(R.id.cb_agree_xy);
        // Two wrong passwords come before the right one, abc12345, so the test expects failed
        // attempts to leave the form usable and not block the third try.
        for (String password : new String[]{"abc1", "abc2", "abc12345"}) {
            app.type(R.id.ce_login_code, password);
            app.click(R.id.btn_login);
            app.run(null, 1500);
        }

        Activity home = app.run(HomeActivity.class, 15000);
        assertTrue(home instanceof HomeActivity);
        assertTrue(Accounts.hasSession(app, "13800000002"));
        // rb_home_index3 being selected shows the login returned to the play tab that asked for
        // it, not to the default tab.
        assertTrue(home.findViewById(R.id.rb_home_index3).isSelected());
    }

    @Test
    public void loginLinkWithGoHomeEndsOnTheFirstTab() {
        Activity home = app.home();
        app.click(R.id.rl_brand);
        app.run(null, 1000);
        // The brand tab was opened just before, so goHome=1 in the link is what must bring the
        // user back to the first tab once the login finishes.
        SDJumpUtil.goWhere(home, "sudian://app?gotype=99&goHome=1");
        app.run(LoginActivity.class, 5000);

        app.loginHereWithCode("13800000003");

        assertTrue(app.run(HomeActivity.class, 15000) instanceof HomeActivity);
        assertTrue(Accounts.hasSession(app, "13800000003"));
        assertTrue(((CompoundButton) home.findViewById(R.id.rb_home_index1)).isChecked());
    }

    @Test
    public void wrongPasswordWrongCodeNoAgreementAndWeChatAreRefused() {
        // Each refusal is checked before its condition is met, so every toast has exactly one
        // cause: first the missing agreement, then the wrong code, then the wrong password, then
        // the missing WeChat client.
        app.start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        app.type(R.id.ce_login_mobile, "13800000001");
        app.click(R.id.btn_register_send_code);
        app.run(null, 1200);
        // This code was never sent by the server; because the agreement is still unticked, the
        // agreement check is expected to fire before the code check.
        app.type(R.id.ce_login_code, "12345");
        app.click(R.id.btn_login);
        app.run(null, 1200);
        assertEquals("请先阅读并同意服务协议和隐私政策", AppDriver.toast());

        app.click(R.id.cb_agree_xy);
        app.click(R.id.btn_login);
        app.run(null, 1500);
        assertEquals("验证码错误", AppDriver.toast());

        // After the switch to password mode the same field holds a password; 1234567 is wrong for
        // this account, so the wrong-password toast follows.
        app.click(R.id.tv_change_type);
        app.type(R.id.ce_login_code, "1234567");
        app.click(R.id.btn_login);
        app.run(null, 1500);
        assertEquals("账号或密码错误", AppDriver.toast());

        app.click(R.id.ll_auth_wx);
        assertEquals("未检测到微信客户端，请安装", AppDriver.toast());
        // After all four refusals the user is still on LoginActivity, with no session stored and
        // no login flag set.
        assertTrue(app.top() instanceof LoginActivity);
        assertFalse(Accounts.hasSession(app, "13800000001"));
        assertFalse(BBCUtil.isLogin(app.top()));
    }

    @Test
    public void anotherCodeSoonAsksForThePictureWhoseRightTapsSendIt() {
        app.home();
        app.click(R.id.rl_me);
        app.run(LoginActivity.class, 5000);
        app.type(R.id.ce_login_mobile, "13800000002");
        app.click(R.id.btn_register_send_code);
        app.run(null, 1200);
        // Kept so later asserts can show that wrong picture taps sent no new code and that right
        // taps did.
        String first = app.server.lastSmsCode("13800000002");
        // the login closed and opened again: another code for the phone
        app.click(R.id.iv_login_close);
        // Going home and back through rl_me gives a fresh LoginActivity; the second send for the
        // same phone soon after the first is what brings up the picture check.
        app.run(HomeActivity.class, 5000);
        app.click(R.id.rl_me);
        app.run(LoginActivity.class, 5000);
        app.type(R.id.ce_login_mobile, "13800000002");
        app.click(R.id.btn_register_send_code);
        // pictureShown gives the ImageView to tap, and picture gives the server's record, whose
        // names the tip lists joined with "、".
        ImageView picture = app.pictureShown();
        PictureApi.Picture asked = app.picture();
        assertEquals("请依次点击" + String.join("、", asked.names), app.text(R.id.tv_safe_tip));

        // wrong taps: a new picture
        AppDriver.tap(picture, Arrays.asList(new int[]{2, 2}, new int[]{2, 2}, new int[]{2, 2}));
        // Polls until the server holds exactly one picture and it is not the same object as asked;
        // the != compares identity, so a replaced record is required even if its names happened to
        // match.
        app.until(() -> app.server.read(st -> PictureApi.of(app.server).pictures.size() == 1) && app.picture() != asked);
        PictureApi.Picture again = app.picture();
        // Polled rather than asserted once, because the tip changes only after the new picture has
        // arrived.
        app.until(() -> ("请依次点击" + String.join("、", again.names)).equals(app.text(R.id.tv_safe_tip)));
        // The wrong taps sent no SMS: the last code for the phone is still the first one.
        assertEquals(first, app.server.lastSmsCode("13800000002"));

        // Taps the points stored in the server's own record, so the test needs to know nothing
        // about the image itself.
        AppDriver.tap(picture, again.taps);
        assertTrue(app.run(LoginActivity.class, 8000) instanceof LoginActivity);
        assertEquals("发送成功", AppDriver.toast());
        String sent = app.server.lastSmsCode("13800000002");
        // The code sent after the check differs from the first, and logging in with it shows that
        // the new code is the one accepted.
        assertFalse(first.equals(sent));
        app.type(R.id.ce_login_code, sent);
        app.click(R.id.cb_agree_xy);
        app.click(R.id.btn_login);
        assertTrue(app.run(HomeActivity.class, 15000) instanceof HomeActivity);
        assertTrue(Accounts.hasSession(app, "13800000002"));
    }

    /**
     * A WeChat user binds a new phone on the screen LoginActivity opens after the auth (its
     * sex, head picture and name as the auth gave them, in the statics LoginActivity sets).
     */
    private void weChatUserBindsANewPhone(String gender, String headUrl) {
        app.start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        // These statics must be set before the bind screen runs, since they are the auth values
        // the screen reads later; the data map below carries the openid that the server is later
        // expected to store.
        SuDianApp.gender = gender;
        SuDianApp.otherHeadImg = headUrl;
        SuDianApp.otherNickName = "微信用户";
        HashMap<String, String> data = new HashMap<>();
        data.put("wxOpenid", "wx-open-77");
        data.put("unionid", "wx-union-77");
        data.put("nickName", "微信用户");
        data.put("headUrl", headUrl);
        Intent bind = new Intent(RuntimeEnvironment.getApplication(), BindPhoneActivity.class);
        bind.putExtra("data", data);
        // Started for result from the LoginActivity on top, with request code 101, so the bind
        // screen's result goes back to that login screen.
        app.top().startActivityForResult(bind, 101);
        app.run(BindPhoneActivity.class, 5000);

        app.type(R.id.ce_bind_mobile, "13977770000");
        app.click(R.id.btn_register_send_code);
        app.run(null, 800);
        // The code is read from the server only after the send and a run, so it is the one just
        // sent to this phone.
        app.type(R.id.ce_bind_code, app.server.lastSmsCode("13977770000"));
        app.click(R.id.btn_bindphone);
    }

    private Activity weChatUserPicksSexAndNameToTheTags() {
        // With gender "0" and an empty head URL, the flow is expected to reach SexActivity; the
        // reward tests pass "男" and a head URL and get the reward dialog instead.
        weChatUserBindsANewPhone("0", "");
        app.run(SexActivity.class, 10000);
        app.click(R.id.ll_sex_boy);
        app.type(R.id.ce_bind_name, "小七");
        app.click(R.id.btn_usersex);
        // Returns the tag screen so each caller can either pick tags or skip them.
        return app.run(TagActivity.class, 10000);
    }

    @Test
    public void weChatUserBindsANewPhoneThenPicksSexNameAndTags() {
        Activity tags = weChatUserPicksSexAndNameToTheTags();
        // Only the tag reading "母婴" is tapped; the server is expected to store it as tag id 2.
        for (CircleView tag : Accounts.views(tags, CircleView.class)) {
            if ("母婴".equals(tag.getText().toString())) {
                tag.performClick();
            }
        }
        app.click(R.id.btn_next);

        assertTrue(app.run(HomeActivity.class, 15000) instanceof HomeActivity);
        ShopState.User user = app.server.user("13977770000");
        assertEquals("wx-open-77", user.wxOpenid);
        assertEquals("小七", user.nickName);
        // Choosing ll_sex_boy is expected to store sex as 1; MineTest's pick of "女" stores 0.
        assertEquals(1, user.sex);
        assertEquals(Arrays.asList(2), user.tagIds);
        assertTrue(Accounts.hasSession(app, "13977770000"));
    }

    @Test
    public void weChatUserSkipsTheTagsToTheHomeScreen() {
        weChatUserPicksSexAndNameToTheTags();
        // go_jump skips the tags, so the user's tagIds list stays empty while the login still
        // completes.
        app.click(R.id.go_jump);

        assertTrue(app.run(HomeActivity.class, 15000) instanceof HomeActivity);
        assertTrue(app.server.user("13977770000").tagIds.isEmpty());
        assertTrue(Accounts.hasSession(app, "13977770000"));
    }

    @Test
    public void registrationRewardAsksForTheRealNameAndIsGivenUpWhenThePayoutFails() throws Exception {
        String head = app.server.getHost() + "/img/wx77.png";
        weChatUserBindsANewPhone("男", head);
        app.run(null, 3000);
        // The reward dialog is expected to show 20 and the 5 yuan that can be withdrawn, and the
        // stored headUrl must equal the URL passed in.
        assertTrue(AppDriver.visibleTexts(app.top()).containsAll(Arrays.asList("20", "可提现5元", "立即提现")));
        assertEquals(head, app.server.user("13977770000").headUrl);

        app.click(R.id.btn_ok);
        app.run(AAuthActivity.class, 8000);
        // The terms box and its dialog are tapped first, before the real-name fields are filled.
        app.click(R.id.cb_auth);
        app.click(R.id.dialog_ok_btn);
        app.type(R.id.et_real_name, "李小七");
        app.type(R.id.et_idcard, "330106199507071234");
        app.type(R.id.et_zfb, "xiaoqi@example.com");
        app.takePhoto(R.id.iv_idcard_1);
        app.run(null, 2000);
        app.takePhoto(R.id.iv_idcard_2);
        app.run(null, 2000);
        app.click(R.id.lang_tv_right);
        app.run(null, 1500);
        // The payout fails, and the dialog offers to try later or give up; cancelling gives up.
        assertTrue(AppDriver.visibleTexts(app.top()).contains("提现失败，请稍后再试或放弃提现"));

        app.click(R.id.dialog_cancel_btn);
        assertTrue(app.run(WebViewActivity.class, 8000) instanceof WebViewActivity);
        ShopState.User user = app.server.user("13977770000");
        // Giving up sets regWithdrawAmount to exactly 0 (delta 0), while the ID card record is
        // still kept with the number that was typed.
        assertEquals(0, user.regWithdrawAmount, 0);
        assertEquals("330106199507071234", app.server.read(st -> st.idCardsOf(user.id).get(0).cardNo));
    }

    @Test
    public void registrationRewardWithAPassportSendsThePassportCardType() throws Exception {
        weChatUserBindsANewPhone("男", app.server.getHost() + "/img/wx77.png");
        app.run(null, 3000);
        app.click(R.id.btn_ok);
        app.run(AAuthActivity.class, 8000);
        app.click(R.id.cb_auth);
        app.click(R.id.dialog_ok_btn);
        app.click(R.id.rl_select_cardtype);
        app.run(null, 1500);
        // Wheel item 1 is expected to read "护照" and to be sent as cardType 2; only one photo is
        // taken here before submitting.
        Accounts.wheel(R.id.wv_common, 1);
        app.click(R.id.btn_confirm);
        assertEquals("护照", app.text(R.id.et_real_type));
        app.type(R.id.et_real_name, "李小七");
        app.type(R.id.et_idcard, "330106199507071234");
        app.type(R.id.et_zfb, "xiaoqi@example.com");
        app.takePhoto(R.id.iv_idcard_1);
        app.run(null, 2000);
        app.click(R.id.lang_tv_right);
        app.run(null, 1500);

        ShopState.User user = app.server.user("13977770000");
        assertEquals(2, (int) app.server.read(st -> st.idCardsOf(user.id).get(0).cardType));
    }

    @Test
    public void securityCheckLogsInWithTheCodeSentAndThePassword() {
        // Started directly with mobile and password extras; the tip after a run shows the screen
        // sent a code on its own.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginSalfActivity.class);
        intent.putExtra("mobile", "13800000002");
        intent.putExtra("password", "abc12345");
        Activity check = app.start(intent);
        app.run(null, 800);
        assertEquals("已向13800000002发送了验证码", app.text(R.id.tv_safe_phonetip));

        app.type(R.id.ce_login_code, app.server.lastSmsCode("13800000002"));
        app.click(R.id.btn_login);
        app.run(null, 3000);

        // Either state counts as the check screen having closed itself after a successful login.
        assertTrue(check.isFinishing() || check.isDestroyed());
        assertTrue(Accounts.hasSession(app, "13800000002"));
        assertTrue(BBCUtil.isLogin(check));
    }

    @Test
    public void forgottenPasswordIsResetWithACode() {
        app.start(new Intent(RuntimeEnvironment.getApplication(), FindPwdActivity.class));
        app.type(R.id.ce_findpwd_mobile, "13800000001");
        app.click(R.id.btn_findpwd_send_code);
        app.run(null, 800);
        app.type(R.id.ce_findpwd_code, app.server.lastSmsCode("13800000001"));
        app.type(R.id.ce_findpwd, "newpass88");
        // The second entry is one character short, so the mismatch toast is read right after the
        // click, with no run in between.
        app.type(R.id.ce_findpwd2, "newpass8");
        app.click(R.id.btn_findpwd);
        assertEquals("您两次填写的密码不一致", AppDriver.toast());

        app.run(null, 1200);
        app.type(R.id.ce_findpwd2, "newpass88");
        app.click(R.id.btn_findpwd);
        app.run(null, 3000);

        assertEquals("找回成功", AppDriver.toast());
        // The server is expected to store the new password exactly as it was typed.
        assertEquals("newpass88", app.server.user("13800000001").password);
    }
}
