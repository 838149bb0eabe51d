// Stand-in for com.alipay.sdk.app.PayTask (Alipay SDK, not served; not the real SDK). No payment is made: payV2 answers that
// the user cancelled (resultStatus "6001"), unless a test set another answer with setTestResult (never called by the app).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public static final String STATUS_SUCCESS = "9000";
    public static final String STATUS_USER_CANCEL = "6001";

    private static volatile String testResultStatus;

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** Test hook: the resultStatus the next payV2 calls answer ("9000" = paid); null goes back to cancelled. */
    public static void setTestResult(String resultStatus) {
        testResultStatus = resultStatus;
    }

    /**
     * Answers at once with keys resultStatus, result and memo; orderInfo is not sent anywhere.
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        // isShowPayLoading is ignored; the Alipay SDK opens its payment flow here and blocks the
        // calling thread until it ends.
        String status = testResultStatus;
        if (status == null) {
            status = STATUS_USER_CANCEL;
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", "");
        result.put("memo", STATUS_USER_CANCEL.equals(status) ? "用户取消" : "");
        return result;
    }
}
