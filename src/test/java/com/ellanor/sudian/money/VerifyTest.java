package com.ellanor.sudian.money;

import android.app.Activity;

import com.ellanor.sudian.AppDriver;
import com.ellanor.sudian.AppTestBase;
import com.ellanor.sudian.R;
import com.ellanor.sudian.ui.home.HomeActivity;
import com.ellanor.sudian.ui.mine.AAuthActivity;
import com.example.test.andlang.util.PicSelUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.List;

import server.ShopState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Verifying the account's real name (mine tab → 账户实名认证): the form with two ID photos. */
@RunWith(RobolectricTestRunner.class)
public class VerifyTest extends AppTestBase {

    /** the user 13800000002 opens the verification from the me tab and agrees to its notice */
    private void openVerification() {
        Screens.mineTab(app, "13800000002");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PicSelUtil.TAKE_PHOTO_PERMISSIONS);
        app.click(R.id.rl_mine_zhsmrz);
        app.run(AAuthActivity.class, 8000);
        app.click(R.id.dialog_ok_btn);
    }

    /** taps the photo slot, takes a photo with the camera and waits for its upload */
    private void photo(int slot) throws IOException {
        app.takePhoto(slot);
        app.run(AAuthActivity.class, 5000);
    }

    @Test
    public void aNewAccountIsVerifiedWithNameNumberAndPhotos() throws IOException {
        openVerification();

        app.type(R.id.et_real_name, "王阿店");
        app.type(R.id.et_idcard, "11010119920202345X");
        photo(R.id.iv_idcard_1);
        photo(R.id.iv_idcard_2);
        app.click(R.id.lang_tv_right);
        app.run(HomeActivity.class, 8000);

        List<ShopState.IdCard> cards = app.server.read(st -> st.idCardsOf("1002"));
        assertEquals(1, cards.size());
        assertEquals("王阿店", cards.get(0).realName);
        assertEquals("11010119920202345X", cards.get(0).cardNo);
        assertEquals(2, cards.get(0).credentialsUrl.split(",").length);

        app.click(R.id.rl_mine_zhsmrz);
        Activity verified = app.run(AAuthActivity.class, 8000);
        assertTrue(AppDriver.visibleTexts(verified).contains("110**********345X"));
    }

    @Test
    public void missingPhotosAndAMalformedIdNumberAreRefused() throws IOException {
        openVerification();
        app.type(R.id.et_real_name, "王阿店");
        app.type(R.id.et_idcard, "1101011992");
        photo(R.id.iv_idcard_1);
        app.click(R.id.lang_tv_right);
        assertEquals("请上传证件照", AppDriver.toast());
        app.run(null, 1000);

        photo(R.id.iv_idcard_2);
        app.click(R.id.lang_tv_right);
        app.run(AAuthActivity.class, 5000);
        assertEquals("请输入正确的身份证号", AppDriver.toast());
        assertTrue(app.server.read(st -> st.idCardsOf("1002").isEmpty()));
    }
}
