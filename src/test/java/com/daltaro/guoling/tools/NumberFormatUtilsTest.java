/*
 * Checks that formatNumber and formatText drop trailing zeros from numbers, whether given as
 * doubles, ints, numeric strings or numbers inside a text, while keeping whole numbers such as 100
 * intact.
 */
package com.daltaro.guoling.tools;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Quantities, stock and limits shown without needless zeros. */
public class NumberFormatUtilsTest {

    @Test
    public void numbersLoseTrailingZerosOnly() {
        assertEquals("12", NumberFormatUtils.formatNumber(12.0));
        assertEquals("100", NumberFormatUtils.formatNumber(100));
        assertEquals("2.5", NumberFormatUtils.formatNumber(2.5));
        assertEquals("2.5", NumberFormatUtils.formatNumber("2.500"));
        assertEquals("100", NumberFormatUtils.formatNumber("100"));
        // null becomes "0" here, whereas formatText below turns null into an empty string.
        assertEquals("0", NumberFormatUtils.formatNumber((String) null));
    }

    @Test
    public void numbersInsideTextsAreTrimmed() {
        assertEquals("(限购12)", NumberFormatUtils.formatText("(限购12.0)"));
        assertEquals("3.5元", NumberFormatUtils.formatText("3.50元"));
        // Each number inside a text is trimmed on its own: 100.00 becomes 100 and 2.500 becomes
        // 2.5, while 1.05 keeps its inner zero.
        assertEquals("1.05 100 2.5", NumberFormatUtils.formatText("1.05 100.00 2.500"));
        assertEquals("充足", NumberFormatUtils.formatText("充足"));
        assertEquals("", NumberFormatUtils.formatText(null));
    }
}
