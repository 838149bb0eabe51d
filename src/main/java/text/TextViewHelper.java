/*
 * Static helper that cannot be instantiated.
 */
package text;

import android.widget.TextView;

/**
 * Sets a text built from a started StringBuilder and a value, as in "x" + count.
 */
public final class TextViewHelper {

    private TextViewHelper() {
    }

    public static void setAppendedText(StringBuilder builder, Object value, TextView view) {
        // The caller's builder itself is changed, so reusing it keeps the value; "x" with value 3
        // shows "x3".
        view.setText(builder.append(value).toString());
    }
}
