/*
 * Collects picker settings in the public Options object a, which callers edit before calling a().
 * a() copies them into a new DatePickerOptions and wraps a TimePickerPopup in a Picker, so
 * changing a field afterwards does not reach that picker; the c array and d calendar, though, are
 * passed by reference, not copied.
 */
package h2;

import android.content.Context;

import datepicker.TimePickerPopup;
import pickeroptions.DatePickerOptions;

import java.util.Calendar;

/**
 * Date/time picker builder. a holds the settings: c = which of year, month, day, hour, minute,
 * second show; d = the date it opens on; g to l = the labels of those six columns. a() builds the
 * picker and its d() shows it; the confirmed date goes to the j2.DateSelectListener listener's
 * b(Date).
 */
public final class DatePickerBuilder {
    public final Options a = new Options();

    public DatePickerBuilder(Context context, j2.DateSelectListener listener) {
        a.context = context;
        a.listener = listener;
    }

    public Picker a() {
        DatePickerOptions o = new DatePickerOptions();
        o.context = a.context;
        // The listener is read once here, so the built picker keeps calling the one set when a()
        // ran.
        final j2.DateSelectListener listener = a.listener;
        o.listener = date -> listener.b(date);
        o.type = a.c;
        o.date = a.d;
        o.labelYear = a.g;
        o.labelMonth = a.h;
        o.labelDay = a.i;
        o.labelHour = a.j;
        o.labelMinute = a.k;
        o.labelSecond = a.l;
        return new Picker(new TimePickerPopup(a.context, o));
    }

    public static final class Options {
        public Context context;
        public j2.DateSelectListener listener;
        /**
         * One flag per column in the order year, month, day, hour, minute, second; all six show by
         * default.
         */
        public boolean[] c = new boolean[]{true, true, true, true, true, true};
        public Calendar d;
        public String g = "年";
        public String h = "月";
        public String i = "日";
        public String j = "时";
        public String k = "分";
        public String l = "秒";
    }

    /** The built picker; d() shows it. */
    public static final class Picker {
        public final TimePickerPopup view;

        public Picker(TimePickerPopup view) {
            this.view = view;
        }

        public void d() {
            view.show();
        }
    }
}
