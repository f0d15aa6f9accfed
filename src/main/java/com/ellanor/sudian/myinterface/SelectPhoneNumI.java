/*
 * One-method callback that receives a PhoneLTBean, passed in as type.
 */
package com.ellanor.sudian.myinterface;

import com.ellanor.sudian.model.api.PhoneLTBean;

public interface SelectPhoneNumI {
    void selectPhoneNum(PhoneLTBean type);
}
