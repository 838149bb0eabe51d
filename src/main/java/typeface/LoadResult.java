/*
 * Immutable result with two constructors, one for success and one for failure.
 */
package typeface;

import android.graphics.Typeface;

/** Outcome of loading a font: the typeface, or a result code other than 0 when it failed. */
public final class LoadResult {
    public final Typeface value;
    public final int resultCode;

    public LoadResult(Typeface value) {
        this.value = value;
        this.resultCode = 0;
    }

    public LoadResult(int resultCode) {
        // This constructor always leaves value null, whatever code it is given.
        this.value = null;
        this.resultCode = resultCode;
    }
}
