/*
 * Builds the whole picker in its constructor: init() creates the panel, the time layout is
 * inflated into it, the buttons are wired, and initWheels fills the wheels from options. setDate
 * is the one path that moves the year, month and day wheels. It clamps the date to the range,
 * swaps the month and day adapters, and records their first values in monthStart and dayStart. The
 * listeners need these to turn wheel indices back into dates.
 */
package datepicker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.daltaro.guoling.R;

import app.datepicker.WheelDateSelector;
import pickeroptions.DatePickerOptions;
import wheel.NumericWheelAdapter;

import java.text.ParseException;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Date/time picker sliding up from the bottom: year, month, day, hour, minute and second wheels
 * (the columns options.type leaves out are hidden but keep the opening date's values), limited to
 * options.startDate..endDate. Changing the year or month refits the month and day wheels. On
 * confirm the chosen date goes to options.listener.
 */
public class TimePickerPopup extends DatePickerPanel {
    /**
     * The months of 31 and of 30 days as wheel labels; February is in neither list, and both go to
     * WheelDateSelector.updateDays with the day range.
     */
    private static final List<String> BIG_MONTHS = Arrays.asList("1", "3", "5", "7", "8", "10", "12");
    private static final List<String> SMALL_MONTHS = Arrays.asList("4", "6", "9", "11");

    public final DatePickerOptions options;
    public final WheelDateSelector selector = new WheelDateSelector();
    /** First month and first day the month and day wheels currently start at. */
    private int monthStart = 1;
    private int dayStart = 1;

    public TimePickerPopup(Context context, DatePickerOptions options) {
        super(context);
        this.options = options;
        // Must run before the inflate below, since contentView only exists after init().
        init();
        LayoutInflater.from(context).inflate(R.layout.pickerview_time, contentView);
        View submit = contentView.findViewById(R.id.btnSubmit);
        View cancel = contentView.findViewById(R.id.btnCancel);
        submit.setTag("submit");
        cancel.setTag("cancel");
        submit.setOnClickListener(this);
        cancel.setOnClickListener(this);
        decorView.setOnTouchListener(touchListener);
        initWheels();
    }

    private void initWheels() {
        WheelDateSelector s = selector;
        s.layout = contentView.findViewById(R.id.timepicker);
        s.yearWheel = column(R.id.col_year, R.id.wheel_year, R.id.label_year, options.labelYear, 0);
        s.monthWheel = column(R.id.col_month, R.id.wheel_month, R.id.label_month, options.labelMonth, 1);
        s.dayWheel = column(R.id.col_day, R.id.wheel_day, R.id.label_day, options.labelDay, 2);
        s.hourWheel = column(R.id.col_hour, R.id.wheel_hour, R.id.label_hour, options.labelHour, 3);
        s.minuteWheel = column(R.id.col_minute, R.id.wheel_minute, R.id.label_minute, options.labelMinute, 4);
        s.secondWheel = column(R.id.col_second, R.id.wheel_second, R.id.label_second, options.labelSecond, 5);
        s.typeFlags = options.type;

        Calendar start = options.startDate;
        Calendar end = options.endDate;
        // Missing bounds fall back to 1900-01-01 and 2100-12-31. Months are kept 1-based,
        // converted from Calendar's 0-based MONTH.
        s.startYear = start != null ? start.get(Calendar.YEAR) : 1900;
        s.startMonth = start != null ? start.get(Calendar.MONTH) + 1 : 1;
        s.startDay = start != null ? start.get(Calendar.DAY_OF_MONTH) : 1;
        s.endYear = end != null ? end.get(Calendar.YEAR) : 2100;
        s.endMonth = end != null ? end.get(Calendar.MONTH) + 1 : 12;
        s.endDay = end != null ? end.get(Calendar.DAY_OF_MONTH) : 31;

        s.yearWheel.setAdapter(new NumericWheelAdapter(s.startYear, s.endYear));
        s.hourWheel.setAdapter(new NumericWheelAdapter(0, 23));
        s.minuteWheel.setAdapter(new NumericWheelAdapter(0, 59));
        s.secondWheel.setAdapter(new NumericWheelAdapter(0, 59));

        Calendar date = options.date != null ? options.date : Calendar.getInstance();
        // These wheels start at 0, so the item index equals the hour, minute or second.
        s.hourWheel.setCurrentItem(date.get(Calendar.HOUR_OF_DAY));
        s.minuteWheel.setCurrentItem(date.get(Calendar.MINUTE));
        s.secondWheel.setCurrentItem(date.get(Calendar.SECOND));
        setDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH) + 1, date.get(Calendar.DAY_OF_MONTH));

        // Keeps the month and day shown now, turning them back into values through the current
        // monthStart and dayStart. setDate then clamps them again for the new year.
        s.yearWheel.setOnItemSelectedListener(index -> setDate(selector.startYear + index,
                monthStart + selector.monthWheel.getCurrentItem(), dayStart + selector.dayWheel.getCurrentItem()));
        s.monthWheel.setOnItemSelectedListener(index -> setDate(selector.currentYear,
                monthStart + index, dayStart + selector.dayWheel.getCurrentItem()));
    }

    private WheelView column(int columnId, int wheelId, int labelId, String label, int flag) {
        View column = contentView.findViewById(columnId);
        boolean[] type = options.type;
        // A null type, an array too short for flag, or a false entry hides the column; flag
        // indexes type from year (0) to second (5).
        column.setVisibility(type != null && flag < type.length && type[flag] ? View.VISIBLE : View.GONE);
        ((TextView) contentView.findViewById(labelId)).setText(label);
        WheelView wheel = contentView.findViewById(wheelId);
        wheel.setCyclic(false);
        wheel.setDividerColor(options.dividerColor);
        return wheel;
    }

    /** Puts the year, month and day wheels on the given date, pulled into the allowed range. */
    private void setDate(int year, int month, int day) {
        WheelDateSelector s = selector;
        // Example with the range 2020-03-15..2022-06-10: asking for 2019-02-01 clamps the year to
        // 2020. The month wheel then runs 3..12 and the month becomes 3. The day wheel starts at
        // 15, and the day index becomes max(0, 1 - 15) = 0, the 15th.
        year = Math.max(s.startYear, Math.min(year, s.endYear));
        s.currentYear = year;
        s.yearWheel.setCurrentItem(year - s.startYear);

        // monthStart and dayStart must change together with the adapters, because the listeners
        // add them to wheel indices.
        monthStart = year == s.startYear ? s.startMonth : 1;
        int monthEnd = year == s.endYear ? s.endMonth : 12;
        month = Math.max(monthStart, Math.min(month, monthEnd));
        s.monthWheel.setAdapter(new NumericWheelAdapter(monthStart, monthEnd));
        s.monthWheel.setCurrentItem(month - monthStart);

        // The day bounds use the month after clamping, so a start or end day applies only in that
        // boundary month.
        dayStart = year == s.startYear && month == s.startMonth ? s.startDay : 1;
        int dayEnd = year == s.endYear && month == s.endMonth ? s.endDay : 31;
        WheelDateSelector.updateDays(s, year, month, dayStart, dayEnd, BIG_MONTHS, SMALL_MONTHS);
        // The index is clamped to the item count that updateDays left, so a day past the wheel's
        // end lands on its last item.
        int last = Math.max(0, s.dayWheel.getAdapter().getItemsCount() - 1);
        s.dayWheel.setCurrentItem(Math.max(0, Math.min(day - dayStart, last)));
    }

    /** The date the wheels show now. */
    public Date getDate() throws ParseException {
        // Formats the wheels through the selector and parses the text back with dateFormat, so the
        // two must agree.
        return WheelDateSelector.dateFormat.parse(selector.formatSelectedDate());
    }

    @Override
    protected void returnData(View v) {
        if (options.listener == null) {
            return;
        }
        // A parse failure is only printed and no result is delivered, but onClick still closes the
        // panel.
        try {
            options.listener.onDateSelect(getDate());
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
}
