// Stand-in for com.talvatia.pay.sdk.FUPaySDK (Fuiou pay SDK com.talvatia.pay.sdk, not served; not the real SDK). No payment channel is opened: every payment answers "not paid, cancelled"
// on the main thread, unless a test set another answer with setTestResult (never called by the app).
package com.talvatia.pay.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class FUPaySDK {
    public static final String CODE_CANCEL = "CANCEL";
    public static final String CODE_PARAM_ERROR = "PARAM_ERROR";

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static EnvType envType = EnvType.PRO;
    private static volatile Boolean testPaid;
    private static volatile String testCode;
    private static volatile String testMsg;

    public static void setPayEnvType(EnvType type) {
        if (type != null) {
            envType = type;
        }
    }

    public static EnvType getPayEnvType() {
        return envType;
    }

    /** Test hook: the answer of the next payments; clearTestResult goes back to cancelled. */
    public static void setTestResult(boolean paid, String resultCode, String errorMsg) {
        testCode = resultCode;
        testMsg = errorMsg;
        testPaid = paid;
    }

    public static void clearTestResult() {
        testPaid = null;
        testCode = null;
        testMsg = null;
    }

    public static void startPayType(Activity activity, FUPayType type, FUPayParamModel params, FUPayCallBack callBack) {
        if (callBack == null) {
            return;
        }
        final boolean paid;
        final String code;
        final String msg;
        if (activity == null || type == null || params == null) {
            paid = false;
            code = CODE_PARAM_ERROR;
            msg = "参数错误";
        } else if (testPaid != null) {
            paid = testPaid;
            code = testCode;
            msg = testMsg;
        } else {
            paid = false;
            code = CODE_CANCEL;
            msg = "用户取消支付";
        }
        MAIN.post(() -> callBack.payResultCallBack(paid, code, msg));
    }
}
