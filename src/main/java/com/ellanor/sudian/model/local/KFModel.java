/*
 * Holds one service-progress record and a list of them as separate references. The single detail
 * is not taken from the list, and both stay null until set, so callers must check each one on its
 * own.
 */
package com.ellanor.sudian.model.local;

import com.example.test.andlang.andlangutil.BaseLangViewModel;
import com.ellanor.sudian.model.api.ServiceProgress;

import java.util.List;

public class KFModel extends BaseLangViewModel {
    private ServiceProgress progressDetial;
    private List<ServiceProgress> progressList;

    public ServiceProgress getProgressDetial() {
        return progressDetial;
    }

    public void setProgressDetial(ServiceProgress progressDetial) {
        this.progressDetial = progressDetial;
    }

    public List<ServiceProgress> getProgressList() {
        return progressList;
    }

    public void setProgressList(List<ServiceProgress> progressList) {
        this.progressList = progressList;
    }
}
