/*
 * A single-method listener, so callers can pass a lambda, as DatePickerBuilder does.
 */
package picker;

import java.util.Date;

/** Told the date chosen in a date/time picker when the user confirms it. */
public interface OnDateSelectListener {
    void onDateSelect(Date date);
}
