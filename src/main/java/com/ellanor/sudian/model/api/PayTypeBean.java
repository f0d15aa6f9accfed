/*
 * Holds one payment method or withdrawal account, with a display account number and a real one,
 * the holder and the bank. The id, type, title and enabled flag can be changed through setters.
 * The card type, bind status and account details are read-only here.
 */
package com.ellanor.sudian.model.api;

import java.io.Serializable;

/**
 * 支付方式/提现账户
 */
public class PayTypeBean implements Serializable {

    private long id;//账户id
    private int type;//支付方式 4:支付宝 8:微信
    private String title;//名称
    /**
     * Kept apart from type, with its own code table. An int reads 0 when absent, and 0 is one of
     * the listed codes, so a missing value can't be told from a real one.
     */
    private int cardType;//0:支付宝 1:微信 2:银行卡
    private int bindStatus;//绑定状态 0,1:未绑定 2:审核中 3:待确认打款
    private boolean enabled;//可用
    private String accountNumber;//账号(显示)
    private String accountNumberReal;//账号
    private String accounTholder;//户名
    private String bankName;//银行名

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getCardType() {
        return cardType;
    }

    public int getBindStatus() {
        return bindStatus;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getAccountNumberReal() {
        return accountNumberReal;
    }

    public String getAccounTholder() {
        return accounTholder;
    }

    public String getBankName() {
        return bankName;
    }
}
