/*
 * Drives the withdrawal flow reached from the mine tab. Tests bind Alipay or a bank card, draw
 * amounts, open the history and a draw's detail, and view the balance page, then check both the
 * visible texts and the server's CashApi records and user balances. Each test logs in by code,
 * opens a screen with Screens.menu, and waits with app.run before reading it. account(row) builds
 * a row from the adapter of the list on the top activity, so it only works while CashActivity is
 * on top.
 */
package com.ellanor.sudian.money;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ellanor.sudian.AppDriver;
import com.ellanor.sudian.AppTestBase;
import com.ellanor.sudian.R;
import com.ellanor.sudian.ui.cash.BankNewActivity;
import com.ellanor.sudian.ui.cash.BindCashaliActivity;
import com.ellanor.sudian.ui.cash.CashActivity;
import com.ellanor.sudian.ui.cash.CashDetailActivity;
import com.ellanor.sudian.ui.cash.CashListActivity;
import com.ellanor.sudian.ui.cash.CashResultActivity;
import com.ellanor.sudian.ui.settlement.BalanceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import server.CashApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Drawing the balance (mine tab → 提现): the accounts, binding Alipay, a draw and its records. */
@RunWith(RobolectricTestRunner.class)
public class CashTest extends AppTestBase {

    /** the row of the account list (0 支付宝, 1 微信, 2 银行卡); the list lays out only the rows on screen */
    private View account(int row) {
        ListView list = app.top().findViewById(R.id.lv_cashtype);
        // With a null convertView the adapter builds a fresh view bound to that row, so a row off
        // screen can be reached, and clicks on its children run whatever listeners the adapter
        // set.
        return list.getAdapter().getView(row, null, list);
    }

    private List<CashApi.Draw> drawsOf(String userId) {
        // All draws of one user, read inside app.server.read.
        return app.server.read(st -> CashApi.of(app.server).drawsOf(userId));
    }

    @Test
    public void bindAlipayThenDrawPartOfTheBalanceToIt() {
        app.codeLogin("13800000001");
        Screens.menu(app, "提现");
        Activity cash = app.run(CashActivity.class, 10000);
        List<String> texts = AppDriver.visibleTexts(cash);
        // The user starts with 50.00 to draw and no Alipay account bound.
        assertTrue(texts.toString(), texts.contains("可提现金额50.00元") && texts.contains("未绑定"));

        // Tapping the unbound Alipay row opens the bind screen instead of selecting it.
        account(0).findViewById(R.id.rl_paytype_item).performClick();
        app.run(BindCashaliActivity.class, 5000);
        app.type(R.id.et_bdali, "13800000001");
        app.type(R.id.et_bdaliname, "张小素");
        app.click(R.id.tv_commit);
        app.run(CashActivity.class, 8000);
        // The bound account shows masked, keeping its first 3 and last 4 digits.
        assertEquals("138****0001", ((TextView) account(0).findViewById(R.id.tv_paytype_tip)).getText().toString());

        app.type(R.id.et_unionash_cash, "20");
        app.click(R.id.tv_commit);
        Activity result = app.run(CashResultActivity.class, 8000);
        texts = AppDriver.visibleTexts(result);
        assertTrue(texts.toString(), texts.contains("¥20.00") && texts.contains("支付宝") && texts.contains("138****0001"));
        // 50 less the 20 drawn leaves 30 on the server.
        assertEquals(30.0, app.server.user("13800000001").balance, 0.001);
        // Index 2 is the new draw, after the user's two earlier draws; the refusal test below
        // still sees only those two.
        CashApi.Draw draw = drawsOf("1001").get(2);
        // This Alipay draw is stored with type 1, while the bank card draw in the card test is
        // stored with type 3.
        assertEquals(1, draw.type);
        assertEquals(2, draw.state);
        assertEquals(20.0, draw.amount, 0.001);

        // The result screen's tv_commit goes back to CashActivity, which now shows 30.00.
        app.click(R.id.tv_commit);
        app.run(CashActivity.class, 8000);
        assertTrue(AppDriver.visibleTexts(cash).contains("可提现金额30.00元"));
        app.type(R.id.et_unionash_cash, "40");
        // Typing 40, more than the 30 left, replaces the available-amount text.
        assertFalse(AppDriver.visibleTexts(cash).contains("可提现金额30.00元"));
    }

