/*
 * Middle level of the rule structure: one title plus its InbuyRuleDBean entries, held in
 * InbuyRuleBean.ruleList. The setter stores the caller's list itself rather than a copy.
 */
package com.ellanor.sudian.model.api;

import java.util.List;

public class InbuyRuleListBean {

    private String mainTitle;

    private List<InbuyRuleDBean> ruleList;

    public String getMainTitle() {
        return mainTitle;
    }

    public void setMainTitle(String mainTitle) {
        this.mainTitle = mainTitle;
    }

    public List<InbuyRuleDBean> getRuleList() {
        return ruleList;
    }

    public void setRuleList(List<InbuyRuleDBean> ruleList) {
        this.ruleList = ruleList;
    }
}
