package com.daltaro.guoling.tools;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * Prices as shown in the app: the yuan sign and two decimals ("¥12.50"). Values may come as
 * numbers or as the server's text; text that is not a number counts as 0.
 */
public class PriceFormatter {
    /**
     * These four patterns give identical output; in this class only formatter is read, by format
     * and formatPlainPrice. DecimalFormat built from a pattern takes its decimal separator from
     * the default locale.
     */
    public static final DecimalFormat formatter = new DecimalFormat("0.00");
    public static final DecimalFormat priceFormat = new DecimalFormat("0.00");
    public static final DecimalFormat decimalFormat = new DecimalFormat("0.00");
    public static final DecimalFormat moneyFormat = new DecimalFormat("0.00");
    /**
     * Counts such as points: no decimals unless there are some.
     */
    public static final DecimalFormat numberFormat = new DecimalFormat("0.##");
    /**
     * A percentage value with up to two decimals and the percent sign.
     */
    public static final DecimalFormat percentFormat = new DecimalFormat("0.##'%'");

    /**
     * Example: " 12.5 " trims to "12.5" and gives 12.5. An Integer 3 is widened to 3.0. Any other
     * object goes through toString first.
     */
    static double toDouble(Object value) {
        if (value == null) return 0;
        if (value instanceof Number) return ((Number) value).doubleValue();
        String text = value.toString().trim();
        if (TextUtils.isEmpty(text)) return 0;
        try {
            // BigDecimal accepts forms such as "1e3" or "+5". Its NumberFormatException for other
            // text is caught below.
            return new BigDecimal(text).doubleValue();
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static String format(Object price) {
        // Example: 0.125 prints "¥0.12" under DecimalFormat's default half-even rounding, and null
        // prints "¥0.00".
        return "¥" + formatter.format(toDouble(price));
    }

    public static String formatPrice(Object price) {
        return format(price);
    }

    public static String formatPriceString(Object price) {
        return format(price);
    }

    public static String formatPriceText(Object price) {
        return format(price);
    }

    public static String formatPriceValue(Object price) {
        return format(price);
    }

    public static String formatAmount(Object price) {
        return format(price);
    }

    public static String formatRetailPrice(Object price) {
        return format(price);
    }

    public static String formatSellingPrice(Object price) {
        return format(price);
    }

    public static String formatOriginalPrice(Object price) {
        return format(price);
    }

    public static String formatMarketPrice(Object price) {
        return format(price);
    }

    public static String formatDiscountPrice(Object price) {
        return format(price);
    }

    public static String formatDiffPrice(Object price) {
        return format(price);
    }

    public static String formatDenomination(Object price) {
        return format(price);
    }

    /**
     * The number with two decimals, without the yuan sign.
     */
    public static String formatPlainPrice(Object price) {
        return formatter.format(toDouble(price));
    }

    /**
     * The value as text: numbers without needless zeros, text as it is.
     */
    public static String formatValue(Object value) {
        if (value == null) return "";
        // Numbers skip the fixed two decimals and go through CommonUtils. A String such as "12.50"
        // comes back untouched, unlike in format.
        if (value instanceof Number) return CommonUtils.formatNumber(((Number) value).doubleValue());
        return value.toString();
    }

    /**
     * The price with an optional text before it and, when showUnit is set, "/unit" after it.
     */
    public static String formatWithUnit(Object price, String prefix, String unit, boolean showUnit) {
        // Example: a null prefix, price 3, unit "kg" and showUnit true give "¥3.00/kg". If
        // showUnit is false or the unit is empty, the slash part is left out.
        String text = (prefix == null ? "" : prefix) + format(price);
        if (showUnit && !TextUtils.isEmpty(unit)) {
            text = text + "/" + unit;
        }
        return text;
    }

    public static String formatUnitPrice(Object price, String prefix, String unit, boolean showUnit) {
        return formatWithUnit(price, prefix, unit, showUnit);
    }
}
