/*
 * Each instance owns its TextPaint, fixed at text size 10, while the builder in b is shared per
 * thread by all instances.
 */
package androidx.emoji2.text;

import android.text.TextPaint;

/** Tells whether the system font can draw a character sequence, measured with its paint a. */
public final class SystemGlyphChecker {
    /** One builder per thread for the sequence being checked. */
    public static final ThreadLocal<StringBuilder> b = new ThreadLocal<>();

    public final TextPaint a;

    public SystemGlyphChecker() {
        this.a = new TextPaint();
        this.a.setTextSize(10.0f);
    }
}
