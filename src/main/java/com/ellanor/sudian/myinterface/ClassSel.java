/*
 * Callback that passes a position index and an ActivityBean together.
 */
package com.ellanor.sudian.myinterface;

import com.ellanor.sudian.model.api.ActivityBean;

public interface ClassSel {
    void selectOk(int index,ActivityBean activity);
}
