/*
 * Wraps a single ZxBean on a BaseLangViewModel. The getter returns null until setZxBean stores
 * one.
 */
package com.ellanor.sudian.model.local;

import com.example.test.andlang.andlangutil.BaseLangViewModel;
import com.ellanor.sudian.model.api.ZxBean;

/**
 * @description:资讯
 **/
public class ZxModel extends BaseLangViewModel {

    private ZxBean zxBean;

    public ZxBean getZxBean() {
        return zxBean;
    }

    public void setZxBean(ZxBean zxBean) {
        this.zxBean = zxBean;
    }
}
