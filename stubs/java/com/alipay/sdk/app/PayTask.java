/*
 * Stand-in for the Alipay SDK's PayTask, written for this project. Billing stand-in: no payment
 * is ever made. pay() always answers unpaid, as a result string
 * "resultStatus={...};memo={...};result={}": 4000 when the order text has no signature,
 * otherwise 6001 (payment not completed).
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    private static final String ORDER_FAILED = "4000";
    private static final String NOT_PAID = "6001";

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** Runs on a worker thread in the callers; returns at once, unpaid. */
    public String pay(String orderInfo, boolean isShowPayLoading) {
        if (orderInfo == null || !orderInfo.contains("sign=")) {
            return result(ORDER_FAILED, "订单信息错误");
        }
        return result(NOT_PAID, "支付未完成");
    }

    private static String result(String status, String memo) {
        return "resultStatus={" + status + "};memo={" + memo + "};result={}";
    }
}
