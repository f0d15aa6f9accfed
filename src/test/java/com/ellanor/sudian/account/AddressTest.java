/*
 * Robolectric tests that sign in, drive the address and ID-card screens by clicking and typing,
 * and check both what the screens show and what the test server stored. Each test starts from
 * Accounts.mine, which returns the home screen, then moves on by view ids. app.run is called after
 * each action that opens a screen or waits on the server, and its returned Activity is kept so it
 * can be inspected later. Stored data is read through app.server.read with a lambda over
 * ShopState, keyed by user id. Id 1002, signed in as 13800000002, starts with no addresses or IDs.
 * Id 1001, signed in as 13800000001, already has at least one address and one ID.
 */
package com.ellanor.sudian.account;

import android.app.Activity;
import android.widget.ListView;

import com.ellanor.sudian.AppDriver;
import com.ellanor.sudian.AppTestBase;
import com.ellanor.sudian.R;
import com.ellanor.sudian.model.api.AddrBean;
import com.ellanor.sudian.model.api.UserAccount;
import com.ellanor.sudian.ui.home.HomeActivity;
import com.ellanor.sudian.ui.mine.AAuthActivity;
import com.ellanor.sudian.ui.mine.AddrDetailActivity;
import com.ellanor.sudian.ui.mine.AddrListActivity;
import com.ellanor.sudian.ui.mine.AuthActivity;
import com.ellanor.sudian.ui.mine.AuthListActivity;
import com.ellanor.sudian.ui.mine.SettingActivity;
import com.ellanor.sudian.util.SDJumpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import server.ShopState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Delivery addresses and real-name (customs) IDs: list, add, edit, delete, pick for a caller, the account's own real name. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest extends AppTestBase {

    /**
     * Builds the row from the adapter instead of reading a laid-out child, so the click works
     * whatever children the list has created; the position doubles as the row id.
     */
    private static void tapRow(Activity screen, int listId, int position) {
        ListView list = screen.findViewById(listId);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    private List<ShopState.Address> addresses(String userId) {
        return app.server.read(st -> st.addressesOf(userId));
    }

    @Test
    public void addressIsAddedEditedAndDeleted() {
        Accounts.mine(app, "13800000002", "abc12345");
        app.click(R.id.iv_setting);
        app.run(SettingActivity.class, 8000);
        app.click(R.id.rl_mine_address);
        Activity list = app.run(AddrListActivity.class, 5000);
        // An empty address list shows this placeholder.
        assertTrue(AppDriver.visibleTexts(list).contains("您还没有收货地址哦~"));

        app.click(R.id.lang_tv_right);
        app.run(AddrDetailActivity.class, 5000);
        app.type(R.id.et_real_name, "王小店");
        app.type(R.id.et_phone_number, "13800000002");
        app.type(R.id.et_address, "文三路1号");
        // Saving before an area is picked is refused with a toast, so the picker step below is
        // required.
        app.click(R.id.lang_tv_right);
        assertEquals("请选择所在地区", AppDriver.toast());
        app.click(R.id.ll_select_area);
        app.run(null, 1500);
        // Picking province index 1 and confirming fills in the area prefix checked in the list
        // text below.
        Accounts.wheel(R.id.id_province, 1);
        app.click(R.id.btn_confirm);
        app.run(null, 1200);
        app.click(R.id.lang_tv_right);
        app.run(AddrListActivity.class, 5000);
        assertTrue(AppDriver.visibleTexts(list).contains("浙江省 杭州市 西湖区 文三路1号"));
        ShopState.Address added = addresses("1002").get(0);
        assertEquals("王小店", added.personName);
        // The first address saved for an account becomes the default.
        assertTrue(added.ifDefault);

        // Opened from settings, a row tap edits the address rather than returning it to a caller.
        tapRow(list, R.id.lv_list, 0);
        app.run(AddrDetailActivity.class, 5000);
        app.type(R.id.et_address, "文三路2号");
        app.click(R.id.lang_tv_right);
        app.run(AddrListActivity.class, 5000);
        assertEquals("文三路2号", addresses("1002").get(0).address);

        ListView rows = list.findViewById(R.id.lv_list);
        // Delete sits inside each row, and it asks for confirmation first, hence the dialog OK
        // click that follows.
        rows.getChildAt(0).findViewById(R.id.tv_delete).performClick();
        app.run(null, 500);
        app.click(R.id.dialog_ok_btn);
        app.run(null, 2000);
        assertTrue(addresses("1002").isEmpty());
        assertTrue(AppDriver.visibleTexts(list).contains("您还没有收货地址哦~"));
    }

    @Test
    public void callerPicksAnAddressAndAnId() {
        Activity home = Accounts.mine(app, "13800000001", "123456");
        // This deep link opens the address list in pick mode: a row tap finishes it with RESULT_OK
        // and an "addrBean" extra, landing back on home.
        SDJumpUtil.goWhere(home, "sudian://app?gotype=11");
        Activity addresses = app.run(AddrListActivity.class, 5000);
        tapRow(addresses, R.id.lv_list, 0);
        app.run(HomeActivity.class, 5000);
        assertEquals(Activity.RESULT_OK, shadowOf(addresses).getResultCode());
        AddrBean addr = (AddrBean) shadowOf(addresses).getResultIntent().getSerializableExtra("addrBean");
        assertEquals("401", addr.getId());

        SDJumpUtil.goWhere(home, "sudian://app?gotype=12");
        Activity ids = app.run(AuthListActivity.class, 5000);
        // The ID list masks the card number, keeping only the first three and last four
        // characters.
        assertTrue(AppDriver.visibleTexts(ids).contains("310**********1234"));
        tapRow(ids, R.id.lv_auth_list, 0);
        app.run(HomeActivity.class, 5000);
        UserAccount card = (UserAccount) shadowOf(ids).getResultIntent().getSerializableExtra("userAccount");
        assertEquals("310101199001011234", card.getCardNo());
    }

    @Test
    public void customsIdIsAddedWithPhotosThenEdited() throws Exception {
        Accounts.mine(app, "13800000002", "abc12345");
        app.click(R.id.rl_mine_auth);
        Activity list = app.run(AuthListActivity.class, 5000);
        assertTrue(AppDriver.visibleTexts(list).contains("您还没有添加实名认证信息哦~"));

        app.click(R.id.lang_tv_right);
        app.run(AuthActivity.class, 5000);
        app.type(R.id.et_real_name, "王小店");
        app.type(R.id.et_idcard, "33010619900101123X");
        // Each photo is given time to upload before the next action, so both URLs exist when the
        // form is saved.
        app.takePhoto(R.id.iv_idcard_1);
        app.run(null, 2000);
        app.takePhoto(R.id.iv_idcard_2);
        app.run(null, 2000);
        app.click(R.id.lang_tv_right);
        app.run(AuthListActivity.class, 5000);

        ShopState.IdCard card = app.server.read(st -> st.idCardsOf("1002").get(0));
        assertEquals("33010619900101123X", card.cardNo);
        // Both photo URLs are stored as one comma-separated string, so two uploads give two parts.
        assertEquals(2, card.credentialsUrl.split(",").length);
        assertTrue(card.credentialsUrl.contains("/img/up/"));
        assertTrue(AppDriver.visibleTexts(list).contains("330**********123X"));

        tapRow(list, R.id.lv_auth_list, 0);
        app.run(AuthActivity.class, 5000);
        app.type(R.id.et_real_name, "王大店");
        app.click(R.id.lang_tv_right);
        app.run(AuthListActivity.class, 5000);
        assertEquals("王大店", app.server.read(st -> st.idCardsOf("1002").get(0).realName));
        assertTrue(AppDriver.visibleTexts(list).contains("王大店"));
    }

    @Test
    public void accountRealNameIsAddedOnceWithBothPhotos() throws Exception {
        Activity home = Accounts.mine(app, "13800000002", "abc12345");
        assertTrue(AppDriver.visibleTexts(home).contains("未认证"));
        app.click(R.id.rl_mine_zhsmrz);
        app.run(AAuthActivity.class, 5000);
        app.click(R.id.cb_auth);
        app.click(R.id.dialog_ok_btn);

        app.type(R.id.et_real_name, "王小店");
        app.type(R.id.et_idcard, "330106199001011234");
        app.takePhoto(R.id.iv_idcard_1);
        app.run(null, 2000);
        app.click(R.id.lang_tv_right);
        // With only one photo uploaded, saving shows this toast and, as the next line checks,
        // stores nothing.
        assertEquals("请上传证件照", AppDriver.toast());
        assertTrue(app.server.read(st -> st.idCardsOf("1002").isEmpty()));
        app.takePhoto(R.id.iv_idcard_2);
        app.run(null, 2000);
        app.click(R.id.lang_tv_right);

        // A successful save of the account's own real name returns to the home screen.
        assertTrue(app.run(HomeActivity.class, 8000) instanceof HomeActivity);
        assertEquals("330106199001011234", app.server.read(st -> st.idCardsOf("1002").get(0).cardNo));
        assertEquals(2, (int) app.server.read(st -> st.idCardsOf("1002").get(0).credentialsUrl.split(",").length));
        app.run(null, 1500);
        // Once the home screen has had time to refresh, its status changes from "未认证" to "已认证".
        assertTrue(AppDriver.visibleTexts(home).contains("已认证"));

        app.click(R.id.rl_mine_zhsmrz);
        Activity shown = app.run(AAuthActivity.class, 5000);
        assertEquals("330**********1234", app.text(R.id.et_idcard));
        assertTrue(AppDriver.visibleTexts(shown).contains("王小店"));
        // Once verified, the screen shows the saved data read-only, with no save button.
        assertTrue(!shown.findViewById(R.id.lang_tv_right).isShown());
    }

    @Test
    public void aPhotoSlotOpensThePickerAgainAfterAFailedUpload() throws Exception {
        Accounts.mine(app, "13800000002", "abc12345");
        app.click(R.id.rl_mine_zhsmrz);
        app.run(AAuthActivity.class, 5000);
        app.click(R.id.cb_auth);
        app.click(R.id.dialog_ok_btn);
        // Stopping the server makes the upload fail, which raises the failure toast.
        app.server.stop();
        app.takePhoto(R.id.iv_idcard_1);
        app.run(null, 2000);
        assertEquals("图片上传失败", AppDriver.toast());

        // After the failed upload, a tap on the same slot must open the photo picker popup again.
        app.click(R.id.iv_idcard_1);
        app.run(null, 500);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    @Test
    public void wrongIdNumberIsRefused() {
        Accounts.mine(app, "13800000001", "123456");
        app.click(R.id.rl_mine_auth);
        app.run(AuthListActivity.class, 5000);
        app.click(R.id.lang_tv_right);
        app.run(AuthActivity.class, 5000);
        app.type(R.id.et_real_name, "李四");
        // A final "A" is not a valid last character for an ID number, so the form is refused
        // locally.
        app.type(R.id.et_idcard, "33010619900101123A");
        app.click(R.id.lang_tv_right);
        app.run(null, 1500);
        assertEquals("请输入正确的身份证号", AppDriver.toast());
        assertTrue(app.top() instanceof AuthActivity);
        // Account 1001 still holds only its one existing ID, so nothing was sent to the server.
        assertEquals(1, (int) app.server.read(st -> st.idCardsOf("1001").size()));
    }
}
