/*
 * Wraps InputMethodManager to show and hide the soft keyboard: every method gets the manager from
 * a context and returns quietly on null input or a missing manager. The hide variants that take a
 * view all delegate to hideKeyboard(View). save, a separate helper, writes a device id into the
 * app's files folder.
 */
package keyboard;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Shows and hides the soft keyboard for a field or for the focused view of an activity.
 */
public class KeyboardUtils {

    private static InputMethodManager manager(Context context) {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /** Hides the keyboard of the activity's focused view; any other context toggles it. */
    public static void hideKeyboard(Context context) {
        if (context == null) {
            return;
        }
        InputMethodManager manager = manager(context);
        if (manager == null) {
            return;
        }
        if (context instanceof Activity) {
            // With nothing focused there is no window token to pass, so nothing is hidden.
            View focus = ((Activity) context).getCurrentFocus();
            if (focus != null) {
                // HIDE_NOT_ALWAYS leaves open a keyboard that was shown with SHOW_FORCED.
                manager.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } else {
            // Toggling opens the keyboard when it is closed, so this branch can show it as well as
            // hide it.
            manager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
        }
    }

    /** Hides the keyboard that view opened. */
    public static void hideKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager manager = manager(view.getContext());
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void hideKeyboard(Context context, View view) {
        hideKeyboard(view);
    }

    public static void hideSoftInput(View view) {
        hideKeyboard(view);
    }

    public static void hideSoftInput(Context context, View view) {
        hideKeyboard(view);
    }

    public static void hide(View view) {
        hideKeyboard(view);
    }

    /** Focuses view and opens the keyboard for it. */
    public static void showSoftInputForView(View view) {
        if (view == null) {
            return;
        }
        // requestFocus fails on a view that is not focusable, and showSoftInput acts on the
        // focused view, so both flags are set before the request.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        InputMethodManager manager = manager(view.getContext());
        if (manager != null) {
            manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /** Keeps the device id in the app's files folder (file "deviceid"); failures are ignored. */
    public static void save(Context context, String deviceId) {
        if (context == null || deviceId == null) {
            return;
        }
        // FileOutputStream truncates an existing file, so each call replaces the stored id.
        try (FileOutputStream out = new FileOutputStream(new File(context.getFilesDir(), "deviceid"))) {
            out.write(deviceId.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
        }
    }
}
