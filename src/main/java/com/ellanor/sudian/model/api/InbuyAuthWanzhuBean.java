/*
 * Serializable statistics record: a per-use score string, an add-type description, an applicant
 * count, a numeric score, counts of remaining, used and total uses, and a flag for whether the
 * score is shown. The accessors store and return values unchanged.
 */
package com.ellanor.sudian.model.api;

import java.io.Serializable;

public class InbuyAuthWanzhuBean implements Serializable {

    private String onceScore;
    private String addTypeDesc;
    private int applyUserNum;

    /**
     * score is a double while onceScore is a string. Comparing or combining them needs parsing
     * first.
     */
    private double score;
    /**
     * remainNum, haveUseNum and totalNnm are independent fields. Nothing here keeps remainNum plus
     * haveUseNum equal to totalNnm.
     */
    private int remainNum;
    private int haveUseNum;
    private int totalNnm;
    private boolean ifShowScore;

    public boolean isIfShowScore() {
        return ifShowScore;
    }

    public void setIfShowScore(boolean ifShowScore) {
        this.ifShowScore = ifShowScore;
    }


    public int getApplyUserNum() {
        return applyUserNum;
    }

    public void setApplyUserNum(int applyUserNum) {
        this.applyUserNum = applyUserNum;
    }

    public String getAddTypeDesc() {
        return addTypeDesc;
    }

    public void setAddTypeDesc(String addTypeDesc) {
        this.addTypeDesc = addTypeDesc;
    }

    public String getOnceScore() {
        return onceScore;
    }

    public void setOnceScore(String onceScore) {
        this.onceScore = onceScore;
    }



    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public int getHaveUseNum() {
        return haveUseNum;
    }

    public void setHaveUseNum(int haveUseNum) {
        this.haveUseNum = haveUseNum;
    }

    public int getRemainNum() {
        return remainNum;
    }

    public void setRemainNum(int remainNum) {
        this.remainNum = remainNum;
    }

    public int getTotalNnm() {
        return totalNnm;
    }

    public void setTotalNnm(int totalNnm) {
        this.totalNnm = totalNnm;
    }
}
