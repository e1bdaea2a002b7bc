/*
 * Stand-in for the Alipay SDK (not served by any registry reached here): the pay task; a(order)
 * pays an order and answers Alipay's result string. No Alipay client or service is reached
 * here, so nothing is paid: it answers status 6001, the user cancelled (the app counts every
 * status but 9000 and 8000 as not paid). Only a test may set another answer, with
 * setResultForTest.
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    static final String NOT_PAID = "resultStatus={6001};memo={用户中途取消};result={}";

    private static volatile String resultForTest;

    public PayTask(Activity activity) {
    }

    public String a(String orderInfo) {
        String result = resultForTest;
        return result != null ? result : NOT_PAID;
    }

    /** For tests only: the result string a(order) answers from now on; null restores "not paid". */
    public static void setResultForTest(String result) {
        resultForTest = result;
    }
}
