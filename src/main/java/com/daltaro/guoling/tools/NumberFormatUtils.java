/*
 * Delegates number formatting to CommonUtils and also trims zeros from numbers found inside free
 * text.
 */
package com.daltaro.guoling.tools;

/**
 * Numbers inside texts without needless zeros: "12.0)" becomes "12)", "3.50" becomes "3.5".
 */
public class NumberFormatUtils {

    public static String formatNumber(double number) {
        return CommonUtils.formatNumber(number);
    }

    public static String formatNumber(String number) {
        return CommonUtils.trimTrailingZeros(number == null ? "" : number);
    }

    public static String formatText(String text) {
        if (text == null) return "";
        // The first pass drops an all-zero fraction, so "7.00" becomes "7". The second pass trims
        // zeros after the last non-zero digit, so "1.230" becomes "1.23". The lookahead stops a
        // match from ending in the middle of a longer number.
        return text.replaceAll("(\\d+)\\.0+(?!\\d)", "$1")
                .replaceAll("(\\d+\\.\\d*?[1-9])0+(?!\\d)", "$1");
    }
}
