// Stand-in for the Alipay SDK's PayTask (not served by any registry): a billing stand-in that
// takes no payment and always answers unpaid ("6001"). Only a test's own call to answerForTests
// may make it answer another status (e.g. "9000", paid); no main code calls it.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static final String UNPAID = "6001";
    private static volatile String answer = UNPAID;

    public PayTask(Activity activity) {
    }

    /** For tests only: the status payV2 answers from now on; null goes back to unpaid. */
    public static void answerForTests(String resultStatus) {
        answer = resultStatus == null ? UNPAID : resultStatus;
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        String status = answer;
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", "");
        result.put("memo", UNPAID.equals(status) ? "Payment was not made (billing stand-in)."
                : "Status set by a test.");
        return result;
    }
}
