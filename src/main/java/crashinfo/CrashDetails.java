/*
 * Builds the plain-text report shown on the crash screen: a device line, an OS line and the stack
 * trace taken from the intent that started the screen.
 */
package crashinfo;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;

/** The details shown on the crash screen: device facts and the stack trace it was started with. */
public final class CrashDetails {
    private CrashDetails() {}

    /** Intent extra holding the stack trace of the crash. */
    public static final String EXTRA_STACK_TRACE = "cat.ereza.customactivityoncrash.EXTRA_STACK_TRACE";

    public static String getErrorDetails(Activity activity, Intent intent) {
        StringBuilder builder = new StringBuilder();
        builder.append("Device: ").append(Build.MANUFACTURER).append(' ').append(Build.MODEL).append('\n');
        builder.append("OS version: Android ").append(Build.VERSION.RELEASE)
                .append(" (SDK ").append(Build.VERSION.SDK_INT).append(")\n\n");
        // A null intent or an intent without the extra gives an empty trace, so the report still
        // ends with the "Stack trace:" header.
        String trace = intent == null ? null : intent.getStringExtra(EXTRA_STACK_TRACE);
        builder.append("Stack trace:\n").append(trace == null ? "" : trace);
        return builder.toString();
    }
}
