/*
 * Covers the account-security screens reached from settings: changing the phone, binding WeChat,
 * changing the password and cancelling the account. Every test opens settings with a password
 * login, and the code helper reads the server's latest SMS only after the send button has been
 * pressed. The asserts check the screen, the server's user records and, for the phone change, the
 * stored phoneNumber preference.
 */
package com.ellanor.sudian.account;

import android.app.Activity;

import com.ellanor.sudian.AppDriver;
import com.ellanor.sudian.AppTestBase;
import com.ellanor.sudian.R;
import com.ellanor.sudian.ui.home.HomeActivity;
import com.ellanor.sudian.ui.mine.ChangePhoneActivity;
import com.ellanor.sudian.ui.mine.SalfCodeActivity;
import com.ellanor.sudian.ui.mine.SettingActivity;
import com.ellanor.sudian.ui.mine.UpdatePwdActivity;
import com.ellanor.sudian.ui.zxzh.ZxAccountActivity;
import com.ellanor.sudian.ui.zxzh.ZxCodeActivity;
import com.ellanor.sudian.ui.zxzh.ZxConfActivity;
import com.ellanor.sudian.ui.zxzh.ZxSuccessActivity;
import com.ellanor.sudian.util.BBCUtil;
import com.example.test.andlang.util.PreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** From the settings: change the phone, bind WeChat, change the password, cancel the account. */
@RunWith(RobolectricTestRunner.class)
public class SecurityTest extends AppTestBase {

    /** the settings screen, logged in with the password */
    private Activity settings(String mobile, String password) {
        Accounts.mine(app, mobile, password);
        app.click(R.id.iv_setting);
        return app.run(SettingActivity.class, 8000);
    }

    /** taps the send button, then types the code the server sent to that phone */
    private void code(int sendId, int codeId, String mobile) {
        app.click(sendId);
        app.run(null, 1200);
        // The code is read only after the send and a run, so it is the one just sent to this
        // phone.
        app.type(codeId, app.server.lastSmsCode(mobile));
    }

    @Test
    public void phoneIsChangedAfterCheckingTheOldOneThenTheNewOne() {
        settings("13800000002", "abc12345");
        app.click(R.id.rl_mine_bindp);
        app.run(ChangePhoneActivity.class, 5000);
        // The current phone is shown masked, with the middle four digits hidden.
        assertEquals("138****0002", app.text(R.id.ce_bind_mobile));
        app.click(R.id.dialog_ok_btn);

        // The change has two phases on one screen: after the old phone is verified, the button
        // reads "完成" and the same fields take the new phone and its code.
        code(R.id.btn_register_send_code, R.id.ce_bind_code, "13800000002");
        app.click(R.id.btn_changephone);
        app.run(null, 2500);
        assertEquals("完成", app.text(R.id.btn_changephone));

        app.type(R.id.ce_bind_mobile, "13955556666");
        code(R.id.btn_register_send_code, R.id.ce_bind_code, "13955556666");
        app.click(R.id.btn_changephone);

        Activity settings = app.run(SettingActivity.class, 8000);
        assertTrue(settings instanceof SettingActivity);
        // The account keeps id 1002 under the new phone, the old phone finds no user, and the
        // saved phoneNumber preference holds the new number.
        assertEquals("1002", app.server.user("13955556666").id);
        assertNull(app.server.user("13800000002"));
        assertEquals("13955556666", PreferencesUtil.getString(settings, "phoneNumber"));
    }

