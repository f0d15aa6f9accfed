/*
 * Collects a payee's debit card details (holder name, card number, bank, branch and reserved
 * phone), checks them in order and asks CashPresenter to bind the card. The bank comes from a
 * BankSelectDialog that is built lazily. The first tap on the bank label requests the bank list,
 * and update builds the dialog from CashModel when the "getAllBanks" notice arrives. update also
 * handles "bindDebitCard" by closing the screen with RESULT_OK, and selectBankBean links the two
 * flows.
 */
package com.ellanor.sudian.ui.cash;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.ToastUtil;
import com.example.test.andlang.widget.editview.CleanableEditText;
import com.ellanor.sudian.R;
import com.ellanor.sudian.model.api.BankBean;
import com.ellanor.sudian.model.local.CashModel;
import com.ellanor.sudian.myinterface.BankI;
import com.ellanor.sudian.presenter.CashPresenter;
import com.ellanor.sudian.ui.widget.dialog.BankSelectDialog;
import com.ellanor.sudian.util.BBCUtil;

import java.util.List;
import java.util.Observable;

@Deprecated
public class BankActivity extends BaseLangActivity<CashPresenter> {

    @BindView(R.id.et_bank_name)
    CleanableEditText et_bank_name;
    @BindView(R.id.et_bank_no)
    CleanableEditText et_bank_no;
    @BindView(R.id.et_bank_brank)
    CleanableEditText et_bank_brank;
    @BindView(R.id.et_bank_phone)
    CleanableEditText et_bank_phone;

    @BindView(R.id.tv_bankname_value)
    TextView tv_bankname_value;//选择的银行名

    /**
     * Bank chosen in the dialog. It stays null until the BankI callback fires, and goCash refuses
     * to submit while it is null.
     */
    private BankBean selectBankBean;

    /**
     * Null until a non-null bank list has arrived; its null state is what makes goBankNameSel
     * fetch rather than show.
     */
    private BankSelectDialog dialog;


    @Override
    public int getLayoutId() {
        return R.layout.activity_bank;
    }

    @Override
    public void initView() {
        initTitleBar(true, "收款银行卡信息");

        initLoading();

    }

    @Override
    public void initData() {

    }

    @Override
    public void initPresenter() {
        presenter = new CashPresenter(this, CashModel.class);
    }

    @OnClick(R.id.tv_bankname_value)
    public void goBankNameSel() {
        // If the list came back null, update leaves dialog unset, so the next tap fetches again
        // instead of failing.
        if (dialog == null) {
            showWaitDialog();
            presenter.getAllBanks();
        } else {
            dialog.showDialog();//展示dialog
        }


    }
    @OnClick(R.id.tv_commit)
    public void goCash() {
        String accountHolder = et_bank_name.getText().toString().trim();
        String accountNumber = et_bank_no.getText().toString().trim();
        // Checks run in screen order and stop at the first failure, so only one toast shows per
        // tap. An empty or non-numeric card number is reported before a missing bank.
        if (BBCUtil.isEmpty(accountHolder)) {
            ToastUtil.show(this, "请输入持卡人姓名");
            return;
        }
        if (BBCUtil.isEmpty(accountNumber)) {
            ToastUtil.show(this, "请输入银行卡号");
            return;
        }
        if (!BaseLangUtil.isNumericStr(accountNumber)) {
            ToastUtil.show(this, "您输入的卡号格式不正确");
            return;
        }
        if (null == selectBankBean) {
            ToastUtil.show(this, "请选择银行");
            return;
        }
        String bankId = selectBankBean.getId();
        String deposit = et_bank_brank.getText().toString().trim();
        String bankReserve = et_bank_phone.getText().toString().trim();
        if (BBCUtil.isEmpty(deposit)) {
            ToastUtil.show(this, "请输入支行名称");
            return;
        }

        if (BBCUtil.isEmpty(bankReserve)) {
            ToastUtil.show(this, "请输入手机号码");
            return;
        }
        if (!BaseLangUtil.isMobile(bankReserve)) {
            ToastUtil.show(this, "请输入正确的手机号码");
            return;
        }
        showWaitDialog();
        // Sends the selected bank's id, not its name; the label text is for display only.
        presenter.bindDebitCard(accountHolder, accountNumber, bankId, deposit, bankReserve);
    }

    @Override
    public void update(Observable o, Object arg) {
        if ("getAllBanks".equals(arg)) {
            // The cast holds because CashModel is the model class passed to the presenter in
            // initPresenter.
            List<BankBean> bankList = ((CashModel) presenter.model).getBankBeanList();
            if (null != bankList) {
                dialog = new BankSelectDialog(BankActivity.this, bankList, new BankI() {
                    @Override
                    public void selectOk(BankBean bankBean) {
                        selectBankBean = bankBean;
                        tv_bankname_value.setText(bankBean.getName());
                    }
                });
            }
        } else if ("bindDebitCard".equals(arg)) {
            ToastUtil.show(this, "绑定成功");
            ActivityUtil.getInstance().exitResult(this, null, RESULT_OK);
        }
    }

}
