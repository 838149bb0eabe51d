/*
 * Single callback; DatePickerBuilder.a() wraps it in DatePickerOptions' own listener.
 */
package j2;

import java.util.Date;

/** Listener of the date picker built by h2.DatePickerBuilder: told the date chosen on confirm. */
public interface DateSelectListener {
    void b(Date date);
}
