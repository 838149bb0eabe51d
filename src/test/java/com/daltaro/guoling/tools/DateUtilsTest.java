/*
 * Checks DateUtils against dates built in the default time zone: parsing server date strings,
 * formatting them for display, judging expiry, and producing the first and last day of the named
 * search ranges. Expected values come from java.time on the same clock, so the tests hold on
 * whatever day they run.
 */
package com.daltaro.guoling.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Test;

/** Server dates read and shown, expiry, and the date ranges the salesman pages search by. */
public class DateUtilsTest {

    /**
     * Builds the Date for a local wall-clock time in the JVM's default zone, the zone parseDate is
     * expected to assume, so equality holds wherever the tests run.
     */
    private static Date at(int y, int mo, int d, int h, int mi, int s) {
        return Date.from(LocalDateTime.of(y, mo, d, h, mi, s).atZone(ZoneId.systemDefault()).toInstant());
    }

    @Test
    public void readsServerDates() {
        assertEquals(at(2024, 5, 1, 10, 20, 30), DateUtils.parseDate("2024-05-01 10:20:30"));
        assertEquals(at(2024, 5, 1, 10, 20, 0), DateUtils.parseDate("2024-05-01 10:20"));
        // Surrounding spaces are trimmed, a missing time means midnight, and slashes are accepted
        // as separators.
        assertEquals(at(2024, 5, 1, 0, 0, 0), DateUtils.parseDate(" 2024-05-01 "));
        assertEquals(at(2024, 5, 1, 0, 0, 0), DateUtils.parseDate("2024/05/01"));
        assertNull(DateUtils.parseDate("soon"));
        assertNull(DateUtils.parseDate(""));
        // Unparseable input gives null from parseDate and 0 from parseTime, and formatTime returns
        // it unchanged; only null becomes an empty string.
        assertEquals(0, DateUtils.parseTime("soon"));
        assertEquals("2024-05-01", DateUtils.formatTime("2024-05-01 10:00:00"));
        assertEquals("soon", DateUtils.formatTime("soon"));
        assertEquals("", DateUtils.formatTime((String) null));
    }

    @Test
    public void nearExpiryIsWithinTwelveMonths() {
        LocalDate today = LocalDate.now();
        assertTrue(DateUtils.isNearExpiry(today.plusMonths(11).toString()));
        // A date already past counts as near expiry; 11 months ahead is inside the window while 13
        // months is outside it.
        assertTrue(DateUtils.isNearExpiry(today.minusDays(1).toString()));
        assertFalse(DateUtils.isNearExpiry(today.plusMonths(13).toString()));
        assertFalse(DateUtils.isNearExpiry("unknown"));
    }

    @Test
    public void namedRangesGiveFirstAndLastDay() {
        LocalDate today = LocalDate.now();
        LocalDate monday = today.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
        LocalDate lastMonth = today.minusMonths(1);
        assertRange("今日", today, today);
        assertRange("昨日", today.minusDays(1), today.minusDays(1));
        assertRange("本周", monday, today);
        assertRange("上周", monday.minusDays(7), monday.minusDays(1));
        assertRange("本月", today.withDayOfMonth(1), today);
        assertRange("上月", lastMonth.withDayOfMonth(1), lastMonth.withDayOfMonth(lastMonth.lengthOfMonth()));
        // 全部 and a null name both give two empty strings, meaning no date bounds.
        assertEquals(Arrays.asList("", ""), DateUtils.getDateRange("全部", null));
        assertEquals(Arrays.asList("", ""), DateUtils.getDateRange(null, null));
    }

    private static void assertRange(String name, LocalDate first, LocalDate last) {
        // The callback's data is collected so the last assertion can check it receives the same
        // two dates that getDateRange returns.
        List<Object> called = new ArrayList<>();
        ArrayList<String> range = DateUtils.getDateRange(name, (action, data) -> called.addAll(Arrays.asList(data)));
        assertEquals(name, Arrays.asList(first.toString(), last.toString()), range);
        assertEquals(name, range, called);
    }
}
