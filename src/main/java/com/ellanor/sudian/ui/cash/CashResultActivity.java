/*
 * Confirms a submitted withdrawal by showing the amount, payout method name, account and an
 * optional message, all read from the launching intent. Confirming hands RESULT_OK back to the
 * caller. The screen creates no presenter and ignores model updates.
 */
package com.ellanor.sudian.ui.cash;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.ellanor.sudian.R;
import com.ellanor.sudian.presenter.CashPresenter;
import com.ellanor.sudian.util.BBCUtil;
import com.ellanor.sudian.util.SDJumpUtil;

import java.util.Observable;

public class CashResultActivity extends BaseLangActivity<CashPresenter> {

    @BindView(R.id.tv_success_tip)
    TextView tv_success_tip;
    @BindView(R.id.tv_amount)
    TextView tv_amount;
    @BindView(R.id.tv_cash_type)
    TextView tv_cash_type;
    @BindView(R.id.tv_cash_name)
    TextView tv_cash_name;

    @Override
    public void initView() {
        initTitleBar(false, "提现");
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // Any of the four extras may be absent. A missing amount or tip leaves the layout's
            // own text in place, while name and account are set as given.
            String tip = intent.getStringExtra("explanMsg");
            String amount = intent.getStringExtra("amount");
            String name = intent.getStringExtra("name");
            String account = intent.getStringExtra("account");
            // The amount must parse as a number, because otherwise parseDouble throws. It is then
            // formatted by BBCUtil and shown after a ¥ sign.
            if (!BBCUtil.isEmpty(amount))
                tv_amount.setText("¥" + BBCUtil.getDoubleFormat2(Double.parseDouble(amount)));
            tv_cash_type.setText(name);
            tv_cash_name.setText(account);
            if (!BBCUtil.isEmpty(tip)) tv_success_tip.setText(tip);
        }
        // Runs whether or not an intent was present.
        SDJumpUtil.refreshHomeDataIndex(2);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cash_result;
    }

    @Override
    public void update(Observable observable, Object o) {

    }

    /**
     * The empty body means the base class's goBack behavior does not run on this screen.
     */
    @Override
    protected void goBack() {
    }

    @OnClick(R.id.tv_commit)
    public void goCommit() {
        ActivityUtil.getInstance().exitResult(this, null, RESULT_OK);
    }
}
