/*
 * Holds an explanation text and a list of InbuyRuleListBean groups, each of which carries its own
 * title and InbuyRuleDBean entries. Together they form a two-level rule structure with this class
 * on the outside.
 */
package com.ellanor.sudian.model.api;

import java.util.List;

public class InbuyRuleBean {

    /**
     *
     * inbuy 规则文字
     */

    private String explain;

    /**
     *
     * inbuy 规则列表
     */

    private List<InbuyRuleListBean> ruleList;

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public List<InbuyRuleListBean> getRuleList() {
        return ruleList;
    }

    public void setRuleList(List<InbuyRuleListBean> ruleList) {
        this.ruleList = ruleList;
    }
}
