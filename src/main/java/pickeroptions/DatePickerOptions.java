/*
 * Settings filled in by DatePickerBuilder and handed whole to TimePickerPopup. Every field is
 * public and has a default, so a caller sets only what differs.
 */
package pickeroptions;

import android.content.Context;

import picker.OnDateSelectListener;

import java.util.Calendar;

/**
 * Settings of a date/time picker: which of the six columns (year, month, day, hour, minute,
 * second) show, the date it opens on, the range it offers (null = 1900-01-01 to 2100-12-31), the
 * label after each column and the divider colour. The listener gets the date confirmed.
 */
public class DatePickerOptions {
    public Context context;
    public OnDateSelectListener listener;
    /**
     * Columns in order year, month, day, hour, minute, second; all true shows every column.
     */
    public boolean[] type = new boolean[]{true, true, true, true, true, true};
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public String labelYear = "年";
    public String labelMonth = "月";
    public String labelDay = "日";
    public String labelHour = "时";
    public String labelMinute = "分";
    public String labelSecond = "秒";
    public int dividerColor = 0xFFD5D5D5;
}
