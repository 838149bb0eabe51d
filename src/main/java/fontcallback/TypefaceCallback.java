/*
 * Success delivers the Typeface itself; failure delivers only an int reason code.
 */
package fontcallback;

import android.graphics.Typeface;

/** Told the outcome of a font request. */
public interface TypefaceCallback {
    void onTypefaceRetrieved(Typeface typeface);

    void onTypefaceRequestFailed(int reason);
}
