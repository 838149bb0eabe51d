/*
 * Fills DatePickerOptions, adapts the one-argument date listener to the two-argument
 * DateSelectCallback, and creates a TimePickerPopup from them.
 */
package picker;

import android.content.Context;

import com.daltaro.guoling.tools.DateSelectCallback;

import datepicker.TimePickerPopup;
import pickeroptions.DatePickerOptions;

/**
 * Builds a date picker whose confirmed date goes to a DateSelectCallback; set options before
 * build(), then show() the result.
 */
public class DatePickerBuilder {
    public final DatePickerOptions options = new DatePickerOptions();

    public DatePickerBuilder(Context context, final DateSelectCallback callback) {
        options.context = context;
        // The second argument is always null, so the callback receives only the date.
        options.listener = date -> callback.onTimeSelect(date, null);
    }

    public TimePickerPopup build() {
        // Each call makes a new popup over the same options object.
        return new TimePickerPopup(options.context, options);
    }
}
