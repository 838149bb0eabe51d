/*
 * Takes a double directly, so no text parsing happens: 5 prints "¥5.00" with the same rounding as
 * PriceFormatter.
 */
package com.daltaro.guoling.tools;

import java.text.DecimalFormat;

/**
 * Flash-sale prices: two decimals; formatPrice adds the yuan sign.
 */
public class PriceUtils {
    public static final DecimalFormat priceFormat = new DecimalFormat("0.00");

    public static String formatPrice(double price) {
        return "¥" + priceFormat.format(price);
    }
}
