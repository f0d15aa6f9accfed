/*
 * Tests the reseller's VIP quota screen (InBuyAuthWanzhuActivity) as seed user 1001. The seed
 * gives her 3 quota left and 1 pending application. Each grant, whether by approving an
 * application or by typing an invite code, sets ifBillVip to 1 on the target user and lowers the
 * count by one, and a transfer moves whole quota to another reseller.
 */
package com.ellanor.sudian.inbuy;

import android.app.Activity;
import android.widget.EditText;

import com.ellanor.sudian.AppDriver;
import com.ellanor.sudian.AppTestBase;
import com.ellanor.sudian.R;
import com.ellanor.sudian.ui.inbuy.InBuyApplyAuthActivity;
import com.ellanor.sudian.ui.inbuy.InBuyAuthRecordActivity;
import com.ellanor.sudian.ui.inbuy.InBuyAuthWanzhuActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static com.ellanor.sudian.AppDriver.intent;
import static com.ellanor.sudian.AppDriver.row;
import static com.ellanor.sudian.AppDriver.visibleTexts;
import static com.ellanor.sudian.inbuy.Inbuy.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A reseller's VIP grants (玩主授权, gotype 41): applications and the quota records. */
@RunWith(RobolectricTestRunner.class)
public class InbuyAuthTest extends AppTestBase {

    @Test
    public void resellerApprovesAVipApplicationAndSeesItInHerRecords() {
        open(app, "13800000001", intent(InBuyAuthWanzhuActivity.class), InBuyAuthWanzhuActivity.class);
        // The seed starts with 3 quota left and 1 pending application.
        assertEquals("3", app.text(R.id.tv_auth_less_count));
        assertEquals("1", app.text(R.id.tv_apply_auth_num));
        app.click(R.id.ll_apply_auth_num);
        Activity applies = app.run(InBuyApplyAuthActivity.class, 10000);
        // row finds the list row containing the invite code; agreeing to SD0001003 makes user
        // 13800000003 a VIP.
        row(applies.findViewById(R.id.rl_list), "邀请码：SD0001003").findViewById(R.id.tv_agree).performClick();
        app.run(null, 1500);
        assertEquals(1, app.server.user("13800000003").ifBillVip);

        applies.onBackPressed();
        app.run(InBuyAuthWanzhuActivity.class, 10000);
        // One approval moves the counts from 3 left to 2 left and 1 completed. The records list
        // then holds the grant as -1 and the seed's system gift as +3.
        assertEquals("2", app.text(R.id.tv_auth_less_count));
        assertEquals("1", app.text(R.id.tv_auth_complate_num));
        app.click(R.id.lang_tv_right);
        Activity records = app.run(InBuyAuthRecordActivity.class, 10000);
        List<String> granted = visibleTexts(row(records.findViewById(R.id.lv_list), "邀请码：SD0001003"));
        assertTrue(granted.toString(), granted.contains("名额-1"));
        assertTrue(visibleTexts(row(records.findViewById(R.id.lv_list), "系统赠送名额")).contains("名额+3"));
    }

    @Test
    public void resellerGrantsVipToAUserByHerInviteCode() {
        open(app, "13800000001", intent(InBuyAuthWanzhuActivity.class), InBuyAuthWanzhuActivity.class);
        // A confirm dialog shows the nickname found for SD0001002. After OK that user is a VIP,
        // the count drops from 3 to 2, and the input is cleared.
        app.type(R.id.et_auth_user, "SD0001002");
        app.click(R.id.tv_ok);
        app.run(null, 1500);
        assertTrue(AppDriver.dialogTexts().toString(), AppDriver.dialogTexts().contains("阿店"));
        AppDriver.clickInDialog(R.id.dialog_ok_btn);
        app.run(null, 2000);

        assertEquals(1, app.server.user("13800000002").ifBillVip);
        assertEquals("2", app.text(R.id.tv_auth_less_count));
        assertEquals("", app.text(R.id.et_auth_user));
    }

    @Test
    public void anUnknownInviteCodeIsNamed() {
        open(app, "13800000001", intent(InBuyAuthWanzhuActivity.class), InBuyAuthWanzhuActivity.class);
        // A code that matches no user shows its message in tv_no_data instead of a confirm dialog.
        app.type(R.id.et_auth_user, "SD9999999");
        app.click(R.id.tv_ok);
        app.run(null, 1500);
        assertEquals("邀请码有误，查询不到该用户", app.text(R.id.tv_no_data));
    }

    @Test
    public void resellerMovesQuotaToAnotherReseller() {
        // User 1002 is made a reseller before the screen opens, so that SD0001002 is a reseller
        // who can receive the transfer.
        app.server.read(s -> {
            s.userById("1002").ifBillVip = 1;
            return null;
        });
        open(app, "13800000001", intent(InBuyAuthWanzhuActivity.class), InBuyAuthWanzhuActivity.class);
        app.click(R.id.tv_transfer_auth_num);
        ((EditText) AppDriver.dialogView(R.id.et_auth_user)).setText("SD0001002");
        AppDriver.clickInDialog(R.id.tv_search);
        app.run(null, 1500);
        assertTrue(AppDriver.dialogTexts().toString(), AppDriver.dialogTexts().contains("阿店"));
        ((EditText) AppDriver.dialogView(R.id.et_input)).setText("2");
        AppDriver.clickInDialog(R.id.tv_ok);
        app.run(null, 2000);

        // Moving 2 of 3 leaves 1 here, and the receiver's totalNum is read inside server.read,
        // giving 2.
        assertEquals("1", app.text(R.id.tv_auth_less_count));
        assertEquals(2, (int) app.server.read(s -> Inbuy.api(app).account("1002").totalNum));
    }
}
