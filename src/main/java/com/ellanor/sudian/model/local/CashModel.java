/*
 * Holds withdrawal-page state: the amount that can be withdrawn, history as a list and as one
 * record, the bank list, and a post-binding redirect. Each field is a plain mutable slot with a
 * getter and setter, and none is derived from another, so callers set and read them in any order.
 */
package com.ellanor.sudian.model.local;

import com.example.test.andlang.andlangutil.BaseLangViewModel;
import com.ellanor.sudian.model.api.BankBean;
import com.ellanor.sudian.model.api.CashBean;
import com.ellanor.sudian.model.api.CashHistoryBean;

import java.util.List;

/**
 * 提现
 */
public class CashModel extends BaseLangViewModel {

    private CashBean cashBean;//可提现金额
    private List<CashHistoryBean> cashHistoryBeanList;//提现记录
    private CashHistoryBean cashHistoryBean;//提现详情
    private List<BankBean> bankBeanList;//银行列表
    /**
     * Defaults to false; this flag and url are set independently, so a true flag can sit beside a
     * null url unless both are set together.
     */
    private boolean redirect;//绑卡后需要跳转
    private String url;//跳转链接

    public CashBean getCashBean() {
        return cashBean;
    }

    public void setCashBean(CashBean cashBean) {
        this.cashBean = cashBean;
    }

    public List<CashHistoryBean> getCashHistoryBeanList() {
        return cashHistoryBeanList;
    }

    public void setCashHistoryBeanList(List<CashHistoryBean> cashHistoryBeanList) {
        this.cashHistoryBeanList = cashHistoryBeanList;
    }

    public CashHistoryBean getCashHistoryBean() {
        return cashHistoryBean;
    }

    public void setCashHistoryBean(CashHistoryBean cashHistoryBean) {
        this.cashHistoryBean = cashHistoryBean;
    }

    public List<BankBean> getBankBeanList() {
        return bankBeanList;
    }

    public void setBankBeanList(List<BankBean> bankBeanList) {
        this.bankBeanList = bankBeanList;
    }

    public boolean isRedirect() {
        return redirect;
    }

    public void setRedirect(boolean redirect) {
        this.redirect = redirect;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
