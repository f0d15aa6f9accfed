/*
 * Carries a single boolean flag, which reads false on a new instance until it is set.
 */
package com.ellanor.sudian.model.api;

public class InbuyVipGrantInfo {

    private boolean ifShowVipGrantApply;

    public boolean isIfShowVipGrantApply() {
        return ifShowVipGrantApply;
    }

    public void setIfShowVipGrantApply(boolean ifShowVipGrantApply) {
        this.ifShowVipGrantApply = ifShowVipGrantApply;
    }

}
