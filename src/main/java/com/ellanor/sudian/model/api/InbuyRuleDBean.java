/*
 * Leaf entry of the rule structure: four String fields with plain getters and setters and no
 * checks, so any field that was never set reads as null.
 */
package com.ellanor.sudian.model.api;

public class InbuyRuleDBean {

    /**
     * 等级描述
     */
    private String descStr;

    /**
     * 级别标识
     */
    private String levelStr;

    /**
     * 规则信息
     */
    private String mainTitle;

    /**
     * 级别数量或者标识
     */
    private String surplusCount;

    public String getMainTitle() {
        return mainTitle;
    }

    public void setMainTitle(String mainTitle) {
        this.mainTitle = mainTitle;
    }

    public String getDescStr() {
        return descStr;
    }

    public void setDescStr(String descStr) {
        this.descStr = descStr;
    }

    public String getLevelStr() {
        return levelStr;
    }

    public void setLevelStr(String levelStr) {
        this.levelStr = levelStr;
    }

    /**
     * surplusCount is kept as a String, so a caller must parse it before using it as a number.
     */
    public String getSurplusCount() {
        return surplusCount;
    }

    public void setSurplusCount(String surplusCount) {
        this.surplusCount = surplusCount;
    }
}
