/*
 * Describes one refund reason entry. It holds a code and value pair, an afterSalesType int, a long
 * id, two int flags for a required image and a required text, a description and a seqNum. It is
 * Serializable and appears in lists under RefundInfo.reasonRule. This class does no sorting and no
 * validation.
 */
package com.ellanor.sudian.model.api;

import java.io.Serializable;

public class RefundReasonBean implements Serializable{
    private String code;
    private String value;
    /**
     * An int code with no constants defined here; it reads as 0 when never set.
     */
    private int afterSalesType;

    /**
     *
     *   数据库唯一id
     */
    private long id;

    /**
     *
     *  具体原因是否必填图片
     */
    private int ifMustUserImg;

    /**
     *
     * 具体原因是否必填说明
     */
    private int ifMustUserInstructions;

    /**
     *
     * 原因描述
     */
    private String reasonDesc;

    /**
     *
     * 序号
     */

    private int seqNum;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getAfterSalesType() {
        return afterSalesType;
    }

    public void setAfterSalesType(int afterSalesType) {
        this.afterSalesType = afterSalesType;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * ifMustUserImg and ifMustUserInstructions are ints, not booleans, so callers must compare
     * them with a number. This class defines no constant for the value that means required.
     */
    public int getIfMustUserImg() {
        return ifMustUserImg;
    }

    public void setIfMustUserImg(int ifMustUserImg) {
        this.ifMustUserImg = ifMustUserImg;
    }

    public int getIfMustUserInstructions() {
        return ifMustUserInstructions;
    }

    public void setIfMustUserInstructions(int ifMustUserInstructions) {
        this.ifMustUserInstructions = ifMustUserInstructions;
    }

    public String getReasonDesc() {
        return reasonDesc;
    }

    public void setReasonDesc(String reasonDesc) {
        this.reasonDesc = reasonDesc;
    }

    /**
     * This class only stores seqNum; any ordering of a reason list by it happens in the code that
     * reads the list.
     */
    public int getSeqNum() {
        return seqNum;
    }

    public void setSeqNum(int seqNum) {
        this.seqNum = seqNum;
    }
}
