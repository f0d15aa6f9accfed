/*
 * Callback pair: one delivers a CommandCheckBean, the other takes no data.
 */
package com.ellanor.sudian.myinterface;

import com.ellanor.sudian.model.api.CommandCheckBean;

public interface CommandCheckI {
    void commandCallBack(CommandCheckBean bean);
    void emptyCopy();
}