    @Test
    public void aThirdDecimalTypedIsDroppedAndTheAmountTypedStays() {
        app.codeLogin("13800000001");
        Screens.menu(app, "提现");
        app.run(CashActivity.class, 10000);
        app.type(R.id.et_unionash_cash, "20.019");
        // Only two decimals are kept, and the third is dropped rather than rounded: 20.019 becomes
        // 20.01, not 20.02.
        assertEquals("20.01", app.text(R.id.et_unionash_cash));
    }

    @Test
    public void historyListsTheDrawsAndOneOpensWithItsReason() {
        app.codeLogin("13800000001");
        Screens.menu(app, "提现");
        app.run(CashActivity.class, 10000);
        // The right-hand title button opens the list of draws.
        app.click(R.id.lang_tv_right);
        Activity list = app.run(CashListActivity.class, 8000);
        List<String> texts = AppDriver.visibleTexts(list);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("提现到支付宝", "¥30.00", "提现成功", "提现到银行卡", "¥100.00", "提现失败")));

        ListView rows = list.findViewById(R.id.lv_crash);
        // Position 1 is the second draw, the failed bank card one; performItemClick fires the
        // list's item listener even with a null view.
        rows.performItemClick(null, 1, 1);
        Activity detail = app.run(CashDetailActivity.class, 8000);
        texts = AppDriver.visibleTexts(detail);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("提现失败", "银行卡", "100.00", "收款银行卡信息有误，款项已退回余额")));
        // A failed draw's detail shows the reason and the contact button.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btn_lxkf).getVisibility());
    }

    @Test
    public void bankCardOfTheVerifiedNameIsBoundAndDrawnTo() {
        app.codeLogin("13800000001");
        Screens.menu(app, "提现");
        app.run(CashActivity.class, 10000);
        account(2).findViewById(R.id.rl_paytype_item).performClick();
        Activity bank = app.run(BankNewActivity.class, 5000);
        // The bank form is filled from the verified identity, with the ID number masked and its
        // field disabled.
        assertEquals("张小素", app.text(R.id.et_real_name));
        assertEquals("310**********1234", app.text(R.id.et_idcard));
        assertFalse(bank.findViewById(R.id.et_idcard).isEnabled());

        app.type(R.id.et_bank_cardno, "6222021234567890123");
        app.click(R.id.btn_bank_submit);
        app.run(CashActivity.class, 8000);
        // The server finds the bank name from the card number and stores the full ID number,
        // though only masked forms are shown.
        assertEquals("622****0123", ((TextView) account(2).findViewById(R.id.tv_paytype_tip)).getText().toString());
        CashApi.Account card = app.server.read(st -> CashApi.of(app.server).accountOf("1001", 2));
        assertEquals("中国工商银行", card.bankName);
        assertEquals("310101199001011234", card.idCardNo);

        // Once a card is bound, tapping its row selects it as the method instead of opening the
        // bind screen.
        account(2).findViewById(R.id.rl_paytype_item).performClick();
        app.type(R.id.et_unionash_cash, "40");
        app.click(R.id.tv_commit);
        // Before drawing, a dialog shows the bank and the masked card number.
        assertTrue(AppDriver.visibleTexts(app.top()).contains("该笔提现将打款至\n银行：中国工商银行\n卡号：622****0123"));
        // The dialog's button with the id dialog_cancel_btn is the one that goes on to the draw.
        app.click(R.id.dialog_cancel_btn);
        Activity result = app.run(CashResultActivity.class, 8000);
        assertTrue(AppDriver.visibleTexts(result).containsAll(Arrays.asList("¥40.00", "银行卡")));
        assertEquals(3, drawsOf("1001").get(2).type);
        // 50 less the 40 drawn leaves 10.
        assertEquals(10.0, app.server.user("13800000001").balance, 0.001);
    }

    @Test
    public void balanceShowsTheCashBackToShareAndTheHotGoods() {
        app.codeLogin("13800000001");
        Screens.menu(app, "我的余额");
        Activity balance = app.run(BalanceActivity.class, 10000);
        List<String> texts = AppDriver.visibleTexts(balance);
        // The balance page shows one decimal (¥50.0), unlike the two decimals on the draw screen.
        assertTrue(texts.toString(), texts.contains("¥50.0") && texts.contains("分享可返现¥4.95")
                && texts.contains("樱花保湿面膜 10片装"));
        RecyclerView goods = balance.findViewById(R.id.rv_goodslist);
        assertTrue(goods.getAdapter().getItemCount() > 0);

        app.click(R.id.btn_return_cash_share);
        app.run(BalanceActivity.class, 5000);
        // The share button opens a dialog on the balance page instead of opening a new screen.
        assertNotNull(AppDriver.shownDialog());
    }

    @Test
    public void anAlipayOfAnotherNameAndDrawsOutOfBoundsAreRefused() {
        app.codeLogin("13800000001");
        Screens.menu(app, "提现");
        app.run(CashActivity.class, 10000);
        app.click(R.id.tv_commit);
        // Drawing before a method is chosen is refused.
        assertEquals("请选择提现方式", AppDriver.toast());

        account(0).findViewById(R.id.rl_paytype_item).performClick();
        app.run(BindCashaliActivity.class, 5000);
        app.type(R.id.et_bdali, "13800000001");
        app.type(R.id.et_bdaliname, "李四");
        app.click(R.id.tv_commit);
        app.run(BindCashaliActivity.class, 5000);
        // An Alipay name unlike the verified name is refused, and the bind screen stays on top.
        assertEquals("支付宝姓名须与实名认证姓名一致", AppDriver.toast());
        app.type(R.id.et_bdaliname, "张小素");
        app.click(R.id.tv_commit);
        app.run(CashActivity.class, 8000);

        app.type(R.id.et_unionash_cash, "0.5");
        app.click(R.id.tv_commit);
        app.run(CashActivity.class, 5000);
        // 0.5 is below the 1 yuan minimum for one draw.
        assertEquals("单笔提现不能低于1元", AppDriver.toast());
        app.type(R.id.et_unionash_cash, "50.01");
        app.click(R.id.tv_commit);
        // 50.01 is one cent over the 50 that can be drawn.
        assertEquals("金额已超过可提金额", AppDriver.toast());
        assertEquals(50.0, app.server.user("13800000001").balance, 0.001);
        // The balance is unchanged, and no draw was added to the two the user already had.
        assertEquals(2, drawsOf("1001").size());
    }

    @Test
    public void aBankCardWithAShortNumberOrABadIdNumberIsRefused() {
        // A second account, used for the bank form with its name and ID fields typed by hand.
        app.codeLogin("13800000002");
        Screens.menu(app, "提现");
        app.run(CashActivity.class, 10000);
        account(2).findViewById(R.id.rl_paytype_item).performClick();
        app.run(BankNewActivity.class, 5000);
        app.type(R.id.et_bank_cardno, "62220212");
        app.type(R.id.et_real_name, "王阿店");
        app.type(R.id.et_idcard, "11010119920202345X");
        app.click(R.id.btn_bank_submit);
        app.run(null, 1200);
        // An 8-digit card number is refused before the ID number is judged.
        assertEquals("请输入正确的银行卡号", AppDriver.toast());

        app.type(R.id.et_bank_cardno, "6222021234567890123");
        app.type(R.id.et_idcard, "1101011992");
        app.click(R.id.btn_bank_submit);
        app.run(BankNewActivity.class, 5000);
        // With a full card number, a 10-character ID number is refused, and no card account is
        // stored for 1002.
        assertEquals("请输入正确的身份证号码", AppDriver.toast());
        assertNull(app.server.read(st -> CashApi.of(app.server).accountOf("1002", 2)));
    }
}
