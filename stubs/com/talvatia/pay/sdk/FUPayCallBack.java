// Stand-in for com.talvatia.pay.sdk.FUPayCallBack (Fuiou pay SDK com.talvatia.pay.sdk, not served; not the real SDK): the outcome of one payment.
package com.talvatia.pay.sdk;

public interface FUPayCallBack {
    void payResultCallBack(boolean paid, String resultCode, String errorMsg);
}
