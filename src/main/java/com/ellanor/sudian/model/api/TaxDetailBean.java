/*
 * A named tax amount line whose two fields are both mutable. The amount is a double, so totals
 * built from several lines carry floating-point rounding.
 */
package com.ellanor.sudian.model.api;

import java.io.Serializable;

/**
 * 税费明细
 */
public class TaxDetailBean implements Serializable {

    private String taxTitle;//名称
    private double taxAmount;//金额

    public String getTaxTitle() {
        return taxTitle;
    }

    public void setTaxTitle(String taxTitle) {
        this.taxTitle = taxTitle;
    }

    public double getTaxAmount() {
        return taxAmount;
    }

    public void setTaxAmount(double taxAmount) {
        this.taxAmount = taxAmount;
    }
}
