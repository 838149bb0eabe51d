/*
 * A single delegate to CommonUtils.formatNumber, so its output matches NumberFormatter for the
 * same value.
 */
package com.daltaro.guoling.tools;

/**
 * Amounts shown as plain numbers without needless zeros.
 */
public class NumberUtils {

    public static String formatNumber(double number) {
        return CommonUtils.formatNumber(number);
    }
}
