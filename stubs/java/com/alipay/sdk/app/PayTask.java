package com.alipay.sdk.app;

import android.app.Activity;

/**
 * Stand-in for the Alipay SDK's pay call (not served; pay is not rebuilt): every payment answers
 * unpaid, as a user who cancels (result status 6001). A test may set another status.
 */
public class PayTask {

    public static String resultStatus = "6001";

    public PayTask(Activity activity) {
    }

    /**
     * Answers in Alipay's result form: resultStatus={..};memo={..};result={..}.
     */
    public String pay(String orderInfo) {
        return "resultStatus={" + resultStatus + "};memo={};result={}";
    }
}
