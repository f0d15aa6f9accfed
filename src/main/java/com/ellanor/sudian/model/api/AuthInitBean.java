/*
 * Serializable pair of a title message string and an InbuyAuthWanzhuBean of statistics. Both stay
 * null until set, and the accessors store and return them unchanged.
 */
package com.ellanor.sudian.model.api;

import java.io.Serializable;

public class AuthInitBean implements Serializable {

    private String TITLE_MSG;
    private InbuyAuthWanzhuBean statistics;

    public String getTITLE_MSG() {
        return TITLE_MSG;
    }

    public void setTITLE_MSG(String TITLE_MSG) {
        this.TITLE_MSG = TITLE_MSG;
    }

    public InbuyAuthWanzhuBean getStatistics() {
        return statistics;
    }

    public void setStatistics(InbuyAuthWanzhuBean statistics) {
        this.statistics = statistics;
    }
}
