/*
 * One-method callback that hands a BankBean to the implementer.
 */
package com.ellanor.sudian.myinterface;

import com.ellanor.sudian.model.api.BankBean;

public interface BankI {
    //银行点击回调
    void selectOk(BankBean bank);
}
