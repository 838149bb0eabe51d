/*
 * Joins two optional texts, reading null as empty, and shrinks the first to 80% size only when
 * both are present.
 */
package log;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.widget.TextView;

/**
 * Price text of a goods card that has a price after discounts and gifts: the optional sale price
 * in front (smaller), then the after-discount price text from the server.
 */
public class TextSpanHelper {

    public static void setSpannableText(TextView view, String prefix, String discountText) {
        String head = prefix == null ? "" : prefix;
        String tail = discountText == null ? "" : discountText;
        SpannableString text = new SpannableString(head + tail);
        if (!TextUtils.isEmpty(head) && !TextUtils.isEmpty(tail)) {
            // Head ¥99 and tail ¥80 give ¥99¥80 with the first three chars at 0.8 size; exclusive
            // bounds keep text inserted at the span's edges unscaled.
            text.setSpan(new RelativeSizeSpan(0.8f), 0, head.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        view.setText(text);
    }
}
