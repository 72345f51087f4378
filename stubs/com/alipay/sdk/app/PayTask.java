/*
 * Stand-in for Alipay's PayTask (the Alipay SDK is not served here): no payment happens. pay()
 * always answers unpaid, as the user-cancelled result string
 * "resultStatus={6001};memo={...};result={}".
 */
package com.alipay.sdk.app;

import android.app.Activity;
import android.util.Log;

public class PayTask {
    public static final String UNPAID = "resultStatus={6001};memo={支付服务不可用};result={}";

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo) {
        Log.i("PayTask(stand-in)", "Alipay not available, order not paid");
        return UNPAID;
    }
}