    @Test
    public void bindingWeChatChecksThePhoneThenNeedsTheApp() {
        settings("13800000002", "abc12345");
        app.click(R.id.rl_mine_bindwx);
        app.run(SalfCodeActivity.class, 5000);
        assertEquals("为了您的账户安全，绑定微信前需要验证手机138****0002", app.text(R.id.tv_safe_phonetip));

        code(R.id.btn_register_send_code, R.id.ce_login_code, "13800000002");
        app.click(R.id.btn_login);
        app.run(null, 2000);

        assertEquals("未检测到微信客户端，请安装", AppDriver.toast());
        assertTrue(app.top() instanceof SalfCodeActivity);
        // Once the phone check passes, a sign string for user 1002 is expected on the server even
        // though WeChat is missing, and wxOpenid stays null.
        assertTrue(app.server.read(st -> st.signStrs.containsValue("1002")));
        assertNull(app.server.user("13800000002").wxOpenid);
    }

    @Test
    public void passwordIsChangedWithACode() {
        settings("13800000001", "123456");
        app.click(R.id.rl_mine_pwd);
        app.run(UpdatePwdActivity.class, 5000);
        // This screen shows the phone in full, unlike the masked change-phone screen.
        assertEquals("13800000001", app.text(R.id.ce_update_mobile));

        code(R.id.btn_findpwd_send_code, R.id.ce_findpwd_code, "13800000001");
        app.type(R.id.ce_findpwd, "654321");
        app.type(R.id.ce_findpwd2, "654321");
        app.click(R.id.btn_updatepwd);

        assertTrue(app.run(SettingActivity.class, 8000) instanceof SettingActivity);
        assertEquals("修改成功", AppDriver.toast());
        assertEquals("654321", app.server.user("13800000001").password);
    }

    @Test
    public void accountIsCancelledInThreeSteps() {
        settings("13800000002", "abc12345");
        app.click(R.id.rl_mine_zxzh);
        Activity conditions = app.run(ZxAccountActivity.class, 5000);
        assertTrue(AppDriver.visibleTexts(conditions).contains("账户相关财产权益已结清"));
        app.click(R.id.tv_zhuxiao);
        app.run(ZxCodeActivity.class, 5000);
        assertEquals("手机号码：138****0002", app.text(R.id.tv_zx_phone));

        code(R.id.btn_register_send_code, R.id.ce_login_code, "13800000002");
        app.click(R.id.btn_next);
        app.run(ZxConfActivity.class, 5000);
        app.click(R.id.btn_sure);
        app.run(ZxSuccessActivity.class, 5000);
        assertEquals("账户已注销成功", app.text(R.id.tv_success_tip));
        // The user is gone from the server by the time the success screen shows; after btn_ok the
        // home screen is reached logged out.
        assertNull(app.server.user("13800000002"));

        app.click(R.id.btn_ok);
        Activity home = app.run(HomeActivity.class, 8000);
        assertTrue(home instanceof HomeActivity);
        assertFalse(BBCUtil.isLogin(home));
    }

    @Test
    public void cancellingWithABalanceAndChangingToATakenPhoneAreRefused() {
        settings("13800000001", "123456");
        app.click(R.id.rl_mine_zxzh);
        app.run(ZxAccountActivity.class, 5000);
        app.click(R.id.tv_zhuxiao);
        app.run(null, 1000);
        // 13800000001 does not meet the cancellation conditions, so the refusal toast shows and
        // the user stays on the conditions screen.
        assertEquals("不满足注销条件，不能正常注销", AppDriver.toast());
        assertTrue(app.top() instanceof ZxAccountActivity);

        app.click(R.id.tv_quxiao);
        app.run(SettingActivity.class, 5000);
        app.click(R.id.rl_mine_bindp);
        app.run(ChangePhoneActivity.class, 5000);
        app.click(R.id.dialog_ok_btn);
        code(R.id.btn_register_send_code, R.id.ce_bind_code, "13800000001");
        app.click(R.id.btn_changephone);
        app.run(null, 2500);
        app.type(R.id.ce_bind_mobile, "13800000003");
        app.click(R.id.btn_register_send_code);
        app.run(null, 1500);

        // 13800000003 is already registered, so the second phase is refused and the account keeps
        // its old phone.
        assertEquals("该手机号已注册", AppDriver.toast());
        assertEquals("13800000001", app.server.user("13800000001").mobile);
    }
}
