/*
 * Static helpers that build and show a system Toast. All three public methods go through show,
 * which sets the duration and the optional centring.
 */
package com.lornelio.xbase.ui.other;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

/**
 * App-wide toasts. Safe to call from any thread: off the main thread the toast is posted to it.
 * A null context (a detached fragment) shows nothing.
 */
public class CmToast {

    /**
     * Bound to the main looper when the class loads, whichever thread first uses the class.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void showLong(Context context, CharSequence msg) {
        show(context, msg, Toast.LENGTH_LONG, false);
    }

    public static void showShort(Context context, CharSequence msg) {
        show(context, msg, Toast.LENGTH_SHORT, false);
    }

    /**
     * Long toast in the middle of the screen.
     */
    public static void showLongCenter(Context context, CharSequence msg) {
        show(context, msg, Toast.LENGTH_LONG, true);
    }

    private static void show(Context context, CharSequence msg, int duration, boolean center) {
        if (context == null) return;
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // Posts a call to this same method; once on the main thread the looper check passes
            // and the toast is built.
            MAIN.post(() -> show(context, msg, duration, center));
            return;
        }
        // Using the application context when there is one keeps the toast from holding the given
        // activity.
        Toast toast = Toast.makeText(context.getApplicationContext() != null ? context.getApplicationContext() : context, msg, duration);
        if (center) {
            // Zero x and y offsets put the toast exactly at the centre.
            toast.setGravity(Gravity.CENTER, 0, 0);
        }
        toast.show();
    }
}
