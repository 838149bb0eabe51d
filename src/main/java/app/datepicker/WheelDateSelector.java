/*
 * Backs a wheel-based date and time picker with one wheel each for year, month, day, hour, minute
 * and second, plus the bounds used to turn wheel positions into values. updateDays swaps the day
 * wheel's adapter when the month or year changes and keeps the current day in range.
 * formatSelectedDate reads the wheels back into an unpadded "year-month-day hour:minute:second"
 * string.
 */
package app.datepicker;

import android.widget.LinearLayout;

import com.contrarywind.view.WheelView;

import java.text.SimpleDateFormat;
import java.util.List;

import wheel.NumericWheelAdapter;

public final class WheelDateSelector {
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public LinearLayout layout;
    public WheelView yearWheel;
    public WheelView monthWheel;
    public WheelView dayWheel;
    public WheelView hourWheel;
    public WheelView minuteWheel;
    public WheelView secondWheel;
    public boolean[] typeFlags;
    /**
     * startYear is added to the year wheel index to get the year, and startMonth and startDay
     * serve as offsets while currentYear equals startYear.
     */
    public int startYear;
    public int endYear;
    public int startMonth;
    public int endMonth;
    public int startDay;
    public int endDay;
    public int currentYear;


    // Rebuilds the day wheel for the given month, capping the last day at the month's length.
    public static void updateDays(WheelDateSelector dateSelector, int year, int month, int startDay, int endDay, List<String> bigMonths, List<String> smallMonths) {
        // Read the position before the adapter is replaced, so it can be clamped to the new day
        // count afterwards.
        int curr = dateSelector.dayWheel.getCurrentItem();
        // Months are matched as strings, so the list entries must be written the way
        // String.valueOf writes the month, with no leading zero.
        if (bigMonths.contains(String.valueOf(month))) {
            int maxDay = endDay;
            // endDay is only lowered, never raised: endDay 15 in a 31-day month stays 15.
            if (maxDay > 31) {
                maxDay = 31;
            }
            dateSelector.dayWheel.setAdapter(new NumericWheelAdapter(startDay, maxDay));
        } else if (smallMonths.contains(String.valueOf(month))) {
            int maxDay = endDay;
            if (maxDay > 30) {
                maxDay = 30;
            }
            dateSelector.dayWheel.setAdapter(new NumericWheelAdapter(startDay, maxDay));
        } else {
            // A month in neither list gets the leap-year rule: divisible by 4 but not by 100, or
            // by 400, gives 29 days, so a year divisible by 100 but not 400 gets 28.
            if ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0) {
                int maxDay = endDay;
                if (maxDay > 29) {
                    maxDay = 29;
                }
                dateSelector.dayWheel.setAdapter(new NumericWheelAdapter(startDay, maxDay));
            } else {
                int maxDay = endDay;
                if (maxDay > 28) {
                    maxDay = 28;
                }
                dateSelector.dayWheel.setAdapter(new NumericWheelAdapter(startDay, maxDay));
            }
        }
        // Clamps to the last item. With startDay 1, index 30 (day 31) moving to a 28-day month has
        // 28 items and lands on index 27.
        if (curr > (dateSelector.dayWheel.getAdapter().getItemsCount() - 1)) {
            curr = dateSelector.dayWheel.getAdapter().getItemsCount() - 1;
            dateSelector.dayWheel.setCurrentItem(curr);
        }
    }


    /**
     * Fields are not zero-padded, so the output can read "5:3:9" rather than "05:03:09". The hour,
     * minute and second indices are used directly, so those wheels count from 0.
     */
    public final String formatSelectedDate() {
        StringBuilder builder = new StringBuilder();
        if (currentYear == startYear) {
            // This is true only when the month index is 0, the first allowed month. Only that
            // month offsets the day by startDay; later months count days from 1.
            if (monthWheel.getCurrentItem() + startMonth == startMonth) {
                builder.append(yearWheel.getCurrentItem() + startYear);
                builder.append("-");
                builder.append(monthWheel.getCurrentItem() + startMonth);
                builder.append("-");
                builder.append(dayWheel.getCurrentItem() + startDay);
                builder.append(" ");
                builder.append(hourWheel.getCurrentItem());
                builder.append(":");
                builder.append(minuteWheel.getCurrentItem());
                builder.append(":");
                builder.append(secondWheel.getCurrentItem());
            } else {
                builder.append(yearWheel.getCurrentItem() + startYear);
                builder.append("-");
                builder.append(monthWheel.getCurrentItem() + startMonth);
                builder.append("-");
                builder.append(dayWheel.getCurrentItem() + 1);
                builder.append(" ");
                builder.append(hourWheel.getCurrentItem());
                builder.append(":");
                builder.append(minuteWheel.getCurrentItem());
                builder.append(":");
                builder.append(secondWheel.getCurrentItem());
            }
        } else {
            // When currentYear is not startYear, months and days are both counted from 1.
            builder.append(yearWheel.getCurrentItem() + startYear);
            builder.append("-");
            builder.append(monthWheel.getCurrentItem() + 1);
            builder.append("-");
            builder.append(dayWheel.getCurrentItem() + 1);
            builder.append(" ");
            builder.append(hourWheel.getCurrentItem());
            builder.append(":");
            builder.append(minuteWheel.getCurrentItem());
            builder.append(":");
            builder.append(secondWheel.getCurrentItem());
        }
        return builder.toString();
    }
}
