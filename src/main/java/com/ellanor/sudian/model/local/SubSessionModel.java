/*
 * One row of the in-buy sub-session list, where type 0 marks the trailing add button and type 1 a
 * row that carries inBuySession; an unset type defaults to 0.
 */
package com.ellanor.sudian.model.local;

import com.ellanor.sudian.model.api.InBuySession;

/**
 * 内购分会场列表项
 */
public class SubSessionModel {

    private int type;//0:底部新增按钮 1:分会场条目
    private InBuySession inBuySession;//分会场

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public InBuySession getInBuySession() {
        return inBuySession;
    }

    public void setInBuySession(InBuySession inBuySession) {
        this.inBuySession = inBuySession;
    }
}
