/*
 * Stand-in for Alipay's com.alipay.sdk.app.PayTask (the Alipay SDK is not served).
 * Payment: there is no Alipay app or server here, so pay() answers what a payment the user
 * cancelled answers: "resultStatus={6001};memo={用户中途取消};result={}". Nothing is ever paid.
 * Only a test may change the answer, through setTestResultStatus (e.g. "9000" for paid); the app
 * never calls it.
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    private static final String USER_CANCELLED = "6001";

    private static String testResultStatus;

    private Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * For tests only: the resultStatus the following pay() calls answer; null goes back to the
     * cancelled answer.
     */
    public static void setTestResultStatus(String resultStatus) {
        testResultStatus = resultStatus;
    }

    public String pay(String orderInfo, boolean isShowPayLoading) {
        String status = testResultStatus;
        if (status == null) {
            return "resultStatus={" + USER_CANCELLED + "};memo={用户中途取消};result={}";
        }
        return "resultStatus={" + status + "};memo={};result={}";
    }
}
