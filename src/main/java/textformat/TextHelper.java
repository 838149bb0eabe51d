/*
 * Static helper that cannot be instantiated.
 */
package textformat;

import android.widget.TextView;

/**
 * Label-and-value text for list rows.
 */
public final class TextHelper {

    private TextHelper() {
    }

    /**
     * Appends value to the label already in builder and shows the whole text in view.
     */
    public static void appendAndSetText(StringBuilder builder, String value, TextView view) {
        // The caller's builder keeps the appended value; a builder holding "Name: " with a null
        // value shows "Name: null".
        builder.append(value);
        view.setText(builder.toString());
    }
}
