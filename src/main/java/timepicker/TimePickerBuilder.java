/*
 * Collects picker settings in one options object, seeded with the context and listener, and hands
 * that object to the popup it builds.
 */
package timepicker;

import android.content.Context;

import datepicker.TimePickerPopup;
import picker.OnDateSelectListener;
import pickeroptions.DatePickerOptions;

/** Builds a date/time picker; set options before build(), then show() the result. */
public class TimePickerBuilder {
    public final DatePickerOptions options = new DatePickerOptions();

    public TimePickerBuilder(Context context, OnDateSelectListener listener) {
        options.context = context;
        options.listener = listener;
    }

    public TimePickerPopup build() {
        // Each call makes a new popup from the options as they are at that moment.
        return new TimePickerPopup(options.context, options);
    }
}
