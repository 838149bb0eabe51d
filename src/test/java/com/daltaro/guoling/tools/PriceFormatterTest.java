/*
 * Checks PriceFormatter: prices get the yuan sign and two decimals, text that isn't a number and
 * null both become ¥0.00, and formatValue trims zeros from numbers but leaves other text as it is.
 */
package com.daltaro.guoling.tools;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Prices on goods cards, cart lines and orders: yuan sign, two decimals, optional unit. */
public class PriceFormatterTest {

    @Test
    public void pricesFromNumbersAndServerText() {
        assertEquals("¥12.50", PriceFormatter.format("12.5"));
        assertEquals("¥8.00", PriceFormatter.format(" 8 "));
        assertEquals("¥59.70", PriceFormatter.format(59.7));
        assertEquals("¥0.00", PriceFormatter.format("面议"));
        assertEquals("¥0.00", PriceFormatter.format(null));
        assertEquals("12.50", PriceFormatter.formatPlainPrice("12.5"));
    }

    @Test
    public void unitAndPrefixAreAddedOnlyWhenAsked() {
        assertEquals("¥12.50/盒", PriceFormatter.formatWithUnit("12.5", "", "盒", true));
        assertEquals("¥12.50", PriceFormatter.formatWithUnit("12.5", null, "盒", false));
        // An empty unit adds no slash even when one is asked for; a prefix goes before the yuan
        // sign, as in 约¥3.00/支.
        assertEquals("¥12.50", PriceFormatter.formatWithUnit("12.5", "", "", true));
        assertEquals("约¥3.00/支", PriceFormatter.formatWithUnit(3, "约", "支", true));
    }

    @Test
    public void valuesDropNeedlessZeros() {
        assertEquals("12", PriceFormatter.formatValue(12.0));
        assertEquals("3.5", PriceFormatter.formatValue(3.50));
        assertEquals("100", PriceFormatter.formatValue(100));
        // Text that doesn't parse as a number is returned unchanged, so its trailing .0 stays.
        assertEquals("A-100.0", PriceFormatter.formatValue("A-100.0"));
        assertEquals("", PriceFormatter.formatValue(null));
    }
}
