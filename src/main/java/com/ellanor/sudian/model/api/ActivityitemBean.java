/*
 * Serializable holder that pairs a count, lineNumber, with a list of ActivityitemitemBean entries.
 * The setters store the references as given, with no copying or checks.
 */
package com.ellanor.sudian.model.api;

import java.io.Serializable;
import java.util.List;

public class ActivityitemBean implements Serializable {

    private int lineNumber;//每组里面几个条目

    private List<ActivityitemitemBean> list;//条目详情
    public int getLineNumber() {
        return lineNumber;
    }

    public void setLineNumber(int lineNumber) {
        this.lineNumber = lineNumber;
    }

    public List<ActivityitemitemBean> getList() {
        return list;
    }

    public void setList(List<ActivityitemitemBean> list) {
        this.list = list;
    }


}
