/*
 * Thin pass-throughs to CommonUtils, so number display and input handling share one
 * implementation. formatNumber(double) and format give the same result.
 */
package com.daltaro.guoling.tools;

import android.widget.EditText;

/**
 * Numbers (quantities, steps) as short text: no trailing zeros, so 2.0 shows "2" and 2.50 "2.5".
 */
public class NumberFormatter {

    public static String formatNumber(double number) {
        return CommonUtils.formatNumber(number);
    }

    public static String formatNumber(String number) {
        // A null string is turned into an empty one before trimming, so null never reaches
        // CommonUtils.
        return CommonUtils.trimTrailingZeros(number == null ? "" : number);
    }

    public static String format(double number) {
        return CommonUtils.formatNumber(number);
    }

    public static String trimTrailingZeros(String text) {
        return CommonUtils.trimTrailingZeros(text);
    }

    /**
     * The field gets the app's number input handling (see CommonUtils.attachInputWatcher).
     */
    public static void attachInputWatcher(EditText editText) {
        CommonUtils.attachInputWatcher(editText);
    }
}
