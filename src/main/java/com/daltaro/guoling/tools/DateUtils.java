/*
 * Parses server date texts by trying several patterns in turn, and formats dates with the Chinese
 * locale. It also turns the salesman pages' range names into first and last days. The many alias
 * methods only delegate to parseTime or getDateRange. getDateRange also pushes its result to a
 * listener, which is how the console filters receive start and end; showPicker does the same for a
 * single day picked in a dialog.
 */
package com.daltaro.guoling.tools;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.text.TextUtils;

import com.daltaro.guoling.base.OnAppListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the server sends them ("yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd") and the date ranges the
 * salesman pages search by ("今日", "昨日", "本周", "上周", "本月", "上月", "全部").
 */
public class DateUtils {
    public static final String DAY = "yyyy-MM-dd";
    public static final String TIME = "yyyy-MM-dd HH:mm:ss";

    /**
     * Goods whose expiry date is less than this many months away count as near expiry.
     */
    public static final int NEAR_EXPIRY_MONTHS = 12;

    /**
     * A new formatter on each call, because SimpleDateFormat keeps parse state and is not thread
     * safe.
     */
    private static SimpleDateFormat format(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA);
    }

    /**
     * Parses a full time, a day, or a time without seconds; null when it is none of them.
     */
    public static Date parseDate(String text) {
        if (TextUtils.isEmpty(text)) return null;
        String value = text.trim();
        // Order matters, because parse needs to match only a prefix of the text. Putting DAY first
        // would accept "2024-05-01 10:00:00" and drop the time. A text with minutes but no seconds
        // fails TIME and then matches the second pattern.
        for (String pattern : new String[]{TIME, "yyyy-MM-dd HH:mm", DAY, "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd"}) {
            try {
                // The first pattern that parses wins; a ParseException just moves on to the next
                // one.
                return format(pattern).parse(value);
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    /**
     * Milliseconds of a time text, 0 when it cannot be read.
     */
    public static long parseTime(String text) {
        Date date = parseDate(text);
        // Callers cannot tell an unreadable text from the epoch by this result alone.
        return date == null ? 0 : date.getTime();
    }

    public static long parseTimeMillis(String text) {
        return parseTime(text);
    }

    public static long toMillis(String text) {
        return parseTime(text);
    }

    public static long toTimestamp(String text) {
        return parseTime(text);
    }

    public static long toTimeMillis(String text) {
        return parseTime(text);
    }

    public static String formatDate(Date date, String pattern) {
        if (date == null) return "";
        return format(pattern).format(date);
    }

    public static String formatTime(long millis, String pattern) {
        return format(pattern).format(new Date(millis));
    }

    /**
     * The day part of a server time ("2024-05-01 10:00:00" shows "2024-05-01").
     */
    public static String formatTime(String text) {
        Date date = parseDate(text);
        // Example: "2024/05/01" parses through the slash pattern and shows as 2024-05-01, while an
        // unreadable text such as "soon" is returned unchanged.
        return date == null ? (text == null ? "" : text) : formatDate(date, DAY);
    }

    public static boolean isNearExpiry(String expirationDate) {
        Date date = parseDate(expirationDate);
        if (date == null) return false;
        Calendar limit = Calendar.getInstance();
        // The limit is now plus 12 months, time of day included. Any date before it counts, dates
        // already past among them.
        limit.add(Calendar.MONTH, NEAR_EXPIRY_MONTHS);
        return date.before(limit.getTime());
    }

    public static boolean isExpiringSoon(String expirationDate) {
        return isNearExpiry(expirationDate);
    }

    /**
     * The first and last day ("yyyy-MM-dd") of the named range; "全部" (and any unknown name) gives
     * two empty texts. The listener, if given, gets them too as onCallback(0, start, end).
     */
    public static ArrayList<String> getDateRange(String name, OnAppListener.OnViewChangeListener listener) {
        Calendar start = Calendar.getInstance();
        Calendar end = Calendar.getInstance();
        String first = "";
        String last = "";
        boolean known = true;
        // A null name is handled like an unknown one and gives two empty texts.
        switch (name == null ? "" : name) {
            // Start and end both stay at now, so both texts are today's date.
            case "今日":
                break;
            case "昨日":
                start.add(Calendar.DAY_OF_MONTH, -1);
                end.add(Calendar.DAY_OF_MONTH, -1);
                break;
            case "本周":
                // Start moves to Monday of the Monday-based week. If that lands after now it goes
                // back seven days, so start is the Monday on or before today.
                start.setFirstDayOfWeek(Calendar.MONDAY);
                start.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
                if (start.after(end)) start.add(Calendar.DAY_OF_MONTH, -7);
                break;
            case "上周":
                start.setFirstDayOfWeek(Calendar.MONDAY);
                start.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
                if (start.after(end)) start.add(Calendar.DAY_OF_MONTH, -7);
                // Last week is this week's Monday minus seven days, through that day plus six.
                // Example: on Wednesday 15 May 2024 the range is 2024-05-06 to 2024-05-12.
                start.add(Calendar.DAY_OF_MONTH, -7);
                end.setTime(start.getTime());
                end.add(Calendar.DAY_OF_MONTH, 6);
                break;
            case "本月":
                // The range runs from the 1st of this month to today.
                start.set(Calendar.DAY_OF_MONTH, 1);
                break;
            case "上月":
                // Example: any day in March 2024 gives 2024-02-01 to 2024-02-29, with
                // getActualMaximum supplying the leap-year length.
                start.add(Calendar.MONTH, -1);
                start.set(Calendar.DAY_OF_MONTH, 1);
                end.setTime(start.getTime());
                end.set(Calendar.DAY_OF_MONTH, end.getActualMaximum(Calendar.DAY_OF_MONTH));
                break;
            default:
                known = false;
                break;
        }
        // Only a known name formats dates; otherwise both texts stay empty.
        if (known) {
            first = formatDate(start.getTime(), DAY);
            last = formatDate(end.getTime(), DAY);
        }
        ArrayList<String> range = new ArrayList<>();
        range.add(first);
        range.add(last);
        // The listener runs synchronously, with action 0, before the list is returned.
        if (listener != null) listener.onCallback(0, first, last);
        return range;
    }

    public static ArrayList<String> pickDate(String name, OnAppListener.OnViewChangeListener listener) {
        return getDateRange(name, listener);
    }

    public static ArrayList<String> parseDate(String name, OnAppListener.OnViewChangeListener listener) {
        return getDateRange(name, listener);
    }

    public static ArrayList<String> pickRange(String name, OnAppListener.OnViewChangeListener listener) {
        return getDateRange(name, listener);
    }

    public static ArrayList<String> resolveDateRange(String name, OnAppListener.OnViewChangeListener listener) {
        return getDateRange(name, listener);
    }

    /**
     * Lets the user pick a day (today preset); the listener gets onCallback(0, date, "yyyy-MM-dd").
     */
    public static void showPicker(Activity activity, OnAppListener.OnViewChangeListener listener) {
        Calendar now = Calendar.getInstance();
        new DatePickerDialog(activity, (view, year, month, dayOfMonth) -> {
            Calendar picked = Calendar.getInstance();
            // Time of day is set to midnight, but the milliseconds keep the current value. The
            // dialog's month is zero-based, which matches what Calendar.set expects.
            picked.set(year, month, dayOfMonth, 0, 0, 0);
            Date date = picked.getTime();
            listener.onCallback(0, date, formatDate(date, DAY));
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show();
    }
}
