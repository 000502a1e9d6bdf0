package com.heepay.plugin.api;

import android.app.Activity;
import android.content.Intent;

/**
 * Stand-in for the Heepay pay plugin (not served; pay is not rebuilt): the payment screen answers
 * the caller's onActivityResult with result code 4128 and respCode "-1", unpaid. A test may set
 * another respCode ("01" is paid).
 */
public class HeepayPlugin {

    public static String respCode = "-1";

    /**
     * @param payData "tokenid,agentId,billNo,payType"
     */
    public static void pay(Activity activity, String payData) {
        activity.startActivityForResult(new Intent(activity, HeepayPayActivity.class).putExtra("payData", payData), 4128);
    }
}
