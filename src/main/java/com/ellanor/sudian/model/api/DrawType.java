/*
 * Serializable pair of a flag, checkIfNeedIdCard, and an integer, drawType. They default to false
 * and 0 until set, and the accessors store and return them unchanged.
 */
package com.ellanor.sudian.model.api;

import java.io.Serializable;

public class DrawType implements Serializable {
    private boolean checkIfNeedIdCard;
    private int drawType;

    public boolean isCheckIfNeedIdCard() {
        return checkIfNeedIdCard;
    }

    public void setCheckIfNeedIdCard(boolean checkIfNeedIdCard) {
        this.checkIfNeedIdCard = checkIfNeedIdCard;
    }

    public int getDrawType() {
        return drawType;
    }

    public void setDrawType(int drawType) {
        this.drawType = drawType;
    }
}
