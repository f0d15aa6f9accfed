/*
 * Binds an Alipay account. goBindAli reads the account and the holder name, rejects either when
 * blank, shows a wait dialog and hands both to CashPresenter.bindAli. When update receives the
 * "bindAli" notice, it shows a success toast and closes with RESULT_OK.
 */
package com.ellanor.sudian.ui.cash;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.ToastUtil;
import com.example.test.andlang.widget.editview.CleanableEditText;
import com.ellanor.sudian.R;
import com.ellanor.sudian.model.local.CashModel;
import com.ellanor.sudian.presenter.CashPresenter;
import com.ellanor.sudian.util.BBCUtil;

import java.util.Observable;

public class BindCashaliActivity extends BaseLangActivity<CashPresenter> {
    @BindView(R.id.et_bdali)
    CleanableEditText et_bdali;
    @BindView(R.id.et_bdaliname)
    CleanableEditText et_bdaliname;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_cashali;
    }


    @Override
    public void initView() {
        initTitleBar(true, "我的支付宝");

        initLoading();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initPresenter() {
        presenter = new CashPresenter(this, CashModel.class);
    }

    @OnClick(R.id.tv_commit)
    public void goBindAli() {
        String aliName = et_bdaliname.getText().toString().trim();
        String aliNo = et_bdali.getText().toString().trim();
        // The account is checked before the name even though the name is read first, so a form
        // with both empty reports the missing account.
        if (BBCUtil.isEmpty(aliNo)) {
            ToastUtil.show(this, "请输入支付宝账号");
            return;
        }
        if (BBCUtil.isEmpty(aliName)) {
            ToastUtil.show(this, "请输入支付宝绑定姓名");
            return;
        }
        showWaitDialog();
        // Argument order is name then account, the reverse of the check order.
        presenter.bindAli(aliName,aliNo);
    }


    @Override
    public void update(Observable o, Object arg) {
        if ("bindAli".equals(arg)) {
            ToastUtil.show(this, "绑定成功");
            ActivityUtil.getInstance().exitResult(this, null, RESULT_OK);
        }
    }


}
